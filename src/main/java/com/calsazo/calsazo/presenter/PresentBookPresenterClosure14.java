/*
 * Handles a JavaScript bridge call that opens a payment-method dialog for a purchase described by
 * a JSON string. The handler stores the callback on the presenter and reads the purchase fields
 * with defaults. Only when a network is available does it build and show a MaterialDialog. Each of
 * its two rows checks that its payment app is installed, optionally reports the choice, calls the
 * presenter's matching buy method and dismisses the dialog. Without a network it only shows a
 * toast, and a JSONException ends the call with no dialog and no toast.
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
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge handler bound to one presenter; it keeps no other state, so each call builds a fresh
 * dialog from that call's data.
 */
class PresentBookPresenterClosure14 implements BridgeHandler
{

    final PresentBookPresenter presenter;

    PresentBookPresenterClosure14(PresentBookPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void handler(String data, CallBackFunction function)
    {
        try
        {
            // The callback is stored before parsing, so the presenter holds it even when the JSON
            // is rejected or no dialog appears.
            presenter.setFunction(function);
            JSONObject object = new JSONObject(data);
            // A missing or unparsable packageId falls back to 1 and packageNum to 0; these feed
            // the package form of the buy calls.
            final int packageId = object.optInt("packageId", 1);
            final int packageNum = object.optInt("packageNum", 0);
            final String pageName = object.optString("pageName");
            final String pageTheme = object.optString("pageTheme");
            final boolean needSensor = object.optBoolean("needSensor", false);
            // The -1 fallbacks for productType and productCategory, and the empty string optString
            // returns for a missing productId, act as "absent" markers tested in each click
            // handler.
            final int productType = object.optInt("productType", -1);
            final String productId = object.optString("productId");
            final int productCategory = object.optInt("productCategory", -1);
            // productNum is normalised to "1" when it is missing or empty.
            String productNum = object.optString("productNum");
            if (StringUtils.isEmpty(productNum))
            {
                productNum = String.valueOf(1);
            }
            // The dialog is built only with a network; otherwise the user just sees the no-network
            // toast and this code sends nothing back through the stored callback.
            if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance()))
            {
                // The dialog takes the presenter's activity as its context and uses the payment
                // layout as its custom view, with a cancel button tinted colorPrimary.
                final MaterialDialog dialog = new MaterialDialog.Builder(presenter.displayController.getBaseActivity())
                        .title("\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f")
                        .customView(R.layout.pay_custom_view, true).negativeText("\u53d6\u6d88")
                        .negativeColor(presenter.displayController.getContext().getResources().getColor(R.color.colorPrimary)).build();
                // give the dialog's outer container rounded corners
                if (dialog.getCustomView().getParent() != null)
                {
                    // The walk climbs three levels from the custom view, checking each parent for
                    // null, so the background lands on the outermost of the three containers
                    // rather than on the custom view itself.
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
                // The dialog is shown before the click listeners are attached, and the listeners
                // look up their rows through dialog.getView().
                dialog.show();
                ((LinearLayout) dialog.getView().findViewById(R.id.ll_WXPAY)).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // When the app is not installed, the click only shows a toast and leaves
                        // the dialog open, so the user can pick the other row or cancel.
                        if (!WeChatUtils2.isWeChatInstalled())
                        {
                            ToastUtil.showToast("\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
                            return;
                        }
                        // Reporting happens only when the page asked for it through needSensor,
                        // and it runs before the purchase call.
                        if (needSensor)
                        {
                            CommonUtils.reportVipChoice(pageName, pageTheme, "\u5fae\u4fe1\u652f\u4ed8");
                        }
                        boolean useProduct;
                        // The product form is chosen only when all three product fields are
                        // present. For example, productType 2, productId "a" and productCategory 3
                        // call wxBuy("a", 2, 3). If any of them is -1 or productId is empty,
                        // wxBuy(packageId, packageNum) runs instead, with 1 and 0 when those were
                        // missing.
                        if (productType != -1 && !StringUtils.isEmpty(productId) && productCategory != -1)
                        {
                            useProduct = true;
                        } else
                        {
                            useProduct = false;
                        }
                        if (useProduct)
                        {
                            presenter.wxBuy(productId, productType, productCategory);
                        } else
                        {
                            presenter.wxBuy(packageId, packageNum);
                        }
                        // The dialog is dismissed only after the request has been handed to the
                        // presenter.
                        dialog.dismiss();
                    }
                });
                ((LinearLayout) dialog.getView().findViewById(R.id.ll_ALIPAY)).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // This row mirrors the one above for the other payment client: the same
                        // install check, optional report and product-versus-package choice, routed
                        // to aliBuy.
                        if (!AliPayInstallUtils.isAliPayInstalled())
                        {
                            ToastUtil.showToast("\u60a8\u672a\u5b89\u88c5\u652f\u4ed8\u5b9d\u5ba2\u6237\u7aef");
                            return;
                        }
                        if (needSensor)
                        {
                            CommonUtils.reportVipChoice(pageName, pageTheme, "\u652f\u4ed8\u5b9d\u652f\u4ed8");
                        }
                        boolean useProduct;
                        if (productType != -1 && !StringUtils.isEmpty(productId) && productCategory != -1)
                        {
                            useProduct = true;
                        } else
                        {
                            useProduct = false;
                        }
                        if (useProduct)
                        {
                            presenter.aliBuy(productId, productType, productCategory);
                        } else
                        {
                            presenter.aliBuy(packageId, packageNum);
                        }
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
