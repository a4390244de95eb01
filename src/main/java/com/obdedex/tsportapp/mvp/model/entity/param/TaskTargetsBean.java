/*
 * Public-field holder for one target: a url and two content strings, where the inline comment
 * gives content_2 as 1 for a picture and 2 for a video.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

public class TaskTargetsBean {
    public String url;
    public String content_1;
    public String content_2; //（值为： 1、图片  2、视频）
}
