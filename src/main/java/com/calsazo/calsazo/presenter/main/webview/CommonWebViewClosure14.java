/*
 * Handles a JavaScript bridge call to buy a product. It reads packageId as a string, plus
 * packageNum and productType, from the JSON payload. With a network it shows a payment-method
 * dialog whose WeChat and AliPay rows get listeners carrying the three values, the callback and
 * the dialog. Without a network it shows a no-network toast. The callback is saved on the
 * CommonWebView before parsing, so a parse failure still leaves it set.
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

class CommonWebViewClosure14 implements BridgeHandler {
    final CommonWebView this$0;
    final BaseActivity val$activity;

    CommonWebViewClosure14(CommonWebView this$0, BaseActivity baseActivity) {
        this.this$0 = this$0;
        this.val$activity = baseActivity;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {
        try {
            // Done first, so the callback is saved even when the JSON is malformed and the catch
            // swallows the error.
            this.this$0.setCallBackFunction(callback);
            JSONObject jsonObject = new JSONObject(data);
            // optString turns a number into text, so {"packageId":7} gives "7". For {} the values
            // are "1", 1 and 2.
            String packageId = jsonObject.optString("packageId", "1");
            int packageNum = jsonObject.optInt("packageNum", 1);
            int productType = jsonObject.optInt("productType", 2);
            if (NetworkAndTextUtils.hasNetwork(this.val$activity)) {
                MaterialDialog dialog = new MaterialDialog.Builder(this.val$activity).title((CharSequence) "\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f").customView(R.layout.pay_custom_view, true).negativeText("\u53d6\u6d88").negativeColor(this.val$activity.getResources().getColor(R.color.colorPrimary)).build();
                // Checks up to three ancestors of the custom view in turn. Only when all three
                // exist does the outermost one get the rounded background.
                if (dialog.getCustomView().getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) dialog.getCustomView().getParent();
                    if (viewGroup.getParent() != null) {
                        viewGroup = (ViewGroup) viewGroup.getParent();
                        if (viewGroup.getParent() != null) {
                            ((ViewGroup) viewGroup.getParent()).setBackgroundResource(R.drawable.bg_rectangle_radius12);
                        }
                    }
                }
                // Shown before the click listeners are set. The casts expect ll_WXPAY and
                // ll_ALIPAY in pay_custom_view to be LinearLayouts.
                dialog.show();
                ((LinearLayout) dialog.getView().findViewById(R.id.ll_WXPAY)).setOnClickListener(new CommonWebViewClosure14WeChatPayClick(this, packageId, packageNum, productType, callback, dialog));
                ((LinearLayout) dialog.getView().findViewById(R.id.ll_ALIPAY)).setOnClickListener(new CommonWebViewClosure14AliPayClick(this, packageId, packageNum, productType, callback, dialog));
                return;
            }
            // Reached only with no network; nothing is shown but the toast, and the callback is
            // not invoked.
            ToastUtil.showNoNetwork();
        } catch (JSONException e) {
            // malformed payload is ignored
        }
    }
}
