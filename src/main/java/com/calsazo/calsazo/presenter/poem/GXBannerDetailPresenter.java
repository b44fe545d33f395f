/*
 * Presents a course sale pack reached from a banner, using the launching intent's JSON as the
 * starting state: intro HTML, a price label and a buy button whose text, colours and VIP hint
 * depend on login, VIP status and the two prices. Event-bus messages and activity results trigger
 * a network refresh that re-renders the same view. A purchase goes through buy and then normalBuy,
 * which fetches fresh purchase info and either opens payment or, if VIP status changed, re-renders
 * and asks the user to confirm. Sharing fetches share parameters and opens a dialog whose channel
 * listeners lead to the Weibo and QQ code here. The fields salePackId, price, priceVip, vip,
 * logined and payType are shared by all paths, so init must run before anything else.
 */
package com.calsazo.calsazo.presenter.poem;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.webkit.WebChromeClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.PageCodes;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioStatistics;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.GXCourseBuyInfo;
import com.calsazo.calsazo.model.bean.GxCourseBannerInfo;
import com.calsazo.calsazo.model.bean.GxCourseBannerSalePackInfo;
import com.calsazo.calsazo.model.bean.PriceBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.VipPriceBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PriceFormatter;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.poem.PoemTextView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the pricing state between renders: initUI and normalBuy both write price, priceVip, vip
 * and payType, and normalBuy reads payType when it opens payment.
 */
public class GXBannerDetailPresenter extends BasePresenter {

    private PoemTextView mView;
    private CourseModel model;
    /**
     * Regular price from the pack's priceV2; a render keeps the previous value when priceV2 is
     * absent.
     */
    private int price = 0;
    /**
     * Price from the pack's activityPrice, shown as the member or activity price; like price, it
     * keeps its previous value when the bean is absent.
     */
    private int priceVip = 0;

    private GxCourseBannerInfo bannerInfo;
    private boolean vip = false;
    /**
     * Set only from bannerInfo in initUI, so normalBuy renders with the login state of the last
     * banner load.
     */
    private boolean logined;
    /**
     * True while a login started from normalBuy's 401 path is pending; onActivityResult with code
     * 272 clears it.
     */
    private boolean isForResult = false;
    /**
     * Sale pack id kept as a string; refreshData and normalBuy return early when it is empty,
     * which happens when the banner had no sale pack.
     */
    private String salePackId;
    /**
     * Stays 0 until a render chooses PRICE, VIP_PRICE or ACTIVITY_PRICE; normalBuy passes it to
     * toPay unless normalPay is set.
     */
    private int payType = 0;
    private final int PRICE = 1;
    private final int VIP_PRICE = 2;
    private final int ACTIVITY_PRICE = 3;

    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private String m_coverImag;

    private int mOriginalOrientation;
    private int mOriginalSystemUiVisibility;
    /**
     * Most recent confirmation dialog from showChangeDialog; each call replaces the reference.
     */
    CustomDialog changeDialog;
    /**
     * Share dialog built by shareSomething; a new one replaces it on every successful share-info
     * load.
     */
    PublishShareDialog pDialog;
    /**
     * Last image URL read by a Weibo share path; each share overwrites it, as thumbUrl is
     * overwritten by the webpage path.
     */
    String imageUrl;
    String thumbUrl;


    public GXBannerDetailPresenter(DisplayController controller, PoemTextView view) {
        super(controller);
        mView = view;
        model = new CourseModel();
    }

    @Override
    public void init(Intent intent) {
        // Registration must come before any refresh so that the onEventMainThread handlers receive
        // pay and login events; destroy unregisters.
        registerEventBus();
        // When bannerInfo is null, initUI renders nothing and salePackId stays unset, so refresh
        // and buy calls return early.
        bannerInfo = JsonUtil.fromJson(intent.getStringExtra("data"), GxCourseBannerInfo.class);
        mView.initViews();
        // Views are initialised first because initUI writes straight into them.
        initUI();
    }

