/*
 * Turns an attachment link into a map with keys filePath, fileSize, fileName and fileType through
 * one shared, lazily created instance; the type code comes from the link's extension, and the size
 * and name come from underscore-separated parts of the last path segment.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.text.TextUtils;

import java.util.HashMap;

public class AttchmentLinkUtil {

    private static volatile AttchmentLinkUtil instance = null;

    private AttchmentLinkUtil() {

    }

    /**
     * Double-checked locking on the volatile field creates the instance at most once across
     * threads.
     */
    public static AttchmentLinkUtil getInstance() {
        if (instance == null) {
            synchronized (AttchmentLinkUtil.class) {
                if (instance == null) {
                    instance = new AttchmentLinkUtil();
                }
            }
        }

        return instance;
    }

    /**
     * Null or empty input, or any exception thrown before the puts, returns an empty map.
     */
    public HashMap<String, String> splitLinkString(String linkString) {
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(linkString)) {
                // A link with no dot, or a dot only at index 0, keeps just the prefixed path, with
                // empty size and name and type "1".
                if ((linkString.indexOf(".")) > 0) {
                    int last = linkString.lastIndexOf("/");
                    String endLastChString = linkString.substring(last + 1);

                    int fileType_index = linkString.lastIndexOf(".");
                    String fileTypeString = linkString.substring(fileType_index);
                    String fileType = getFileType(fileTypeString);

                    // Example: segment "a_2048_report.pdf" splits into a, 2048 and report.pdf,
                    // giving size "2.00KB" and name "report.pdf"; fewer than three parts or a
                    // non-numeric size throws and is caught.
                    String[] temp = endLastChString.split("_");
                    String fileSize = temp[1];
                    String fileName = temp[2];
                    Float f_fileSize = Float.valueOf(fileSize) / 1024;
                    fileSize = String.format("%.2f", f_fileSize) + "KB";
                    if (temp != null) {
                        hashMap.put("filePath", WebFileUtil.addFilePrefix(linkString));
                        hashMap.put("fileSize", fileSize);
                        hashMap.put("fileName", fileName);
                        hashMap.put("fileType", fileType);
                    }
                } else {
                    hashMap.put("filePath", WebFileUtil.addFilePrefix(linkString));
                    hashMap.put("fileSize", "");
                    hashMap.put("fileName", "");
                    hashMap.put("fileType", "1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Matches the suffix, including its dot and ignoring case, against fixed groups and returns
     * codes "1" to "7", with "8" for anything else.
     */
    private String getFileType(String suffix) {
        if (suffix.equalsIgnoreCase(".jpg") || suffix.equalsIgnoreCase(".jpeg")
                || suffix.equalsIgnoreCase(".png") || suffix.equalsIgnoreCase(".gif")) {
            return "1";
        } else if (suffix.equalsIgnoreCase(".mp4") || suffix.equalsIgnoreCase(".m3u8")) {
            return "2";
        } else if (suffix.equalsIgnoreCase(".docx") || suffix.equalsIgnoreCase(".doc")) {
            return "3";
        } else if (suffix.equalsIgnoreCase(".pdf")) {
            return "4";
        } else if (suffix.equalsIgnoreCase(".excel") || suffix.equalsIgnoreCase(".xls") || suffix.equalsIgnoreCase(".xlsx")) {
            return "5";
        } else if (suffix.equalsIgnoreCase(".txt")) {
            return "6";
        } else if (suffix.equalsIgnoreCase(".ppt") || suffix.equalsIgnoreCase(".pptx")) {
            return "7";
        } else {
            return "8";
        }

    }
}
