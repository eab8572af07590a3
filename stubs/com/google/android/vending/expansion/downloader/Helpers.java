// Stand-in for Google's APK expansion downloader library, which no registry serves: the names and
// places of the expansion files.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Helpers {
    /** main.<versionCode>.<package>.obb, or patch.<versionCode>.<package>.obb. */
    public static String getExpansionAPKFileName(Context context, boolean mainFile, int versionCode) {
        return (mainFile ? "main." : "patch.") + versionCode + "." + context.getPackageName() + ".obb";
    }

    /** The file's path in the app's shared obb folder, <external storage>/Android/obb/<package>/. */
    public static String generateSaveFileName(Context context, String fileName) {
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + context.getPackageName());
        return new File(folder, fileName).getPath();
    }
}
