/*
 * Drives the home screen's paged category view: init fills five fixed category tabs and the
 * age-grade options, restores the saved grade title and avatar, and installs a ColumnsPagerAdapter
 * on the view. Event-bus handlers react to login, refresh, logout and grade-change statuses and to
 * banner colour and alpha events, sharing currentColor and isWhite to pick tab, icon and
 * top-background colours. Two bottom dialogs are built lazily and reused: one switches the
 * logged-in baby through UserApi, the other picks an age grade. Most view updates run only while
 * displayController.isDialogShowing() returns true, and destroy undoes the registerEventBus call
 * made in init.
 */
package com.calsazo.calsazo.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.ColumnsPagerAdapter;
import com.calsazo.calsazo.adapter.DialogOptionListAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.CategoryEntity;
import com.calsazo.calsazo.model.bean.CommonPlayInfo;
import com.calsazo.calsazo.model.bean.DialogListItem;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.RefreshBannerAlphaEvent;
import com.calsazo.calsazo.model.bean.event.RefreshBannerEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.event.RefreshTabTitleTxtColorEvent;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.HomeView2;
import com.calsazo.calsazo.widget.BabyOptionItemLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class HomeViewPagerPresenter extends BasePresenter {
    private static final int pageSize = 6;
    /**
     * Tab categories, filled once by init and handed to the pager adapter.
     */
    private List<CategoryEntity> data;
    private ColumnsPagerAdapter adapter;
    /**
     * Starts as the JSON form of an empty string list.
     */
    private String interestTagSelected;//标签
    private int ageGradeSelected = 0;
    private int ageGrade = -1;
    /**
     * Six age options ordered grades 1 to 5 then grade 0, so grade g sits at index g - 1 and grade
     * 0 at index 5; showAgeCondition rebuilds it on each call.
     */
    private List<DialogListItem> dialogListItems;
    DialogOptionListAdapter dialogOptionListAdapter;
    HomeView2 mView;
    private UserApi model;
    /**
     * Age-grade dialog, created on the first showAgeCondition call and reused afterwards.
     */
    private Dialog mDialog;
    /**
     * Grade most recently read from AppPreferences.
     */
    int ageGradeCurrent = 0;
    private BabyOptionItemLayout baby1, baby2, baby3;
    /**
     * Baby-switch dialog, created on the first goToggleBaby call; baby1 to baby3 are its three
     * slots.
     */
    private Dialog mBabyDialog;
    /**
     * Whether tab titles currently use the white style; the tab-colour handler calls the view only
     * when this changes.
     */
    private boolean isWhite = true;
    /**
     * Last banner colour received, kept so later tab-colour events and setBgColor can reuse it.
     */
    private String currentColor;

    public HomeViewPagerPresenter(DisplayController displayController,
                                  HomeView2 mView) {
        super(displayController);
        this.mView = mView;
        interestTagSelected = JsonUtil.toJson(new ArrayList<String>());
        data = new ArrayList<>();

        dialogListItems = new ArrayList<>();
        model = new UserApi();

    }

    @Override
    public void init(Intent intent) {
        // Registered first so the onEventMainThread handlers receive events; destroy unregisters.
        registerEventBus();
        data.add(new CategoryEntity(0, "推荐"));
        data.add(new CategoryEntity(1, "绘本"));
        data.add(new CategoryEntity(2, "桥梁书"));
        data.add(new CategoryEntity(3, "儿童文学"));
        data.add(new CategoryEntity(4, "百科新知"));
        dialogListItems.add(new DialogListItem(1, "幼儿园前", "0～3岁", " 幼前"));
        dialogListItems.add(new DialogListItem(2, "幼儿园", "4～6岁", "幼儿园"));
        dialogListItems.add(new DialogListItem(3, "小学低年级", "7～8岁", "小低"));
        dialogListItems.add(new DialogListItem(4, "小学中年级", "9～10岁", "小中"));
        dialogListItems.add(new DialogListItem(5, "小学高年级+", "11岁+", "小高+"));
        dialogListItems.add(new DialogListItem(0, "全部", "", "全部"));
        ageGradeCurrent = AppPreferences.getAgeGradeSelected();
        // Maps the saved grade to a list position, e.g. 0 picks index 5 (全部) and 3 picks index 2
        // (小低).
        String title = ageGradeCurrent == 0 ? dialogListItems.get(5).getMiniTitle() : dialogListItems.get(ageGradeCurrent - 1).getMiniTitle();
        mView.setAgeGradeTitle(title);
        //头像
        UserInfo userInfo = AppPreferences.getUserInfo();
        if (userInfo != null
                ) {
            List<Baby> baby = userInfo.getBabies();
            // With no cached babies the avatar comes from a network fetch instead, which leaves
            // the title alone.
            if (baby == null || baby.isEmpty()) {
                refreshUserImgAndGrade(false);
            } else {
                for (Baby baby1 : baby) {
                    // Shows the avatar of the cached baby whose id equals the login baby id; if
                    // none matches, the avatar stays as it was.
                    if (baby1.getBabyId().equals(userInfo.getLoginBabyId())) {
                        mView.setAvatar(baby1.getAvatar());
                        break;
                    }
                }
            }
        }
        // The adapter uses the activity's fragment manager and the category list filled above.
        adapter = new ColumnsPagerAdapter(displayController.getBaseActivity().getSupportFragmentManager(), data);
        mView.setPagerAdapter(adapter);
    }

    @Override
    public void start() {
        // Forwards the lifecycle call to the fragment on the visible page before the base class
        // runs; skipped until init has created the adapter.
        if (adapter != null && mView != null && mView.getViewPager() != null) {
            int pagerIndex = mView.getViewPager().getCurrentItem();
            if (adapter.getItem(pagerIndex) != null) {
                adapter.getItem(pagerIndex).onStart();
            }
        }
        super.start();
    }

    @Override
    public void stop() {
        if (adapter != null && mView != null && mView.getViewPager() != null) {
            int pagerIndex = mView.getViewPager().getCurrentItem();
            if (adapter.getItem(pagerIndex) != null) {
                adapter.getItem(pagerIndex).onStop();
            }
        }
        super.stop();
    }

    public void onEventMainThread(RefreshStatusEvent event) {
        if (event != null) {
            // Each status is checked on its own, so a matching one triggers its own refresh.
            if ("login_success".equals(event.status)) {
                // After login the grade title is refreshed from the server too; refresh_home
                // updates only the avatar.
                refreshUserImgAndGrade(true);
            }
            if ("refresh_home".equals(event.status)) {
                refreshUserImgAndGrade(false);
            }

            if ("logout".equals(event.status) || "logouted".equals(event.status)) {
                // The avatar is cleared only while isDialogShowing() is true.
                if (displayController.isDialogShowing())
                    mView.setAvatar((String) null);
            }
            if ("agegrade_change".equals(event.status)) {
                refreshUserAgeGrade();
            }
        }
    }

    private void refreshUserAgeGrade() {
        // Without a network connection no request is made and the view keeps its state.
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            return;
        }

        model.getNewUserInfo(new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    // Caches the fetched user info and marks the user as logged in before any view
                    // change.
                    AppPreferences.setUserInfo(userInfo);
                    AppPreferences.setUser(true);
                    if (userInfo != null
                            ) {
                        List<Baby> baby = userInfo.getBabies();
                        if (baby == null || baby.isEmpty())
                            return;
                        for (Baby baby1 : baby) {
                            if (baby1.getBabyId().equals(userInfo.getLoginBabyId())) {
                                // Avatar, grade and title change only while isDialogShowing() is
                                // true; otherwise caching the user info is the only effect.
                                if (displayController.isDialogShowing()) {
                                    mView.setAvatar(baby1.getAvatar());
                                    ageGradeCurrent = baby1.getAgeGrade();
                                    // Persists the login baby's grade so init and showAgeCondition
                                    // read the same value later.
                                    AppPreferences.setAgeGradeSelected(baby1.getAgeGrade());
                                    mView.setAgeGradeTitle(getMiniTitleByAgeGrade(baby1.getAgeGrade()));
                                }
                                break;
                            }
                        }
                    }
                }
            }

            // Failures are ignored and leave the view as it was.
            @Override
            public void onFailure(int code, String errorMessage) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

            }
        });

    }

    /**
     * Same fetch as refreshUserAgeGrade but stores no grade; with isNeedRefreshTitle true it also
     * sets the title from the login baby's grade.
     */
    private void refreshUserImgAndGrade(boolean isNeedRefreshTitle) {
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            return;
        }

        model.getNewUserInfo(new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    AppPreferences.setUserInfo(userInfo);
                    AppPreferences.setUser(true);
                    if (userInfo != null
                            ) {
                        List<Baby> baby = userInfo.getBabies();
                        if (baby == null || baby.isEmpty())
                            return;
                        for (Baby baby1 : baby) {
                            if (baby1.getBabyId().equals(userInfo.getLoginBabyId())) {
                                if (displayController.isDialogShowing()) {
                                    mView.setAvatar(baby1.getAvatar());
                                    if (isNeedRefreshTitle) {
                                        mView.setAgeGradeTitle(getMiniTitleByAgeGrade(baby1.getAgeGrade()));
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

            }
        });

    }

    public void onEventMainThread(RefreshBannerEvent event) {
        if (displayController.isDialogShowing()) {
            // Stored even when the view is not updated, so later tab-colour events can use it.
            this.currentColor = event.color;
            if (!StringUtils.isEmpty(event.color) && mView.hasBanner()) {
                // A white banner switches tabs and icons to the non-white style, any other colour
                // to white; only the exact strings #ffffff and #FFFFFF count as white.
                if (event.color.equals("#ffffff") || event.color.equals("#FFFFFF")) {
                    mView.setTabTitleWhite(false);
                    mView.setTopIconsWhite(false);
                } else {
                    mView.setTabTitleWhite(true);
                    mView.setTopIconsWhite(true);
                }
                // Only strings longer than six characters become the background, e.g. "#ff8800"
                // does while "#f80" does not.
                if (event.color.length() > 6) {
                    mView.setTopBgColor(event.color);
                }
            } else {
                // An empty colour or a view without a banner falls back to a white top background.
                mView.setTopBgColor("#ffffff");
            }
        }
    }

    public void onEventMainThread(RefreshTabTitleTxtColorEvent event) {
        if (displayController.isDialogShowing()) {
            // Asking for white tabs over a white banner keeps the dark style, records isWhite as
            // true and returns; otherwise the stored banner colour is restored behind the tabs.
            if (event.isWhite) {
                if (!StringUtils.isEmpty(currentColor)) {
                    if (currentColor.equals("#ffffff") || currentColor.equals("#FFFFFF")) {
                        isWhite = event.isWhite;
                        mView.setTabTitleWhite(false);
                        mView.setTopIconsWhite(false);
                        return;
                    }
                    mView.setTopBgColor(currentColor);
                }
                // Titles and icons change only on a transition from the non-white state, so
                // repeated white events do nothing.
                if (!isWhite) {
                    isWhite = event.isWhite;
                    mView.setTabTitleWhite(event.isWhite);
                    mView.setTopIconsWhite(true);
                }

            } else {
                // Switching to non-white likewise happens only when the current state is white.
                if (isWhite) {
                    isWhite = event.isWhite;
                    mView.setTabTitleWhite(event.isWhite);
                    mView.setTopIconsWhite(false);
                }
            }
        }
    }


    public void onEventMainThread(RefreshBannerAlphaEvent event) {
        if (displayController.isDialogShowing()) {
            // The event's alpha goes straight onto the top background view.
            mView.getTopBgView().setAlpha(event.alpha);
        }
    }

    public void setTabTitle() {
        if (displayController.isDialogShowing()) {
            // Reapplies the remembered title style.
            mView.setTabTitleWhite(isWhite);
        }
    }

    public void setBgColor() {
        // Does nothing until a banner colour has arrived; after that the white state shows the
        // banner colour and the other state plain white.
        if (!StringUtils.isEmpty(currentColor)) {
            if (isWhite) {
                mView.setTopBgColor(currentColor);
            } else {
                mView.setTopBgColor("#ffffff");
            }
        }
    }

    public void closeBabyDialog() {
        // Does nothing before the dialog has been built.
        if (mBabyDialog != null)
            mBabyDialog.dismiss();
    }

    public void goToggleBaby() {
        // Builds the dialog and its listeners once; later calls only refresh the three slots and
        // show it again.
        if (mBabyDialog == null) {
            mBabyDialog = new Dialog(displayController.getContext(), R.style.BottomDialog);

            LayoutInflater inflater = displayController.getBaseActivity().getLayoutInflater();
            View contentView = inflater.inflate(R.layout.dialog_option_babys, null);
            mBabyDialog.setContentView(contentView);

            baby1 = (BabyOptionItemLayout) contentView.findViewById(R.id.baby1);
            baby2 = (BabyOptionItemLayout) contentView.findViewById(R.id.baby2);
            baby3 = (BabyOptionItemLayout) contentView.findViewById(R.id.baby3);
            // Cancel and each slot get their own click listener holding this presenter.
            contentView.findViewById(R.id.tvCancel).setOnClickListener(new HomeViewPagerPresenter$3(this));
            baby1.setOnClickListener(new HomeViewPagerPresenterClosure4(this));

            baby2.setOnClickListener(new HomeViewPagerPresenterClosure5(this));
            baby3.setOnClickListener(new HomeViewPagerPresenterClosure6(this));
            mBabyDialog.getWindow().setGravity(Gravity.BOTTOM);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // The content spans the full screen width along the dialog's bottom edge.
            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext());
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            contentView.setLayoutParams(layoutParams);
            mBabyDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            mBabyDialog.setCanceledOnTouchOutside(true);
        }

        Properties properties = new Properties();
        // Counts each opening attempt, including those that end at the login screen.
        StatService.trackCustomKVEvent(displayController.getContext(), "click_readPage_child", properties);


        UserInfo userInfo = AppPreferences.getUserInfo();
        if (userInfo != null
                ) {
            List<Baby> baby = userInfo.getBabies();
            // With no babies the slots keep whatever state they had before.
            if (baby != null && !baby.isEmpty()) {
                int size = baby.size();
                String loginBabyId = userInfo.getLoginBabyId();
                // Three or more babies fill all slots from the first three entries; two fill two
                // slots and turn the third into an add slot; one fills the first slot, always
                // checked, with the add slot second and the third hidden.
                if (size > 2) {
                    baby1.setVisibility(View.VISIBLE);
                    Baby baby1 = baby.get(0);
                    // A slot is checked when its baby id equals the login baby id.
                    this.baby1.setChecked(baby1.getBabyId().equals(loginBabyId));
                    this.baby1.setImg(baby1.getAvatar());
                    this.baby1.setTxt(baby1.getName());

                    baby2.setVisibility(View.VISIBLE);
                    Baby baby2 = baby.get(1);
                    this.baby2.setChecked(baby2.getBabyId().equals(loginBabyId));
                    this.baby2.setImg(baby2.getAvatar());
                    this.baby2.setTxt(baby2.getName());

                    baby3.setVisibility(View.VISIBLE);
                    Baby baby3 = baby.get(2);
                    this.baby3.setChecked(baby3.getBabyId().equals(loginBabyId));
                    this.baby3.setImg(baby3.getAvatar());
                    this.baby3.setTxt(baby3.getName());

                } else if (size > 1) {
                    baby1.setVisibility(View.VISIBLE);
                    Baby baby1 = baby.get(0);
                    this.baby1.setChecked(baby1.getBabyId().equals(loginBabyId));
                    this.baby1.setImg(baby1.getAvatar());
                    this.baby1.setTxt(baby1.getName());

                    baby2.setVisibility(View.VISIBLE);
                    Baby baby2 = baby.get(1);
                    this.baby2.setChecked(baby2.getBabyId().equals(loginBabyId));
                    this.baby2.setImg(baby2.getAvatar());
                    this.baby2.setTxt(baby2.getName());

                    baby3.setVisibility(View.VISIBLE);
                    baby3.setAddState();

                } else if (size == 1) {
                    baby1.setVisibility(View.VISIBLE);
                    Baby baby1 = baby.get(0);
                    this.baby1.setChecked(true);
                    this.baby1.setImg(baby1.getAvatar());
                    this.baby1.setTxt(baby1.getName());

                    baby2.setVisibility(View.VISIBLE);
                    baby2.setAddState();

                    baby3.setVisibility(View.INVISIBLE);

                }
            }
            // The dialog opens only for a logged-in user; otherwise, or with no cached user info,
            // the login screen is requested.
            if (AppPreferences.isUser()) {
                mBabyDialog.show();
            } else {
                displayController.toLogin(true);
            }
        } else {
            displayController.toLogin(true);

        }
    }

    /**
     * Switches the logged-in baby; nothing is sent without network, with either id empty, or when
     * the chosen baby is already the logged-in one.
     */
    final void toggleBaby(String babyId, String loginBabyId) {
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            return;
        }

        if (StringUtils.isEmpty(babyId) || StringUtils.isEmpty(loginBabyId) || babyId.equals(loginBabyId)) {
            return;
        }
        model.toggleBaby(babyId, new ResultCallback<Map>() {
            @Override
            public void onSuccess(Map map) {
                // The response code is cast to Double; 0 means success, and any other value shows
                // msg as a toast.
                double code = (Double) map.get("code");
                String msg = (String) map.get("msg");
                if (code == 0) {
                    // After a successful switch the user info is fetched again so the new login
                    // baby and its grade are known.
                    model.getNewUserInfo(new ResultCallback<UserInfo>() {
                        @Override
                        public void onSuccess(UserInfo userInfo) {
                            // Audio handling and hiding the loading dialog come before the null
                            // check, so they run even when no user info arrives.
                            handleAudio();
                            displayController.getBaseActivity().dismissLoadingDialog();

                            if (userInfo != null) {
                                AppPreferences.setUserInfo(userInfo);
                                AppPreferences.setUser(true);

                                List<Baby> baby = userInfo.getBabies();
                                String loginBaby = userInfo.getLoginBabyId();
                                if (baby == null || baby.isEmpty())
                                    return;
                                for (Baby baby1 : baby) {
                                    if (baby1 != null     && loginBaby.equals(baby1.getBabyId())
                                            ) {
                                        // Stores the new baby's grade and posts agegrade_change,
                                        // the same status string
                                        // onEventMainThread(RefreshStatusEvent) handles.
                                        AppPreferences.setAgeGradeSelected(baby1.getAgeGrade());
                                        EventUtil.post("agegrade_change");
                                        if (displayController.isDialogShowing()) {
                                            // The page content reloads only while
                                            // isDialogShowing() is true.
                                            mView.refreshContent();
                                        }
                                        break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String errorMessage) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show(errorMessage);
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }
                    });
                } else {
                    ToastUtil.show(msg);
                }
            }

            // Failures of the switch request itself are ignored.
            @Override
            public void onFailure(int code, String errorMessage) {
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
            }
        });
    }

    /**
     * Pauses playback and turns the play button off when the current audio type is
     * GUOXUE_EAR_LIST, or when it is UNKNOWN and the saved play info has that type; nothing
     * changes unless isDialogShowing() is true.
     */
    private void handleAudio() {
        AudioTypeEnum audioType = AudioPlayerManager.getInstance().getAudioType();
        if (audioType == AudioTypeEnum.GUOXUE_EAR_LIST) {
            if (displayController.isDialogShowing()) {
                AudioPlayManager.pauseAudio();
                displayController.getBaseActivity().setPlayButtonState(false);
                XApplication.setEnabled(false);
            }
        } else if (audioType == AudioTypeEnum.UNKNOWN) {
            CommonPlayInfo commonPlayInfo = AppPreferences.getCommonPlayInfo();
            if (commonPlayInfo != null) {
                if (commonPlayInfo.getAudioType() == AudioTypeEnum.GUOXUE_EAR_LIST) {
                    if (displayController.isDialogShowing()) {
                        AudioPlayManager.pauseAudio();
                        displayController.getBaseActivity().setPlayButtonState(false);
                        XApplication.setEnabled(false);
                    }
                }
            }

        }
    }

    public void goToSearch() {
        Properties properties = new Properties();
        StatService.trackCustomKVEvent(this.displayController.getContext(), "click_readPage_search", properties);
        // Passing false opens plain search; goToSearchVoice passes true.
        displayController.goSearch(false);
    }

    public void goToSearchVoice() {
        displayController.goSearch(true);
    }

    @Override
    public void destroy() {
        unregisterEventBus();
    }

    public void closeDialog() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    public void showAgeCondition() {
        if (mDialog == null) {
            mDialog = new Dialog(displayController.getContext(), R.style.BottomDialog);
            LayoutInflater inflater = displayController.getBaseActivity().getLayoutInflater();
            View contentView = inflater.inflate(R.layout.dialog_list_age, null);
            RecyclerView ageOptions = (RecyclerView) contentView.findViewById(R.id.ageOptions);
            TextView tvOk = (TextView) contentView.findViewById(R.id.tvOk);
            contentView.findViewById(R.id.tvCancel).setOnClickListener(new HomeViewPagerPresenterClosure8(this));
            tvOk.setOnClickListener(new HomeViewPagerPresenterClosure9(this));
            mDialog.setContentView(contentView);
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext());
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            contentView.setLayoutParams(layoutParams);
            mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            mDialog.setCanceledOnTouchOutside(true);

            dialogOptionListAdapter = new DialogOptionListAdapter(displayController);
            LinearLayoutManager layoutManager = new LinearLayoutManager(displayController.getContext());
            ageOptions.setLayoutManager(layoutManager);
            ageOptions.setAdapter(dialogOptionListAdapter);
        }
        // Rebuilt on every opening so checked flags from an earlier opening do not linger.
        dialogListItems.clear();
        dialogListItems.add(new DialogListItem(1, "幼儿园前", "0～3岁", " 幼前"));
        dialogListItems.add(new DialogListItem(2, "幼儿园", "4～6岁", "幼儿园"));
        dialogListItems.add(new DialogListItem(3, "小学低年级", "7～8岁", "小低"));
        dialogListItems.add(new DialogListItem(4, "小学中年级", "9～10岁", "小中"));
        dialogListItems.add(new DialogListItem(5, "小学高年级+", "11岁+", "小高+"));
        dialogListItems.add(new DialogListItem(0, "全部", "", "全部"));

        ageGradeCurrent = AppPreferences.getAgeGradeSelected();
        // Grade 0 checks 全部 at index 5; grade g from 1 to 5 checks index g - 1, e.g. grade 2
        // checks 幼儿园.
        if (ageGradeCurrent == 0) {
            dialogListItems.get(5).setChecked(true);
        } else {
            dialogListItems.get(ageGradeCurrent - 1).setChecked(true);
        }
        dialogOptionListAdapter.setItems(dialogListItems);
        mDialog.show();
    }

    /**
     * Returns the short label for grades 1 to 5; any other value, including 0 and -1, gives 全部.
     */
    public String getMiniTitleByAgeGrade(int ageGrade) {
        String title = "全部";
        if (ageGrade == 1)
            title = "幼前";
        else if (ageGrade == 2)
            title = "幼儿园";
        else if (ageGrade == 3)
            title = "小低";
        else if (ageGrade == 4)
            title = "小中";
        else if (ageGrade == 5)
            title = "小高+";
        return title;
    }
}
