// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.model.types;

/**
 * UPnP action error codes.
 */
public enum ErrorCode {

    /**
     * Cling's ErrorCode defines more codes than these three.
     */
    INVALID_ACTION(401),
    INVALID_ARGS(402),
    ACTION_FAILED(501);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
