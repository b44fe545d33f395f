/*
 * Shows one tab of the download list: a RecyclerView, an empty-state layout and a bottom bar with
 * look-around, select-all and delete actions. All logic lives in DownLoadItemPresenter, which this
 * class serves as its DownLoadItemView. newInstance puts the tab code and lazy flag into the
 * arguments; onInitData reads the code and builds the presenter, then initialises it from the
 * hosting activity's intent. The presenter calls back into bindList, showEmpty,
 * setOperationVisible and setListMargin. Visibility changes and the three button clicks go back to
 * the presenter.
 */
package com.calsazo.calsazo.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.DownLoadItemPresenter;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.view.DownLoadItemView;

/**
 * 我的——下载——各个标签的方法
 */
public class DownLoadItemFragment extends BaseFragment implements DownLoadItemView {
    /**
     * Stays null until onInitData runs, which is why setUserVisibleHint checks it first.
     */
    private DownLoadItemPresenter presenter;
    public final static String lazyLoadKey = "lazyload";
    public final static String codeKey = "code";

    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;//空的提示
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.llBottom)
    LinearLayout llBottom;//底部
    @Bind(R.id.tvLookround)
    TextView tvLookround;
    @Bind(R.id.tvAllSelect)
    TextView tvAllSelect;
    @Bind(R.id.tvDel)
    TextView tvDel;

    /**
     * The default of 1 is replaced by the codeKey argument in onInitData.
     */
    private int tabIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download_item_common;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // If the arguments lack codeKey, getInt returns 0, so tabIndex becomes 0 and isEditing
        // returns false.
        tabIndex = getArguments().getInt(codeKey);
        presenter = new DownLoadItemPresenter(getDisplayPresenter(), this);
        // Set before init so the flag is already in place when init runs.
        presenter.needUpdate = false;
        presenter.init(getActivity().getIntent());
    }

    public static DownLoadItemFragment newInstance(int code, boolean isLazy) {
        Bundle args = new Bundle();
        args.putBoolean(lazyLoadKey, isLazy);
        args.putInt(codeKey, code);
        DownLoadItemFragment frag = new DownLoadItemFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public boolean isEditing() {
        // For example, newInstance(1, false) makes this true, and newInstance(2, false) makes it
        // false.
        return tabIndex == 1;
    }

    @Override
    public void bindList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Each call adds another decoration, so calling bindList twice stacks item decorations on
        // the same list.
        mRecyclerView.addItemDecoration(itemDecoration);
        getBaseActivity().addBottomBarScrollListener(mRecyclerView);
    }

    @Override
    public void setOperationVisible(boolean visible) {
        llBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setListMargin(int dpSize) {
        // Skipped when the list is not bound yet or has already been unbound; the cast below
        // requires the list's parent to be a RelativeLayout.
        if (mRecyclerView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.dp2px(XApplication.getInstance(), dpSize);
            mRecyclerView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void showEmpty(boolean visible) {
        emptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onInitData is stored by the superclass but does not reach
        // currentTab, because presenter is still null.
        if (getUserVisibleHint() && presenter != null) {
            presenter.currentTab();
        }
    }

    @OnClick({R.id.tvLookround, R.id.tvAllSelect, R.id.tvDel})
    public void onClick(View view) {
        // Any view id other than these three falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.tvLookround:
                presenter.lookRound();
                break;
            case R.id.tvAllSelect:
                presenter.selectAll();
                break;
            case R.id.tvDel:
                presenter.delSelectedData();
                break;
        }
    }

}
