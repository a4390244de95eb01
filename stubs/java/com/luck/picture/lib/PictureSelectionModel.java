// Stand-in for PictureSelector (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker request built by the chain PictureSelector.create(fragment).openGallery(..)...forResult(code).
 * Options that only shape the library's own screens (span count, preview, camera button, video limits,
 * compress/crop looks) are kept but change nothing here; what matters for the result is the media kind,
 * the selection mode, maxSelectNum, the previous selection and enableCrop (see PictureSelector).
 */
public final class PictureSelectionModel {
    private static final String TAG = "PictureSelector";

    private final PictureSelector selector;
    final Context appContext;
    final int chooseMode;
    int maxSelectNum = 9;
    int selectionMode = PictureConfig.MULTIPLE;
    int imageSpanCount = 4;
    boolean previewImage;
    boolean previewVideo;
    boolean isCamera = true;
    boolean compress;
    int compressMode;
    final List<LocalMedia> selectedMedia = new ArrayList<>();
    int videoMaxSecond;
    int recordVideoSecond;
    int videoQuality = 1;
    int videoMaxSize;
    boolean isAllSelection;
    String outputCameraPath;
    int cropWidth;
    int cropHeight;
    boolean enableCrop;
    boolean scaleEnabled;
    boolean freeStyleCropEnabled;
    boolean circleDimmedLayer;
    boolean showCropGrid = true;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        Context c = selector.fragment.getContext();
        this.appContext = c == null ? null : c.getApplicationContext();
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    /** PictureConfig.SINGLE (1) or MULTIPLE (2). */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        this.previewImage = enable;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        this.previewVideo = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressMode(int compressMode) {
        this.compressMode = compressMode;
        return this;
    }

    /** Media already chosen; a copy is kept (the app passes its live adapter list). */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        selectedMedia.clear();
        if (selectionMedia != null) {
            selectedMedia.addAll(selectionMedia);
        }
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        this.videoMaxSecond = videoMaxSecond;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        this.recordVideoSecond = recordVideoSecond;
        return this;
    }

    public PictureSelectionModel videoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    public PictureSelectionModel videoMaxSize(int videoMaxSize) {
        this.videoMaxSize = videoMaxSize;
        return this;
    }

    public PictureSelectionModel isAllSelection(boolean isAllSelection) {
        this.isAllSelection = isAllSelection;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        this.outputCameraPath = outputCameraPath;
        return this;
    }

    public PictureSelectionModel cropWH(int cropWidth, int cropHeight) {
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        this.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        return this;
    }

    /**
     * Starts the host's picker: an ACTION_GET_CONTENT Intent (CATEGORY_OPENABLE; type image/*, or
     * *&#47;* with EXTRA_MIME_TYPES image/* and video/* for ofAll(); EXTRA_ALLOW_MULTIPLE in MULTIPLE mode)
     * through the fragment, so the result comes back to the fragment's onActivityResult with requestCode.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The system picker is asked for the MIME type, while the library shows its own grid or
        // list of device media for each kind.
        switch (chooseMode) {
            case PictureConfig.TYPE_IMAGE:
                intent.setType("image/*");
                break;
            case PictureConfig.TYPE_VIDEO:
                intent.setType("video/*");
                break;
            case PictureConfig.TYPE_AUDIO:
                intent.setType("audio/*");
                break;
            default:
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                break;
        }
        // EXTRA_ALLOW_MULTIPLE lets the system picker return any number of items, so unlike the
        // library's own screen it does not stop the user at maxSelectNum.
        if (selectionMode != PictureConfig.SINGLE && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        PictureSelector.lastRequest = this;
        Fragment fragment = selector.fragment;
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no picker answers " + intent, e);
        }
    }
}
