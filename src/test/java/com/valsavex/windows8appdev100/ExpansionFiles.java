/*
 * Test helper that writes a zip where the downloader helpers place main expansion file version 1.
 * It also builds the provider URIs that ExpansionTest and VideoActivityTest read back. Each entry
 * is stored uncompressed, with its size and CRC set up front, because the provider serves an entry
 * by its offset in the file.
 */
package com.valsavex.windows8appdev100;

import android.content.Context;
import android.net.Uri;

import com.google.android.vending.expansion.downloader.Helpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Makes the main expansion file (version 1) where the app looks for it. */
class ExpansionFiles {

    static File mainFile(Context context) {
        // Version 1 is fixed here, while the provider looks for the file of the app's versionCode,
        // so the two match only when that code is 1.
        return new File(Helpers.generateSaveFileName(context, Helpers.getExpansionAPKFileName(context, true, 1)));
    }

    static Uri movie(int number) {
        return Uri.parse("content://com.valsavex.android.windows8appdev100.provider.ZipFileContentProvider/package/movie_"
                + number + ".mp4");
    }

    /** Stores package/movie_1.mp4 up to package/movie_<count>.mp4, each holding the bytes of its name. */
    static void write(Context context, int count) throws IOException {
        File file = mainFile(context);
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 1; i <= count; i++) {
                byte[] data = ("package/movie_" + i + ".mp4").getBytes();
                ZipEntry entry = new ZipEntry("package/movie_" + i + ".mp4");
                // ZipOutputStream throws for a STORED entry whose size and CRC are not set before
                // putNextEntry. The provider also refuses entries that are not STORED.
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(data.length);
                CRC32 crc = new CRC32();
                crc.update(data);
                entry.setCrc(crc.getValue());
                zip.putNextEntry(entry);
                zip.write(data);
            }
        }
    }
}
