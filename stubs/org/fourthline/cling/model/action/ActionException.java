// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.types.ErrorCode;

/**
 * Why an action failed, with its UPnP error code.
 */
public class ActionException extends Exception {

    private final int errorCode;

    public ActionException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ActionException(ErrorCode errorCode, String message) {
        this(errorCode.getCode(), message);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
