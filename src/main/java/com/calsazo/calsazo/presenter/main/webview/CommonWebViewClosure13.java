/*
 * Handles a JavaScript bridge call to buy a package. It reads packageId and packageNum from the
 * JSON payload. With a network, it opens a payment-method dialog and gives its two rows click
 * listeners that carry those values, the bridge callback and the dialog. Without a network it only
 * shows a no-network toast. The callback is saved on the CommonWebView before parsing, so it stays
 * set even when the payload fails to parse.
 */
package com.calsazo.calsazo.presenter.main.webview;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

class CommonWebViewClosure13 implements BridgeHandler {
    final CommonWebView this$0;
    final BaseActivity val$activity;

    CommonWebViewClosure13(CommonWebView this$0, BaseActivity baseActivity) {
        this.this$0 = this$0;
        this.val$activity = baseActivity;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {
        try {
            // Set before the JSON is parsed, so a malformed payload still leaves this callback on
            // the web view.
            this.this$0.setCallBackFunction(callback);
            JSONObject jsonObject = new JSONObject(data);
            // Missing keys take the fallbacks: {"packageNum":3} yields packageId 1 and packageNum
            // 3, and {} yields 1 and 0. A numeric string such as "5" is coerced to 5 by optInt.
            int packageId = jsonObject.optInt("packageId", 1);
            int packageNum = jsonObject.optInt("packageNum", 0);
            if (NetworkAndTextUtils.hasNetwork(this.val$activity)) {
                MaterialDialog dialog = new MaterialDialog.Builder(this.val$activity).title((CharSequence) "\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f").customView(R.layout.pay_custom_view, true).negativeText("\u53d6\u6d88").negativeColor(this.val$activity.getResources().getColor(R.color.colorPrimary)).build();
                // Climbs up to three parents from the custom view and stops at the first null one.
                // Only the third ancestor gets the rounded background, so if any level is missing
                // the background is left as it is.
                if (dialog.getCustomView().getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) dialog.getCustomView().getParent();
                    if (viewGroup.getParent() != null) {
                        viewGroup = (ViewGroup) viewGroup.getParent();
                        if (viewGroup.getParent() != null) {
                            ((ViewGroup) viewGroup.getParent()).setBackgroundResource(R.drawable.bg_rectangle_radius12);
                        }
                    }
                }
                // Shown before the listeners are attached. Both rows come from pay_custom_view,
                // and the casts expect them to be LinearLayouts: ll_WXPAY goes to WeChat and
                // ll_ALIPAY to AliPay.
                dialog.show();
                ((LinearLayout) dialog.getView().findViewById(R.id.ll_WXPAY)).setOnClickListener(new CommonWebViewClosure13WeChatPayClick(this, packageId, packageNum, callback, dialog));
                ((LinearLayout) dialog.getView().findViewById(R.id.ll_ALIPAY)).setOnClickListener(new CommonWebViewClosure13AliPayClick(this, packageId, packageNum, callback, dialog));
                return;
            }
            // No dialog is built on this path, and the callback is not invoked here.
            ToastUtil.showNoNetwork();
        } catch (JSONException e) {
            // malformed payload is ignored
        }
    }
}
