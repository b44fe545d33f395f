// Stand-in for the woblog Android downloader (cn.woblog.android.downloader.exception.DownloadException), which no registry serves.
package cn.woblog.android.downloader.exception;

/**
 * Why a download failed.
 */
public class DownloadException extends Exception {

    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
