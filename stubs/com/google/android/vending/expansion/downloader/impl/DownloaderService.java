// Stand-in for Google's APK expansion downloader service, which no registry serves. A download rests
// on a licence check, and the licence server is not here: its stand-in refuses every check, so this
// service downloads nothing and stops.
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class DownloaderService extends Service {
    private static final String TAG = "DownloaderService";

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isLicensed(getPublicKey(), getSALT())) {
            Log.w(TAG, "The licence was refused: nothing is downloaded.");
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Stand-in for the licence server, which can't be reached here: it refuses every check. */
    private static boolean isLicensed(String publicKey, byte[] salt) {
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding gives null here, unlike the library, whose service returns its messenger's
        // binder.
        return null;
    }
}
