/*
 * Static screen settings: ini fills SCREENWIDTH and SCREENHEIGHT in pixels from the default
 * display; until then they hold 0, and the other two fields stay null unless assigned.
 */
package com.baselib.myconfig;

import android.app.Activity;
import android.util.DisplayMetrics;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class ConfigScreen {
	public static int SCREENWIDTH;
	public static int SCREENHEIGHT;
	public static RatioResolutionPolicy mRatioResolutionPolicy;
	public static ScreenOrientation mScreenOrientation;

	/**
	 * Reads the display's size in pixels.
	 */
	public static void ini(Activity mActivity) {
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		// AdapterMyPhoto divides SCREENWIDTH by 3, so ini must run before it, or item sizes come
		// out 0.
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		SCREENWIDTH = mDisplayMetrics.widthPixels;
		SCREENHEIGHT = mDisplayMetrics.heightPixels;
	}
}
