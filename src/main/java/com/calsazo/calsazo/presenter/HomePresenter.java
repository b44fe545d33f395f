/*
 * Drives the home screen list. It fetches a home summary, keeps the content blocks it can show,
 * sends one request per kept block plus a banner request, and polls a countdown latch every 500 ms
 * until the answers are in, then hands the collected data to the adapter. The network callbacks
 * and the poll share state through fields: the per-block lists, showItems, blocks and the current
 * latch. Event-bus events, manual refresh and the age-tab dialog all re-enter refreshData. init
 * must run before any refresh, because it creates the adapter and collections, and destroy must
 * run at teardown to unregister and cancel a pending poll.
 */
package com.calsazo.calsazo.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.HomeAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.HomeDataService;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.MyCountDownLatch;
import com.calsazo.calsazo.model.bean.PlanStatusBean;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.model.bean.PreBannerBean;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.PreHomeBean;
import com.calsazo.calsazo.model.bean.PrePoemBean;
import com.calsazo.calsazo.model.bean.TopicBookListBean;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.model.bean.event.ClockInOkEvent;
import com.calsazo.calsazo.model.bean.event.RefreshFromJsEvent;
import com.calsazo.calsazo.model.bean.event.RefreshPoemEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.view.HomeView;
import com.calsazo.calsazo.widget.BottomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter {

    private HomeView mView;
    /**
     * Age picker dialog, built on the first showAgeCondition call and reused after that; it stays
     * null until then, which is why closeDialog checks it.
     */
    private Dialog mDialog;
    private HomeDataService model;
    /**
     * Created only on the first init call, so calling init again reuses the adapter and does not
     * set up the recycler view a second time.
     */
    private HomeAdapter mHomeAdapter;
    private int COUNTDOWNLATCH = 3;
    /**
     * Latch of the most recent load, read by refreshAwait on every poll; it is null until a home
     * summary first arrives.
     */
    private MyCountDownLatch countDownLatch = null;
    private PreHomeBean preHomeBean;

    /**
     * Per-block results: item1 for block 1 (recent books), item2 for block 2, item3 for block 3
     * (recommended) and item4 for block 4 (free). A callback replaces a list only on a non-null
     * answer, so a null answer keeps the previous load's list.
     */
    private List<BookListItemInfo> item1;
    private List<BookListItemInfo> item2;
    private List<BookListItemInfo> item3;
    private List<BookListItemInfo> item4;
    private List<Poem> poems;
    private List<TopicBookListItemBean> topicBooks;

    /**
     * Keys are the kept block numbers as strings, rebuilt on each load; they decide both which
     * requests are sent and which adapter setters refreshAwait calls.
     */
    private Map<String, Integer> showItems;

    /**
     * Holds the last non-null banner answer; a null answer leaves the earlier banners in place.
     */
    private PreBannerBean preBannerBean;

    /**
     * JSON text of the first child's interest tag ids, or the JSON of an empty list when there is
     * no child or no tags.
     */
    private String interestTagSelected;
    /**
     * Kept block numbers in server order, passed to the adapter by updateHomeData.
     */
    private List<Integer> blocks;

    private static final int pageSize = 6;
    /**
     * Created on the first refreshAwait call and used to post the 500 ms re-check.
     */
    private Handler mHandler = null;
    private PlanStatusBean planStatus;

    public HomePresenter(DisplayController displayController, HomeView view) {
        super(displayController);
        mView = view;
        model = new HomeDataService();
        // Starts as the empty-list JSON so a recommendation request never gets a null tag string,
        // even before any summary has loaded.
        interestTagSelected = JsonUtil.toJson(new ArrayList<Integer>());
        blocks = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        // The presenter must be registered before any of the onEventMainThread handlers below can
        // receive events.
        registerEventBus();
        if (mHomeAdapter == null) {
            mHomeAdapter = new HomeAdapter(displayController);
            mView.setupRecyclerView(mHomeAdapter, new LinearLayoutManager(displayController.getContext()),
                    new DividerItemDecoration(displayController.getContext(), DividerItemDecoration.VERTICAL));
        }

        // Fresh collections on each init, so data from an earlier session is not shown before the
        // new load finishes.
        item1 = new ArrayList<>();
        item2 = new ArrayList<>();
        item3 = new ArrayList<>();
        item4 = new ArrayList<>();
        showItems = new HashMap<>();
        preHomeBean = new PreHomeBean();
        poems = new ArrayList<>();
        topicBooks = new ArrayList<>();

        refreshData(false);
    }

    public void onEventMainThread(RefreshStatusEvent messageEvent) {
        if (messageEvent != null) {
            // The statuses login_success, pay_success, logout and refresh_home each reload the
            // home data; any other status, or a null event, is ignored.
            if ("login_success".equals(messageEvent.status)) {
                refreshData(false);
            }
            if ("pay_success".equals(messageEvent.status) || "logout".equals(messageEvent.status)) {
                refreshData(false);
            }
            if ("refresh_home".equals(messageEvent.status)) {
                refreshData(false);
            }
        }
    }

    public void onEventMainThread(RefreshPoemEvent messageEvent) {
        // Only redraws the poem section from data the adapter already holds; no request is sent.
        if (mHomeAdapter != null) {
            mHomeAdapter.notifyPoemChanged();
        }
    }

    public void onEventMainThread(ClockInOkEvent messageEvent) {
        refreshData(false);
    }

    public void onEventMainThread(RefreshFromJsEvent messageEvent) {
        refreshData(false);
    }

    /**
     * A false argument shows the loading dialog before the request and dismisses it again on
     * failure; a true argument skips both. Every caller in this class passes false.
     */
    public void refreshData(boolean isShowLoading) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            if (!isShowLoading) {
                displayController.getBaseActivity().showLoading("数据加载中...");
            }
            model.preHomeData(new BaseModel.ResultCallback<PreHomeBean>() {
                @Override
                public void onSuccess(PreHomeBean result) {
                    // Assigned even when null; the null case is handled in the else branch below.
                    preHomeBean = result;
                    if (preHomeBean != null) {

                        // Only the first child counts. An empty list, a null list or a null first
                        // entry all give grade 0 and the empty tag list.
                        List<Baby> list = preHomeBean.getBabies();
                        if (list != null && !list.isEmpty()) {
                            Baby baby = list.get(0);
                            if (baby != null) {
                                int age = baby.getAge();

                                if (baby.getInterestTagIds() != null && !baby.getInterestTagIds().isEmpty()) {
                                    interestTagSelected = JsonUtil.toJson(baby.getInterestTagIds());
                                } else {
                                    interestTagSelected = JsonUtil.toJson(new ArrayList<Integer>());
                                }

                                ageInWhichGradeByCache(age);
                            } else {
                                ageInWhichGradeByCache(-1);
                                interestTagSelected = JsonUtil.toJson(new ArrayList<Integer>());
                            }
                        } else {
                            ageInWhichGradeByCache(-1);
                            interestTagSelected = JsonUtil.toJson(new ArrayList<Integer>());
                        }

                        // blocks is a separate copy, so removing from it inside the loop over
                        // preHomeBean.getBlocks() does not disturb the iteration.
                        blocks.clear();
                        blocks.addAll(preHomeBean.getBlocks());

                        showItems.clear();
                        for (Integer item : preHomeBean.getBlocks()) {
                            // Keeps only 1 and 3 to 7. For example, [1, 2, 5, 9] leaves blocks as
                            // [1, 5] and showItems as {"1", "5"}. Because item is an Integer,
                            // remove(item) removes that value, not the element at that index.
                            if (item <= 0 || item == 2 || item >= 8) {
                                blocks.remove(item);
                            } else {
                                showItems.put(String.valueOf(item), item);
                            }
                        }

                        // One count per kept block plus one for the banner request, which always
                        // runs. With blocks [1, 3, 5] the latch starts at 4.
                        // The callbacks below count down this load's own latch, so late answers
                        // from an earlier load cannot touch the one refreshAwait is polling.
                        final MyCountDownLatch countDownLatch = new MyCountDownLatch(blocks.size() + 1);
                        // refreshAwait reads this field rather than the local variable, so a newer
                        // load takes over the polling.
                        HomePresenter.this.countDownLatch = countDownLatch;

                        // Sent on every load. A null answer still counts down but keeps the
                        // earlier banners.
                        model.getBannerData(new BaseModel.ResultCallback<PreBannerBean>() {
                            @Override
                            public void onSuccess(PreBannerBean result) {
                                if (result != null) {
                                    preBannerBean = result;
                                }
                                countDownLatch.countDown();
                            }

                            // A failure flags the latch with setInterrupted rather than counting
                            // down, and ends the refresh indicator when displayController reports
                            // a dialog showing. Each section's failure handlers below do the same.
                            @Override
                            public void onFailure(int resultCode, String resultMsg) {
                                countDownLatch.setInterrupted();
                                if (displayController.isDialogShowing()) {
                                    mView.finishRefresh();
                                }
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo error) {
                                countDownLatch.setInterrupted();
                                if (displayController.isDialogShowing()) {
                                    mView.finishRefresh();
                                }
                            }
                        });

                        // Block 6 loads the reading plan status; its presence is also passed to
                        // updateHomeData.
                        if (showItems.containsKey("6")) {
                            model.getPlanStatus(new BaseModel.ResultCallback<PlanStatusBean>() {
                                @Override
                                public void onSuccess(PlanStatusBean result) {

                                    if (result != null) {
                                        planStatus = result;
                                    }
                                    countDownLatch.countDown();
                                }

                                @Override
                                public void onFailure(int resultCode, String resultMsg) {
                                    countDownLatch.setInterrupted();
                                    if (displayController.isDialogShowing()) {
                                        mView.finishRefresh();
                                    }
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo error) {
                                    countDownLatch.setInterrupted();
                                    if (displayController.isDialogShowing()) {
                                        mView.finishRefresh();
                                    }
                                }
                            });
                        }

                        if (showItems.containsKey("1")) {
                            // First page of 4 recent books, filtered by the age tab loaded from
                            // preferences.
                            model.getRecentBooks(0, 4, ageGradeCurrent, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                                @Override
                                public void onSuccess(PreBookListItemInfo result) {
                                    if (result != null) {
                                        item1 = result.getBooks();
                                    }
                                    countDownLatch.countDown();
                                }

                                @Override
                                public void onFailure(int resultCode, String resultMsg) {
                                    countDownLatch.setInterrupted();
                                    if (displayController.isDialogShowing()) {
                                        mView.finishRefresh();
                                    }
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo error) {
                                    countDownLatch.setInterrupted();
                                    if (displayController.isDialogShowing()) {
                                        mView.finishRefresh();
                                    }
                                }
                            });
                        }

                        if (showItems.containsKey("2")) {
                            // First page of 6 unread books for the current age tab.
                            model.getUnreadBooks(0, 6, ageGradeCurrent, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                                @Override
                                public void onSuccess(PreBookListItemInfo result) {
                                    if (result != null) {
                                        item2 = result.getBooks();
                                    }
                                    countDownLatch.countDown();
                                }

                                @Override
                                public void onFailure(int resultCode, String resultMsg) {
                                    countDownLatch.setInterrupted();
                                    if (displayController.isDialogShowing()) {
                                        mView.finishRefresh();
                                    }
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo error) {
                                    countDownLatch.setInterrupted();
                                    if (displayController.isDialogShowing()) {
                                        mView.finishRefresh();
                                    }
                                }
                            });
                        }

                        if (showItems.containsKey("3")) {
                            // Interest tags are sent only while the selected tab matches the
                            // child's real grade. For example, with a child in grade 2 and tab 2
                            // selected, the tags go out; with tab 4 selected, the JSON of an empty
                            // list goes out instead.
                            model.getRecommendBooksByAge(0, 6, ageGradeCurrent, ageGradeSelected == ageGrade ? interestTagSelected : JsonUtil.toJson(new ArrayList<Integer>()), new BaseModel.ResultCallback<PreBookListItemInfo>() {
                                @Override
                                public void onSuccess(PreBookListItemInfo result) {
                                    if (result != null) {
                                        item3 = result.getBooks();
                                    }
                                    countDownLatch.countDown();
                                }

                                @Override
                                public void onFailure(int resultCode, String resultMsg) {
                                    countDownLatch.setInterrupted();
                                    if (displayController.isDialogShowing()) {
                                        mView.finishRefresh();
                                    }
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo error) {
                                    countDownLatch.setInterrupted();
                                    if (displayController.isDialogShowing()) {
                                        mView.finishRefresh();
                                    }
                                }
                            });
                        }

                        if (showItems.containsKey("4")) {
                            // Three free books, with no age filter.
                            model.getFreeBooks(0, 3, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                                @Override
                                public void onSuccess(PreBookListItemInfo result) {
                                    if (result != null) {
                                        item4 = result.getBooks();
                                    }
                                    countDownLatch.countDown();
                                }

                                @Override
                                public void onFailure(int resultCode, String resultMsg) {
                                    countDownLatch.setInterrupted();
                                    if (displayController.isDialogShowing()) {
                                        mView.finishRefresh();
                                    }
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo error) {
                                    countDownLatch.setInterrupted();
                                    if (displayController.isDialogShowing()) {
                                        mView.finishRefresh();
                                    }
                                }
                            });
                        }

                        if (showItems.containsKey("5")) {
                            // First three poems; block 5 in the adapter is fed from this list.
                            model.getPoems(0, 3, new BaseModel.ResultCallback<PrePoemBean>() {
                                @Override
                                public void onSuccess(PrePoemBean result) {
                                    if (result != null) {
                                        poems = result.getPoems();
                                    }
                                    countDownLatch.countDown();
                                }

                                @Override
                                public void onFailure(int resultCode, String resultMsg) {
                                    countDownLatch.setInterrupted();
                                    if (displayController.isDialogShowing()) {
                                        mView.finishRefresh();
                                    }
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo error) {
                                    countDownLatch.setInterrupted();
                                    if (displayController.isDialogShowing()) {
                                        mView.finishRefresh();
                                    }
                                }
                            });
                        }

                        if (showItems.containsKey("7")) {
                            // First three topic book lists for block 7.
                            model.getTopicBookList(0, 3, new BaseModel.ResultCallback<TopicBookListBean>() {
                                @Override
                                public void onSuccess(TopicBookListBean result) {
                                    if (result != null) {
                                        topicBooks = result.getTopicLists();
                                    }
                                    countDownLatch.countDown();
                                }

                                @Override
                                public void onFailure(int resultCode, String resultMsg) {
                                    countDownLatch.setInterrupted();
                                    if (displayController.isDialogShowing()) {
                                        mView.finishRefresh();
                                    }
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo error) {
                                    countDownLatch.setInterrupted();
                                    if (displayController.isDialogShowing()) {
                                        mView.finishRefresh();
                                    }
                                }
                            });
                        }

                        // Checks right away; if answers are still pending, refreshAwait
                        // reschedules itself every 500 ms.
                        refreshAwait();
                    } else {
                        // A null summary sends no section requests, so only the loading UI is
                        // closed here.
                        if (displayController.isDialogShowing()) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            mView.setRefreshing(true);
                            mView.finishRefresh();
                        }
                    }
                }

                @Override
                public void onFailure(int resultCode, String resultMsg) {
                    // The loading dialog is dismissed only when this call showed it, but the
                    // refresh indicator is always ended.
                    if (!isShowLoading) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        mView.setRefreshing(true);
                    }
                    mView.finishRefresh();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    if (!isShowLoading) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        mView.setRefreshing(true);
                    }
                    mView.finishRefresh();
                }
            });
        } else {
            // With no network, nothing is requested; the loading state is reset only when
            // displayController reports a dialog showing.
            if (!isShowLoading) {
                if (displayController.isDialogShowing()) {
                    mView.setRefreshing(true);
                }
            }
            if (displayController.isDialogShowing()) {
                displayController.getBaseActivity().dismissLoadingDialog();
                mView.finishRefresh();
            }
        }
    }

    /**
     * Range 0 to 5; 0 is the "all ages" tab and 1 to 5 match the grades computed below.
     */
    private int ageGradeSelected = 0;    //选中的Tab
    /**
     * Stays -1 until the first summary arrives, so the first real grade always counts as a change.
     */
    private int ageGrade = -1;           //真实年龄段
    private int ageGradeCurrent = 0;     //上次选中的Tab

    /**
     * Maps an age in years to a grade: 0 to 3 gives 1, 4 to 6 gives 2, 7 to 8 gives 3, 9 to 10
     * gives 4, 11 and up gives 5, and a negative age (no child) gives 0. For example, age 10 fails
     * "> 10" and passes "> 8", so it gives 4.
     */
    private void ageInWhichGradeByCache(int age) {
        int t;
        if (age > 10) {
            t = 5; //11+
        } else if (age > 8) {
            t = 4; //9-10
        } else if (age > 6) {
            t = 3; //7-8
        } else if (age > 3) {
            t = 2; //4-6
        } else if (age >= 0) {
            t = 1; // 0-3
        } else {
            t = 0;
        }

        // The real grade overrides the user's tab only when it changes. Age 5 after -1 sets the
        // selected tab to 2; a later load with age 5 again leaves any tab the user picked since.
        // Grade 0 never overrides.
        if (0 != t && t != ageGrade) {
            ageGradeSelected = t;
        }
        ageGrade = t;

        // Requests use the tab stored in preferences, which changeUI writes, rather than the
        // in-memory selection.
        ageGradeCurrent = AppPreferences.getAgeGradeSelected();
        if (displayController.isDialogShowing()) {
            mView.showAgeGrade(ageGradeCurrent);
        }
    }

    /**
     * Called once per load and then by upDateUI. Each call first cancels any pending re-check, so
     * at most one poll is waiting at a time.
     */
    private void refreshAwait() {
        if (mHandler == null) {
            // A Handler made with no arguments posts to the Looper of the thread that creates it.
            mHandler = new Handler();
        } else {
            mHandler.removeCallbacks(upDateUI);
        }
        // Section data is pushed to the adapter only once the latch reports isOk, so the list is
        // rebuilt in one pass rather than section by section.
        if (countDownLatch.isOk()) {
            mView.setRefreshing(false);
            // The display mode follows the selected tab, which can differ from ageGradeCurrent
            // that was used for the requests.
            mHomeAdapter.setDisplayMode(ageGradeSelected);

            if (showItems.containsKey("1")) {
                mHomeAdapter.setNewBooks(item1);
            }
            if (showItems.containsKey("2")) {
                mHomeAdapter.setUnreadBooks(item2);
            }
            if (showItems.containsKey("3")) {
                // Uses the same tag rule as the request, so the adapter gets the tags that
                // produced item3.
                mHomeAdapter.setRecommendBooks(item3, ageGradeSelected == ageGrade ? interestTagSelected : JsonUtil.toJson(new ArrayList<Integer>()));
            }
            if (showItems.containsKey("4")) {
                mHomeAdapter.setFreeBooks(item4);
            }
            if (showItems.containsKey("5")) {
                mHomeAdapter.setPoems(poems);
            }
            if (showItems.containsKey("6")) {
                mHomeAdapter.setPlanStatus(planStatus);
            }
            if (showItems.containsKey("7")) {
                mHomeAdapter.setTopicBooks(topicBooks);
            }

            // A missing banner answer leaves the adapter's earlier banners untouched.
            if (preBannerBean != null) {
                mHomeAdapter.setBanners(preBannerBean.getBanners());
            }

            // Called last, after every section setter, and given the filtered block order so the
            // adapter can lay the sections out.
            mHomeAdapter.updateHomeData(blocks, preHomeBean.getVipStatuses(), preHomeBean.getUserNotice(), showItems.containsKey("6"));
            if (displayController.isDialogShowing()) {
                mView.finishRefresh();
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        } else if (countDownLatch.isContinue()) {
            // If the connection has dropped, polling stops here instead of waiting for answers
            // that may never come.
            if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
                if (displayController.isDialogShowing()) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    mView.finishRefresh();
                }
                mHandler.removeCallbacks(upDateUI);
            } else {
                mHandler.postDelayed(upDateUI, 500);
            }
        } else {
            if (displayController.isDialogShowing()) {
                displayController.getBaseActivity().dismissLoadingDialog();
                mView.finishRefresh();
            }
            mHandler.removeCallbacks(upDateUI);
        }
    }

    /**
     * Kept as one final instance because removeCallbacks matches the exact Runnable that was
     * posted.
     */
    private final Runnable upDateUI = new Runnable() {
        public void run() {
            refreshAwait();
        }
    };

    public void goToMsg() {
        displayController.showPanel();
    }

    public void goToSearch() {
        displayController.goSearch(false);
    }

    /**
     * Needs a network connection, then a logged-in user; a guest is sent to login instead.
     */
    public void goToFavor() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (AppPreferences.isUser()) {
                displayController.showSkeleton();
            } else {
                displayController.toLogin(true);
            }
        }
    }

    /**
     * Same network and login gate as goToFavor, opening showEditor for a logged-in user.
     */
    public void goToHistory() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (AppPreferences.isUser()) {
                displayController.showEditor();
            } else {
                displayController.toLogin(true);
            }
        }
    }

    public void goToUserImg() {
    }

    @Override
    public void destroy() {
        unregisterEventBus();
        // Cancels a pending poll, so refreshAwait cannot touch the view after teardown.
        if (mHandler != null) {
            mHandler.removeCallbacks(upDateUI);
        }
    }

    public void refresh() {
        // Repeated taps within the fast-click window are dropped before any network check.
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            refreshData(false);
        }
    }

    public void refreshLayout() {
        if (mHomeAdapter != null) {
            mHomeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Filled only by showAgeCondition; they stay null until the dialog is first built.
     */
    private TextView tvAge1;
    private TextView tvAge2;
    private TextView tvAge3;
    private TextView tvAge4;
    private TextView tvAge5;
    private TextView tvAge6;
    /**
     * Index 0 to 4 holds the tabs for grades 1 to 5, and index 5 holds the "all ages" tab (grade
     * 0).
     */
    private TextView[] tvs = new TextView[6];

    /**
     * Highlights tab position, stores the grade and reloads. It assumes tvs is filled, which holds
     * because only the dialog's listener calls it.
     */
    private void changeUI(int position, int age) {
        for (int i = 0; i < 6; i++) {
            if (i == position) {
                tvs[position].setTextColor(Color.parseColor("#ffffff"));
                tvs[position].setBackgroundResource(R.drawable.bg_round_9_solid_blue);
                ageGradeSelected = age;
                // Saved before refreshData because ageInWhichGradeByCache reads the tab back from
                // preferences to build the requests.
                AppPreferences.setAgeGradeSelected(ageGradeSelected);
                mView.showAgeGrade(age);
            } else {
                tvs[i].setTextColor(Color.parseColor("#000000"));
                tvs[i].setBackgroundResource(R.drawable.bg_round_9_stroke_white);
            }
        }
        refreshData(false);
        closeDialog();
    }

    /**
     * Only repaints the six tabs; it does not change the stored grade or reload.
     */
    private void changeSelectedUI(int position) {
        for (int i = 0; i < 6; i++) {
            if (i == position) {
                tvs[position].setTextColor(Color.parseColor("#ffffff"));
                tvs[position].setBackgroundResource(R.drawable.bg_round_9_solid_blue);
            } else {
                tvs[i].setTextColor(Color.parseColor("#000000"));
                tvs[i].setBackgroundResource(R.drawable.bg_round_9_stroke_white);
            }
        }
    }

    public void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * One shared listener for all six age tabs in the dialog.
     */
    class MyOnClickListener implements View.OnClickListener {
        /**
         * Built once in the static initializer and then reused for every click's join point.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;

        static {
            initStaticPart();
        }

        private static void initStaticPart() {
            Factory factory = new Factory("HomePresenter.java", MyOnClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.HomePresenter$MyOnClickListener", "android.view.View", "v", "", "void"), 1048);
        }

        /**
         * Maps the tapped view to changeUI with (tab position, grade); any other view id does
         * nothing. The last tab selects grade 0, "all ages".
         */
        static final void onClickBody(MyOnClickListener clickListener, View view, JoinPoint joinPoint) {
            switch (view.getId()) {
                case R.id.tvAge1:
                    clickListener.outerPresenter().changeUI(0, 1);
                    break;
                case R.id.tvAge2:
                    clickListener.outerPresenter().changeUI(1, 2);
                    break;
                case R.id.tvAge3:
                    clickListener.outerPresenter().changeUI(2, 3);
                    break;
                case R.id.tvAge4:
                    clickListener.outerPresenter().changeUI(3, 4);
                    break;
                case R.id.tvAge5:
                    clickListener.outerPresenter().changeUI(4, 5);
                    break;
                case R.id.tvAge6:
                    clickListener.outerPresenter().ageGradeSelected = 0;
                    clickListener.outerPresenter().changeUI(5, 0);
                    break;
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow, so onClick
            // needs no throws clause.
            try {
                // The click body runs through the click aspect's around advice
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                cn.leo.click.d clickAspect = cn.leo.click.d.d();
                Object[] closureArgs = {this, view, joinPoint};
                clickAspect.a(new HomePresenterClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
                // Click tracking runs only after the click body returns without throwing.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
         * return type only lets callers write throw sneakyThrow(...); the method never returns
         * normally.
         */
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Lets the static onClickBody reach the enclosing presenter through a listener instance.
         */
        private HomePresenter outerPresenter() {
            return HomePresenter.this;
        }
    }

    /**
     * Turns a grade into its age label, such as 1 into 0～3岁 or 5 into 11岁+. Any other value,
     * including 0, gives 全部年龄, the all-ages label.
     */
    public String ageRange(int age) {
        String range = "全部年龄";
        if (age == 1) {
            range = "0～3岁";
        } else if (age == 2) {
            range = "4～6岁";
        } else if (age == 3) {
            range = "7～8岁";
        } else if (age == 4) {
            range = "9～10岁";
        } else if (age == 5) {
            range = "11岁+";
        }
        return range;
    }

    /**
     * Builds the dialog only on the first call; each later call just marks the current tab and
     * shows it again.
     */
    public void showAgeCondition() {
        if (mDialog == null) {
            mDialog = new BottomDialog(displayController.getContext(), R.style.BottomDialog);
            View contentView = displayController.getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_age, null);
            tvAge1 = contentView.findViewById(R.id.tvAge1);
            tvAge2 = contentView.findViewById(R.id.tvAge2);
            tvAge3 = contentView.findViewById(R.id.tvAge3);
            tvAge4 = contentView.findViewById(R.id.tvAge4);
            tvAge5 = contentView.findViewById(R.id.tvAge5);
            tvAge6 = contentView.findViewById(R.id.tvAge6);

            mDialog.setContentView(contentView);
            // Read after setContentView, because a view inflated with a null parent has no
            // LayoutParams until it is added to the dialog.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // Multiplying before dividing keeps the integer math from rounding 7/10 down to 0. A
            // 1080 px wide screen gives 1080 * 7 / 10 = 756 px.
            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext()) * 7 / 10;
            contentView.setLayoutParams(layoutParams);
            mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            mDialog.setCanceledOnTouchOutside(true);

            MyOnClickListener listener = new MyOnClickListener();
            tvs[0] = tvAge1;
            tvs[1] = tvAge2;
            tvs[2] = tvAge3;
            tvs[3] = tvAge4;
            tvs[4] = tvAge5;
            tvs[5] = tvAge6;

            // tvs must be filled first, or the loop would hit null entries.
            for (TextView tv : tvs) {
                tv.setOnClickListener(listener);
            }
        }
        // Runs on every show, so the highlight follows ageGradeSelected even when a load has
        // changed it since the last time the dialog was open.
        initDialogUI();
        mDialog.show();
    }

    /**
     * Grade 0 maps to index 5 and grade g to index g - 1. A value outside 0 to 5 leaves the
     * earlier highlight unchanged.
     */
    private void initDialogUI() {
        if (ageGradeSelected == 0) {
            changeSelectedUI(5);
        } else if (ageGradeSelected == 1) {
            changeSelectedUI(0);
        } else if (ageGradeSelected == 2) {
            changeSelectedUI(1);
        } else if (ageGradeSelected == 3) {
            changeSelectedUI(2);
        } else if (ageGradeSelected == 4) {
            changeSelectedUI(3);
        } else if (ageGradeSelected == 5) {
            changeSelectedUI(4);
        }
    }
}