    /**
     * Renders the banner state into the view and sets payType. Example: distinguishVip true, not
     * logged in or not VIP, price 99 and priceVip 69 gives the txt_buy_price_normal_vip text with
     * 69, a visible VIP hint, highlight colours and payType VIP_PRICE. With both prices at 99, the
     * button reads "¥99  立即购买" and payType is PRICE.
     */
    private void initUI() {
        if (bannerInfo != null) {
            vip = bannerInfo.isVip();
            GxCourseBannerSalePackInfo salePack = bannerInfo.getSalePack();
            if (salePack != null) {
                // The numeric id becomes a string because every model call here takes the id as a
                // string.
                salePackId = String.valueOf(salePack.getSalePackId());
                String introHtml = salePack.getIntroHtml();
                if (!StringUtils.isEmpty(introHtml)) {
                    mView.loadIntro(introHtml);
                }
            }
            // 价格
            if (salePack != null) {
                VipPriceBean activityPrice = salePack.getActivityPrice();
                if (activityPrice != null) {
                    priceVip = activityPrice.getPrice();
                }
                PriceBean priceV2 = salePack.getPriceV2();
                if (priceV2 != null) {
                    price = priceV2.getPrice();
                }
                vip = bannerInfo.isVip();
                logined = bannerInfo.isLoginValid();
                // The top label always shows the regular price, whatever the buy button shows.
                mView.setPriceLabel(displayController.getBaseActivity()
                        .getString(R.string.txt_buy_price_normal, price));
                // Default button colours are set before branching because only the non-VIP
                // discounted case overrides them; a refresh therefore restores the defaults.
                mView.setBuyButtonColors(R.color.color_400, R.color.color_333333);
                // An already-purchased pack hides both the buy button and the VIP hint, and
                // payType keeps its previous value.
                if (salePack.isIncludePurchased()) {
                    mView.setBuyVisible(false);
                    mView.setVipHintVisible(false);
                } else {
                    String oriPrice = "原价¥" + price;
                    // A pack that does not distinguish VIPs charges everyone priceVip, tagged
                    // ACTIVITY_PRICE.
                    if (!salePack.isDistinguishVip()) {
                        payType = ACTIVITY_PRICE;
                        mView.setVipHintVisible(false);
                        String nowPrice = "  ¥" + priceVip;
                        // With equal prices there is nothing to strike through, so plain text is
                        // used.
                        if (priceVip == price) {
                            mView.setBuyText("¥" + price + "  立即购买");
                        } else {
                            // Builds a strike-through original price at 70% size in grey, followed
                            // by the current price. For price 99 and priceVip 69 the button reads
                            // "原价¥99" struck, then "  ¥69  立即购买".
                            SpannableStringBuilder ssb = PriceFormatter.create().appendScaled(0.7f, oriPrice)
                                    .color(oriPrice, 0, displayController.getBaseActivity().getResources().getColor(R.color.color_6666))
                                    .strikethrough(oriPrice, 0)
                                    .append(nowPrice + "  立即购买")
                                    .build();
                            mView.setBuySpanText(ssb);
                        }
                    } else {
                        // Both logged in and VIP are required; a VIP flag from an invalid login
                        // falls through to the non-member branch.
                        if (logined && vip) {
                            payType = VIP_PRICE;
                            mView.setVipHintVisible(false);
                            // With equal prices the member label is dropped, but the struck
                            // original price is still shown.
                            String nowPrice = priceVip == price ? "  ¥" : "  会员价¥";
                            SpannableStringBuilder ssb = PriceFormatter.create().appendScaled(0.7f, oriPrice)
                                    .color(oriPrice, 0, displayController.getBaseActivity().getResources().getColor(R.color.color_6666))
                                    .strikethrough(oriPrice, 0)
                                    .append(nowPrice + priceVip + "  立即购买")
                                    .build();
                            mView.setBuySpanText(ssb);
                        } else {
                            // Non-members who pay the same either way get PRICE; otherwise the
                            // button advertises the member price and the VIP hint prompts them to
                            // upgrade.
                            if (price == priceVip) {
                                payType = PRICE;
                                mView.setBuyText("¥" + price + "  立即购买");
                                mView.setVipHintVisible(false);
                            } else {
                                payType = VIP_PRICE;
                                String nowPrice = displayController.getBaseActivity().getString(R.string.txt_buy_price_normal_vip, priceVip);
                                mView.setBuyText(nowPrice);
                                mView.setVipHintVisible(true);
                                mView.setBuyButtonColors(R.color.color_6400, R.color.white);
                            }
                        }
                    }
                    // Shown in every non-purchased case, after the branch has set the text.
                    mView.setBuyVisible(true);
                }
            }
        }
    }

