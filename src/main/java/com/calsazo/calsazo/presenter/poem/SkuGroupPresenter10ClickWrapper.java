/*
 * Handles the share dialog's first button by sending the share data to WeChat. onClick builds an
 * AspectJ join point, hands ClickTracker's aroundClick a closure over this wrapper, the view and
 * that join point, and then reports the click to Sensors Data; shareToWeChat takes those same
 * three values. With a non-empty imageUrl, it stores imageUrl and thumbUrl on the presenter and
 * loads the image into a WxSessionImageTarget. Otherwise it prepares a webpage message and request
 * and leaves WxSessionWebpageTarget to finish them once the thumbnail loads.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import cn.leo.click.ClickTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class SkuGroupPresenter10ClickWrapper implements View.OnClickListener {
    final SkuGroupPresenter presenter;
    final JSONObject shareData;
    /**
     * Built once in the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SkuGroupPresenter.java", SkuGroupPresenter10ClickWrapper.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.SkuGroupPresenter$7", "android.view.View", "v", "", "void"), 297);
    }
    
    SkuGroupPresenter10ClickWrapper(SkuGroupPresenter paramSkuGroupPresenter, JSONObject param) {
        presenter = paramSkuGroupPresenter;
        shareData = param;
    }
    
    /**
     * Returns with a toast before dismissing anything, so the dialog stays open when WeChat is
     * missing.
     */
    static final void shareToWeChat(SkuGroupPresenter10ClickWrapper skuGroupPresenter10ClickWrapper, View view, JoinPoint clickJoinPoint) {
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        if (skuGroupPresenter10ClickWrapper.presenter.pDialog != null) {
            skuGroupPresenter10ClickWrapper.presenter.pDialog.dismiss();
        }
        if (skuGroupPresenter10ClickWrapper.shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(skuGroupPresenter10ClickWrapper.shareData.optString("imageUrl", ""))) {
            try {
                // Both values go onto the shared presenter because WxSessionImageTarget reads
                // thumbUrl from there. If thumbUrl is missing, getString throws after imageUrl is
                // set, and thumbUrl keeps its previous value.
                skuGroupPresenter10ClickWrapper.presenter.imageUrl = skuGroupPresenter10ClickWrapper.shareData.getString("imageUrl");
                skuGroupPresenter10ClickWrapper.presenter.thumbUrl = skuGroupPresenter10ClickWrapper.shareData.getString("thumbUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Glide.with(skuGroupPresenter10ClickWrapper.presenter.getDisplayController().getContext()).asBitmap().load(skuGroupPresenter10ClickWrapper.presenter.imageUrl).into(new WxSessionImageTarget(skuGroupPresenter10ClickWrapper));
        } else {
            try {
                skuGroupPresenter10ClickWrapper.presenter.thumbUrl = skuGroupPresenter10ClickWrapper.shareData.getString("thumbUrl");
                WXWebpageObject webpageObject = new WXWebpageObject();
                // A missing pageUrl, desc or title throws here, and no image load starts.
                webpageObject.webpageUrl = skuGroupPresenter10ClickWrapper.shareData.getString("pageUrl");
                WXMediaMessage message = new WXMediaMessage(webpageObject);
                message.description = skuGroupPresenter10ClickWrapper.shareData.getString("desc");
                message.title = skuGroupPresenter10ClickWrapper.shareData.getString("title");
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();
                // The request is sent only after this thumbnail loads, inside
                // WxSessionWebpageTarget.
                Glide.with(skuGroupPresenter10ClickWrapper.presenter.getDisplayController().getBaseActivity()).asBitmap().load(skuGroupPresenter10ClickWrapper.presenter.thumbUrl).into(new WxSessionWebpageTarget(skuGroupPresenter10ClickWrapper, message, req));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View paramView) {
        try {
            // A new join point is made for each click, with this wrapper as both this and target
            // and the view as its argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, paramView);
            ClickTracker tracker = ClickTracker.aspectOf();
            Object[] args = {this, paramView, clickJoinPoint};
            tracker.aroundClick(new SkuGroupPresenter10ClickClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
        } catch (Throwable thrown) {
            // Any Throwable from the advice is rethrown without a checked declaration.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked Throwable from the advice call without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
