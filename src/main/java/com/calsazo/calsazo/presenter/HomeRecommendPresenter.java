/*
 * Drives the home recommendation list: it builds the list adapter, starts a set of model requests
 * that each fill one adapter section (banners, notices and icons, headlines, recent books, topic
 * lists with their books, and paged guess books), and reloads when event-bus status events arrive.
 * All requests of one reload share the age grade read from preferences at its start. The
 * guess-book paging token transId is reset on each reload and advanced by every guess response,
 * including those from load-more. A second part tracks a page-browse statistics event, with
 * flagShow keeping begin and end in alternation and isSelectTab letting tab-driven calls be
 * ignored while the page is not selected.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.tencent.stat.StatService;
import com.calsazo.calsazo.adapter.HomeRecommendAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.HomeDataService;
import com.calsazo.calsazo.model.bean.BannerBean;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.GuessBookList;
import com.calsazo.calsazo.model.bean.HeadLine;
import com.calsazo.calsazo.model.bean.HomeVariableInfo;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.model.bean.PreBannerBean;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.TopicBookListBean;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.model.bean.TopicBooksBean;
import com.calsazo.calsazo.model.bean.TopicBooksItemBean;
import com.calsazo.calsazo.model.bean.event.EndStatDataEvent;
import com.calsazo.calsazo.model.bean.event.RefreshFromJsEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.HomeRecommendView;
import com.calsazo.calsazo.view.activity.SubjectActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Description:推荐展示的控制类
 */
public class HomeRecommendPresenter extends BasePresenter {

    /**
     * Created on the first init and reused on later calls, so the list setup runs once; every
     * model callback writes its section into it.
     */
    private HomeRecommendAdapter mHomeAdapter;
    private HomeRecommendView mView;
    private HomeDataService model;
    /**
     * Count of topic lists from the last home-variables response, also passed to the adapter as
     * the number of topic sections.
     */
    private int variableSize = 0;
    /**
     * Age grade read from preferences at the start of each refreshData; the same value goes with
     * every request of that reload and with later load-more calls.
     */
    private int ageGradeCurrent = 0;
    /**
     * Recent books from the last successful recent-books response; init resets it to an empty
     * list.
     */
    private List<BookListItemInfo> item1;
    private List<Poem> poems;
    /**
     * Topic book lists from the last topic-list response; each response replaces the list rather
     * than merging into it.
     */
    private List<TopicBookListItemBean> topicBooks;
    /**
     * Last banner response, kept so changeBannerColor can look up a banner's color by page index.
     */
    private PreBannerBean preBannerBean;

    /**
     * The model is created here, so one HomeDataService serves this presenter for its whole life.
     */
    public HomeRecommendPresenter(DisplayController controller, HomeRecommendView view) {
        super(controller);
        mView = view;
        model = new HomeDataService();
    }

