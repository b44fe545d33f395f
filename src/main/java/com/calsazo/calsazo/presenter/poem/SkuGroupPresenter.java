/*
 * Drives a screen that lists the courses bundled in one set. init reads the set id from the
 * Intent, wires the fading title bar and the course list, and then getData loads the set and
 * pushes its name, prices, counts and a blurred cover to the HeaderScrollListView. doShare fetches
 * share data for the same set and opens a PublishShareDialog. Each of its button listeners holds
 * this presenter and the share JSON, and they read and write the package-visible pDialog, thumbUrl
 * and imageUrl fields. buy asks the server for a pre-confirmation and then either opens
 * SkuSetConfirmActivity or reloads the set. init must run first, because every request uses setId
 * and getData needs the adapter that init creates.
 */
package com.calsazo.calsazo.presenter.poem;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cn.refresh.headerScrollView.HeaderScrollView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.adapter.SkuGroupListAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.SkuSetConfirmBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.gxcourse.SkuGroupBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BlurTransformation;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.HeaderScrollListView;
import com.calsazo.calsazo.view.activity.poem.SkuSetConfirmActivity;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套课 presenter
 */

public class SkuGroupPresenter extends BasePresenter {

    private String m_coverImag;
    private HeaderScrollListView mView;
    private String setId;
    private CourseModel model;
    /**
     * Holds the last response from getData. It is assigned before the null check, so a null
     * response clears it.
     */
    private SkuGroupBean bean;
    /**
     * This same list instance is handed to the adapter and refilled in place. When a response
     * carries no course list, the old courses stay and are passed to the adapter again.
     */
    private List<SkuGroupBean.CoursesBean> data = new ArrayList<>();
    private SkuGroupListAdapter adapter;
    /**
     * Package-visible so the share listeners can dismiss the dialog before sharing. It is null
     * until shareSomething first runs, and each share replaces it.
     */
    PublishShareDialog pDialog;
    /**
     * Written from the share JSON by wbShare and the dialog listeners. The Glide targets read it
     * back when their image finishes loading, so they see the value stored at that moment, not at
     * click time.
     */
    String thumbUrl;
    String imageUrl;
    /**
     * Receives QQ share results that onActivityResult routes here. Each outcome only shows a
     * toast, and warnings are ignored.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtil.show("分享成功!");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.show("分享失败,请重试!");
        }

        @Override
        public void onCancel() {
            ToastUtil.show("分享取消!");
        }

        @Override
        public void onWarning(int code) {

        }
    };

    /**
     * Creates its own CourseModel. Nothing is requested until init runs.
     */
    public SkuGroupPresenter(DisplayController displayController, HeaderScrollListView view) {
        super(displayController);
        mView = view;
        model = new CourseModel();

    }

