/*
 * Gives FILE_ROOT, the tsportapp folder under the external storage root, worked out once when the
 * class is first loaded.
 */
package com.obdedex.tsportapp.app.utils;

import android.os.Environment;

import java.io.File;

public class BusinessKey {

    /** Folder for the app's downloaded files. */
    public static final String FILE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "tsportapp";
}
