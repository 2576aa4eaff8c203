package com.green.hill.photo.frame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the tests: the main looper, background work, touches and files. */
final class Robo {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until pDone holds; background work finishes on its own thread. */
    static void waitFor(BooleanSupplier pDone) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the final assert fails.
        for (int i = 0; i < 500 && !pDone.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // One more idle runs what the background thread posted after the last check.
        idle();
        assertTrue(pDone.getAsBoolean());
    }

    /** Waits until the loading dialog that was just shown for background work is hidden again. */
    static void waitForLoading() throws InterruptedException {
        // Captured first, as a later dialog would replace the latest one.
        ProgressDialog loading = latestDialog(ProgressDialog.class);
        waitFor(() -> !loading.isShowing());
    }

    /** One motion event whose pointers, ids 0, 1, ..., stand at the x, y pairs given. */
    static void touch(View pView, int pAction, float... pXY) {
        // An odd trailing value is ignored.
        int count = pXY.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = pXY[2 * i];
            coords[i].y = pXY[2 * i + 1];
        }
        // Times, meta and button state, device, edge flags, source and flags are 0; x and y
        // precision are 1.
        MotionEvent event = MotionEvent.obtain(0, 0, pAction, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        pView.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View pView, float pX, float pY) {
        touch(pView, MotionEvent.ACTION_DOWN, pX, pY);
        touch(pView, MotionEvent.ACTION_UP, pX, pY);
        // The view posts its click, so the looper must run before asserting.
        idle();
    }

    static File png(String pPath, int pWidth, int pHeight) throws Exception {
        File file = new File(pPath);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect; the bitmap is blank.
            Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Empty storage folders, as the menu leaves them on a first start. */
    static void emptyStorage() {
        for (String path : new String[] { Config.PATH_FILE_ROOT, Config.PATH_FILE_TMP }) {
            File folder = new File(path);
            // Made first so listFiles() returns a listing rather than null.
            folder.mkdirs();
            for (File file : folder.listFiles()) {
                // Only plain files go; a subfolder with content stays.
                file.delete();
            }
        }
    }

    /** Presses a button of the latest dialog, which must be of pClass. */
    static void press(Class<? extends AlertDialog> pClass, int pWhich) {
        latestDialog(pClass).getButton(pWhich).performClick();
        idle();
    }

    static <T> T latestDialog(Class<T> pClass) {
        // Gives null if no dialog has been shown, and ClassCastException for another class.
        return pClass.cast(ShadowDialog.getLatestDialog());
    }
}
