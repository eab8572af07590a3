// Stand-in for Google's APK expansion downloader library, which no registry serves: starts the
// download service when the main expansion file is missing.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;

import java.io.File;

public class DownloaderClientMarshaller {
    public static final int NO_DOWNLOAD_REQUIRED = 0;
    public static final int DOWNLOAD_REQUIRED = 2;

    /**
     * Starts serviceClass, and answers DOWNLOAD_REQUIRED, where the main expansion file of the app's
     * versionCode is absent; else starts nothing and answers NO_DOWNLOAD_REQUIRED. The caller's
     * intent is not needed here.
     */
    public static int startDownloadServiceIfRequired(Context context, Intent notificationClient, Class<?> serviceClass)
            throws NameNotFoundException {
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        File mainFile = new File(Helpers.generateSaveFileName(context,
                Helpers.getExpansionAPKFileName(context, true, versionCode)));
        // Unlike the library, this stub never answers LVL_CHECK_REQUIRED (1).
        if (mainFile.exists()) {
            return NO_DOWNLOAD_REQUIRED;
        }
        context.startService(new Intent(context, serviceClass));
        return DOWNLOAD_REQUIRED;
    }
}
