/*
 * Callback contract that reports a finished image download, with the saved file or a failure.
 */
package com.obdedex.tsportapp.mvp.tools.downloadimage;

import java.io.File;

public interface DownLoadImageCallBack {
    void onDownLoadSuccess(File path);

    void onDownLoadFailed();
}
