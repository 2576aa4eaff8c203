/*
 * Stand-in for AndEngine's ScreenCapture: with no renderer here there are no pixels to read, so
 * the capture is a blank picture of the asked size, written as PNG.
 */
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;
import org.andengine.util.StreamUtils;

public class ScreenCapture extends Entity {

    /** Set when the scene shows the picture turned 90 degrees; the capture is turned back. */
    public static boolean rotateBitmap;

    public void capture(final int pCaptureX, final int pCaptureY, final int pCaptureWidth,
            final int pCaptureHeight, final String pFilePath, final IScreenCaptureCallback pCallback) {
        Bitmap bitmap = Bitmap.createBitmap(pCaptureWidth, pCaptureHeight, Bitmap.Config.ARGB_8888);
        if (rotateBitmap) {
            final Matrix matrix = new Matrix();
            matrix.postRotate(-90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, pCaptureWidth, pCaptureHeight, matrix, true);
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(pFilePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (final IOException e) {
            pCallback.onScreenCaptureFailed(pFilePath, e);
            return;
        } finally {
            StreamUtils.flushCloseStream(out);
        }
        pCallback.onScreenCaptured(pFilePath);
    }

    public interface IScreenCaptureCallback {

        void onScreenCaptured(String pFilePath);

        void onScreenCaptureFailed(String pFilePath, Exception pException);
    }
}
