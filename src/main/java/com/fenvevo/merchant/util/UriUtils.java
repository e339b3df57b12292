/*
 * Reads the EXIF orientation of an image kept in the app's images folder.
 */
package com.fenvevo.merchant.util;

import android.media.ExifInterface;
import android.net.Uri;

import com.fenvevo.merchant.CoreState;

import java.io.File;
import java.io.IOException;

public class UriUtils {

    public static int getOrientation(Uri uri) throws IOException {
        // Only the uri's last path segment is kept and looked up in CoreState's images folder, so
        // the uri's own directories play no part. A missing tag gives ORIENTATION_NORMAL.
        String file = uri.getPathSegments().get(uri.getPathSegments().size() - 1);

        String path = CoreState.Instance().getImagesFolder() + File.separator + file;

        ExifInterface exif = new ExifInterface(path);
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
    }
}
