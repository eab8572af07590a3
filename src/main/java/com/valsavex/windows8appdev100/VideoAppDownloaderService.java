package com.valsavex.windows8appdev100;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/**
 * Downloads the expansion files after a license check that uses this key and salt.
 */
public class VideoAppDownloaderService extends DownloaderService {
    // You must use the public key belonging to your publisher account
	public static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    // You should also modify this salt
    public static final byte[] SALT = new byte[] {
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20
    };
    @Override
    public String getPublicKey() {
        return BASE64_PUBLIC_KEY;
    }
    @Override
    public byte[] getSALT() {
        return SALT;
    }
    @Override
    public String getAlarmReceiverClassName() {
        // Must name the receiver declared in the manifest so scheduled alarms reach it.
        return VideoAlarmReceiver.class.getName();
    }
}
