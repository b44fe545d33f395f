/*
 * Runs the app's three-tab main screen and the events around it. A TabManager switches between the
 * home, parent-class and personal fragments, and each tab change updates the global enabled flag,
 * posts tab events, refreshes user info through SubjectPresenter and shows or hides a floating
 * suspension image. Scheme links and a "url" extra are turned into app routes and opened through
 * UrlRouter, both at start and in onNewIntent. A grade-picker overlay opens with
 * showConditionDialog and reports the chosen index to a stored listener. A local broadcast
 * receiver takes push messages and either flags a reply or stores the message in LitePal, keeping
 * about 500 rows per member.
 */
package com.calsazo.calsazo.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.LitePalNewsBean;
import com.calsazo.calsazo.model.bean.MsgBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.VipCenterInfoBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.presenter.main.MainPresenter;
import com.calsazo.calsazo.util.AliasValidator;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.fragment.NewMineFragment;
import com.calsazo.calsazo.view.fragment.main.MainFragment;
import com.calsazo.calsazo.view.fragment.main.MainSecondFragment;
import com.calsazo.calsazo.view.view.main.MainSwitchView;
import com.calsazo.calsazo.widget.TabButton;
import com.calsazo.calsazo.widget.TabManager;

import java.util.List;

import org.litepal.crud.DataSupport;

public class SubjectActivity extends BaseActivity implements MainSwitchView {
    /**
     * Bound in the order home, parent class, person; the first entry is clicked at startup to
     * select the home tab.
     */
    @Bind({R.id.fHome, R.id.fParentClass, R.id.fPerson})
    List<TabButton> tabButtons;


    @Bind(R.id.bottomGuide)
    View bottomGuide;

    /**
     * Returns without effect while bottomGuide is not bound.
     */
    public void setBottomGuideVisible(boolean visible) {
        if (bottomGuide == null) {
            return;
        }
        bottomGuide.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Set when the close icon is tapped; from then on setRefreshing returns at once, so the
     * floating image stays hidden for the rest of this activity instance.
     */
    private boolean suspensionDismissed = false;
    /**
     * Reset by selecting home, so the first move to another tab after home posts the tab event and
     * clears the enabled flag once, not on every later switch between the other two tabs.
     */
    private boolean personTabVisited = false;

    private TabManager tabSwitcher;
    private SubjectPresenter presenter;
    private JPluginPlatformInterface pluginInterface;

    @Bind(R.id.containerView)
    FrameLayout containerView;
    @Bind(R.id.rContent)
    ConstraintLayout rContent;
    @Bind({R.id.grade_1, R.id.grade_2, R.id.grade_3})
    List<ImageView> grades;

    /**
     * Listener from the latest showConditionDialog call, replaced on each call and invoked from
     * the delayed runnable in selectGrade.
     */
    private MainPresenter.GradeSelectListener gradeCallback;


    @Bind(R.id.ivConditionDialog)
    ImageView ivConditionDialog;
    @Bind(R.id.tvConditionDialog)
    TextView tvConditionDialog;

    @Bind(R.id.fSuspension)
    FrameLayout fSuspension;
    @Bind(R.id.ivSuspension)
    ImageView ivSuspension;
    @Bind(R.id.ivClose)
    ImageView ivClose;


    @Override
    protected void onResume() {
        super.onResume();
        refreshBottomBar(true);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        // Static flag shared with the rest of the app; it stays true until the back press that
        // leaves this screen.
        active = true;
        JPushInterface.resumePush(getDisplayPresenter().getContext());
        presenter = new SubjectPresenter(getDisplayPresenter(), this);
        // The presenter must exist before the tab listener first runs, because the performClick
        // below calls presenter.getUserInfo and setRefreshing, which reads
        // presenter.hasSuspensionUrl.
        presenter.init(getIntent());
        tabSwitcher = new TabManager(this, tabButtons, R.id.subject_content);
        // Tabs are added in the same order as the bound buttons: home, parent class, person.
        tabSwitcher.addTab(getString(R.string.tag_f1), MainFragment.class, null);
        tabSwitcher.addTab(getString(R.string.tag_f2), MainSecondFragment.class, null);
        tabSwitcher.addTab(getString(R.string.tag_f3), NewMineFragment.class, null);


        tabSwitcher.setOnTabSelectedListener(new TabManager.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int tabId) {
                // Home: re-enables the flag, resets personTabVisited so the next tab change
                // repeats its one-time steps, reloads user info and lets the suspension image
                // show.
                if (R.id.fHome == tabId) {
                    XApplication.enabledFlag = true;

                    personTabVisited = false;

                    EventUtil.postTabEvent(true);

                    presenter.getUserInfo();
                    setRefreshing(true);
                } else if (R.id.fPerson == tabId) {
                    // The personal tab reloads user info with the false argument on every
                    // selection; the events and the "babyinfo" post only run on the first entry
                    // since home.
                    presenter.getUserInfo(false);
                    if (!personTabVisited) {
                        personTabVisited = true;

                        EventUtil.postTabEvent(false);

                        EventUtil.post("babyinfo");

                        XApplication.enabledFlag = false;
                    }
                    setRefreshing(true);
                } else {
                    // The middle tab runs the same one-time step as the personal tab but hides the
                    // suspension image.
                    if (!personTabVisited) {
                        personTabVisited = true;

                        EventUtil.postTabEvent(false);

                        XApplication.enabledFlag = false;
                    }
                    setRefreshing(false);
                }
                // Every tab change ends by calling refreshBottomBar(true), the same call made on
                // each resume.
                refreshBottomBar(true);
            }
        });

