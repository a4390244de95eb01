/*
 * Uploads local files to an Alibaba Cloud OSS bucket using temporary STS credentials and the
 * endpoint and bucket read from a config entity. The constructor builds one OSSClient through
 * init. sendImage, sendFiles and sendVideo pick an object key and pass it to sendFile, which
 * builds a put request for submit. submit starts an asynchronous put and then waits for it, so
 * each send blocks the calling thread and sendFiles uploads one file after another. A
 * SendCallback, if given, gets onPre, then progress updates, then success or failure.
 */
package com.obdedex.tsportapp.mvp.presenter.tools;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.tools.SimpleDate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class OssFileUpload {


    /**
     * A null config is replaced with a default-constructed entity, so init always has an object to
     * read credentials, endpoint and bucket from.
     */
    AliOssObjectEntity mConfigEntity;
    OSSClient mOssClient;


    public OssFileUpload(Context context, AliOssObjectEntity _config) {
        this.mConfigEntity = _config;
        if (mConfigEntity == null)
            mConfigEntity = new AliOssObjectEntity();
        init(context);
    }


    /**
     * Credentials and endpoint are read once here; later uploads reuse this client.
     */
    public void init(Context context) {

        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                mConfigEntity.getAccessKeyId(), mConfigEntity.getAccessKeySecret(), mConfigEntity.getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        mOssClient = new OSSClient(context, mConfigEntity.getOss_endpoint_name(), credentialProvider, conf);

    }


    /**
     * The type argument is used verbatim as the object key, with no month prefix, size or
     * extension added.
     */
    public String sendVideo(String filePath, String type, SendCallback call) {
        String key = type;
        sendFile(key, filePath, call);
        return key;
    }

    /**
     * Callbacks are matched to paths by index. A non-empty callback list must be at least as long
     * as the path list, or get(i) throws. Null or empty paths are skipped but still use up their
     * index.
     */
    public void sendFiles(List<String> linkedList, List<SendCallback> call) {
        if (linkedList == null || linkedList.size() == 0)
            return;
        for (int i = 0; i < linkedList.size(); i++) {
            String imgPath = linkedList.get(i);
            if (imgPath != null && !imgPath.equals("")) {
                long size = 0;
                try {
                    // If the size can't be read, size stays 0 in the key and the upload is still
                    // tried.
                    size = getFileSize(new File(imgPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String key;
                // Here .png files get a .jpg suffix, and any unrecognised extension gets .mp4.
                if (imgPath.toLowerCase().endsWith(".jpg") || imgPath.toLowerCase().endsWith(".png"))
                    key = getObjectKey(size) + ".jpg";
                else if (imgPath.toLowerCase().endsWith(".jpeg"))
                    key = getObjectKey(size) + ".jpeg";
                else if (imgPath.toLowerCase().endsWith(".gif"))
                    key = getObjectKey(size) + ".gif";
                else
                    key = getObjectKey(size) + ".mp4";
                sendFile(key, linkedList.get(i), call == null || call.size() == 0 ? null : call.get(i));
            }

        }
    }


    /**
     * Returns the object key. If reading the size throws, for example when the file is missing,
     * the key falls back to size 0 with a .jpg suffix.
     */
    public String sendImage(String imgPath, SendCallback call) {
        String key = "";
        String path = "";
        try {
            long size = getFileSize(new File(imgPath));
            if (imgPath.toLowerCase().endsWith(".jpg")) {
                key = getObjectKey(size) + ".jpg";
            } else if (imgPath.toLowerCase().endsWith(".png")) {
                key = getObjectKey(size) + ".png";
            } else if (imgPath.toLowerCase().endsWith(".jpeg")) {
                key = getObjectKey(size) + ".jpeg";
            } else if (imgPath.toLowerCase().endsWith(".gif")) {
                key = getObjectKey(size) + ".gif";
            } else {
                key = getObjectKey(size) + ".mp4";
            }

            path = sendFile(key, imgPath, call);
        } catch (Exception e) {
            key = getObjectKey(0) + ".jpg";
            path = sendFile(key, imgPath, call);
        }

        return path;
    }

    public String getObjectKey(long size) {
        // A 2048-byte file gives "rest/<yyyyMM of now>/<32 hex chars>_2048_<0..99>". The last part
        // truncates Math.random()*100 to an int.
        String keyString = "rest/"+ SimpleDate.formDate2Str(new Date(),"yyyyMM") +"/" +UUID.randomUUID().toString().replace("-", "") + "_" + size + "_" + (int) (Math.random() * 100);
        return keyString;
    }


    public long getFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                // For a regular file, available() gives the bytes left to read, which is its
                // length here because nothing has been read yet. It returns an int, so the value
                // never exceeds Integer.MAX_VALUE.
                size = fis.available();
            }
        } else {
            // A missing file is reported, not created, so its upload fails instead of sending an
            // empty object.
            throw new FileNotFoundException(file.getPath());
        }
        return size;
    }

    private String sendFile(String ossFilePath, String filePath, SendCallback call) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(mConfigEntity.getOss_file_bucket(), ossFilePath, filePath);
        submit(ossFilePath, call, put);
        // The return value is the object key inside the bucket, not a URL.
        return ossFilePath;
    }

    private void submit(final String ossFilePath, final SendCallback call, PutObjectRequest put) {
        if (call != null) {
            // onPre runs on the calling thread before the request is started.
            call.onPre();
        }
        //上传进度控制
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (call != null) {
                    call.onProgress(currentSize, totalSize);
                }
            }
        });
        OSSAsyncTask<PutObjectResult> task = mOssClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (call != null) {
                    // On success the caller gets the server ETag and the object key it was stored
                    // under.
                    call.onSuccess(result.getETag(), ossFilePath);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (call != null) {
                    // A client-side exception is reported when present; otherwise the service
                    // exception's text is used, or "null" if both are null.
                    call.onFailure(clientException != null ? clientException.toString() : String.valueOf(serviceException));
                }
            }

        });
        // Blocks until the task finishes, so send methods return only after the upload has ended
        // one way or the other.
        task.waitUntilFinished(); // 可以等待直到任务完成
    }


    /**
     * Callers may pass null wherever a SendCallback is accepted; every call site checks for it.
     */
    public interface SendCallback {
        void onPre();

        void onProgress(long currentSize, long totalSize);

        void onSuccess(String ETag, String filePath);

        void onFailure(String error);
    }
}
