/*
 * Callback that receives a finished Bitmap through one method.
 */
package com.green.hill.photo.frame.myinterface;

import android.graphics.Bitmap;

public interface IBitmap {
    void onCompleted(Bitmap bitmap);
}