        // Simulated click on the home button, so the listener above runs once at startup with the
        // home id.
        tabButtons.get(0).performClick();
        registerMessageReceiver();

        // onStart, onStop and onActivityResult use this object without a null check, so it must be
        // set before they run.
        pluginInterface = new JPluginPlatformInterface(getApplicationContext());
        // A scheme link and a "url" extra are handled independently, so one intent can open two
        // routes.
        if (getIntent() != null) {
            handleDeepLink(getIntent());
        }
        if (getIntent().getExtras() != null){
            String url = getIntent().getExtras().getString("url");
           if (!TextUtils.isEmpty(url)) {
                UrlRouter.openUrl(this,url);
            }
        }
        if (presenter != null) {
            // Requests popup info once at startup; requestBombInfo further down repeats this only
            // while the home fragment is current.
            presenter.requestBombInfo();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same link and extra handling for intents delivered to this running instance.
        if (intent != null) {
            handleDeepLink(intent);
        }
        if (intent.getExtras() != null){
            String url = intent.getExtras().getString("url");
           if (!TextUtils.isEmpty(url)) {
                UrlRouter.openUrl(this,url);
            }
        }
    }

    /**
     * 打开 Action 页面
     *
     * 根据 Scheme 链接中的 page 及其参数拼接页面地址并跳转
     */
    private void handleDeepLink(Intent intent) {
        if (intent != null && intent.getData() != null) {

            // 跳转页面 Action
            StringBuilder data = new StringBuilder();

            // 页面名称
            String page = intent.getData().getQueryParameter("page");
            // Without a page parameter nothing is opened and nothing is logged.
            if (!StringUtils.isEmpty(page)) {

                data.append("calsazo://");

                data.append(page);
                if (page.equals("bookDetail")) {
                    // 图书详情
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("id"))) {
                        data.append("?id=" + intent.getData().getQueryParameter("id"));
                        // video is only appended after a non-empty id, so a link with video but no
                        // id yields the bare route.
                        if (!StringUtils.isEmpty(intent.getData().getQueryParameter("video"))) {
                            data.append("&video=" + intent.getData().getQueryParameter("video"));
                        }
                    }
                } else if (page.equals("articleDetail")) {
                    // 文章详情
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("articleId"))) {
                        data.append("?articleId=" + intent.getData().getQueryParameter("articleId"));
                    }
                } else if (page.equals("parentLesson")) {
                    // 讲座详情
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("speakerId"))) {
                        data.append("?speakerId=" + intent.getData().getQueryParameter("speakerId"));
                    }
                } else if (page.equals("topicList")) {
                    // 话题列表
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("topicId"))) {
                        data.append("?topicId=" + intent.getData().getQueryParameter("topicId"));
                    }
                } else if (page.equals("poemMain")) {
                    // 诗词目录
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("column"))) {
                        // poemMain and bookWeekRank both pass the column parameter unchanged.
                        data.append("?column=" + intent.getData().getQueryParameter("column"));
                    }
                } else if (page.equals("bookWeekRank")) {
                    // 每周排行
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("column"))) {
                        data.append("?column=" + intent.getData().getQueryParameter("column"));
                    }
                } else if (page.equals("songdu")) {
                    // 诵读馆
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("courseId"))) {
                        data.append("?courseId=" + intent.getData().getQueryParameter("courseId"));
                    }
                } else if (page.equals("songduBuy")) {
                    // 诵读馆购买
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("courseId"))) {
                        data.append("?courseId=" + intent.getData().getQueryParameter("courseId"));
                    }
                } else if (page.equals("guoxuePackDetail")) {
                    // 系列课程详情
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("packId"))) {
                        data.append("?packId=" + intent.getData().getQueryParameter("packId"));
                    }
                } else if (page.equals("guoxueSkuDetail")) {
                    // 单课详情
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("courseId"))) {
                        data.append("?courseId=" + intent.getData().getQueryParameter("courseId"));
                    }
                } else if (page.equals("guoxuePay")) {
                    // 国学相关
                    if (!StringUtils.isEmpty(intent.getData().getQueryParameter("productId"))) {
                        data.append("?productId=" + intent.getData().getQueryParameter("productId"));

                        // productCategory is only appended when productId is present, following
                        // the same rule as video above.
                        if (!StringUtils.isEmpty(intent.getData().getQueryParameter("productCategory"))) {
                            data.append("&productCategory=" + intent.getData().getQueryParameter("productCategory"));
                        }
                    }
                }
                UrlRouter.openUrl(this, data.toString());
            }
        } else {
            // Logged only when the intent or its data is missing.
            LogUtil.info("intent null");
        }
    }


    /**
     * Clicks from the listed views are dispatched by view id; any id without a case reaches
     * default and is ignored.
     */
    @OnClick({2131296832, 2131296711, 2131296461, 2131296592, 2131296593, 2131296594, 2131296366})
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the dim mask closes the grade picker without choosing a grade.
            case R.id.containerView://关闭
                hideConditionDialog();
                break;
            case R.id.ivSuspension:
                presenter.jumpSuspension();
                break;
            case R.id.ivClose:
                // Hides the image, clears the stored jump URL and sets suspensionDismissed, so
                // later tab changes cannot show it again.
                fSuspension.setVisibility(View.GONE);
                presenter.setSuspensionUrl("");
                suspensionDismissed = true;
                break;
            case R.id.grade_1:
                // true means the choice is reported to gradeCallback and the picker closes after
                // the delay in selectGrade.
                selectGrade(0, true);
                break;
            case R.id.grade_2:
                selectGrade(1, true);
                break;
            case R.id.grade_3:
                selectGrade(2, true);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the jump URL before loading, so hasSuspensionUrl and jumpSuspension see it; VIP
     * images load as animated GIFs with a placeholder, others as a plain image. Visibility is left
     * to setRefreshing.
     */
    public void showSuspension(String jumpUrl, String imagUrl, boolean vip) {
        presenter.setSuspensionUrl(jumpUrl);
        if (vip) {
            Glide.with(getDisplayPresenter().getContext())
                    .asGif()
                    .load(imagUrl)
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .placeholder(R.drawable.icon_banner_holder)
                            .error(R.drawable.icon_banner_holder))
                    .into(ivSuspension);
        } else {
            Glide.with(getDisplayPresenter().getContext())
                    .load(imagUrl)
                    .into(ivSuspension);
        }
    }

    @Override
    public void setSelectedIndex(int index) {
        tabSwitcher.selectTab(index);
    }


    @Override
    public void setRefreshing(boolean refreshing) {
        // Once the user has closed the image it is never shown again by this method.
        if (suspensionDismissed) return;

        boolean hasSuspensionUrl = presenter.hasSuspensionUrl();
        // The image shows only when refreshing is true and the presenter reports a URL; every
        // other case hides it.
        if (hasSuspensionUrl) fSuspension.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        else fSuspension.setVisibility(View.GONE);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_three;
    }


    /**
     * 选择年级
     *
     * @param index 年级下标
     * @param flag 是否延时回调并关闭选择框
     */
    public void selectGrade(final int index, boolean flag) {
        // Without a network nothing happens: no image change, no callback and the picker stays
        // open.
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            // Exactly one of the three images gets its selected drawable; for index 1, grade_2 is
            // highlighted while grade_1 and grade_3 get their normal drawables. An index outside 0
            // to 2 changes no image.
            if (index == 0) {
                grades.get(index).setImageResource(R.drawable.bg_grade_selected_1);
                grades.get(1).setImageResource(R.drawable.bg_grade_normal_2);
                grades.get(2).setImageResource(R.drawable.bg_grade_normal_3);
            } else if (index == 1) {
                grades.get(index).setImageResource(R.drawable.bg_grade_selected_2);
                grades.get(0).setImageResource(R.drawable.bg_grade_normal_1);
                grades.get(2).setImageResource(R.drawable.bg_grade_normal_3);
            } else if (index == 2) {
                grades.get(index).setImageResource(R.drawable.bg_grade_selected_3);
                grades.get(0).setImageResource(R.drawable.bg_grade_normal_1);
                grades.get(1).setImageResource(R.drawable.bg_grade_normal_2);
            }

            if (flag) {
                // Waits 300 ms before reporting the index and closing, so the new highlight stays
                // on screen for that time.
                containerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (gradeCallback != null) {
                            gradeCallback.onGradeSelected(index);
                        }
                        hideConditionDialog();
                    }
                }, 300);
            }
        }

    }

    /**
     * Maps level 1, 2 or 3 to grade index 0, 1 or 2 with matching title and image; any other level
     * keeps index 0 and leaves the title and image as they were. For example, level 2 sets the
     * second grade name and preselects index 1.
     */
    public void showConditionDialog(int level, MainPresenter.GradeSelectListener gradeCallback) {
        // Called with false here and with true in hideConditionDialog, which brackets the time the
        // picker is open.
        updateBottomBar(false);

        this.gradeCallback = gradeCallback;

        int grade = 0;

        if (level == 1) {
            tvConditionDialog.setText(getResources().getString(R.string.txt_tab_grade_name_1));
            ivConditionDialog.setImageResource(R.drawable.icon_grad_1_main);

            grade = 0;

        } else if (level == 2) {
            tvConditionDialog.setText(getResources().getString(R.string.txt_tab_grade_name_2));
            ivConditionDialog.setImageResource(R.drawable.icon_grad_2_main);

            grade = 1;

        } else if (level == 3) {
            tvConditionDialog.setText(getResources().getString(R.string.txt_tab_grade_name_3));
            ivConditionDialog.setImageResource(R.drawable.icon_grad_3_main);

            grade = 2;
        }

        // false only highlights the current grade; no callback runs and the picker stays open.
        selectGrade(grade, false);

        // The panel and the mask animate in; onBackPressed checks the mask's visibility to decide
        // whether back closes the picker.
        rContent.setVisibility(View.VISIBLE);
        rContent.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_menu_in));
        containerView.setVisibility(View.VISIBLE);
        containerView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_in));

        onDecorChanged(getWindow().getDecorView(), true);
        // Clearing FLAG_NOT_FOCUSABLE lets the window take focus while the picker is open.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Closes without animation; the stored gradeCallback is kept until the next
     * showConditionDialog replaces it.
     */
    public void hideConditionDialog() {
        rContent.setVisibility(View.GONE);
        containerView.setVisibility(View.GONE);

        updateBottomBar(true);
        onDecorChanged(getWindow().getDecorView(), false);
    }


    public void setSystemUiMode(boolean visible) {
        onDecorChanged(getWindow().getDecorView(), visible);
    }

    private void onDecorChanged(final View view, boolean inDudu) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwards start and stop to the push plugin interface.
        pluginInterface.onStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        pluginInterface.onStop(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver and clears the field before the base class finishes
        // destruction.
        if (messageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are passed on only when the personal fragment is the current tab.
        if (tabSwitcher != null && tabSwitcher.getCurrentFragment() instanceof NewMineFragment) {
            tabSwitcher.getCurrentFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10001 goes to the push plugin; 8224 and 32800 call the presenter only when
        // the result is RESULT_OK.
        if (requestCode == 10001) {
            pluginInterface.onActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == 8224) {
            if (resultCode == RESULT_OK) {
                presenter.afterLogin();
            }
        } else if (requestCode == 32800) {
            if (resultCode == RESULT_OK) {
                presenter.afterAdver();
            }
        }

        // After the code-specific handling, every result also reaches the personal fragment when
        // it is current.
        if (tabSwitcher != null && tabSwitcher.getCurrentFragment() instanceof NewMineFragment) {
            tabSwitcher.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
        // Every result, whatever its code, is also published through EventUtil.
        EventUtil.onActivityResultEvent(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open grade picker; only when the picker is closed does it run the
        // base back handling, clear active, unregister the receiver and stop push.
        if (containerView.getVisibility() == View.VISIBLE) {
            hideConditionDialog();
        } else {
            handleBackPressed();
            active = false;
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
            JPushInterface.stopPush(getDisplayPresenter().getContext());
        }
    }

    private MessageReceiver messageReceiver;
    public static boolean active = false; // 状态栏的当前显示界面是否active


    /**
     * The receiver only accepts broadcasts carrying exactly this action string, so senders must
     * use the same constant.
     */
    public static final String ACTION_MESSAGE_RECEIVED = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    public static final String KEY_TITLE = "title";     // 键
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_CONTENT_TYPE = "content_type";

    /**
     * Holds the text of the last received message; each broadcast replaces it, and openBookDetail
     * reads it later inside an asynchronous callback.
     */
    StringBuilder pendingMessage;
    MsgBean msgBean;

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Broadcasts with any other action are ignored.
                if (ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);

                    String extras = intent.getStringExtra(KEY_EXTRAS);

                    String contentType = intent.getStringExtra(KEY_CONTENT_TYPE);

                    pendingMessage = new StringBuilder();
                    // StringBuilder appends the text "null" when the message extra is missing.
                    pendingMessage.append(messge);
                    if (!AliasValidator.isEmpty(extras)) {
                        LogUtil.info("extras : " + extras);
                    }

                    // A "reply" type sets the reply flag in preferences and posts a reply event; a
                    // "notify" type goes through openBookDetail, which may store the message;
                    // other types only update pendingMessage.
                    if (contentType != null && contentType.equals("reply")) {//reply 是评论
                        AppPreferences.setReplyState(true);
                        EventUtil.postReplyEvent();
                    } else if (contentType != null && contentType.equals("notify")) {//notify 是通知
                        openBookDetail();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(ACTION_MESSAGE_RECEIVED);
        // Registered through LocalBroadcastManager, so it only receives broadcasts sent within
        // this app process.
        LocalBroadcastManager.getInstance(getDisplayPresenter().getContext()).registerReceiver(messageReceiver, filter);
    }

    /**
     * 当前为首页时重新请求弹窗信息
     */
    public void requestBombInfo() {
        // Repeats the popup request only while the home fragment is current and the presenter
        // exists.
        if (tabSwitcher != null && tabSwitcher.getCurrentFragment() instanceof MainFragment && presenter != null) {
            presenter.requestBombInfo();
        }
    }

    /**
     * Stores a push message for the current user and then posts a message event; a null message
     * does nothing.
     */
    public void saveMessage(String message) {
        UserInfo userInfo = AppPreferences.getUserInfo();
        if (message != null) {
            // Loads rows whose memberId matches the user's id as a prefix pattern, used to count
            // the stored messages.
            List<LitePalNewsBean> mUserBeanList = DataSupport.where("memberId like ?", userInfo.getMemberId() + "%").find(LitePalNewsBean.class);

            // With 500 or more rows, the first row returned is deleted before the insert, so a
            // user at 500 rows stays at 500.
            if (mUserBeanList.size() == 500 || mUserBeanList.size() > 500) {
                DataSupport.delete(LitePalNewsBean.class, mUserBeanList.get(0).getId());
                // The message must be JSON for MsgBean; if parsing yields null, no row is
                // inserted.
                msgBean = JsonUtil.fromJson(message, MsgBean.class);
                if (msgBean != null) {
                    LitePalNewsBean litePalMsgBean = new LitePalNewsBean();
                    // The member id must parse as an int; a non-numeric id throws
                    // NumberFormatException.
                    litePalMsgBean.setMemberId(Integer.parseInt(userInfo.getMemberId()));
                    litePalMsgBean.setBody(msgBean.getBody());
                    litePalMsgBean.setCreateTime(msgBean.getCreateTime());
                    litePalMsgBean.setTitle(msgBean.getTitle());
                    litePalMsgBean.setUrl(msgBean.getUrl());
                    litePalMsgBean.setRead(false);
                    litePalMsgBean.save();
                }


            } else {
                msgBean = JsonUtil.fromJson(message, MsgBean.class);
                if (msgBean != null) {
                    LitePalNewsBean litePalMsgBean = new LitePalNewsBean();
                    litePalMsgBean.setMemberId(Integer.parseInt(userInfo.getMemberId()));
                    litePalMsgBean.setBody(msgBean.getBody());
                    litePalMsgBean.setCreateTime(msgBean.getCreateTime());
                    litePalMsgBean.setTitle(msgBean.getTitle());
                    litePalMsgBean.setUrl(msgBean.getUrl());
                    litePalMsgBean.setRead(false);
                    litePalMsgBean.save();
                }
            }
            // The event is posted for any non-null message, even when parsing produced nothing to
            // save.
            EventUtil.postMessageEvent();
        }


    }

    /**
     * Asks the VIP-center endpoint before saving pendingMessage: a success with a bean, or a
     * failure with code 401, saves it when user info exists; any other failure drops it.
     */
    public void openBookDetail() {
        new VipModel().getVipCenter(new BaseModel.ResultCallback<VipCenterInfoBean>() {
            @Override
            public void onSuccess(VipCenterInfoBean vipCenterInfoBean) {
                if (vipCenterInfoBean != null && AppPreferences.getUserInfo() != null) {
                    saveMessage(pendingMessage.toString());
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (error != null && error.code == 401) {
                    if (AppPreferences.getUserInfo() != null) {
                        saveMessage(pendingMessage.toString());
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });

    }


}
