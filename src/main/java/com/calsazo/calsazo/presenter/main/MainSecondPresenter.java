/*
 * Drives a home page of reading sections for the logged-in user and the current baby chosen from
 * that user's babies. Nearly every reload starts in checkLogin, which reads the stored user info,
 * finds the baby matching the login baby id, shows the header and calls initData; that path needs
 * init to have run first, since init creates the model and adapters. initData fires four
 * independent requests, and each one reports to isFinishRefreshing whether it succeeds or fails,
 * so the refresh ends once four results are in. Event bus handlers, resume and baby switching feed
 * back into checkLogin, and scroll callbacks hide the bottom bar until scrolling pauses.
 */
package com.calsazo.calsazo.presenter.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.cn.refresh.headerScrollView.HeaderScrollView;
import com.ruffian.library.widget.RLinearLayout;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.main.HorizonRecycleGridAdapter;
import com.calsazo.calsazo.adapter.main.HorizonRecycleStudyAdapter;
import com.calsazo.calsazo.adapter.main.MyBoughtAdapter;
import com.calsazo.calsazo.adapter.main.RecommendSpaceDecoration;
import com.calsazo.calsazo.adapter.main.SpacingItemDecoration;
import com.calsazo.calsazo.adapter.main.StudyPlanAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.model.MainDataApi;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.CommonPlayInfo;
import com.calsazo.calsazo.model.bean.RevisableInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.RefreshBabyInfoEvent;
import com.calsazo.calsazo.model.bean.event.RefreshFromJsEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.main.GuessBookBean;
import com.calsazo.calsazo.model.bean.main.MyBoughtListBean;
import com.calsazo.calsazo.model.bean.main.RecentlyAndCollectBooksBean;
import com.calsazo.calsazo.model.bean.main.VariablesBean;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.main.MainViewFactory;
import com.calsazo.calsazo.view.MainSecondView;
import com.calsazo.calsazo.widget.BabyOptionItemLayout;
import com.calsazo.calsazo.widget.loadmore.LoadMoreRecyclerView;
import com.calsazo.calsazo.widget.main.ListenScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class MainSecondPresenter extends BasePresenter {
    /**
     * View the presenter pushes every result into; the adapters and scroll views it configures are
     * all obtained through it.
     */
    private MainSecondView mView;
    /**
     * Set true only when checkLogin finds the login baby, and set false on logout or when no user
     * info is stored; resume and isFinishRefreshing read it.
     */
    private boolean isLogin = false;
    /**
     * Replaced wholesale by the server list in initData, so the footer marker appended there lives
     * in the list returned by the response bean.
     */
    private List<BookListItemInfo> recentBooks;
    private List<BookListItemInfo> collectBooks;
    private List<MyBoughtListBean.GuoxuePurchasedListBean> myBoughtList;
    /**
     * Kept as one list instance and refilled in place, so the guess adapter can hold on to it
     * between refreshes.
     */
    private List<BookListItemInfo> guessBooks;
    private MainDataApi model;
    private StudyPlanAdapter studyPlanAdapter;
    private List<VariablesBean.VariableListBean> variableList;
    private HorizonRecycleStudyAdapter recentlyAdapter;
    private HorizonRecycleStudyAdapter collectAdapter;
    private MyBoughtAdapter myBoughtAdapter;
    private HorizonRecycleGridAdapter guessAdapter;

    /**
     * Lets resume skip its first call, because init already ran checkLogin for the initial load.
     */
    private boolean isFirstStart = true;
    /**
     * Number of the four section requests that have reported back in the current round; it returns
     * to 0 after the fourth.
     */
    private int endCount = 0;
    /**
     * Failures among the four section requests; checkLogin sets it to 0 before each load, and
     * isFinishRefreshing reads it after the fourth result.
     */
    private int errorCount = 0;

    private BabyOptionItemLayout baby1;
    private BabyOptionItemLayout baby2;
    private BabyOptionItemLayout baby3;
    /**
     * Size of the stored baby list as of the last checkLogin; selectBaby uses it to skip the
     * picker when there is only one baby.
     */
    private int babyCount;
    /**
     * Built on first use by goToggleBaby and reused afterwards; only its rows are refreshed on
     * later calls.
     */
    private Dialog mBabyDialog;
    /**
     * Index of the login baby within the user's baby list, passed on when opening the baby edit
     * screen.
     */
    private int currentBabyPosition;

    /**
     * Pixel size of the dp_80 dimension, the largest bottom margin the header gets while it fades
     * in.
     */
    private float marginPix;

    /**
     * Only a message code for the scroll-end message, so pending ones can be removed by code
     * before a new one is posted.
     */
    private final int SCROLL_END = 198999;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter, so this
     * runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler scrollHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SCROLL_END) {
                // The delayed message can arrive after the activity has gone, so the controller
                // and activity are checked before use. The bar is also shown only when the
                // play bar is enabled and the view agrees.
                if(displayController == null || displayController.getBaseActivity() == null){
                    return;
                }
                if(!XApplication.isEnabled()) {
                    return;
                }
                // Shows the bar again once no scroll event has come in for the delay set in
                // initHeader; handleAudio clears the enabled flag, which keeps the bar hidden
                // here.
                if (mView.canShowPlayBar()) {
                    displayController.getBaseActivity().updateBottomBar(true);
                }
            }

        }
    };

    /**
     * Only sets up empty lists; the adapters and model are left for init to create.
     */
    public MainSecondPresenter(DisplayController displayController, MainSecondView view) {
        super(displayController);
        mView = view;
        recentBooks = new ArrayList<>();
        collectBooks = new ArrayList<>();
        myBoughtList = new ArrayList<>();
        guessBooks = new ArrayList<>();
        variableList = new ArrayList<>();
    }

    /**
     * A changed baby profile needs fresh user info from the server before checkLogin can show it.
     */
    public void onEventMainThread(RefreshBabyInfoEvent event){
        if(NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            getUserInfoFinishedLogin();
        }
    }

    /**
     * Dispatches on the status text; statuses other than the four handled here are ignored.
     */
    public void onEventMainThread(RefreshStatusEvent event){
        if(event == null){
            return;
        }

        // After a payment, the stored user info is reused and the page reloads without fetching
        // the user again.
        if("pay_success".equals(event.status)){
            if(NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                checkLogin();
            }
        }else if("login_success".equals(event.status)){ //登录成功
           if(NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                getUserInfoFinishedLogin();
           }
        }else if ("personal_logout".equals(event.status) || "logout".equals(event.status)) {
            // Logout resets the user settings and shows the logged-out layout without touching the
            // loaded lists.
            XApplication.initUserSettings(true);
            isLogin = false;
            mView.showLogoutView();
        }
    }

    /**
     * Unlike getUserInfoFinishedLogin, this reloads the page whenever non-null user info comes
     * back, with no check of the dialog state.
     */
    public void onEventMainThread(RefreshFromJsEvent event){
        if(NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            UserApi userApi = new UserApi();
            userApi.getNewUserInfo(new ResultCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    if(userInfo != null) {
                        AppPreferences.setUserInfo(userInfo);
                        AppPreferences.setUser(true);
                        checkLogin();
                    }
                }

                @Override
                public void onFailure(int code, String message) {

                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    int code = error.code;
                }
            });
        }
    }

    /**
     * Retry action for the network error view; it runs the full login check and, with it, the data
     * load.
     */
    public void netErrorRefresh(){
        checkLogin();
    }

    @Override
    public void init(Intent intent) {
        // Registers for the onEventMainThread handlers above, which rely on the fields set up
        // below.
        registerEventBus();
        model = new MainDataApi();
        // Dragging past the end of the horizontal lists opens the full list screen, the same as
        // tapping the footer.
        mView.getRecentlyRecyclerView().setDragListener(new LoadMoreRecyclerView.DragListener() {
            @Override
            public void onDragReached() {
                openRecentlyMore();
            }
        });
        mView.getCollectRecyclerView().setDragListener(new LoadMoreRecyclerView.DragListener() {
            @Override
            public void onDragReached() {
                openCollectMore();
            }
        });

        // Two separate instances of one adapter class keep the recent list and the favourite list
        // apart.
        recentlyAdapter = new HorizonRecycleStudyAdapter(getDisplayController());
        collectAdapter = new HorizonRecycleStudyAdapter(getDisplayController());
        myBoughtAdapter = new MyBoughtAdapter(getDisplayController());
        guessAdapter = new HorizonRecycleGridAdapter(getDisplayController());

        mView.getRecentlyRecyclerView().setLayoutManager(new LinearLayoutManager(getDisplayController().getContext(), LinearLayoutManager.HORIZONTAL, false));
        mView.getRecentlyRecyclerView().setNestedScrollingEnabled(false);
        mView.getRecentlyRecyclerView().setAdapter(recentlyAdapter);

        mView.getCollectRecyclerView().setLayoutManager(new LinearLayoutManager(getDisplayController().getContext(), LinearLayoutManager.HORIZONTAL, false));
        mView.getCollectRecyclerView().setNestedScrollingEnabled(false);
        mView.getCollectRecyclerView().setAdapter(collectAdapter);

        mView.getMyBoughtRecyclerView().setLayoutManager(new LinearLayoutManager(getDisplayController().getContext(), LinearLayoutManager.VERTICAL, false));
        mView.getMyBoughtRecyclerView().setNestedScrollingEnabled(false);
        mView.getMyBoughtRecyclerView().setAdapter(myBoughtAdapter);

        // Guess books use a three-column grid; the other lists are single rows or a vertical
        // column.
        mView.getGuessRecyclerView().setLayoutManager(new GridLayoutManager(getDisplayController().getContext(), 3));
        mView.getGuessRecyclerView().setNestedScrollingEnabled(false);
        mView.getGuessRecyclerView().setAdapter(guessAdapter);
        mView.getGuessRecyclerView().addItemDecoration(new RecommendSpaceDecoration());

        studyPlanAdapter = new StudyPlanAdapter();
        mView.getStudyPlanRecyclerView().setLayoutManager(new LinearLayoutManager(getDisplayController().getContext(), LinearLayoutManager.HORIZONTAL, false));
        mView.getStudyPlanRecyclerView().setAdapter(studyPlanAdapter);
        mView.getStudyPlanRecyclerView().addItemDecoration(new SpacingItemDecoration());

        // The header has to be wired before checkLogin can start loading data and scrolling.
        initHeader();

        checkLogin();
    }

    @Override
    public void resume() {
        super.resume();
        // The first resume comes right after init, which has already loaded, so loading again
        // would repeat the same requests.
        if(isFirstStart){
            isFirstStart = false;
            return;
        }

        // Later resumes reload only for a logged-in user, so changes made on other screens show
        // up.
        if(isLogin){
            checkLogin();
        }

    }

    /**
     * Reached only through checkLogin once a login baby is found; the network check shows its own
     * notice when offline.
     */
    public void initData() {
        SensorsTracker.getInstance().trackPageBrowse(displayController.getString2(R.string.page_title_bookstore), displayController.getString2(R.string.page_title_bookstore));

        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            //设置最近在读和我的收藏
            model.getRecentAndCollectBooks(new ResultCallback<RecentlyAndCollectBooksBean>() {
                @Override
                public void onSuccess(RecentlyAndCollectBooksBean data) {
                    // Counted before any null check, so an empty response still moves the round of
                    // four towards completion.
                    isFinishRefreshing();
                    if (data == null) {
                        return;
                    }

                    // Only when both the favourites and the history are missing or empty does the
                    // shared empty view replace the two sections.
                    if ((data.getBookFavoriteList() == null || data.getBookFavoriteList().size() == 0) &&
                            (data.getBookHistoryList() == null || data.getBookHistoryList().size() == 0)) {
                        mView.showEmptyView(true);//显示没有数据控件

                        mView.showRecentlyPart(false);
                        mView.showCollectPart(false);
                    } else {

                        mView.showEmptyView(false);//隐藏显示没有数据控件

                        //设置最近在读
                        if (data.getBookHistoryList() != null && data.getBookHistoryList().size() > 0) {
                            recentBooks = data.getBookHistoryList();
                            // A list with more items gets an extra item flagged as a load-more
                            // footer; for example, 10 history books with more pending become 11
                            // items.
                            if(data.isHistoryHasMore()){
                                BookListItemInfo bookInfo = new BookListItemInfo();
                                bookInfo.setLoadMoreFooter(true);
                                recentBooks.add(bookInfo);
                            }else{
                                // Without a footer the list is laid out from its start.
                                mView.getRecentlyRecyclerView().setStackFromEnd(false);
                            }
                            recentlyAdapter.replaceItems(recentBooks);
                            mView.showRecentlyPart(true);
                            // Brings a reused list back to its first item after the data is
                            // swapped.
                            mView.getRecentlyRecyclerView().scrollToPosition(0);
                        } else {
                            mView.showRecentlyPart(false);
                        }

                        //设置我的收藏
                        boolean userPersonalization = AppPreferences.isUserPersonalization();
                        LogUtil.info("initData userPersonalization=" + userPersonalization);
                        // Favourites are shown only when the personalization setting is on;
                        // otherwise the section is hidden even when the server sent favourites.
                        if (data.getBookFavoriteList() != null && data.getBookFavoriteList().size() > 0 && userPersonalization) {
                            collectBooks = data.getBookFavoriteList();
                            if(data.isFavoriteHasMore()){
                                BookListItemInfo bookInfo = new BookListItemInfo();
                                bookInfo.setLoadMoreFooter(true);
                                collectBooks.add(bookInfo);
                            }else{
                                mView.getCollectRecyclerView().setStackFromEnd(false);
                            }
                            mView.showCollectPart(true);
                            collectAdapter.replaceItems(collectBooks);
                            mView.getCollectRecyclerView().scrollToPosition(0);
                        } else {
                            mView.showCollectPart(false);
                        }

                    }

                }

                @Override
                public void onFailure(int code, String message) {
                    errorCount++;
                    isFinishRefreshing();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    errorCount++;
                    isFinishRefreshing();
                }
            });

            model.getMyBoughtList(new ResultCallback<MyBoughtListBean>() {
                @Override
                public void onSuccess(MyBoughtListBean data) {
                    isFinishRefreshing();
                    // An empty or missing bought list hides the section and leaves the adapter
                    // holding its old items.
                    if (data.getGuoxuePurchasedList() == null || data.getGuoxuePurchasedList().size() == 0) {
                        mView.showMyBoughtPart(false);
                    } else {
                        mView.showMyBoughtPart(true);
                        myBoughtList = data.getGuoxuePurchasedList();
                        myBoughtAdapter.replaceItems(myBoughtList);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    errorCount++;
                    isFinishRefreshing();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    errorCount++;
                    isFinishRefreshing();
                }
            });

            // Guess book request with the arguments 20 and 0.
            model.loadGuessBooks(20, 0, new ResultCallback<GuessBookBean>() {
                @Override
                public void onSuccess(GuessBookBean data) {
                    isFinishRefreshing();
                    // An empty result returns early and leaves the grid showing the previous
                    // books.
                    if (data == null || data.getGuessBookList() == null || data.getGuessBookList().size() <= 0) {
                        return;
                    }
                    guessBooks.clear();
                    guessBooks.addAll(data.getGuessBookList());
                    guessAdapter.setData(guessBooks);
                }

                @Override
                public void onFailure(int code, String message) {
                    errorCount++;
                    isFinishRefreshing();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    errorCount++;
                    isFinishRefreshing();
                }
            });

            // Fourth request of the round; it also reports to isFinishRefreshing from every
            // callback.
            initVariablesPart();
        }else{
            mView.showNetErrorView(true);
        }
    }


    /**
     * Each of the four requests calls this once per round, whether it succeeds or fails. After the
     * fourth call the refresh spinner stops and the error view is hidden; the content view appears
     * only if none failed. If all four failed and the user is logged in, the error view comes
     * back. For example, 3 successes and 1 failure leave errorCount 1, so the refresh just ends
     * and neither view is switched.
     */
    private void isFinishRefreshing() {
        LogUtil.debug("errorCount:" + errorCount);
        endCount++;
        if (endCount == 4) {
            endCount = 0;
            mView.finishRefresh();
            mView.showNetErrorView(false);
            //全部没问题数据才算加载成功
            if(errorCount == 0) {
                mView.showContentView();
            }else if(errorCount == 4){
                if(isLogin()) {
                    mView.showNetErrorView(true);
                }
            }
        }
    }

    /**
     * Read by isFinishRefreshing to decide whether a full failure should show the network error
     * view.
     */
    public boolean isLogin(){
        return isLogin;
    }

    /**
     * With a single baby there is nothing to switch to, so the picker is not opened.
     */
    public void selectBaby() {
        if(babyCount == 1){
            return;
        }
        goToggleBaby();
    }

    public void goToLogin() {
        displayController.toLogin(false);
    }

    /**
     * Fetches the editable baby data first, so the edit screen opens with it as a string plus the
     * index of the current baby.
     */
    public void modifyBabyInfo() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            UserApi userApi = new UserApi();
            userApi.getRevisableInfo(new ResultCallback<RevisableInfo>() {

                @Override
                public void onSuccess(RevisableInfo revisableInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();//关闭
                    if (revisableInfo != null) {
                        displayController.toModifyBabyInfo(revisableInfo.toString(), currentBabyPosition);
                    } else {
                        ToastUtil.show("请稍后重试！");
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(message);

                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // A 401 sends the user to login and a -1 shows the message; any other code
                    // only closes the loading dialog.
                    if (error.code == 401) { //没权限
                        displayController.toLogin(true);
                    }else if(error.code == -1) { //无网络
                        ToastUtil.show(error.message);
                    }
                }
            });
        }
    }

    /**
     * Both scroll containers are moved to the top of the guess section title so they stay at the
     * same offset.
     */
    public void jumpToSomeBook() {
        int top = mView.getGuessTitleView().getTop();
        LogUtil.debug("guess top :" + top);
        mView.getHeaderScrollView().scrollTo(0, top);
        mView.getListenScrollView().scrollTo(0,top);
    }

    /**
     * Registered users open the full recent list; others are sent to login. Nothing happens
     * offline apart from the network notice.
     */
    public void openRecentlyMore() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {

            if (AppPreferences.isUser()) {
                displayController.showEditor();
            } else {
                displayController.toLogin(true);
            }
        }
    }

    public void openCollectMore() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {

            if (AppPreferences.isUser()) {
                displayController.showSaving();
            } else {
                displayController.toLogin(true);
            }
        }
    }

    /**
     * Stores the fetched user info and marks the user as registered, but reloads the page only
     * when the display controller reports that a dialog is showing; failures are ignored.
     */
    public void getUserInfoFinishedLogin() {
        //获取用户信息
        UserApi userApi = new UserApi();
        userApi.getNewUserInfo(new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    AppPreferences.setUserInfo(userInfo);
                    AppPreferences.setUser(true);
                    if(displayController.isDialogShowing()){
                        checkLogin();
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {

            }
        });
    }

    /**
     * Uses only the user info already stored, so callers must save fresh info first to see
     * changes.
     */
    private void checkLogin() {
        UserInfo userInfo = AppPreferences.getUserInfo();
        if (userInfo != null) {
            List<Baby> babies = userInfo.getBabies();
            // A user with no babies returns without changing isLogin or the view.
            if (babies == null || babies.isEmpty()) {
                return;
            }
            babyCount = babies.size();
            // Only a baby whose id equals the login baby id triggers the header and data load;
            // with no match, nothing is shown and isLogin keeps its previous value.
            for(int i = 0; i < babies.size(); i++){
                Baby baby = babies.get(i);
                if(baby.getBabyId().equals(userInfo.getLoginBabyId())){
                    currentBabyPosition = i;
                    mView.showUserInfo(userInfo, baby, StringUtils.formatAge(baby.getBirthday()), babies.size() == 1);
                    isLogin = true;
                    // Clears failures from an earlier round, so isFinishRefreshing judges this
                    // load alone.
                    errorCount = 0;
                    initData();
                    break;
                }
            }
        } else {
            // No stored user means logged out: the count is cleared so selectBaby does not treat
            // it as a single baby.
            babyCount = 0;
            isLogin = false;
            mView.showLogoutView();
        }
    }

    private void initVariablesPart() {
        // With no network this returns before its request, so the round of four stays one short.
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            return;
        }
        model.getVariableList(new ResultCallback<VariablesBean>() {
            @Override
            public void onSuccess(VariablesBean data) {
                isFinishRefreshing();
                //扩展模块
                if (data.getVariableList() != null && data.getVariableList().size() > 0) {
                    // A missing or empty list clears the old entries, so the loop below removes
                    // every extra module.
                    variableList = data.getVariableList();
                } else {
                    variableList.clear();
                }

                // The container is emptied before rebuilding, so repeated refreshes don't stack
                // duplicate modules.
                mView.getVariableContainer().removeAllViews();
                for (int i = 0; i < variableList.size(); i++) {

                    LinearLayout partLayout = MainViewFactory.createPartLayout(displayController.getBaseActivity(), variableList.get(i).getTitle());
                    mView.getVariableContainer().addView(partLayout);
                    // Each module layout gets its rows from the content list at the same index in
                    // variableList.
                    initAddVariablePartContent(partLayout, i);
                }

                //学习计划
                if(data.getStudyPlanList() == null || data.getStudyPlanList().size() == 0){
                    mView.showStudyPlanPart(false);
                }else{
                    mView.showStudyPlanPart(true);
                    studyPlanAdapter.replacePlans(data.getStudyPlanList());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                errorCount++;
                isFinishRefreshing();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                errorCount++;
                isFinishRefreshing();
            }
        });

    }

    /**
     * Works out the row count as the item count divided by two, rounded up; for example, 5 items
     * give 5 / 2 + 1 = 3 rows, and 4 give 2.
     */
    private void initAddVariablePartContent(final LinearLayout mPartLayout, final int position) {
        int lines;
        //添加内容
        if (variableList.get(position).getContentList().size() % 2 == 0) {
            lines = variableList.get(position).getContentList().size() / 2;
        } else {
            lines = variableList.get(position).getContentList().size() / 2 + 1;
        }
        LogUtil.debug("lines:" + lines);
        //行
        for (int li = 0; li < lines; li++) {
            LinearLayout partFirstLayout = MainViewFactory.createRowLayout(displayController.getBaseActivity());
            mPartLayout.addView(partFirstLayout);
            //列2个
            addVariableItem(partFirstLayout, variableList.get(position).getContentList(), li);
            LogUtil.debug(" second count:" + mPartLayout.getChildCount());
        }
    }

    /**
     * Fills one row with up to two items, at positions line * 2 and line * 2 + 1 in the content
     * list.
     */
    private void addVariableItem(LinearLayout partFirstLayout, List<VariablesBean.VariableListBean.ContentListBean> contentList, int line) {
        //列2个
        for (int i = 0; i < 2; i++) {
            int position = line * 2 + i;
            // With an odd count the last row holds one item: for 5 items, row 2 takes position 4,
            // and position 5 stops the loop.
            if (contentList.size() <= position) { //防止奇数个没处理的问题
                return;
            }
            LogUtil.debug("name :" + contentList.get(position).getName());
            final VariablesBean.VariableListBean.ContentListBean item = contentList.get(position);
            RLinearLayout itemLayout = MainViewFactory.createItemLayout(displayController.getBaseActivity(), item.getName(), item.getIconUrl());
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Category 0 logs a tap event with the item name and opens the item content as
                    // a browser URL; category 2 shows the content as a toast; every other category
                    // does nothing.
                    switch (item.getCategory()) {
                        case 0:
                            Properties properties = new Properties();
                            properties.setProperty("to_page", item.getName());
                            StatService.trackCustomKVEvent(v.getContext(), "click_readPage_moduleTab", properties);
                            displayController.openUrlInBrowser(item.getContent());
                            break;
                        case 2:
                            ToastUtil.show(item.getContent());
                            break;
                    }
                }
            });
            partFirstLayout.addView(itemLayout);
        }
    }

    private void initHeader() {
        // Read once here and kept in pixels, as getDimension returns them.
        marginPix = displayController.getBaseActivity().getResources().getDimension(R.dimen.dp_80);
        mView.getHeaderScrollView().setOnScrollListener(new HeaderScrollView.a() {
            @Override
            public void a(int scrollY, int maxY) {
                // Within the header range, the scroll fraction drives both margin and alpha; for
                // example, scrollY 50 of maxY 200 gives 0.25, so the margin is 0.75 of marginPix
                // and the alpha is 0.25. Beyond maxY the header keeps its last values.
                if (scrollY <= maxY) {
                    if (mView.getHeaderView().getVisibility() == View.INVISIBLE) {
                        // The header can start out invisible, so it is turned visible before its
                        // alpha is set.
                        mView.getHeaderView().setVisibility(View.VISIBLE);
                    }
                    float percent = (float) scrollY / maxY;
                    float bodyMargin = (1 - percent) * marginPix;
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mView.getHeaderView().getLayoutParams();
                    params.bottomMargin = (int) bodyMargin;
                    mView.getHeaderView().setLayoutParams(params);
                    //设置透明度
                    mView.getHeaderView().setAlpha(percent);
                }
                if (scrollHandler != null) {
                    // Each scroll event hides the bottom bar and pushes the reshow back by 100 ms;
                    // events at 0, 50 and 90 ms bring the bar back at about 190 ms.
                    displayController.getBaseActivity().updateBottomBar(false);
                    scrollHandler.removeMessages(SCROLL_END);
                    scrollHandler.sendEmptyMessageDelayed(SCROLL_END, 100);
                }
            }
        });

        mView.getListenScrollView().setOnScrollListener(new ListenScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int y) {
                LogUtil.debug(" scrolling");
                if (scrollHandler != null) {
                    // This scroll view changes the bar only when the header scroll view's a()
                    // returns true.
                    if (mView.getHeaderScrollView().a()) {
                        displayController.getBaseActivity().updateBottomBar(false);
                        scrollHandler.removeMessages(SCROLL_END);
                        scrollHandler.sendEmptyMessageDelayed(SCROLL_END, 100);
                    }
                }
            }
        });
    }

    /**
     * Safe to call before the dialog exists; it does nothing then.
     */
    public void closeBabyDialog(){
        if(mBabyDialog != null){
            mBabyDialog.dismiss();
        }
    }

    public void goToggleBaby() {
        // Building the dialog only once means the three row views and their listeners are kept for
        // later calls.
        if(mBabyDialog == null) {
            //pop baby window
            mBabyDialog = new Dialog(displayController.getContext(), R.style.BottomDialog);
            LayoutInflater inflater = displayController.getBaseActivity().getLayoutInflater();
            View babySelectView = inflater.inflate(R.layout.dialog_option_babys, null);
            mBabyDialog.setContentView(babySelectView);

            baby1 = (BabyOptionItemLayout) babySelectView.findViewById(R.id.baby1);
            baby2 = (BabyOptionItemLayout) babySelectView.findViewById(R.id.baby2);
            baby3 = (BabyOptionItemLayout) babySelectView.findViewById(R.id.baby3);

            babySelectView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBabyDialog.dismiss();
                }
            });

            // Listeners read the user info when tapped, not when built, so they act on the current
            // baby list; a row past the end of the list only closes the dialog.
            baby1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfo userInfo = AppPreferences.getUserInfo();
                    if (userInfo != null && userInfo.getBabies() != null && userInfo.getBabies().size() > 0) {
                        toggleBaby(userInfo.getBabies().get(0).getBabyId(), userInfo.getLoginBabyId());
                    }
                    mBabyDialog.dismiss();
                }
            });

            baby2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfo userInfo = AppPreferences.getUserInfo();
                    if (userInfo != null && userInfo.getBabies() != null && userInfo.getBabies().size() > 1) {
                        toggleBaby(userInfo.getBabies().get(1).getBabyId(), userInfo.getLoginBabyId());
                    }
                    mBabyDialog.dismiss();
                }
            });

            baby3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfo userInfo = AppPreferences.getUserInfo();
                    if (userInfo != null && userInfo.getBabies() != null && userInfo.getBabies().size() > 2) {
                        toggleBaby(userInfo.getBabies().get(2).getBabyId(), userInfo.getLoginBabyId());
                    }
                    mBabyDialog.dismiss();
                }
            });


            // Bottom gravity with the screen width makes the dialog slide up as a full-width
            // sheet.
            Window dialogWindow = mBabyDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            ViewGroup.LayoutParams lp = babySelectView.getLayoutParams();
            lp.width = ScreenUtils.getScreenWidth(displayController.getContext());
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            babySelectView.setLayoutParams(lp);
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);

            mBabyDialog.setCanceledOnTouchOutside(true);
        }

        // Logs the tap on the baby picker with an empty property set, before any check on the
        // user.
        Properties properties = new Properties();
        StatService.trackCustomKVEvent(displayController.getContext(), "click_readPage_child", properties);
        UserInfo userInfo = AppPreferences.getUserInfo();
        if (userInfo != null) {
            List<Baby> babies = userInfo.getBabies();
            if (babies != null && !babies.isEmpty()) {
                int size = babies.size();
                String currentBabyId = userInfo.getLoginBabyId();
                //找孩子
                if(size>2){
                    baby1.setVisibility(View.VISIBLE);
                    Baby baby = babies.get(0);
                    baby1.setChecked(baby.getBabyId().equals(currentBabyId));
                    baby1.setImg(baby.getAvatar());
                    baby1.setTxt(baby.getName());

                    baby2.setVisibility(View.VISIBLE);
                    baby = babies.get(1);
                    baby2.setChecked(baby.getBabyId().equals(currentBabyId));
                    baby2.setImg(baby.getAvatar());
                    baby2.setTxt(baby.getName());

                    baby3.setVisibility(View.VISIBLE);
                    baby = babies.get(2);
                    baby3.setChecked(baby.getBabyId().equals(currentBabyId));
                    baby3.setImg(baby.getAvatar());
                    baby3.setTxt(baby.getName());

                }else if(size > 1){
                    baby1.setVisibility(View.VISIBLE);
                    Baby baby = babies.get(0);
                    baby1.setChecked(baby.getBabyId().equals(currentBabyId));
                    baby1.setImg(baby.getAvatar());
                    baby1.setTxt(baby.getName());

                    baby2.setVisibility(View.VISIBLE);
                    baby = babies.get(1);
                    baby2.setChecked(baby.getBabyId().equals(currentBabyId));
                    baby2.setImg(baby.getAvatar());
                    baby2.setTxt(baby.getName());

                    baby3.setVisibility(View.VISIBLE);
                    baby3.clearState();
                }else if(size ==1){
                    baby1.setVisibility(View.VISIBLE);
                    Baby baby = babies.get(0);
                    baby1.setChecked(true);
                    baby1.setImg(baby.getAvatar());
                    baby1.setTxt(baby.getName());

                    baby2.setVisibility(View.VISIBLE);
                    baby2.clearState();

                    baby3.setVisibility(View.INVISIBLE);
                }
            }

            //没权限的不能看
            if (AppPreferences.isUser()) {
                mBabyDialog.show();
            } else {
                displayController.toLogin(true);
            }
        }else {
            //跳转到登录界面
            displayController.toLogin(true);
        }
    }

    /**
     * 切换宝宝
     * @param babyId
     * @param currentBabyId
     */
    final void toggleBaby(String babyId, String currentBabyId){

        if(!NetworkAndTextUtils.hasNetwork(displayController.getContext())){
            return;
        }

        if (!StringUtils.isEmpty(babyId)
                && !StringUtils.isEmpty(currentBabyId) && !babyId.equals(currentBabyId)) {
            UserApi userApi = new UserApi();
            userApi.toggleBaby(babyId, new ResultCallback<Map>() {
                @Override
                public void onSuccess(Map data) {
                    // The response map holds numbers as Double, so the code is compared as 0.0;
                    // success fetches the user info again, other codes show the server message.
                    Double code = (Double) data.get("code");
                    String msg = (String) data.get("msg");
                    if(code == 0.0) {

                        getUserInfoFinishedLogin();

                    }else{
                        ToastUtil.show(msg);
                    }
                }

                @Override
                public void onFailure(int code, String message) {

                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {

                }
            });
        }
    }

    /**
     * For list audio of this type while a dialog is showing, playback pauses, the bar hides and
     * the application is disabled, which stops the scroll handler from showing the bar again.
     */
    private void handleAudio() {
        AudioTypeEnum audioTypeEnum = AudioPlayerManager.getInstance().getAudioType();
        if (audioTypeEnum == AudioTypeEnum.GUOXUE_EAR_LIST) {
            if (displayController.isDialogShowing()) {
                AudioPlayManager.pauseAudio();
                displayController.getBaseActivity().updateBottomBar(false);
                XApplication.setEnabled(false);
            }

        } else if (audioTypeEnum == AudioTypeEnum.UNKNOWN) {
            //单独播放的音频
            CommonPlayInfo commonPlayInfo = AppPreferences.getCommonPlayInfo();
            if (commonPlayInfo != null && commonPlayInfo.getAudioType() == AudioTypeEnum.GUOXUE_EAR_LIST && displayController.isDialogShowing()) {
                AudioPlayManager.pauseAudio();
                displayController.getBaseActivity().updateBottomBar(false);
                XApplication.setEnabled(false);
            }
        }
    }
}
