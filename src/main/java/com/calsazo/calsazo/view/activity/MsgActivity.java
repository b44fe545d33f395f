/*
 * Shows the stored user's messages from the local LitePal database in a pull-to-refresh list.
 * Messages are read five at a time, filtered by a memberId prefix and ordered newest id first.
 * onInitData wires the presenter, adapter, layout manager, scroll listener and refresh layout,
 * reads the first page, and calls the VIP-center endpoint. A successful answer there sets
 * isLoggedIn and reloads page one, while a 401 clears isLoggedIn and the user settings. a reloads
 * the first page and b appends the next one; loadingMore, pageIndex and offset are shared between
 * them so paging stops once a short page arrives.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.MsgAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.LitePalNewsBean;
import com.calsazo.calsazo.model.bean.MsgBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.VipCenterInfoBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.MsgPresenter;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.MsgView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MsgActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.a, MsgView {

    @Bind(R.id.rv_msg_list)
    RecyclerView rv_msg_list;
    @Bind(R.id.tv_isread)
    TextView tv_isRead;

    @Bind(R.id.no_message)
    RelativeLayout ll_no_message;

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    MsgAdapter msgAdapter;
    /**
     * Rows currently shown. loadFirstPage replaces this list with a new query result, while
     * loadNextPage and markAllRead fill it in place; the adapter is handed the list again after
     * each change.
     */
    List<LitePalNewsBean> newsList;
    MsgBean msgBean;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    private MsgPresenter presenter;
    /**
     * Set only by loadVipCenter's callbacks: true on a non-null success, false on a 401.
     */
    private boolean isLoggedIn;



    /**
     * Set once a page comes back shorter than pageSize, meaning no rows remain, and then b returns
     * without querying. loadFirstPage and a clear it, and markAllRead sets it after loading every
     * row.
     */
    private boolean loadingMore = false;
    private int pageSize = 5;//指定一页5条记录
    private int offset=0;
    /**
     * Counts the pages loaded so far, and loadNextPage derives offset from it. After page one it
     * is 1, so the next query starts at offset 1*5 = 5 and returns rows 6 to 10.
     */
    private int pageIndex = 1;
    /**
     * Last vertical scroll delta from onScrolled; a negative value means the list last moved
     * toward its top.
     */
    private int scrollDy = 0;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new MsgPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());



        newsList = new ArrayList<>();
        msgBean = new MsgBean();


        msgAdapter = new MsgAdapter(getDisplayPresenter());
        rv_msg_list.setAdapter(msgAdapter);

        loadMessages();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_msg_list.setLayoutManager(linearLayoutManager);

        rv_msg_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The dy recorded by the last onScrolled call tells which way the list was
                    // moving before it settled.
                    updateBottomBar(scrollDy < 0);

                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // 将二者进行关联
        bgLayout.setDelegate(this);
        // After a row is deleted, loadVipCenter re-checks the session, and on success it reloads
        // page one, so paging restarts from offset 0.
        msgAdapter.setOnDeleteListener(new MsgAdapter.OnDeleteListener() {
            @Override
            public void onDeleted() {
                loadVipCenter();
            }
        });

        // On success this reloads page one from the database, replacing what loadMessages loaded
        // above.
        loadVipCenter();

        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getBaseActivity(), true);

        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(rv_msg_list);
        bgLayout.setRefreshViewHolder(refreshViewHolder);

    }

    /**
     * Without a stored user there is no memberId to filter on, so only the empty view is shown.
     */
    public void loadMessages() {
        if (AppPreferences.getUserInfo() != null) {
            loadFirstPage(AppPreferences.getUserInfo().getMemberId());
        } else {
            updateEmptyView(true);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(true);
        // Re-checks the session each time the screen comes back, which on success also reloads
        // page one.
        loadVipCenter();
    }

    @Override
    @OnClick({R.id.tv_isread, R.id.rlBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_isread:
                // Until loadVipCenter answers, isLoggedIn is false and a tap here does nothing.
                if (isLoggedIn) {
                    UserInfo user = AppPreferences.getUserInfo();
                    if (user != null) {
                        markAllRead(user.getMemberId());
                    }

                }
                break;
            case R.id.rlBack:
                finish();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void a(final BGARefreshLayout refreshLayout) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(MsgActivity.this)) {
            if (AppPreferences.getUserInfo() != null) {
                // Cleared before loading so paging can resume; loadFirstPage sets it again if the
                // first page is short.
                setLoadingMore(false);
                loadFirstPage(AppPreferences.getUserInfo().getMemberId());
            } else {
                updateEmptyView(true);
                setRefreshing(true);
            }
        } else {
            updateEmptyView(true);
            setRefreshing(true);
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {

        if (isLoadingMore()) {
            bgLayout.e();
            return false;
        }
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (AppPreferences.getUserInfo() != null) {
                loadNextPage(AppPreferences.getUserInfo().getMemberId());
            } else {
                setRefreshing(false);
            }
        } else {
            ToastUtil.showNoNetworkToast();
            setRefreshing(false);
        }
        return true;
    }


    /**
     * key is matched with LIKE key%, so every memberId that starts with it is included. Paging is
     * reset to page one, newsList is replaced by up to pageSize rows, and the empty view is
     * toggled by whether any rows came back.
     */
    public void  loadFirstPage(String key){

        pageIndex = 1;
        offset = 0;
        setLoadingMore(false);
        newsList.clear();
        newsList = DataSupport.where(new String[]{"memberId like ?", key + "%"}).order("id desc").limit(pageSize).offset(offset).find(LitePalNewsBean.class);
        if (newsList == null || newsList.size() == 0) {
            updateEmptyView(true);
        }else{
            updateEmptyView(false);
        }

        msgAdapter.setNews(newsList);


        // newsList.size() 不能用 pageSize 代替
        if (newsList.size() < pageSize) {
            // Example: with 3 stored rows, 3 < 5 marks the end, so b never queries an empty second
            // page.
            setLoadingMore(true);
        }

        setRefreshing(true);

        /**
         * 通知view刷新数据
         */
        EventUtil.postMessageEvent();


    }

    /**
     * Reads the page after the last one loaded and appends it; with pageIndex 2 the offset is 2*5
     * = 10, so rows 11 to 15 are fetched. pageIndex advances even on a short page, because
     * loadingMore then blocks further calls.
     */
    public void loadNextPage(String key) {
        offset = pageIndex*pageSize;
        List<LitePalNewsBean> litePalNewsBeans = DataSupport.where(new String[]{"memberId like ?", key + "%"}).order("id desc").limit(pageSize).offset(offset).find(LitePalNewsBean.class);
        if(litePalNewsBeans !=null){
            if (litePalNewsBeans.size() < pageSize) {
                setLoadingMore(true);
            }
            pageIndex++;
            newsList.addAll(litePalNewsBeans);
            msgAdapter.setNews(newsList);
            setRefreshing(false);
        }

    }

    /**
     * 将所有消息置为已读
     *
     * @param key
     */
    public void markAllRead(String key) {
        // Loads every matching row rather than one page, so afterwards the list holds all messages
        // and loadingMore is set to stop paging.
        List<LitePalNewsBean> litePalNewsBeans = DataSupport.where("memberId like ?", key + "%").order("id desc").find(LitePalNewsBean.class);
        if (litePalNewsBeans != null && litePalNewsBeans.size() != 0) {
            if (rv_msg_list != null && ll_no_message != null) {
                rv_msg_list.setVisibility(View.VISIBLE);
                ll_no_message.setVisibility(View.GONE);
            }
            newsList.clear();
            for (int i = 0; i < litePalNewsBeans.size(); i++) {
                // Each row is copied into a new bean with read set to true and written back to the
                // row with that id through update; the copy is what the list then shows.
                LitePalNewsBean litePalNewsBean = new LitePalNewsBean();
                litePalNewsBean.setMemberId(litePalNewsBeans.get(i).getMemberId());
                litePalNewsBean.setBody(litePalNewsBeans.get(i).getBody());
                litePalNewsBean.setCreateTime(litePalNewsBeans.get(i).getCreateTime());
                litePalNewsBean.setTitle(litePalNewsBeans.get(i).getTitle());
                litePalNewsBean.setUrl(litePalNewsBeans.get(i).getUrl());
                litePalNewsBean.setRead(true);
                litePalNewsBean.setId(litePalNewsBeans.get(i).getId());
                litePalNewsBean.update(litePalNewsBeans.get(i).getId());
                newsList.add(litePalNewsBean);
            }
            msgAdapter.setNews(newsList);
            setLoadingMore(true);

            /**
             * 通知view刷新数据
             */
            EventUtil.postMessageEvent();

        }
    }

    /**
     * Calls the VIP-center endpoint, and the result decides isLoggedIn. A non-null success reloads
     * page one for the stored user, or shows the empty view when there is none. A 401 marks the
     * user logged out and resets user settings, and any other ErrorInfo failure shows its message
     * as a toast.
     */
    public void loadVipCenter() {

        VipModel userModel = new VipModel();
        userModel.getVipCenter(new BaseModel.ResultCallback<VipCenterInfoBean>() {
            @Override
            public void onSuccess(VipCenterInfoBean data) {
                if (data != null) {
                    isLoggedIn = true;
                    if (AppPreferences.getUserInfo() != null) {
                        loadFirstPage(AppPreferences.getUserInfo().getMemberId());
                    } else {
                        if (rv_msg_list != null && ll_no_message != null) {
                            rv_msg_list.setVisibility(View.GONE);
                            ll_no_message.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (errorInfo != null && errorInfo.code == 401) {
                    isLoggedIn = false;
                    if (rv_msg_list != null && ll_no_message != null) {
                        rv_msg_list.setVisibility(View.GONE);
                        ll_no_message.setVisibility(View.VISIBLE);
                    }
                    //退出登录
                    XApplication.initUserSettings(false);
                } else {
                    ToastUtil.showToast(errorInfo.message);
                }
            }

            @Override
            public void onFailure(int rc, String msg) {
            }
        });

    }


    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }
    /**
     * Besides swapping the list and the empty view, this resumes or stops JPush depending on
     * network availability, so every caller on this path also changes push state.
     */
    public void updateEmptyView(boolean empty) {
        if (ll_no_message == null || rv_msg_list == null) {
            return;
        }

        ll_no_message.setVisibility(empty ? View.VISIBLE : View.GONE);
        rv_msg_list.setVisibility(empty ? View.GONE : View.VISIBLE);

        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            JPushInterface.resumePush(getDisplayPresenter().getBaseActivity());
        } else {
            JPushInterface.stopPush(getDisplayPresenter().getBaseActivity());
        }
    }

    /**
     * Applies the change after 1000 ms through ThreadUtil, checking bgLayout again inside the
     * runnable because unbind may have set it to null in the meantime; true calls c and false
     * calls e.
     */
    public void setRefreshing(final boolean refreshing) {
        if(bgLayout == null){
            return;
        }
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    if(refreshing){
                        bgLayout.c();
                    }else{
                        bgLayout.e();
                    }
                }
            }
        },1000);

    }
}
