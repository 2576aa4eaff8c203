/*
 * Callback that hands over a Bitmap together with a String path.
 */
package com.green.hill.photo.frame.myinterface;

import android.graphics.Bitmap;

public interface ISaveCrop {
    void onSave(Bitmap bitmap, String path);
}
