/*
 * Stand-in for RxDownload (zlc.season.rxdownload2): only the members this app calls.
 */
package zlc.season.rxdownload2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Downloads a URL to a file. download(...) does nothing until subscribed; then, on the
 * subscribing thread, it fetches the URL over HTTP(S) (following redirects), writes it to
 * savePath/saveName and emits a DownloadStatus each time the whole percent grows (first at 0,
 * last at 100), then completes. An HTTP error status or an I/O failure ends it with onError and
 * leaves no file; disposing stops it and leaves no file. The file appears under its name only
 * when it is complete.
 */
public class RxDownload {

    private static final RxDownload INSTANCE = new RxDownload();

    private RxDownload() {
    }

    /** The one downloader (the context is not needed by this stand-in). */
    public static RxDownload getInstance(Context context) {
        return INSTANCE;
    }

    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        return Observable.create(new ObservableOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadStatus> emitter) {
                try {
                    run(url, saveName, savePath, emitter);
                } catch (Throwable t) {
                    // After a dispose nobody listens any more; the error is dropped.
                    emitter.tryOnError(t);
                }
            }
        });
    }

    private static void run(String url, String saveName, String savePath,
                            ObservableEmitter<DownloadStatus> emitter) throws IOException {
        File dir = new File(savePath);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, saveName);
        File part = new File(dir, saveName + ".download");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        boolean done = false;
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long total = connection.getContentLength();
            long downloaded = 0;
            DownloadStatus status = new DownloadStatus(0, total);
            emitter.onNext(status);
            long lastPercent = status.getPercentNumber();
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    downloaded += n;
                    status = new DownloadStatus(downloaded, total);
                    if (status.getPercentNumber() > lastPercent) {
                        lastPercent = status.getPercentNumber();
                        emitter.onNext(status);
                    }
                }
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            done = true;
            if (lastPercent < 100) {
                // The total was not known: the end is 100 percent of what came.
                emitter.onNext(new DownloadStatus(downloaded, downloaded));
            }
            emitter.onComplete();
        } finally {
            connection.disconnect();
            if (!done) {
                part.delete();
            }
        }
    }
}
