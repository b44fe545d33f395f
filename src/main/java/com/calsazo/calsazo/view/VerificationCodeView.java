/*
 * Toggles a countdown, shows an error and a phone string, and exposes the VerificationCodeInput so
 * a caller works on the code input directly.
 */
package com.calsazo.calsazo.view;

import com.dalimao.corelibrary.VerificationCodeInput;

/**
 * What ChangePhone2Activity shows; ChangePhone2Presenter drives it.
 */
public interface VerificationCodeView extends BaseView {
    void setCountdownEnabled(boolean isTrue);

    void showError(String phone);

    void setPhone(String phone);

    VerificationCodeInput getCodeInput();
}
