/*
 * Adds an int isVideo marker to the picture library's LocalMedia; the marker is 0 until set.
 */
package com.obdedex.tsportapp.mvp.model.entity;

import com.luck.picture.lib.entity.LocalMedia;

public class AttachmentBean extends LocalMedia {
    private int isVideo = 0;
    public int getIsVideo() {
        return isVideo;
    }
    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }
}
