/*
 * Hosts a three-tab screen backed by MainFragment, ParentClassBehaviorFragment and
 * PersonalFragmentList, with a floating banner, deep-link routing and push-message storage.
 * onInitData creates the presenter and tab manager, selects the first tab, registers a local
 * broadcast receiver and routes the launch intent; onNewIntent routes later intents the same way.
 * Each tab switch calls setLoading, which shows fSuspension only while the presenter holds a
 * banner URL and the user has not closed it. Broadcasts reach MessageReceiver; a "notify" message
 * triggers a VIP-center request whose callback hands the buffered text to saveMessage, which
 * stores it with LitePal and keeps each member's stored count bounded.
 */
package com.calsazo.calsazo.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.LitePalNewsBean;
import com.calsazo.calsazo.model.bean.MsgBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.VipCenterInfoBean;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.SubjectPresenterBank;
import com.calsazo.calsazo.util.AliasValidator;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.fragment.HomeFragment;
import com.calsazo.calsazo.view.fragment.ParentClassBehaviorFragment;
import com.calsazo.calsazo.view.fragment.PersonalFragmentList;
import com.calsazo.calsazo.view.fragment.main.MainFragment;
import com.calsazo.calsazo.view.view.main.MainPageView;
import com.calsazo.calsazo.widget.TabButton;
import com.calsazo.calsazo.widget.TabManager;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.litepal.crud.DataSupport;

public class SubjectActivityBankcup extends BaseActivity implements MainPageView {

    /**
     * The same constant is the receiver's filter action and the action checked in onReceive, so
     * both always agree.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String TITLE_KEY = "title";
    public static final String MESSAGE_KEY = "message";
    public static final String EXTRAS_KEY = "extras";
    public static final String CONTENT_TYPE_KEY = "content_type";
    /**
     * Static, so it is shared by every instance: it is set true in onInitData and false only in
     * onBackPressed.
     */
    public static boolean active =false;
    private TabManager tabController;
    private SubjectPresenterBank presenter;
    private JPluginPlatformInterface pushInterface;
    /**
     * Once the close icon is tapped this turns true, and setLoading then returns early, so the
     * banner stays hidden for the rest of this instance.
     */
    private boolean suspensionDismissed = false;
    /**
     * Makes the switch away from the home tab post its tab event only once; selecting home resets
     * it, so the next switch away posts again.
     */
    private boolean personalTabEntered = false;
    /**
     * One receiver per instance, unregistered in onBackPressed or at the latest in onDestroy.
     */
    private MessageReceiver messageReceiver;
    /**
     * Text of the latest broadcast message; togglePlayback's callbacks read it when the network
     * reply arrives, not when the request is sent.
     */
    StringBuilder pendingMessage;
    MsgBean message;

    /**
     * Tabs are added to tabController in the same order as this list.
     */
    @Bind({R.id.fHome, R.id.fParentClass, R.id.fPerson})
    List<TabButton> tabButtons;

