/*
 * Stand-in for AndEngine's FileUtils.
 */
package org.andengine.util;

import android.content.Context;
import android.os.Environment;

public class FileUtils {

    /** The app's folder on external storage (Android/data/<package>/files/) plus pFilePath. */
    public static String getAbsolutePathOnExternalStorage(final Context pContext, final String pFilePath) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"
                + pContext.getApplicationInfo().packageName + "/files/" + pFilePath;
    }
}