    @Override
    public void init(Intent intent) {
        // A missing extra leaves setId null, and that null is passed to every later request.
        setId = intent.getStringExtra("setId");
        mView.getScrollView().setOnScrollListener(new HeaderScrollView.OnScrollListener() {
            @Override
            public void onScroll(int y, int pix) {
                // Fades the title bar in over the first pix pixels. With pix 200, a scroll of 50
                // gives alpha 0.25. At or beyond pix the alpha is no longer updated, so it keeps
                // the last value set below pix.
                if (y < pix) {
                    if (mView.getTitleBar().getVisibility() == View.INVISIBLE) {
                        mView.getTitleBar().setVisibility(View.VISIBLE);
                    }
                    // The float cast is needed. Integer division would give 0 for every y below
                    // pix.
                    float alpha = (float) y / pix;
                    mView.getTitleBar().setAlpha(alpha);
                }
            }
        });
        adapter = new SkuGroupListAdapter(getDisplayController());
        adapter.setOnItemClickListener(new SkuGroupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String courseId, boolean isFree, SkuGroupBean.CoursesBean bean) {
                // isFree and the bean are ignored, and every item opens the detail route with only
                // its course id.
                UrlRouter.openUrl(displayController.getBaseActivity(), "calsazo://guoxueSkuDetail?courseId=" + courseId);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(displayController.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mView.getRecyclerView().setLayoutManager(linearLayoutManager);
        mView.getRecyclerView().setAdapter(adapter);
        // Loading starts only after the adapter is attached, because onSuccess pushes courses
        // straight into it.
        getData(setId);
    }

    /**
     * Also called by buy when the server refuses the purchase, so that the price and buy state on
     * screen are refreshed.
     */
    private void getData(String setId) {
        model.getSkuGroup(setId, new BaseModel.ResultCallback<SkuGroupBean>() {
            @Override
            public void onSuccess(SkuGroupBean skuGroupBean) {
                bean = skuGroupBean;
                if (skuGroupBean == null) return;
                if(skuGroupBean.getCourses()!=null) {
                    data.clear();
                    data.addAll(skuGroupBean.getCourses());
                }

                adapter.setCourses(data);

                mView.showTitle(skuGroupBean.getName(), skuGroupBean.getSubTitle());
                // A missing pay price shows as 0. Through the ###.## pattern, 199.0 prints as 199
                // and 59.5 as 59.5, with at most two decimals and no trailing zeros.
                BigDecimal payPrice = new BigDecimal(skuGroupBean.getPayPrice() != null ? skuGroupBean.getPayPrice().getPrice() : 0.0);
                BigDecimal bigDecimal = new BigDecimal(skuGroupBean.getSaveMoney());
                DecimalFormat df = new DecimalFormat("###.##");

                // The second flag is always true here. For example, pay price 199.0 and saving
                // 50.5 give the labels 组合购买 ¥199 and 立省¥50.5.
                mView.showBuyInfo(skuGroupBean.isCanBuy(), true, "组合购买 ¥" + df.format(payPrice), "立省¥" + df.format(bigDecimal));
                // The course count falls back to 0 when the list is null. The unit total is taken
                // straight from the response.
                mView.showCourseInfo("包含" + (skuGroupBean.getCourses() != null ? skuGroupBean.getCourses().size() : 0) + "门课", "共" + skuGroupBean.getTotalUnits() + "节");
                // The cover passes through BlurTransformation before it reaches the cover view.
                Glide.with(displayController.getContext()).load(skuGroupBean.getCoverImage()).apply(RequestOptions.bitmapTransform(new BlurTransformation(displayController.getContext(), 20, 3))).into(mView.getCoverImageView());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures are only logged, and the view keeps whatever it showed before.
                LogUtil.info("??????!?" + code + msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                LogUtil.info("??????!?!" + error.code);
            }
        });

    }

    /**
     * Requires network and drops fast repeat clicks. Otherwise it shows a loading dialog, fetches
     * share info for this set, and opens the share dialog only when the response code is 0.
     */
    public void doShare() {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (!NetworkAndTextUtils.isFastRepeatClick()) {
                displayController.getBaseActivity().showLoading("正在加载中...");
                model.getCourseShareInfo(setId, "2", new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response arrives as an untyped Map whose numbers are Doubles, hence
                        // the cast. A non-zero code closes the loading dialog and shows nothing.
                        Map map = (Map) o;
                        double code = (Double) map.get("code");
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (code == 0) {
                            Map dataMap = (Map) map.get("data");
                            // The nested data map becomes the JSONObject that the listeners read
                            // imageUrl, thumbUrl, pageUrl, title and desc from.
                            shareSomething(new JSONObject(dataMap));
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String responseString) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(responseString);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {
                        // A 401 resets user settings, leaves any full-screen video and opens
                        // login. The loading dialog is dismissed on both branches.
                        if (error != null && error.code == 401) {
                            XApplication.initUserSettings(false);
                            GSYVideoManager.backFromWindowFull(displayController.getBaseActivity());
                            displayController.toLogin(true);
                        } else {
                            ToastUtil.show(error.message);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            }

        } else {
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Shows no loading dialog itself, yet both failure paths dismiss one.
     */
    public void buy() {
        model.getSkuSetPreConfirm(setId, new BaseModel.ResultCallback<SkuSetConfirmBean>() {
            @Override
            public void onSuccess(SkuSetConfirmBean skuSetConfirmBean) {
                if (skuSetConfirmBean.isCanBuy()) {
                    Intent intent = new Intent(displayController.getContext(), SkuSetConfirmActivity.class);
                    // The confirmation is passed as its toString text, so the receiving screen
                    // depends on that format.
                    intent.putExtra("data", skuSetConfirmBean.toString());
                    intent.putExtra("setId", setId);
                    displayController.getBaseActivity().startActivity(intent);
                } else {
                    // Shows the server's reason and reloads the set, so the buy button reflects
                    // the current state.
                    ToastUtil.show(skuSetConfirmBean.getNoBuyTip());
                    getData(setId);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (error.code == 401) {
                    // Unlike doShare, a 401 here calls toLogin with false and a request code, and
                    // it does not reset user settings.
                    displayController.toLogin(false, 272);
                } else {
                    ToastUtil.show(error.message);
                }
            }
        });
    }

    /**
     * Builds a new dialog for each share and stores it in pDialog so the listeners can close it.
     * Every button listener receives this presenter and the same shareData.
     */
    private void shareSomething(JSONObject shareData) {
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        pDialog.setFirstClickListener(new SkuGroupPresenter10ClickWrapper(this, shareData));
        pDialog.setSecondClickListener(new SkuGroupPresenterClosure11(this, shareData));
        pDialog.setFourthClickListener(new SkuGroupPresenterClosure12(this, shareData));
        pDialog.setThirdClickListener(new SkuGroupPresenterClosure2(this, shareData));
        pDialog.show();
    }

    /**
     * Must be forwarded from the hosting activity. Only QQ share results are handled, and they end
     * in qqShareListener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }

    }

    /**
     * Acts only while a saved Weibo token is valid. A non-empty imageUrl leads to an
     * image-and-text message; otherwise thumbUrl is loaded and a webpage message is built from
     * title, pageUrl and desc. Both messages are built inside Glide callbacks, after the bitmap
     * arrives.
     */
    final void wbShare(JSONObject shareData) {
        boolean ret = AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity()).isSessionValid();
        if (ret) {
            // contains scans the whole JSON text and can match any occurrence of the word, so the
            // optString test is what rejects a missing or empty value.
            if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                try {
                    imageUrl = shareData.getString("imageUrl");
                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                            ImageObject imageObject = new ImageObject();
                            imageObject.setImageObject(bitmap);
                            weiboMessage.imageObject = imageObject;
                            TextObject textObject = new TextObject();
                            UserInfo userInfo = AppPreferences.getUserInfo();
                            if (userInfo != null) {
                                // The user's name is added when a stored profile exists; otherwise
                                // only the slogan is used.
                                textObject.text = "我是#" + userInfo.getName() + "# 我为书香代言";
                            } else {
                                textObject.text = "我为书香代言";
                            }
                            weiboMessage.textObject = textObject;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // getString throws if thumbUrl is absent, and then nothing is loaded.
                    thumbUrl = shareData.getString("thumbUrl");
                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            try {
                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                WebpageObject mediaObject = new WebpageObject();
                                mediaObject.setThumbImage(bitmap);
                                mediaObject.title = shareData.getString("title");
                                mediaObject.actionUrl = shareData.getString("pageUrl");
                                mediaObject.description = shareData.getString("desc");
                                // Each webpage object gets a fresh random identifier.
                                mediaObject.identify = UUID.randomUUID().toString();
                                mediaObject.defaultText = "书香课堂";
                                weiboMessage.mediaObject = mediaObject;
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

    public void handleWeiboResponse(Intent intent) {

    }

    /**
     * After a successful Weibo authorization, saves the token and builds the same message as
     * wbShare, using the same imageUrl-versus-thumbUrl choice.
     */
    private class WeiboAuthCallback implements WbAuthListener {
        JSONObject shareData = null;

        public WeiboAuthCallback(JSONObject shareData) {
            this.shareData = shareData;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The token write, the toast and the Glide loads are posted to the UI thread.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.show("授权成功");
                    //授权成功
                    if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                        try {
                            imageUrl = shareData.getString("imageUrl");
                            Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(bitmap);
                                    weiboMessage.imageObject = imageObject;
                                    TextObject textObject = new TextObject();
                                    UserInfo userInfo = AppPreferences.getUserInfo();
                                    if (userInfo != null) {
                                        textObject.text = "我是#" + userInfo.getName() + "# 我为书香代言";
                                    } else {
                                        textObject.text = "我为书香代言";
                                    }
                                    weiboMessage.textObject = textObject;
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            thumbUrl = shareData.getString("thumbUrl");
                            Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    try {
                                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                        WebpageObject mediaObject = new WebpageObject();
                                        mediaObject.setThumbImage(bitmap);
                                        mediaObject.title = shareData.getString("title");
                                        mediaObject.actionUrl = shareData.getString("pageUrl");
                                        mediaObject.description = shareData.getString("desc");
                                        mediaObject.identify = UUID.randomUUID().toString();
                                        mediaObject.defaultText = "书香课堂";
                                        weiboMessage.mediaObject = mediaObject;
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
            ToastUtil.show("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.show(errorMessage.getErrorMessage());
        }
    }
}
