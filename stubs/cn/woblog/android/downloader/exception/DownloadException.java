// Stand-in for the woblog Android downloader (cn.woblog.android.downloader.exception.DownloadException), which no registry serves.
package cn.woblog.android.downloader.exception;

/**
 * Why a download failed.
 */
public class DownloadException extends Exception {

    public static final int CODE_EXCEPTION_IO = 1;
    public static final int CODE_EXCEPTION_HTTP = 2;

    private final int code;

    public DownloadException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
