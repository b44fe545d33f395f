/*
 * Drives a study tab screen that shows a child's profile header, several list sections, a
 * logged-out placeholder, a network-error panel and a one-time guide overlay. MainSecondPresenter
 * is built in onInitData and does the loading. It calls back through the MainSecondView methods
 * here to get the RecyclerViews and containers it fills and to toggle each section. Pull-down
 * refresh and re-showing the tab both lead to presenter.initData. Three flags (hidden,
 * babyInfoLoaded, playBarAllowed) decide when showContentView may raise the guide overlay, and the
 * overlay's OK button restores what raising it changed.
 */
package com.calsazo.calsazo.view.fragment.main;

import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.refresh.BGARefreshLayout;
import com.cn.refresh.headerScrollView.HeaderScrollView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.presenter.main.MainSecondPresenter;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.view.activity.SubjectActivity;
import com.calsazo.calsazo.view.MainSecondView;
import com.calsazo.calsazo.view.fragment.SubjectFragment;
import com.calsazo.calsazo.widget.CustomRelativeLayout;
import com.calsazo.calsazo.widget.loadmore.LoadMoreRecyclerView;
import com.calsazo.calsazo.widget.main.ListenScrollView;

/**
 * Acts as the refresh delegate, as the header's scrollable-container provider and as the
 * presenter's view, all registered in onInitData.
 */