    @Bind(R.id.fSuspension)
    FrameLayout fSuspension;
    @Bind(R.id.ivClose)
    ImageView ivClose;
    @Bind(R.id.ivSuspension)
    ImageView ivSuspension;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_three_bankcup;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshBottomBar(true);
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this);
        active = true;
        //start push
        JPushInterface.resumePush(getDisplayPresenter().getContext());
        // The presenter must exist before performClick below, because the tab listener and
        // setLoading both call it.
        presenter = new SubjectPresenterBank(getDisplayPresenter(), this);
        presenter.init(getIntent());
        tabController = new TabManager(this, tabButtons, R.id.subject_content);
        tabController.addTab(getString(R.string.tag_f1), MainFragment.class, null);
        tabController.addTab(getString(R.string.tag_f2), ParentClassBehaviorFragment.class, null);
        tabController.addTab(getString(R.string.tag_f3), PersonalFragmentList.class, null);
        tabController.setOnTabSelectedListener(new TabManager.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int tabId) {
                // Home tab: turns the global flag back on, clears personalTabEntered, refreshes
                // user info and lets the banner show if a URL is set.
                if (R.id.fHome == tabId) {
                    XApplication.enabledFlag = true;
                    personalTabEntered = false;
                    EventUtil.postTabEvent(true);
                    presenter.getUserInfo();
                    setLoading(true);
                } else if (R.id.fPerson == tabId) {
                    presenter.getUserInfo(false);
                    if (!personalTabEntered) {
                        personalTabEntered = true;
                        EventUtil.postTabEvent(false);
                        XApplication.enabledFlag = false;
                    }
                    setLoading(true);
                } else {
                    if (!personalTabEntered) {
                        personalTabEntered = true;
                        EventUtil.postTabEvent(false);
                        XApplication.enabledFlag = false;
                    }
                    setLoading(false);
                }
                refreshBottomBar(true);
            }
        });
        // Clicking the first button selects the first tab at startup.
        tabButtons.get(0).performClick();
        registerMessageReceiver();
        // onStart and onStop call pushInterface, so they rely on this assignment having already
        // run.
        pushInterface = new JPluginPlatformInterface(getApplicationContext());
        if (getIntent() != null) {
            dispatchIntentPage(getIntent());
        }
        // A "url" extra is opened directly, apart from the data-URI routing above; one intent can
        // trigger both.
        if(getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras();
            String uri = bundle.getString("url");
            if (!TextUtils.isEmpty(uri)) {
                UrlRouter.openUrl(this, uri);
            }
        }
        if (presenter != null) {
            presenter.requestBombInfo();
        }
    }


    /**
     * 处理跳转逻辑
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // An intent sent to a running instance goes through the same two routing steps as the
        // launch intent in onInitData.
        super.onNewIntent(intent);
        if (intent != null) {
            dispatchIntentPage(intent);
        }
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            String uri = bundle.getString("url");
            if (!TextUtils.isEmpty(uri)) {
                UrlRouter.openUrl(this, uri);
            }
        }
    }

    private void dispatchIntentPage(Intent intent) {
        if (intent != null && intent.getData() != null) {
            StringBuilder target = new StringBuilder();
            String page = intent.getData().getQueryParameter("page");
            if (!StringUtils.isEmpty(page)) {
                target.append("calsazo://").append(page);
                if (page.equals("bookDetail")) {
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("id"))) {
                        target.append("?id=" + intent.getData().getQueryParameter("id"));
                        // video is appended only when id was present, since it is joined with "&".
                        if (!StringUtils.isEmpty(intent.getData().getQueryParameter("video"))) {
                            target.append("&video=" + intent.getData().getQueryParameter("video"));
                        }
                    }
                } else if (page.equals("articleDetail")) {
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("articleId"))) {
                        target.append("?articleId=" + intent.getData().getQueryParameter("articleId"));
                    }
                } else if (page.equals("parentLesson")) {
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("speakerId"))) {
                        target.append("?speakerId=" + intent.getData().getQueryParameter("speakerId"));
                    }
                } else if (page.equals("topicList")) {
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("topicId"))) {
                        target.append("?topicId=" + intent.getData().getQueryParameter("topicId"));
                    }
                } else if (page.equals("poemMain")) {
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("column"))) {
                        target.append("?column=" + intent.getData().getQueryParameter("column"));
                    }
                } else if (page.equals("bookWeekRank")) {
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("column"))) {
                        target.append("?column=" + intent.getData().getQueryParameter("column"));
                    }
                } else if (page.equals("songdu")) {
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("courseId"))) {
                        target.append("?courseId=" + intent.getData().getQueryParameter("courseId"));
                    }
                } else if (page.equals("songduBuy")) {
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("courseId"))) {
                        target.append("?courseId=" + intent.getData().getQueryParameter("courseId"));
                    }
                } else if (page.equals("guoxuePackDetail")) {
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("packId"))) {
                        target.append("?packId=" + intent.getData().getQueryParameter("packId"));
                    }
                } else if (page.equals("guoxueSkuDetail")) {
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("courseId"))) {
                        target.append("?courseId=" + intent.getData().getQueryParameter("courseId"));
                    }
                } else if (page.equals("guoxuePay")) {
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("productId"))) {
                        target.append("?productId=" + intent.getData().getQueryParameter("productId"));
                        // productCategory follows the same rule: it is added only after productId.
                        if (!StringUtils.isEmpty(intent.getData().getQueryParameter("productCategory"))) {
                            target.append("&productCategory=" + intent.getData().getQueryParameter("productCategory"));
                        }
                    }
                }
                UrlRouter.openUrl(this, target.toString());
            }
        } else {
            // Also reached when the intent exists but carries no data URI.
            LogUtil.log("intent null");
        }
    }


    /**
     * Built once by the static initializer below; onClick uses it to make a fresh join point for
     * every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("SubjectActivityBankcup.java", SubjectActivityBankcup.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.SubjectActivityBankcup", "android.view.View", "view", "", "void"), 297);
    }

    static {
        initJoinPoint();
    }

    // Body of onClick, run through the click aspect
    static final void handleClick(SubjectActivityBankcup activity, View view, JoinPoint joinPoint) {
        // ivClose hides the banner, clears the presenter's URL and sets suspensionDismissed, so
        // later tab switches cannot show it again; ivSuspension asks the presenter to open the
        // banner target.
        switch (view.getId()) {
            case R.id.ivClose:
                activity.fSuspension.setVisibility(View.GONE);
                activity.presenter.setSuspensionUrl("");
                activity.suspensionDismissed = true;
                break;
            case R.id.ivSuspension:
                activity.presenter.jumpSuspension();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ivSuspension, R.id.ivClose})
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The activity, the view and this join point are packed into a closure and handed on
            // to the click call, and the click is then reported to the analytics helper.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            cn.leo.click.d.d().a(new SubjectActivityBankcup$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, is rethrown unchanged; rethrow always throws,
            // so its return value is never used.
            throw rethrow(throwable);
        }
    }

    public void loadSuspensionImage(String url, String imgUrl, boolean isGif) {
        // The URL is stored first, so hasSuspensionUrl is already true for the next setLoading
        // call.
        presenter.setSuspensionUrl(url);
        // GIFs get a placeholder and an error image; the static branch sets neither.
        if (isGif) {
            Glide.with(getDisplayPresenter().getContext())
                    .asGif()
                    .load(imgUrl)
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .placeholder(R.drawable.icon_banner_holder)
                            .error(R.drawable.icon_banner_holder))
                    .into(ivSuspension);
        } else {
            Glide.with(getDisplayPresenter().getContext())
                    .load(imgUrl)
                    .into(ivSuspension);
        }
    }

    @Override
    public void setCount(int count) {
        tabController.setCount(count);
    }

    @Override
    public void setLoading(boolean loading) {
        // After the user closes the banner, no tab switch changes its visibility.
        if (suspensionDismissed) return;
        if (presenter.hasSuspensionUrl()) {
            // Example: home or personal tab with a URL set gives VISIBLE, the fParentClass tab
            // gives GONE, and no URL gives GONE on any tab.
            fSuspension.setVisibility(loading ? View.VISIBLE : View.GONE);
        } else {
            fSuspension.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        pushInterface.onStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        pushInterface.onStop(this);
    }

    @Override
    protected void onDestroy() {
        // The receiver is also unregistered in onBackPressed, so this can run for one that was
        // already removed.
        if (messageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only PersonalFragmentList gets permission results forwarded from here; the activity's
        // own handling runs afterwards in every case.
        if (tabController != null && tabController.getCurrentFragment() instanceof PersonalFragmentList) {
            tabController.getCurrentFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10001 goes to the push plugin; 8224 with RESULT_OK runs the presenter's
        // after-login step.
        if (requestCode == 10001) {
            pushInterface.onActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == 8224 && resultCode == RESULT_OK) {
            presenter.afterLogin();
        }
        if (tabController != null && tabController.getCurrentFragment() instanceof PersonalFragmentList) {
            tabController.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
        // Every result, whatever its code, is also posted as an event.
        EventUtil.onActivityResultEvent(requestCode, resultCode, data);
    }



    @Override
    public void onBackPressed() {
        // Push is stopped only on back press, not in onDestroy, so leaving another way keeps it
        // running; the receiver is also unregistered in onDestroy.
        handleBackPressed();
        // Clears the static flag that onInitData set.
        active = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        //stop push
        JPushInterface.stopPush(getDisplayPresenter().getContext());
    }



    /**
     * Registers the receiver for push messages.
     */
    public void registerMessageReceiver() {
        // Each call makes a new receiver and overwrites this field, which onDestroy and
        // onBackPressed use to unregister.
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(getDisplayPresenter().getContext()).registerReceiver(messageReceiver, filter);
    }

    public void requestBombInfo() {
        // The banner info is requested only while the current fragment is a HomeFragment and a
        // presenter exists.
        if (tabController != null && tabController.getCurrentFragment() instanceof HomeFragment) {
            if (presenter != null) {
                presenter.requestBombInfo();
            }
        }
    }


    /**
     * Saves a JSON push message for the logged-in member. The caller must have checked that user
     * info is not null, because it is dereferenced here. A non-numeric member id makes
     * Integer.parseInt throw. The message event is posted even when parsing yields no MsgBean.
     */
    public void saveMessage(String message) {
        UserInfo userInfo = AppPreferences.getUserInfo();
        if (message != null) {
            // The LIKE pattern is the member id followed by %, so this is a prefix match on
            // memberId.
            List<LitePalNewsBean> newsBeanList = DataSupport.where("memberId like ?", userInfo.getMemberId() + "%").find(LitePalNewsBean.class);
            // Equals size >= 500: with 500 rows stored, one is deleted and one is added, so the
            // count stays at 500.
            if (500 == newsBeanList.size() || newsBeanList.size() > 500) {
                // Removes the first row in query order.
                DataSupport.delete(LitePalNewsBean.class, newsBeanList.get(0).getId());
                this.message = JsonUtil.fromJson(message, MsgBean.class);
                if (this.message != null) {
                    LitePalNewsBean litePalNewsBean = new LitePalNewsBean();
                    litePalNewsBean.setMemberId(Integer.parseInt(userInfo.getMemberId()));
                    litePalNewsBean.setBody(this.message.getBody());
                    litePalNewsBean.setCreateTime(this.message.getCreateTime());
                    litePalNewsBean.setTitle(this.message.getTitle());
                    litePalNewsBean.setUrl(this.message.getUrl());
                    litePalNewsBean.setRead(false);
                    litePalNewsBean.save();
                }
            } else {
                this.message = JsonUtil.fromJson(message, MsgBean.class);
                if (this.message != null) {
                    LitePalNewsBean litePalNewsBean = new LitePalNewsBean();
                    litePalNewsBean.setMemberId(Integer.parseInt(userInfo.getMemberId()));
                    litePalNewsBean.setBody(this.message.getBody());
                    litePalNewsBean.setCreateTime(this.message.getCreateTime());
                    litePalNewsBean.setTitle(this.message.getTitle());
                    litePalNewsBean.setUrl(this.message.getUrl());
                    litePalNewsBean.setRead(false);
                    litePalNewsBean.save();
                }
            }
            EventUtil.postMessageEvent();
        }
    }


    public void togglePlayback() {
        VipModel vipModel = new VipModel();
        // On a non-null result, the buffered text is saved if a user is stored. On failure, it is
        // saved only for code 401 with stored user info. The second onFailure overload drops the
        // message.
        vipModel.getVipCenter(new ResultCallback<VipCenterInfoBean>() {
            @Override
            public void onSuccess(VipCenterInfoBean result) {
                if (result != null) {
                    if (AppPreferences.getUserInfo() != null) {
                        saveMessage(pendingMessage.toString());
                    }
                }
            }
            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (errorInfo != null) {
                    if (errorInfo.code == 401) {
                        //未登录
                        if (AppPreferences.getUserInfo() != null) {
                            saveMessage(pendingMessage.toString());
                        }
                    }
                }
            }
            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });

    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without a throws clause.
        throw (T) thrown;
    }


    /**
     * An inner class, so it writes the activity's pendingMessage and can call togglePlayback.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception inside onReceive is caught and ignored, so a bad broadcast changes
            // nothing beyond what ran before it failed.
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String message = intent.getStringExtra(MESSAGE_KEY);
                    String extras = intent.getStringExtra(EXTRAS_KEY);
                    String contentType = intent.getStringExtra(CONTENT_TYPE_KEY);
                    // A new builder for each broadcast keeps only the latest text; a null message
                    // is appended as the four characters "null".
                    pendingMessage = new StringBuilder();
                    pendingMessage.append(message);
                    if (!AliasValidator.isEmpty(extras)) {
                        LogUtil.log("extras : " + extras);
                    }
                    // "reply" sets the reply state and posts an event, "notify" starts the request
                    // that ends in saveMessage, and any other type only updates pendingMessage.
                    if (contentType != null && contentType.equals("reply")) {
                        AppPreferences.setReplyState(true);
                        EventUtil.postReplyEvent();
                    } else if (contentType != null && contentType.equals("notify")) {
                        togglePlayback();
                    }

                }
            } catch (Exception e) {
            }
        }
    }

}
