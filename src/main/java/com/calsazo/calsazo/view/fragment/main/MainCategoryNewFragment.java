/*
 * Shows one column's list inside a refresh layout, with an empty panel that offers a retry.
 * onInitData reads the column argument, builds the presenter and sets this fragment as the
 * layout's delegate, after which the presenter fills the list through setupList and toggles
 * setLoading and setRefreshing. Clicks on tvRefresh go from the binder's listener to onClick,
 * through the click aspect, and on to onClickImpl; the delegate methods a and b ask the presenter
 * for a refresh or the next page when a network is present.
 */
package com.calsazo.calsazo.view.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.d;

import com.cn.refresh.BGARefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.main.MainCategoryNewPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.fragment.SubjectFragment;
import com.calsazo.calsazo.view.view.main.MainRecommendView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MainCategoryNewFragment extends SubjectFragment implements BGARefreshLayout.a, MainRecommendView
{
    public static final String LAZY_LOAD_KEY = "lazyload";
    public static final String COLUMN_KEY = "column";
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;

    /**
     * No default; onInitData sets it from COLUMN_KEY and getSelectedIndex returns it.
     */
    private int column;
    private MainCategoryNewPresenter presenter;

    static
    {
        initStaticParts();
    }

    private static void initStaticParts()
    {
        Factory factory = new Factory("MainCategoryNewFragment.java", MainCategoryNewFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.fragment.main.MainCategoryNewFragment",
                        "android.view.View", "view", "", "void"), 99);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_main_category_new_item;
    }

    @Override
    public void onInitData(Bundle savedInstanceState)
    {
        column = getArguments().getInt(COLUMN_KEY);
        presenter = new MainCategoryNewPresenter(getDisplayPresenter(), this);
        // needUpdate is cleared before init is called, so init runs with it already false.
        presenter.needUpdate = false;
        presenter.init(getActivity().getIntent());
        // Set after the presenter exists, since a and b call presenter methods without a null
        // check.
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Example: newInstance(4, false) gives a fragment whose getSelectedIndex returns 4 once
     * onInitData has run.
     */
    public static MainCategoryNewFragment newInstance(int type, boolean lazyLoad)
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean(LAZY_LOAD_KEY, lazyLoad);
        bundle.putInt(COLUMN_KEY, type);
        MainCategoryNewFragment result = new MainCategoryNewFragment();
        result.setArguments(bundle);
        return result;
    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager)
    {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Scroll handling for the bottom bar is left to the activity, which gets the recycler view
        // here.
        getBaseActivity().addBottomBarScrollListener(mRecyclerView);
    }

    static final void onClickImpl(MainCategoryNewFragment fragment, View view, JoinPoint joinPoint)
    {
        // Only tvRefresh is handled; it calls refreshData, the same presenter call that a makes.
        switch (view.getId())
        {
            case R.id.tvRefresh:
                fragment.presenter.refreshData();
                break;
        }
    }

    // Dispatches the click through the click aspect, which then runs onClickImpl
    @OnClick({R.id.tvRefresh})
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            d clickAspect = d.d();
            // Index 0 is the fragment, 1 the view and 2 the join point, the order onClickImpl
            // takes its arguments in.
            Object[] state = {this, view, joinPoint};
            // The aspect may drop the click; when it proceeds, MainCategoryNewFragmentAdvice calls
            // onClickImpl.
            clickAspect.a(new MainCategoryNewFragmentAdvice(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
        catch (Throwable thrown)
        {
            // Checked throwables from the aspect pass through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public int getSelectedIndex()
    {
        return column;
    }

    @Override
    public void a(BGARefreshLayout refreshLayout)
    {
        // Without network, setRefreshing(true) calls bgLayout.c() instead of asking the presenter.
        if (NetworkAndTextUtils.checkNetworkAndNotify(getContext()))
        {
            presenter.refreshData();
        }
        else
        {
            setRefreshing(true);
        }
    }

    @Override
    public void setLoading(boolean isLoadingVisible)
    {
        // rlEmpty and the list layout are toggled oppositely, so after each call one of them is
        // hidden.
        rlEmpty.setVisibility(isLoadingVisible ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(isLoadingVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout)
    {
        // Returns true only when there is more data and a network; every other case calls
        // setRefreshing(false), which runs bgLayout.e(), and returns false.
        if (presenter.hasMore())
        {
            if (NetworkAndTextUtils.hasNetwork(getContext()))
            {
                presenter.loadMoreData();
                return true;
            }
        }
        setRefreshing(false);
        return false;
    }

    @Override
    public void setRefreshing(boolean isRefreshing)
    {
        // The null check guards calls that arrive after unbind has cleared bgLayout.
        if (bgLayout != null)
        {
            if (isRefreshing)
            {
                bgLayout.c();
            }
            else
            {
                bgLayout.e();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (null != presenter)
        {
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Unchecked erased cast: the throwable propagates unchanged, and the return type lets
        // onClick use throw rethrow(...).
        throw (T) thrown;
    }

}
