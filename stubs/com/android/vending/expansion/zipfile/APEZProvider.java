// Stand-in for Google's APK expansion zip library, which no registry serves: a read-only provider of
// the files inside the app's main expansion file. The zip is read by Apache commons-compress.
package com.android.vending.expansion.zipfile;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import com.google.android.vending.expansion.downloader.Helpers;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * content://<authority>/<path> is the entry <path> of the main expansion file of the app's
 * versionCode. Only entries stored without compression can be served.
 */
public abstract class APEZProvider extends ContentProvider {

    public abstract String getAuthority();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        Context context = getContext();
        File expansionFile;
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // Only the main file of the app's versionCode is read here. The library's provider
            // also reads the patch file, and can take both versions from the provider's metadata.
            expansionFile = new File(Helpers.generateSaveFileName(context,
                    Helpers.getExpansionAPKFileName(context, true, versionCode)));
        } catch (NameNotFoundException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        String entryName = uri.getPath().substring(1);
        long offset;
        long length;
        try (ZipFile zip = ZipFile.builder().setFile(expansionFile).get()) {
            ZipArchiveEntry entry = zip.getEntry(entryName);
            if (entry == null || entry.getMethod() != ZipArchiveEntry.STORED) {
                throw new FileNotFoundException(entryName + " is not stored in " + expansionFile);
            }
            offset = entry.getDataOffset();
            length = entry.getSize();
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw new FileNotFoundException(expansionFile + ": " + e.getMessage());
        }
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(expansionFile, ParcelFileDescriptor.MODE_READ_ONLY);
        return new AssetFileDescriptor(fd, offset, length);
    }

    @Override
    public String getType(Uri uri) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // This stub always answers null, while the APK expansion zip library's provider answers
        // with a cursor listing the zip's entries.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