public class MainSecondFragment extends SubjectFragment implements BGARefreshLayout.a, com.cn.refresh.headerScrollView.a.a_2, MainSecondView {


    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.header)
    HeaderScrollView header;
    @Bind(R.id.title_image)
    RImageView titleImage;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.llTitle)
    LinearLayout llTitle;
    @Bind(R.id.nscroll)
    ListenScrollView nscroll;
    /**
     * These are ConstraintLayout Groups, so setting a group's visibility applies to every view it
     * references, and each show*Part call hides or shows a whole section at once.
     */
    @Bind(R.id.collectGroup)
    Group collectGroup;
    @Bind(R.id.myBoughtGroup)
    Group myBoughtGroup;
    @Bind(R.id.guessGroup)
    Group guessGroup;
    @Bind(R.id.ivHeaderBg)
    ImageView ivHeaderBg;
    @Bind(R.id.ivUserHead)
    RImageView ivUserHead;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvUserAge)
    TextView tvUserAge;
    @Bind(R.id.ivUserInfoModify)
    ImageView ivUserInfoModify;
    @Bind(R.id.ageGroup)
    Group ageGroup;
    @Bind(R.id.rvMyBought)
    RecyclerView rvMyBought;
    @Bind(R.id.rvGuess)
    RecyclerView rvGuess;
    @Bind(R.id.collectRv)
    LoadMoreRecyclerView collectRv;
    @Bind(R.id.recentGroup)
    Group recentGroup;
    @Bind(R.id.recentlyRv)
    LoadMoreRecyclerView recentlyRv;
    @Bind(R.id.emptyGroup)
    Group emptyGroup;
    @Bind(R.id.unLoginGroup)
    Group unLoginGroup;
    @Bind(R.id.ivCollectMore)
    ImageView ivCollectMore;
    @Bind(R.id.ivRecentMore)
    ImageView ivRecentMore;
    @Bind(R.id.vUnLogin)
    View vUnLogin;
    @Bind(R.id.ivUnLogin)
    ImageView ivUnLogin;
    @Bind(R.id.rtvUnLogin)
    RTextView rtvUnLogin;
    @Bind(R.id.tvMyBoughtTitle)
    TextView tvMyBoughtTitle;
    /**
     * The "more" clicks are registered on these touch-bound views, not on ivCollectMore or
     * ivRecentMore, which onViewClicked does not list.
     */
    @Bind(R.id.ivCollectMoreTouchBound)
    View ivCollectMoreTouchBound;
    @Bind(R.id.ivRecentMoreTouchBound)
    View ivRecentMoreTouchBound;
    @Bind(R.id.tvGuess)
    TextView tvGuess;
    @Bind(R.id.studyPlanGroup)
    Group studyPlanGroup;
    @Bind(R.id.tvStudyPlanTitle)
    TextView tvStudyPlanTitle;
    @Bind(R.id.ivStudyPlanMore)
    ImageView ivStudyPlanMore;
    @Bind(R.id.ivStudyPlanMoreTouchBound)
    View ivStudyPlanMoreTouchBound;
    @Bind(R.id.studyPlanRv)
    RecyclerView studyPlanRv;
    @Bind(R.id.llVariables)
    LinearLayout llVariables;
    @Bind(R.id.tvCollectTitle)
    TextView tvCollectTitle;
    @Bind(R.id.tvRecentTitle)
    TextView tvRecentTitle;
    @Bind(R.id.tvStudyBottom)
    TextView tvStudyBottom;
    @Bind(R.id.rlMyBought)
    RelativeLayout rlMyBought;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Bind(R.id.ivChange)
    ImageView ivChange;
    /**
     * Full-screen guide overlay; setGuideArea receives the highlighted region in pixels from
     * showGuideOverlay.
     */
    @Bind(R.id.rlFrame)
    CustomRelativeLayout rlFrame;
    @Bind(R.id.iv_to_left_1)
    ImageView ivToLeft1;
    @Bind(R.id.ivGif)
    ImageView ivGif;
    @Bind(R.id.rlGuess)
    RelativeLayout rlGuess;
    @Bind(R.id.rtvOK)
    RTextView rtvOk;

    /**
     * Null until onInitData runs, which is why onHiddenChanged checks it before use.
     */
    private MainSecondPresenter presenter;

    /**
     * Set to true by onPause and by onHiddenChanged(true); only onHiddenChanged(false) clears it,
     * onResume does not. showContentView reads it to avoid raising the guide on a tab that is not
     * showing.
     */
    private boolean hidden = false;

    /**
     * True only between showUserInfo and the next showLogoutView, so the guide overlay never
     * appears over the logged-out placeholder.
     */
    private boolean babyInfoLoaded = false;


    /**
     * Read by the presenter through canShowPlayBar.
     */
    private boolean playBarAllowed = true;

    /**
     * One handler for every id listed in the annotation; an id without a case in the switch falls
     * to default and does nothing.
     */
    @OnClick({R.id.ivCollectMoreTouchBound, R.id.ivChange,
            R.id.ivRecentMoreTouchBound, R.id.ivUserHead, R.id.ivUserInfoModify, R.id.tvUserName,
            R.id.tvUserAge, R.id.rtvOK, R.id.tvRefresh, R.id.rtvEmpty, R.id.rtvUnLogin,
            R.id.ivStudyPlanMoreTouchBound})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCollectMoreTouchBound:
                // The collect and recent "more" taps send identical tracking labels and differ
                // only in which presenter method they open.
                SensorsTracker.getInstance().trackFuncButtonTap(getString(R.string.page_title_bookstore),
                        getString(R.string.page_title_bookstore),
                        "书房_更多", ">");
                presenter.openCollectMore();
                break;
            case R.id.ivRecentMoreTouchBound:
                SensorsTracker.getInstance().trackFuncButtonTap(getString(R.string.page_title_bookstore),
                        getString(R.string.page_title_bookstore),
                        "书房_更多", ">");
                presenter.openRecentlyMore();
                break;
            // The switch icon and the avatar behave the same way: a logged-in user picks another
            // child, and anyone else is sent to login.
            case R.id.ivChange:
            case R.id.ivUserHead:
                if (presenter.isLogin()) {
                    presenter.selectBaby();
                } else {
                    presenter.goToLogin();
                }
                break;

            case R.id.ivUserInfoModify:
            case R.id.tvUserName:
            case R.id.tvUserAge:
                // The edit tap is tracked only for logged-in users; logged-out taps just go to
                // login.
                if (presenter.isLogin()) {
                    SensorsTracker.getInstance().trackFuncButtonTap(getString(R.string.page_title_bookstore),
                            getString(R.string.page_title_bookstore),
                            "书房_子账户编辑按钮", "子账户编辑按钮");
                    presenter.modifyBabyInfo();
                } else {
                    presenter.goToLogin();
                }
                break;

            case R.id.rtvEmpty:
                presenter.jumpToSomeBook();
                break;
            case R.id.rtvUnLogin:
                presenter.goToLogin();
                break;
            case R.id.tvRefresh:
                presenter.netErrorRefresh();
                break;

            // Dismisses the guide overlay and undoes what showGuideOverlay and showGuide changed:
            // play bar flag, pull-down, bottom guide and system UI mode.
            case R.id.rtvOK:
                rlFrame.setVisibility(View.GONE);
                playBarAllowed = true;
                bgLayout.setPullDownRefreshEnable(true);
                getSubjectActivity().setBottomGuideVisible(false);
                getSubjectActivity().updateBottomBar(true);
                ((SubjectActivity)getBaseActivity()).setSystemUiMode(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(getActivity());
        header.setCurrentScrollableContainer(this);
        presenter = new MainSecondPresenter(getDisplayPresenter(), this);
        presenter.init(getActivity().getIntent());
        bgLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getBaseActivity(), false);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public View a() {
        return nscroll;
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        if (presenter.isLogin()) {
            presenter.initData();
        } else {
            bgLayout.c();
        }
    }

    @Override
    public LoadMoreRecyclerView getRecentlyRecyclerView() {
        return recentlyRv;
    }


    @Override
    public void showRecentlyPart(boolean visible) {
        recentGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public LoadMoreRecyclerView getCollectRecyclerView() {
        return collectRv;
    }

    @Override
    public RecyclerView getMyBoughtRecyclerView() {
        return rvMyBought;
    }

    @Override
    public RecyclerView getGuessRecyclerView() {
        return rvGuess;
    }

    @Override
    public RecyclerView getStudyPlanRecyclerView() {
        return studyPlanRv;
    }

    @Override
    public LinearLayout getVariableContainer() {
        return llVariables;
    }

    @Override
    public void showStudyPlanPart(boolean visible) {
        studyPlanGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCollectPart(boolean visible) {
        collectGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMyBoughtPart(boolean visible) {
        myBoughtGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyView(boolean visible) {
        emptyGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public HeaderScrollView getHeaderScrollView() {
        return header;
    }

    @Override
    public LinearLayout getHeaderView() {
        return llTitle;
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void showLogoutView() {
        bgLayout.setPullDownRefreshEnable(false);
        unLoginGroup.setVisibility(View.VISIBLE);
        ivHeaderBg.setImageDrawable(getResources().getDrawable(R.mipmap.bg_study_header_2));
        tvUserName.setTextColor(getResources().getColor(R.color.color_333333));
        tvUserName.setText("宝贝,你好~");
        titleText.setText("宝贝,你好~");
        ivUserHead.setImageDrawable(getResources().getDrawable(R.mipmap.icon_study_default_header));
        titleImage.setImageDrawable(getResources().getDrawable(R.mipmap.icon_study_default_header));
        ageGroup.setVisibility(View.GONE);
        recentGroup.setVisibility(View.GONE);
        collectGroup.setVisibility(View.GONE);
        myBoughtGroup.setVisibility(View.GONE);
        guessGroup.setVisibility(View.GONE);
        emptyGroup.setVisibility(View.GONE);
        ivChange.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.GONE);
        babyInfoLoaded = false;
    }

    @Override
    public void showUserInfo(UserInfo userInfo, Baby baby, String ageTime, boolean hiddenSelectUser) {
        bgLayout.setPullDownRefreshEnable(true);
        unLoginGroup.setVisibility(View.GONE);
        ageGroup.setVisibility(View.VISIBLE);
        guessGroup.setVisibility(View.VISIBLE);

        titleText.setText(baby.getName());
        tvUserName.setText(baby.getName());
        // The same avatar URL is loaded twice, once into the large header image and once into the
        // small title-bar image.
        Glide.with(this)
                .load(baby.getAvatar())
                .into(ivUserHead);

        Glide.with(this)
                .load(baby.getAvatar())
                .into(titleImage);
        tvUserAge.setText(ageTime);
        tvUserName.setTextColor(getResources().getColor(baby.getBabyGrade() == 2 ? R.color.color_333333 : R.color.white));
        tvUserAge.setTextColor(getResources().getColor(baby.getBabyGrade() == 2 ? R.color.color_333333 : R.color.white));

        ivHeaderBg.setImageDrawable(getResources().getDrawable(
                baby.getBabyGrade() == 1 ? R.mipmap.bg_study_header_1 : (baby.getBabyGrade() == 2 ? R.mipmap.bg_study_header_2 : R.mipmap.bg_study_header_3)));
        babyInfoLoaded = true;
        ivChange.setVisibility(hiddenSelectUser ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_second_study;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view the superclass inflated from getLayoutId.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the superclass tears down the view, so the bound fields are released when
        // the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the tab hidden on pause, which blocks the guide overlay until
        // onHiddenChanged(false) runs.
        hidden = true;
    }

    @Override
    public void onRefreshStateChanged(boolean isPullDown) {
    }

    @Override
    public void finishRefresh() {
        // Makes the same bgLayout.c() call that a(BGARefreshLayout) makes when the user is logged
        // out.
        bgLayout.c();
    }

    @Override
    public TextView getGuessTitleView() {
        return this.tvGuess;
    }

    @Override
    public ListenScrollView getListenScrollView() {
        return nscroll;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.debug("hidden:" + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.debug("hidden change:" + hidden);
        this.hidden = hidden;
        if (!this.hidden) {
            if (presenter != null) {
                presenter.initData();
            }
        }
    }

    @Override
    public void showContentView() {
        // The overlay appears only once (the preference flag), only after showUserInfo has run
        // since the last showNotLoggedIn, and only while the tab is not hidden. Refresh and
        // activity interaction are switched off only when the overlay is shown.
        if (!AppPreferences.isStudyGuideShown() && babyInfoLoaded && !hidden) {
            // Tells the presenter, via canShowPlayBar, not to show the play bar while the guide may be up.
            // Only the OK button on the overlay sets this back to true.
            playBarAllowed = false;
            getSubjectActivity().updateBottomBar(false);
            // The arguments map in order to l=dp_5, t=dp_40, w=dp_280, h=dp_60, r=dp_30; each
            // float dimension is truncated to whole pixels by the int cast.
            showGuideOverlay((int) getResources().getDimension(R.dimen.dp_5), (int) getResources().getDimension(R.dimen.dp_40), (int) getResources().getDimension(R.dimen.dp_280), (int) getResources().getDimension(R.dimen.dp_60), (int) getResources().getDimension(R.dimen.dp_30));
        }
    }

    @Override
    public void showNetErrorView(boolean visible) {
        rlEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean canShowPlayBar() {
        return playBarAllowed;
    }

    /**
     * The guide region is passed as fixed pixel offsets rather than measured from the views, so
     * header.scrollTo(0, 0) resets the header to the top before the overlay is made visible.
     */
    public void showGuideOverlay(int l, int t, int w, int h, int r) {

        Glide.with(this)
                .asGif()
                .load(R.drawable.new_guide_gif)
                .apply(new RequestOptions())
                .into(ivGif);

        header.scrollTo(0, 0);
        rlFrame.setVisibility(View.VISIBLE);
        rlFrame.setGuideArea(l, t, w, h, r);

        // Pull-down is turned off so a refresh cannot start under the overlay; the OK case turns
        // it back on.
        bgLayout.setPullDownRefreshEnable(false);

        // the overlay swallows all touches while the guide is shown
        rlFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        SubjectActivity subjectActivity = getSubjectActivity();
        // The bottom guide and the bottom-bar state set here are reversed by the OK case in
        // onViewClicked.
        subjectActivity.setBottomGuideVisible(true);
        subjectActivity.updateBottomBar(false);
        // The shown flag is saved when the overlay appears, not when OK is pressed, so
        // showContentView will not raise it again even if OK is never tapped.
        AppPreferences.setStudyGuideShown();
        ((SubjectActivity)getBaseActivity()).setSystemUiMode(true);
    }
}
