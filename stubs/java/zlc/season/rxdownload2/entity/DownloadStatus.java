/*
 * Stand-in for RxDownload (zlc.season.rxdownload2): only the members this app calls.
 */
package zlc.season.rxdownload2.entity;

/** How far a download is: bytes so far and in total (total -1 while unknown). */
public class DownloadStatus {

    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    /** Whole percent done, 0 to 100 (0 while the total is unknown). */
    public long getPercentNumber() {
        if (totalSize <= 0) {
            return 0;
        }
        return Math.min(100, downloadSize * 100 / totalSize);
    }
}
