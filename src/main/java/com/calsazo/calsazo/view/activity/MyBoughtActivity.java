/*
 * Lists the user's purchases in a vertical RecyclerView. onInitData makes the status bar
 * transparent, attaches MyBoughtAdapter, and requests the purchased list from MainDataApi once. A
 * non-empty result replaces the adapter's items and hides the empty group, while an empty result
 * or any failure shows that group. A 401 resets user settings, leaves full-screen video, and opens
 * login.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.main.MyBoughtAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.MainDataApi;
import com.calsazo.calsazo.model.bean.main.MyBoughtListBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyBoughtActivity extends BaseActivity {

    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlTop)
    RelativeLayout rlTop;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyGroup)
    Group emptyGroup;

    private MyBoughtAdapter adapter;
    /**
     * Starts empty and is replaced by the server's list on each non-empty result.
     */
    private List<MyBoughtListBean.GuoxuePurchasedListBean> purchasedList = new ArrayList<>();

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        adapter = new MyBoughtAdapter(getDisplayPresenter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getDisplayPresenter().getBaseActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        loadMyBoughtList();
    }

    private void loadMyBoughtList() {
        new MainDataApi().getMyBoughtList(new BaseModel.ResultCallback<MyBoughtListBean>() {
            @Override
            public void onSuccess(MyBoughtListBean result) {
                // A null or empty list leaves the adapter's items as they were and only reveals
                // the empty group.
                if (result.getGuoxuePurchasedList() == null || result.getGuoxuePurchasedList().size() == 0) {
                    emptyGroup.setVisibility(View.VISIBLE);
                } else {
                    emptyGroup.setVisibility(View.GONE);
                    purchasedList = result.getGuoxuePurchasedList();
                    adapter.replaceItems(purchasedList);
                }

            }

            @Override
            public void onFailure(int rc, String msg) {
                dismissLoadingDialog();
                ToastUtil.showToast(msg);
                emptyGroup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (error != null && error.code == 401) {
                    //退出登录
                    XApplication.initUserSettings(false);
                    // Any full-screen video window tied to this activity is left before login is
                    // opened.
                    GSYVideoManager.backFromWindowFull(MyBoughtActivity.this);
                    getDisplayPresenter().toLogin(true);
                } else {
                    ToastUtil.showToast(error.message);
                }
                // Shown on both branches, including after the login redirect.
                emptyGroup.setVisibility(View.VISIBLE);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler to this activity after the parent's
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bought;
    }

    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        finish();
    }
}
