package com.green.hill.photo.frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baselib.myconfig.ConfigScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void smoke() throws Exception {
        MyMenu menu = Robolectric.buildActivity(MyMenu.class).setup().get();
        System.out.println("screen " + ConfigScreen.SCREENWIDTH + "x" + ConfigScreen.SCREENHEIGHT + " root=" + Config.PATH_FILE_ROOT + " cwd=" + new java.io.File(".").getAbsolutePath());
        MainGame g = Robolectric.buildActivity(MainGame.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("scene=" + g.mainScene + " children=" + (g.mainScene == null ? -1 : g.mainScene.getChildCount()));
        System.out.println("next=" + shadowOf(g).getNextStartedActivityForResult());
        View content = g.findViewById(android.R.id.content);
        System.out.println("content " + content.getWidth() + "x" + content.getHeight() + " decor " + g.getWindow().getDecorView().getHeight());
    }
}
