/*
 * Handles a second bridge call that opens the same payment-method dialog, this time for a package
 * named by a string id plus a count and a product type. After storing the callback and reading the
 * fields with defaults, it shows the dialog only when a network is available. Each row checks its
 * payment app, optionally reports the choice, passes all three values to that row's SixBuy method
 * and dismisses. There is no product-versus-package branch here. A JSONException ends the call
 * with nothing shown.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.AliPayInstallUtils;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.json.JSONException;
import org.json.JSONObject;

class PresentBookPresenterClosure15 implements BridgeHandler
{

    final PresentBookPresenter presenter;

    PresentBookPresenterClosure15(PresentBookPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void handler(String data, CallBackFunction function)
    {
        try
        {
            // The callback is stored first, so the presenter has it even if parsing fails.
            presenter.setFunction(function);
            JSONObject object = new JSONObject(data);
            // The defaults differ from the other handler: packageId is a string defaulting to "1",
            // packageNum defaults to 1 and productType to 2. An empty object {} therefore leads to
            // wxSixBuy("1", 1, 2) or aliSixBuy("1", 1, 2).
            final String packageId = object.optString("packageId", "1");
            final int packageNum = object.optInt("packageNum", 1);
            final int productType = object.optInt("productType", 2);
            final String pageName = object.optString("pageName");
            final String pageTheme = object.optString("pageTheme");
            final boolean needSensor = object.optBoolean("needSensor", false);
            // Without a network only the toast appears and nothing is sent back through the
            // callback here.
            if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance()))
            {
                final MaterialDialog dialog = new MaterialDialog.Builder(presenter.displayController.getBaseActivity())
                        .title("\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f")
                        .customView(R.layout.pay_custom_view, true).negativeText("\u53d6\u6d88")
                        .negativeColor(presenter.displayController.getContext().getResources().getColor(R.color.colorPrimary)).build();
                // give the dialog's outer container rounded corners
                if (dialog.getCustomView().getParent() != null)
                {
                    // The background goes on the third ancestor of the custom view, and each level
                    // is null-checked before the cast.
                    ViewGroup parent = (ViewGroup) dialog.getCustomView().getParent();
                    if (parent.getParent() != null)
                    {
                        ViewGroup grandParent = (ViewGroup) parent.getParent();
                        if (grandParent.getParent() != null)
                        {
                            ((ViewGroup) grandParent.getParent()).setBackgroundResource(R.drawable.bg_rectangle_radius12);
                        }
                    }
                }
                // The dialog is shown before the listeners are attached, because they find their
                // rows through dialog.getView().
                dialog.show();
                ((LinearLayout) dialog.getView().findViewById(R.id.ll_WXPAY)).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // A missing app gives a toast and keeps the dialog open for another
                        // choice.
                        if (!WeChatUtils2.isWeChatInstalled())
                        {
                            ToastUtil.showToast("\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
                            return;
                        }
                        // The choice is reported only when needSensor is true, and before the buy
                        // call.
                        if (needSensor)
                        {
                            CommonUtils.reportVipChoice(pageName, pageTheme, "\u5fae\u4fe1\u652f\u4ed8");
                        }
                        // The same three values go to the buy call whatever the page sent, and the
                        // dismissal follows it.
                        presenter.wxSixBuy(packageId, packageNum, productType);
                        dialog.dismiss();
                    }
                });
                ((LinearLayout) dialog.getView().findViewById(R.id.ll_ALIPAY)).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // This row mirrors the one above but checks the other client and calls
                        // aliSixBuy.
                        if (!AliPayInstallUtils.isAliPayInstalled())
                        {
                            ToastUtil.showToast("\u60a8\u672a\u5b89\u88c5\u652f\u4ed8\u5b9d\u5ba2\u6237\u7aef");
                            return;
                        }
                        if (needSensor)
                        {
                            CommonUtils.reportVipChoice(pageName, pageTheme, "\u652f\u4ed8\u5b9d\u652f\u4ed8");
                        }
                        presenter.aliSixBuy(packageId, packageNum, productType);
                        dialog.dismiss();
                    }
                });
            } else
            {
                ToastUtil.showNoNetworkToast();
            }
        } catch (JSONException e)
        {
        }
    }
}