    @Override
    public void init(Intent intent) {
        // Registers for the event bus so the onEventMainThread handlers below receive refresh and
        // statistics events; destroy unregisters.
        registerEventBus();
        if (mHomeAdapter == null) {
            mHomeAdapter = new HomeRecommendAdapter(displayController);
            mView.setupList(mHomeAdapter, new LinearLayoutManager(displayController.getContext()),
                    new DividerItemDecoration(displayController.getContext(), DividerItemDecoration.VERTICAL));
        }
        // The listener is set on every init call, replacing any earlier one. Load more asks for
        // the next guess page using the transId stored by the previous guess response, then stores
        // the new one so the following page continues from there.
        mHomeAdapter.setPositionListener(new HomeRecommendAdapter.PositionListener() {
            @Override
            public void onLoadMore(int position) {
                displayController.getBaseActivity().showLoading("加载中...");
                model.getHomeGuess(ageGradeCurrent, transId, new BaseModel.ResultCallback<GuessBookList>() {
                    @Override
                    public void onSuccess(GuessBookList grids) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (null != grids) {
                            // Example: a response whose transId is 42 makes the next load-more
                            // request send "42".
                            transId = String.valueOf(grids.getTransId());
                            List<BookListItemInfo> books = grids.getBooks();
                            if (!books.isEmpty()) {
                                mHomeAdapter.appendGuessBooks(books);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Both failure forms only hide the dialog; transId is left unchanged, so a
                        // later load-more repeats the request with the same token.
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            }
        });
        // Section caches are reset to empty lists before loading, so a repeated init starts
        // without data from the previous one.
        item1 = new ArrayList<>();
        poems = new ArrayList<>();
        topicBooks = new ArrayList<>();
        // With no network only the view's loading state is set; otherwise a full reload runs with
        // a dialog.
        initData(true);
    }

    /**
     * 登录、支付、退出等状态变化时刷新
     */
    public void onEventMainThread(RefreshStatusEvent statusEvent) {
        // Each of the five status strings triggers a reload without a dialog; a status can match
        // only one check, so one event causes at most one reload, and other statuses are ignored.
        if (null != statusEvent) {
            if ("login_success".equals(statusEvent.status)) {
                //刷新整个界面
                refreshData(false);
            }
            if ("pay_success".equals(statusEvent.status) || "logout".equals(statusEvent.status)) {
                //刷新整个界面
                refreshData(false);
            }
            if ("refresh_home".equals(statusEvent.status) || "agegrade_change".equals(statusEvent.status)) {
                refreshData(false);
            }
        }
    }

    /**
     * h5刷新
     */
    public void onEventMainThread(RefreshFromJsEvent event) {
        // Reloads without a dialog whenever this event arrives, whatever it carries.
        refreshData(false);
    }

    public void onEventMainThread(EndStatDataEvent event) {
        // isSelectTab is cleared only by beginAndEnd(false), so after that these events do nothing
        // until beginAndEnd(true) runs again.
        if (isSelectTab) {//当前页被选中时才统计
            if (event.isShow) {
                beginAndEndStartAndStop(true);
            } else {
                beginAndEndStartAndStop(false);
            }
        }
    }

    /**
     * Run after each banner response: colors page 0 at once, then recolors on every page
     * selection; each call hands a new listener to the adapter.
     */
    public void initBanner() {
        if (null != mHomeAdapter) {
            changeBannerColor(0);
            mHomeAdapter.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    changeBannerColor(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * 根据滑动的位置改变图片的背景色
     */
    private void changeBannerColor(int index) {
        // Posts nothing unless isDialogShowing() is true, the banner response is present and index
        // is inside the list; e.g. with 3 banners index 3 is skipped. Banners whose color
        // StringUtils.isEmpty reports as empty are skipped too.
        if (displayController.isDialogShowing()) {
            if (null != preBannerBean && null != preBannerBean.getBanners()) {
                List<BannerBean> banners = preBannerBean.getBanners();
                if (!banners.isEmpty() && index < banners.size()) {
                    BannerBean bean = banners.get(index);
                    if (null != bean && !StringUtils.isEmpty(bean.getColor())) {
                        //发送事件
                        EventUtil.postColor(bean.getColor());
                    }
                }
            }
        }
    }

    /**
     * 加载数据
     *
     * @param isShowLoading 是否显示加载的dialog
     */
    public void initData(boolean isShowLoading) {
        // Without network and with isShowLoading false nothing happens, so the view gets no state
        // change.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            refreshData(isShowLoading);
        } else {
            if (isShowLoading) {
                mView.setLoading(true);
            }
        }
    }

    /**
     * 刷新整个界面
     *
     * @param isShowLoading 是否显示加载的dialog
     */
    public void refreshData(boolean isShowLoading) {
        // Without network this method does nothing, not even the dialog; callers wanting feedback
        // go through initData or refresh.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            if (isShowLoading) {
                displayController.getBaseActivity().showLoading("数据加载中...");
            }
            // Read once here so every request below and the adapter's age grade use one value even
            // if the preference changes before the responses arrive.
            ageGradeCurrent = AppPreferences.getAgeGradeSelected();
            // Six requests are started in turn, each with its own callback that fills one adapter
            // section and, on failure, offers retry if isDialogShowing() is true.
            model.getBannerData(new BaseModel.ResultCallback<PreBannerBean>() {
                public void onSuccess(PreBannerBean preBannerBean) {
                    if (null != preBannerBean) {
                        // Stored before initBanner so changeBannerColor works on the new banners.
                        HomeRecommendPresenter.this.preBannerBean = preBannerBean;
                        mHomeAdapter.setBanners(HomeRecommendPresenter.this.preBannerBean.getBanners());
                        initBanner();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Banner failures only offer retry; hiding the dialog is left to other
                    // callbacks.
                    if (displayController.isDialogShowing()) {
                        mView.showRetry();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    if (displayController.isDialogShowing()) {
                        mView.showRetry();
                    }
                }
            });

            model.getHomeVariables(ageGradeCurrent, new BaseModel.ResultCallback<HomeVariableInfo>() {
                @Override
                public void onSuccess(HomeVariableInfo model) {
                    if (model != null) {
                        mHomeAdapter.setAgeGrade(ageGradeCurrent);
                        mHomeAdapter.setUserNotice(model.getUserNotice());
                        mHomeAdapter.setFreeBooks(model.getFreeBooks());
                        mHomeAdapter.setTileIcons(model.getTileIcons());
                        mHomeAdapter.setNavIcons(model.getNavIcons());
                        // Casts the host activity to SubjectActivity, so when a suspension is sent
                        // the controller's activity must be one, or a ClassCastException is
                        // thrown.
                        if (model.getSuspension() != null) {
                            ((SubjectActivity) displayController.getBaseActivity()).showSuspension(model.getSuspension().getJumpUrl(), model.getSuspension().getGifUrl(), model.getSuspension().isGif());
                            ((SubjectActivity) displayController.getBaseActivity()).setRefreshing(true);
                        }
                        final List<TopicBookListItemBean> lists = model.getTopicLists();
                        // A null list is skipped; an empty topic list sets variableSize and the
                        // adapter's count to 0 and runs the variableSize == 0 branch inside.
                        if (lists != null) {
                            variableSize = lists.size();
                            mHomeAdapter.setVariableSize(variableSize);
                            // With zero topics no getTopics callback will run to hide the dialog,
                            // so it is hidden here and retry is offered.
                            if ((variableSize == 0) && (displayController.isDialogShowing())) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                mView.setLoading(false);
                                mView.showRetry();
                            }
                            // Example: three topic lists give variableSize 3 and three getTopics
                            // calls with index 0, 1 and 2, each filling its own topic section.
                            for (int i = 0; i < variableSize; i++) {
                                TopicBookListItemBean itemBean = lists.get(i);
                                getTopics(itemBean.getTopicId(), i, lists);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A variables failure hides the dialog and puts the view back in its loading
                    // state with retry, as on a first load without network.
                    if (displayController.isDialogShowing()) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        mView.setLoading(true);
                        mView.showRetry();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    if (displayController.isDialogShowing()) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        mView.setLoading(true);
                        mView.showRetry();
                    }
                }
            });

            model.getHeadLineData(new BaseModel.ResultCallback<HeadLine>() {
                @Override
                public void onSuccess(HeadLine model) {
                    if (null != model) {
                        mHomeAdapter.setHeadlines(model.getHeadlines());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (displayController.isDialogShowing()) {
                        mView.showRetry();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    if (displayController.isDialogShowing()) {
                        mView.showRetry();
                    }
                }
            });

            // Asks for 3 recent books starting at 0 for the current age grade; the adapter also
            // receives the age grade here.
            model.getRecentBooksByAge(0, 3, ageGradeCurrent, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo model) {
                    if (null != model) {
                        item1 = model.getBooks();
                        mHomeAdapter.setAgeGrade(ageGradeCurrent);
                        mHomeAdapter.setBooks(item1);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (displayController.isDialogShowing()) {
                        mView.showRetry();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    if (displayController.isDialogShowing()) {
                        mView.showRetry();
                    }
                }
            });

            // First 3 topic book lists starting at 0; unlike the other book requests, no age grade
            // is sent.
            model.getTopicBookList(0, 3, new BaseModel.ResultCallback<TopicBookListBean>() {
                @Override
                public void onSuccess(TopicBookListBean model) {
                    if (null != model) {
                        topicBooks = model.getTopicLists();
                        mHomeAdapter.setTopicBookList(topicBooks);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (displayController.isDialogShowing()) {
                        mView.showRetry();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    if (displayController.isDialogShowing()) {
                        mView.showRetry();
                    }
                }
            });

            // Cleared so the first guess page of a reload starts over instead of continuing the
            // previous paging; the success callback stores the new token for load-more.
            transId = null;
            model.getHomeGuess(ageGradeCurrent, transId, new BaseModel.ResultCallback<GuessBookList>() {
                @Override
                public void onSuccess(GuessBookList grids) {
                    if (null != grids) {
                        transId = String.valueOf(grids.getTransId());
                        List<BookListItemInfo> books = grids.getBooks();
                        if (!books.isEmpty()) {
                            mHomeAdapter.appendGuessBooks(books);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (displayController.isDialogShowing()) {
                        mView.showRetry();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    if (displayController.isDialogShowing()) {
                        mView.showRetry();
                    }
                }
            });
        }
    }

    /**
     * Fetches the first 3 books of one topic and binds them to the adapter slot given by index,
     * passing the whole topic list along. The first success seen while isDialogShowing() is true
     * hides the dialog and calls setLoading(false) and showRetry. A null body calls
     * setLoading(true) instead; failures hide the dialog and call setLoading(true) but never
     * showRetry.
     */
    public void getTopics(String topicId, final int index, final List<TopicBookListItemBean> lists) {
        model.getTopicBooks(topicId, 0, 3,
                new BaseModel.ResultCallback<TopicBooksBean>() {
                    @Override
                    public void onSuccess(TopicBooksBean model) {
                        if (null != model) {
                            List<TopicBooksItemBean> items = model.getBooks();
                            mHomeAdapter.bindTopicBooks(items, index, lists);
                            if (displayController.isDialogShowing()) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                mView.setLoading(false);
                                mView.showRetry();
                            }
                        } else {
                            if (displayController.isDialogShowing()) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                mView.setLoading(true);
                                mView.showRetry();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (displayController.isDialogShowing()) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            mView.setLoading(true);
                        }
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {
                        if (displayController.isDialogShowing()) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            mView.setLoading(true);
                        }
                    }
                }
        );
    }

    @Override
    public void destroy() {
        // Pairs with registerEventBus in init and stops event-bus delivery to the handlers above.
        unregisterEventBus();
    }

    public void refresh() {
        // Quick repeated taps are dropped before any network check.
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }
        // Reloads with a dialog only when checkNetworkAndNotify passes.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            refreshData(true);
        }
    }

    public void refreshLayout() {
        if (mHomeAdapter != null) {
            // Redraws every row from the adapter's current data without fetching anything.
            mHomeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Paging token for guess books: null at the start of each reload, then set from every guess
     * response, including load-more ones, and sent with the next guess request.
     */
    private String transId = null;

    /**
     * 页面统计状态的标志位
     */
    private boolean isSelectTab = true;
    /**
     * True until the first stopUI call, which it turns into a call that sends nothing.
     */
    private boolean isFirst = true;
    /**
     * Begin is sent only when this is 0 and end only when it is 1, so repeated begins or ends send
     * one event and begin and end always alternate.
     */
    private int flagShow = 0;//0:未显示 1:已显示

    public void startUI() {
        // Begins tracking only while the tab counts as selected; super.start() runs either way.
        if (isSelectTab) {
            beginAndEndStartAndStop(true);//开始
        }
        super.start();
    }

    public void stopUI() {
        // The first stop after construction never ends tracking; e.g. start, stop, start, stop
        // sends begin, nothing, nothing since flagShow is already 1, then end.
        if (isFirst) {
            isFirst = false;
        } else {
            if (isSelectTab) {
                beginAndEndStartAndStop(false);//结束
            }
        }
    }

    /**
     * 埋点开始结束
     *
     * @param isMregin true:开始；false：结束
     */
    public void beginAndEnd(boolean isMregin) {
        // Both tracking methods do nothing unless XApplication.enabledFlag is set. This one also
        // records tab selection, so after an end sent here startUI, stopUI and EndStatDataEvent
        // stop tracking until a begin sent here sets isSelectTab again.
        if (XApplication.enabledFlag) {//启用mta的统计功能
            if (isMregin) {
                if (flagShow == 0) {//未显示
                    flagShow = 1;//已显示
                    isSelectTab = true;
                    Properties prop = new Properties();
                    // Begin and end use the same event id "brow_readPage" with empty Properties.
                    StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_readPage", prop);
                }
            } else {
                if (flagShow == 1) {//已显示
                    flagShow = 0;//未显示
                    isSelectTab = false;
                    Properties prop = new Properties();
                    StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_readPage", prop);
                }
            }
        }
    }

    /**
     * Same begin and end guard as beginAndEnd but leaves isSelectTab unchanged; startUI, stopUI
     * and the EndStatDataEvent handler call it after their own isSelectTab check.
     */
    public void beginAndEndStartAndStop(boolean isMregin) {
        if (XApplication.enabledFlag) {//启用mta的统计功能
            if (isMregin) {
                if (flagShow == 0) {//未显示
                    flagShow = 1;//已显示
                    Properties prop = new Properties();
                    StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_readPage", prop);
                }
            } else {
                if (flagShow == 1) {//已显示
                    flagShow = 0;//未显示
                    Properties prop = new Properties();
                    StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_readPage", prop);
                }
            }
        }
    }
}
