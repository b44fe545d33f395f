// Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener, which no registry serves at the API the code calls.
package com.tencent.tauth;

/**
 * Receives the outcome of a QQ share or sign-in.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
