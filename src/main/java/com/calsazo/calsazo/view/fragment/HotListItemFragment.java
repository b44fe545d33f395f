/*
 * Shows one column of a hot list, driven by a presenter through the HotListView callbacks.
 * newInstance packs the column, the selected flag and a lazy-load flag into the arguments.
 * onInitData reads the column and selected flag back, then creates and initialises the presenter
 * from the activity's intent. The presenter then asks for the column and selection, installs the
 * adapter, and toggles the empty view.
 */
package com.calsazo.calsazo.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.HotListItemPresenter;
import com.calsazo.calsazo.view.HotListView;

public class HotListItemFragment extends BaseFragment implements HotListView {

    public static final String KEY_COLUMN = "column";
    public static final String KEY_SELECTED = "selected";

    public static final String KEY_LAZY_LOAD = "lazyload";

    /**
     * Replaced in onInitData. Bundle.getInt gives 0, not this 1, when the key is absent.
     */
    private int columnIndex = 1;

    private boolean selected = false;

    @Bind(R.id.rlEmptyNoNetWork)
    RelativeLayout rlEmptyNoNetWork;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;

    private HotListItemPresenter presenter;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // Expects arguments set by newInstance. getArguments() returns null otherwise, and this
        // line would then throw.
        columnIndex = getArguments().getInt(KEY_COLUMN);

        selected = getArguments().getBoolean(KEY_SELECTED);

        presenter = new HotListItemPresenter(getDisplayPresenter(), this);

        presenter.needUpdate = false;

        presenter.init(getActivity().getIntent());

    }

    /**
     * 获取实例
     *
     * @param isLayz 是否懒加载
     */
    public static HotListItemFragment newInstance(int column, boolean selected, boolean isLayz) {
        Bundle bundle = new Bundle();

        bundle.putBoolean(KEY_LAZY_LOAD, isLayz);

        bundle.putInt(KEY_COLUMN, column);

        bundle.putBoolean(KEY_SELECTED, selected);

        HotListItemFragment fragment = new HotListItemFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hotlist_item_common;
    }


    /** Returns the column index passed in the arguments. */
    @Override
    public int getColumn() {
        return columnIndex;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);

        // Also registers the list with the activity's bottom-bar scroll listener, so scrolling it
        // reaches the bottom bar.
        getBaseActivity().addBottomBarScrollListener(mRecyclerView);
    }

	@OnClick(R.id.tvRefresh)
	public void onClick(View view) {


		if (view.getId() == R.id.tvRefresh) {              // 点击重新请求数据

            presenter.refreshData();

        }
    }

    @Override
    public void showEmptyView(boolean isEmpty) {

        // Exactly one of the two is visible: true shows the no-network panel, and false shows the
        // refresh layout holding the list.
        rlEmptyNoNetWork.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        bgLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The visibility hint can arrive before onInitData has created the presenter. Such early
        // changes are not forwarded.
        if (presenter != null) {
            presenter.beginAndEnd(isVisibleToUser);
        }
    }
}
