/*
 * Serves files from the expansion zip under the authority that VideoActivity uses to build its
 * video URIs.
 */
package com.valsavex.windows8appdev100;

import com.android.vending.expansion.zipfile.APEZProvider;

public class ZipFileContentProvider extends APEZProvider
{
    @Override
    public String getAuthority()
    {
        return "com.valsavex.android.windows8appdev100.provider.ZipFileContentProvider";
    }
}
