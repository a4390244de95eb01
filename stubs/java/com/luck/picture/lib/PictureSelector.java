// Stand-in for PictureSelector (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Entry of the media picker. The picker screen itself is a host service that is not rebuilt:
 * {@link PictureSelectionModel#forResult(int)} starts an {@code android.intent.action.GET_CONTENT}
 * Intent from the fragment, and whoever answers it (the system's document picker on a device, a
 * test through Robolectric's {@code ShadowActivity.receiveResult}) hands back a result Intent that
 * {@link #obtainMultipleResult(Intent)} reads. Result formats accepted, in this order:
 * <ol>
 * <li>extra {@link PictureConfig#EXTRA_RESULT_SELECTION}: a Serializable {@code ArrayList<LocalMedia>},
 *     taken as the whole selection;</li>
 * <li>otherwise the Intent's ClipData uris and/or its data Uri ({@code file://}, a bare file path,
 *     or {@code content://}, which is copied into the app's cache dir so the app gets a file path);
 *     such a picker knows nothing of the earlier selection, so in MULTIPLE mode the media passed to
 *     {@code selectionMedia(..)} are kept in front of the new picks, capped at {@code maxSelectNum}.</li>
 * </ol>
 * Compression and cropping are not rebuilt: compressPath stays empty unless the result sets it,
 * and when the request enabled crop an item without a cutPath gets its own path as cutPath.
 */
public final class PictureSelector {

    /** The last request made, read back when its result arrives (the library keeps one config too). */
    static volatile PictureSelectionModel lastRequest;

    final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    /**
     * @param mimeType PictureMimeType.ofAll() / ofImage()
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The picked media of a result Intent; an empty list for a null Intent (cancelled picker). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        PictureSelectionModel request = lastRequest;
        Context context = request != null ? request.appContext : null;

        Serializable extra = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (extra instanceof List) {
            for (Object o : (List<?>) extra) {
                if (o instanceof LocalMedia) {
                    result.add((LocalMedia) o);
                }
            }
        } else {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri u = clip.getItemAt(i).getUri();
                    if (u != null && !uris.contains(u)) {
                        uris.add(u);
                    }
                }
            }
            if (data.getData() != null && !uris.contains(data.getData())) {
                uris.add(data.getData());
            }
            List<LocalMedia> picked = new ArrayList<>();
            for (Uri uri : uris) {
                picked.add(fromUri(context, uri));
            }
            boolean multiple = request == null || request.selectionMode != PictureConfig.SINGLE;
            Set<String> seen = new HashSet<>();
            if (multiple && request != null) {
                for (LocalMedia m : request.selectedMedia) {
                    if (m != null && m.getMimeType() >= 0 && !TextUtils.isEmpty(m.getPath()) && seen.add(m.getPath())) {
                        result.add(m);
                    }
                }
            }
            for (LocalMedia m : picked) {
                if (seen.add(m.getPath())) {
                    result.add(m);
                }
            }
            int max = request == null ? Integer.MAX_VALUE : (multiple ? request.maxSelectNum : 1);
            // The library's own picker screen stops the user at maxSelectNum, so it never returns
            // more than that; here the extra picks are dropped from the end of the list instead.
            while (result.size() > max && !result.isEmpty()) {
                result.remove(result.size() - 1);
            }
        }

        for (LocalMedia m : result) {
            if (m.getPictureType() == null) {
                m.setPictureType(guessType(m.getPath(), request));
            }
            if (m.getMimeType() == 0) {
                m.setMimeType(mediaTypeOf(m.getPictureType()));
            }
            // Crop is not performed here. Where the library would hand back the path of a cropped
            // file, this stub hands back the uncropped original under the cut path.
            if (request != null && request.enableCrop && TextUtils.isEmpty(m.getCutPath())) {
                m.setCutPath(m.getPath());
            }
        }
        return result;
    }

    private static LocalMedia fromUri(Context context, Uri uri) {
        LocalMedia media = new LocalMedia();
        String scheme = uri.getScheme();
        String type = null;
        String path;
        if (scheme == null || "file".equals(scheme)) {
            path = uri.getPath();
        } else if ("content".equals(scheme) && context != null) {
            try {
                type = context.getContentResolver().getType(uri);
            } catch (RuntimeException e) {
                type = null;
            }
            String copy = copyToCache(context, uri, type);
            path = copy != null ? copy : uri.toString();
        } else {
            path = uri.toString();
        }
        media.setPath(path);
        if (type != null) {
            media.setPictureType(type);
        }
        return media;
    }

    private static int copyCounter;

    private static String copyToCache(Context context, Uri uri, String type) {
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (ext == null) {
            String last = uri.getLastPathSegment();
            int dot = last == null ? -1 : last.lastIndexOf('.');
            ext = dot >= 0 ? last.substring(dot + 1) : (type != null ? extensionFor(type) : "bin");
        }
        File dir = new File(context.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File out;
        synchronized (PictureSelector.class) {
            out = new File(dir, System.currentTimeMillis() + "_" + (copyCounter++) + "." + ext);
        }
        InputStream in = null;
        OutputStream os = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            out.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(os);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static final String[][] TYPES = {
            {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
            {"webp", "image/webp"}, {"bmp", "image/bmp"}, {"heic", "image/heic"},
            {"mp4", "video/mp4"}, {"3gp", "video/3gpp"}, {"mov", "video/quicktime"}, {"avi", "video/x-msvideo"},
            {"mkv", "video/x-matroska"}, {"webm", "video/webm"},
            {"mp3", "audio/mpeg"}, {"amr", "audio/amr"}, {"m4a", "audio/mp4"}, {"aac", "audio/aac"}, {"wav", "audio/wav"},
    };

    private static String extensionFor(String type) {
        for (String[] t : TYPES) {
            if (t[1].equals(type)) {
                return t[0];
            }
        }
        return "bin";
    }

    private static String guessType(String path, PictureSelectionModel request) {
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && dot < path.length() - 1) {
                String ext = path.substring(dot + 1).toLowerCase(Locale.ROOT);
                for (String[] t : TYPES) {
                    if (t[0].equals(ext)) {
                        return t[1];
                    }
                }
                String fromMap = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                if (fromMap != null) {
                    return fromMap;
                }
            }
        }
        if (request != null && request.chooseMode == PictureConfig.TYPE_IMAGE) {
            return "image/*";
        }
        return "application/octet-stream";
    }

    private static int mediaTypeOf(String pictureType) {
        if (pictureType == null) {
            return 0;
        }
        if (pictureType.startsWith("image")) {
            return PictureConfig.TYPE_IMAGE;
        }
        if (pictureType.startsWith("video")) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (pictureType.startsWith("audio")) {
            return PictureConfig.TYPE_AUDIO;
        }
        return 0;
    }
}
