package com.calsazo.calsazo.view;

import com.dalimao.corelibrary.VerificationCodeInput;

/**
 * Contract for the SMS verification code entry screen.
 */
public interface VerificationCodeView extends BaseView{

    VerificationCodeInput getCodeInput();

    /**
     * Disabling stops the resend countdown control from being tapped.
     */
    void setCountdownEnabled(boolean enabled);

    void setPhone(String phone);

    void showError(String message);
}