    /**
     * A payment success always refreshes. A login success refreshes only when isForResult is
     * false, because a login started from normalBuy's 401 path is refreshed from onActivityResult
     * with the change tip enabled.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if ("pay_success".equals(event.status)) {
            refreshData(false);
        } else if ("login_success".equals(event.status)) {
            if (!isForResult) {
                refreshData(false);
            }
        }
    }


    /**
     * 刷新课程信息
     */
    private void refreshData(final boolean showChangeTip) {
        // Without a network the refresh is skipped silently, with no toast.
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) return;
        if (StringUtils.isEmpty(salePackId)) return;
        // The response replaces bannerInfo and goes through the same initUI render as the initial
        // data.
        model.getCourseBannerInfo(salePackId, new BaseModel.ResultCallback<GxCourseBannerInfo>() {

            @Override
            public void onSuccess(GxCourseBannerInfo result) {
                // The result is applied only while displayController.isDialogShowing() returns
                // true; otherwise it is dropped.
                if (result != null && displayController.isDialogShowing()) {
                    bannerInfo = result;

                    // This must run before initUI, which overwrites vip from the new bannerInfo;
                    // checked afterwards, the two would always match.
                    if (vip != bannerInfo.isVip() && showChangeTip) {
                        showChangeDialog();
                    }

                    initUI();
                }
            }

            @Override
            public void onFailure(int errorId, String message) {
                // Both failure callbacks only show a toast, and the previous render stays in
                // place.
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                ToastUtil.show(errorInfo.message);
            }
        });
    }


    public void onEventMainThread(PageCodes pageCode) {
        // Only this page code triggers a refresh, without the change tip.
        if (pageCode.equals("pageCode_refresh_buy_price")) {
            refreshData(false);
        }
    }


    /**
     * Builds a non-cancelable dialog of 273 by 155 dp whose OK button is handled by
     * GXBannerDetailPresenterClosure4; setCancelable(false) keeps it up until that button is
     * pressed.
     */
    private void showChangeDialog() {
        changeDialog = new CustomDialog.CustomDialogBuilder(displayController.getContext())
                .setContentLayout(R.layout.dialog_gx_subtitle_ok)
                .setText(R.id.tvTitle, "购买信息已发生变化，支付前请再次确认")
                .setText(R.id.rtv_ok, "知道了")
                .setOnClickListener(R.id.rtv_ok, new GXBannerDetailPresenterClosure4(this))
                .setSize(ScreenUtils.dp2px(displayController.getContext(), 273f),
                        ScreenUtils.dp2px(displayController.getContext(), 155f)).setCancelable(false).show();
    }

    /**
     * Fetches purchase info for category "2" and decides between paying and re-confirming. When
     * the VIP status from the server differs from the cached one, it re-renders from the result
     * and shows the change dialog instead of paying. Because the cached vip is updated first, the
     * next tap goes straight to payment.
     */
    public void normalBuy(final boolean normalPay) {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) return;
        if (StringUtils.isEmpty(salePackId)) return;
        // Every callback path dismisses this loading dialog, and onSuccess dismisses it before
        // doing anything else.
        displayController.getBaseActivity().showLoading("加载中...");
        model.getCourseBuyInfo(salePackId, String.valueOf(2), new BaseModel.ResultCallback<GXCourseBuyInfo>() {
            @Override
            public void onSuccess(GXCourseBuyInfo result) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (result != null) {
                    // The product id and category are stamped on before the result is serialised
                    // and handed to toPay.
                    result.setProductId(salePackId);
                    result.setCategory("2");
                    if (displayController.isDialogShowing()) {
                        // A purchased pack hides the button and never reaches payment.
                        if (result.isPurchased()) {
                            mView.setBuyVisible(false);
                        } else {
                            mView.setBuyVisible(true);

                            // The local variable shadows the field, which is why the field is
                            // reached through GXBannerDetailPresenter.this.
                            boolean vip = result.isVip();

                            if (GXBannerDetailPresenter.this.vip != vip) {

                                // The field is updated before rendering so the branch below and
                                // the next normalBuy call see the new status.
                                GXBannerDetailPresenter.this.vip = vip;

                                // Same pricing logic as initUI, but fed from the purchase-info
                                // response rather than the banner info.
                                VipPriceBean activityPrice = result.getActivityPrice();
                                if (activityPrice != null) {
                                    priceVip = activityPrice.getPrice();
                                }
                                PriceBean priceV2 = result.getPriceV2();
                                if (priceV2 != null) {
                                    price = priceV2.getPrice();
                                }

                                String oriPrice = "原价¥" + price;
                                mView.setBuyButtonColors(R.color.color_400, R.color.color_333333);

                                if (!result.isDistinguishVip()) {
                                    payType = ACTIVITY_PRICE;
                                    mView.setVipHintVisible(false);
                                    String nowPrice = "  ¥" + priceVip;
                                    if (priceVip == price) {
                                        mView.setBuyText("¥" + price + "  立即购买");
                                    } else {
                                        SpannableStringBuilder ssb = PriceFormatter.create().appendScaled(0.7f, oriPrice)
                                                .color(oriPrice, 0, displayController.getBaseActivity().getResources().getColor(R.color.color_6666))
                                                .strikethrough(oriPrice, 0)
                                                .append(nowPrice + "  立即购买")
                                                .build();
                                        mView.setBuySpanText(ssb);
                                    }
                                } else {
                                    // logined comes from the last banner load and is not updated
                                    // by this response.
                                    if (logined && GXBannerDetailPresenter.this.vip) {
                                        payType = VIP_PRICE;
                                        mView.setVipHintVisible(false);
                                        String nowPrice = priceVip == price ? "  ¥" : "  会员价¥";
                                        SpannableStringBuilder ssb = PriceFormatter.create().appendScaled(0.7f, oriPrice)
                                                .color(oriPrice, 0, displayController.getBaseActivity().getResources().getColor(R.color.color_6666))
                                                .strikethrough(oriPrice, 0)
                                                .append(nowPrice + priceVip + "  立即购买")
                                                .build();
                                        mView.setBuySpanText(ssb);
                                    } else {
                                        if (price == priceVip) {
                                            payType = PRICE;
                                            mView.setBuyText("¥" + price + "  立即购买");
                                            mView.setVipHintVisible(false);
                                        } else {
                                            payType = VIP_PRICE;
                                            String nowPrice = displayController.getBaseActivity().getString(R.string.txt_buy_price_normal_vip, priceVip);
                                            mView.setBuyText(nowPrice);
                                            mView.setVipHintVisible(true);
                                            mView.setBuyButtonColors(R.color.color_6400, R.color.white);
                                        }
                                    }
                                }
                                mView.setBuyVisible(true);

                                // After this dialog the user must tap buy again to pay at the
                                // newly shown price.
                                showChangeDialog();

                            } else {
                                // normalPay forces type 1, the PRICE value; otherwise the payType
                                // chosen by the last render is used.
                                displayController.toPay(result.toString(), true, normalPay ? 1 : payType);
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(int errorId, String message) {
                ToastUtil.show(message);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // HTTP 401 means the login is no longer valid. The login is started with request
                // code 272 and isForResult is set, so the login_success event is ignored and
                // onActivityResult refreshes with the change tip.
                if (errorInfo.code == 401) {
                    isForResult = true;
                    displayController.toLogin(false, 272);
                } else {
                    ToastUtil.show(errorInfo.message);
                }
            }
        });
    }


    /**
     * Logged-in VIPs, and anyone on a pack that does not distinguish VIPs, go to normalBuy at the
     * rendered pay type. Logged-in non-VIPs on a distinguishing pack get resetState after a
     * network check. Logged-out users are sent to login without a request code, so the refresh
     * comes from the login_success event.
     */
    public void buy() {
        if (logined) {
            if (vip || (bannerInfo != null && bannerInfo.getSalePack() != null && !bannerInfo.getSalePack().isDistinguishVip())) {
                normalBuy(false);
            } else {
                if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext()))
                    displayController.resetState();
            }
        } else {
            displayController.toLogin(false);
        }
    }

    public void share() {
        showShareWindowPic();
    }

    @Override
    public void destroy() {
        // Unregisters before releasing the view so that no queued event renders into a released
        // view.
        unregisterEventBus();
        mView.release();
        super.destroy();
    }

    // 分享埋点统计
    final void shareSensor(String channel) {
        // Reports a banner link-share event with the given channel name; wbShare calls it with
        // "微博" once the image bitmap is ready.
        AudioStatistics.reportAudioEvent("口袋诗词", "口袋诗词_列表页banner", "banner主题", "链接分享", channel);
    }


    /**
     * Loads share parameters for the pack and opens the share dialog. The fast-click guard drops
     * repeat taps before a loading dialog and request are started.
     */
    public void showShareWindowPic() {
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            ToastUtil.showNoNetwork();
            return;
        }

        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }

        displayController.getBaseActivity().showLoading("正在加载中...");
        model.getCourseShareInfo(salePackId, "2", new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The callback is raw, so the result is cast to a Map whose "code" entry is cast
                // to double; a non-zero code only dismisses the loading dialog.
                Map resultMap = (Map) result;
                double resultcode = (double) resultMap.get("code");
                displayController.getBaseActivity().dismissLoadingDialog();
                if (resultcode == 0) {
                    Map map = (Map) resultMap.get("data");
                    // The "data" map is wrapped in a JSONObject, which every share listener
                    // receives.
                    shareSomething(new JSONObject(map));
                }
            }

            @Override
            public void onFailure(int errorId, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                // A 401 resets user settings, leaves full-screen video before navigating and then
                // opens login; other errors with a message show a toast, and a null errorInfo only
                // dismisses loading.
                if (errorInfo != null && errorInfo.code == 401) {
                    XApplication.initUserSettings(false);
                    GSYVideoManager.backFromWindowFull(displayController.getBaseActivity());
                    displayController.toLogin(true);
                } else if (errorInfo != null) {
                    ToastUtil.show(errorInfo.message);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }


    /**
     * Creates a fresh dialog and gives each of its four channel listeners the same shareParams, so
     * all channels share the same fetched data.
     */
    private void shareSomething(final JSONObject shareParams) {
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        pDialog.setFourthClickListener(new GXBannerDetailPresenterClosure8(this, shareParams));
        pDialog.setQzoneListener(new GXBannerDetailPresenterClosure9(this, shareParams));
        pDialog.setFirstClickListener(new GXBannerDetailPresenterClosure10(this, shareParams));
        pDialog.setSecondClickListener(new GXBannerDetailPresenterClosure11(this, shareParams));
        pDialog.show();
    }


    /**
     * Turns the QQ share outcome into a toast; onActivityResult passes it to
     * Tencent.onActivityResultData, and warnings are ignored.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            ToastUtil.show("分享取消!");
        }

        @Override
        public void onComplete(Object response) {
            ToastUtil.show("分享成功!");
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.show("分享失败,请重试!");
        }

        @Override
        public void onWarning(int arg0) {
        }
    };


    /**
     * Request code 10103 results go to the Tencent SDK with qqShareListener. Code 272 matches
     * normalBuy's 401 login, so it clears isForResult and refreshes with the change tip, which
     * shows the dialog if VIP status changed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        } else if (requestCode == 272) {
            isForResult = false;
            refreshData(true);
        }
    }

    public void handleWeiboResponse(Intent intent) {
    }

    /**
     * Weibo authorisation callback that carries the share parameters captured when it was created,
     * so it can continue the share after authorisation succeeds.
     */
    private class WeiboAuthListener implements WbAuthListener {

        JSONObject shareParams = null;

        public WeiboAuthListener(JSONObject shareParams) {
            this.shareParams = shareParams;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {//授权成功
            // Storing the token and starting Glide loads happen on the UI thread.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Saving the token lets later wbShare calls find a valid session and skip
                    // authorisation.
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.show("授权成功");
                    //分享一下
                    if (shareParams.toString().contains("imageUrl") && !StringUtils.isEmpty(shareParams.optString("imageUrl", ""))) {
                        try {
                            // getString throws JSONException when the key is missing; the catch
                            // below only prints it.
                            imageUrl = shareParams.getString("imageUrl");
                            Glide.with(getDisplayController().getBaseActivity())
                                    .asBitmap()
                                    .load(imageUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap arg0, Transition<? super Bitmap> arg1) {
                                            // 初始化微博的分享消息
                                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                            ImageObject imgObj = new ImageObject();
                                            imgObj.setImageObject(arg0);
                                            weiboMessage.imageObject = imgObj;
                                            TextObject textElementObj = new TextObject();
                                            UserInfo userInfo = AppPreferences.getUserInfo();
                                            if (userInfo != null) {
                                                // With a stored user, the name is wrapped in #…# in
                                                // the text; without one, the generic line is used.
                                                textElementObj.text = "我是#" + userInfo.getName() + "# 我为小读者代言";
                                            } else {
                                                textElementObj.text = "我为小读者代言";
                                            }
                                            weiboMessage.textObject = textElementObj;
                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // The webpage branch needs thumbUrl, title, pageUrl and desc. A
                            // missing thumbUrl stops it here, and a missing text field stops it
                            // inside the image callback.
                            thumbUrl = shareParams.getString("thumbUrl");//小图
                            Glide.with(getDisplayController().getBaseActivity())
                                    .asBitmap()
                                    .load(thumbUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap arg0, Transition<? super Bitmap> arg1) {
                                            try {
                                                WebpageObject webpageObject = new WebpageObject();
                                                webpageObject.setThumbImage(arg0);
                                                webpageObject.title = shareParams.getString("title");
                                                webpageObject.actionUrl = shareParams.getString("pageUrl");
                                                webpageObject.description = shareParams.getString("desc");
                                                // A random UUID gives every webpage share a distinct
                                                // identifier.
                                                webpageObject.identify = UUID.randomUUID().toString();
                                                webpageObject.defaultText = "小读者学堂";
                                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                                weiboMessage.mediaObject = webpageObject;
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        @Override
        public void cancel() {
            // Cancellation and failure only show a toast, so the share does not continue.
            ToastUtil.show("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            // The toast shows the message carried by the SDK's error object.
            ToastUtil.show(errorMessage.getErrorMessage());
        }
    }


    /**
     * 微博分享
     */
    final void wbShare(JSONObject shareParams) {
        // Proceeds only when the stored Weibo token is still valid; with no valid session this
        // method does nothing.
        if (AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity()).isSessionValid()) {
            //分享一下
            if (shareParams.toString().contains("imageUrl") && !StringUtils.isEmpty(shareParams.optString("imageUrl", ""))) {
                try {
                    imageUrl = shareParams.getString("imageUrl");
                    Glide.with(getDisplayController().getBaseActivity())
                            .asBitmap()
                            .load(imageUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap arg0, Transition<? super Bitmap> arg1) {
                                    // The statistics event is reported only in image mode, after
                                    // the bitmap has loaded.
                                    shareSensor("微博");
                                    // 初始化微博的分享消息
                                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                    ImageObject imgObj = new ImageObject();
                                    imgObj.setImageObject(arg0);
                                    weiboMessage.imageObject = imgObj;
                                    TextObject textElementObj = new TextObject();
                                    UserInfo userInfo = AppPreferences.getUserInfo();
                                    if (userInfo != null) {
                                        textElementObj.text = "我是#" + userInfo.getName() + "# 我为小读者代言";
                                    } else {
                                        textElementObj.text = "我为小读者代言";
                                    }
                                    weiboMessage.textObject = textElementObj;
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // In webpage mode, a missing thumbUrl throws here and the catch below only
                    // prints the error.
                    thumbUrl = shareParams.getString("thumbUrl");//小图
                    Glide.with(getDisplayController().getBaseActivity())
                            .asBitmap()
                            .load(thumbUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap arg0, Transition<? super Bitmap> arg1) {
                                    try {
                                        WebpageObject webpageObject = new WebpageObject();
                                        webpageObject.setThumbImage(arg0);
                                        webpageObject.title = shareParams.getString("title");
                                        webpageObject.actionUrl = shareParams.getString("pageUrl");
                                        webpageObject.description = shareParams.getString("desc");
                                        // Each call gets a fresh random identifier, the same as in
                                        // the authorisation path.
                                        webpageObject.identify = UUID.randomUUID().toString();
                                        webpageObject.defaultText = "小读者学堂";
                                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                        weiboMessage.mediaObject = webpageObject;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }


}
