/*
 * Shows a refreshable list for one column, chosen by the argument set in newInstance, with two
 * ordering tags and an empty-state panel. onInitData reads the column, creates the presenter and
 * makes this fragment the refresh layout's delegate; the presenter then drives the view through
 * setupList, setLoading, setRefreshing and finishRefresh. Clicks go from the binder's listeners to
 * onClick, through the click aspect, and on to onClickImpl, which picks a presenter call by view
 * id. The delegate methods a and b call the presenter's refreshData and loadMore after a network
 * check.
 */
package com.calsazo.calsazo.view.fragment.dub;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.d;

import com.cn.refresh.BGARefreshLayout;
import com.ruffian.library.widget.RTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.dub.DubHomeItemPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.view.DubHomeItemView;
import com.calsazo.calsazo.view.fragment.BaseFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DubHomeItemFragment extends BaseFragment implements BGARefreshLayout.a, DubHomeItemView
{
    public static final String LAZY_LOAD_KEY = "lazyload";
    public static final String COLUMN_KEY = "column";
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private int column = 1;
    private DubHomeItemPresenter presenter;

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.rlEmptyNoNetWork)
    RelativeLayout rlEmptyNoNetWork;

    @Bind(R.id.tvTagHot)
    RTextView tvTagHot;
    @Bind(R.id.tvTagLast)
    RTextView tvTagLast;
    private int scrollDy = 0;

    static
    {
        initStaticParts();
    }

    private static void initStaticParts()
    {
        Factory factory = new Factory("DubHomeItemFragment.java", DubHomeItemFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.fragment.dub.DubHomeItemFragment",
                        "android.view.View", "view", "", "void"), 124);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_dubhome_item_common;
    }

    @Override
    public void onInitData(Bundle savedInstanceState)
    {
        column = getArguments().getInt(COLUMN_KEY);
        // The presenter must exist before setDelegate below, because a and b call it without a
        // null check.
        presenter = new DubHomeItemPresenter(getDisplayPresenter(), this);
        presenter.init(getActivity().getIntent());
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        bgLayout.setPullDownRefreshEnable(false);
    }

    /**
     * Example: newInstance(2, true) stores lazyload=true and column=2; onInitData later reads
     * column 2, while the lazyload flag is not read in this class.
     */
    public static DubHomeItemFragment newInstance(int type, boolean lazyLoad)
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean(LAZY_LOAD_KEY, lazyLoad);
        bundle.putInt(COLUMN_KEY, type);
        DubHomeItemFragment result = new DubHomeItemFragment();
        result.setArguments(bundle);
        return result;
    }

    @Override
    public int getColumn()
    {
        return column;
    }

    @Override
    public void setRefreshing(boolean isHot)
    {

        // isHot picks which tag looks selected: with true, tvTagHot is bold and its helper gets
        // color_800 and white while tvTagLast is normal and gets color_9999 and color_F5F5F5;
        // false swaps the two.
        tvTagHot.setTypeface(Typeface.defaultFromStyle(isHot ? Typeface.BOLD : Typeface.NORMAL));
        tvTagLast.setTypeface(Typeface.defaultFromStyle(isHot ? Typeface.NORMAL : Typeface.BOLD));
        tvTagHot.getHelper().y(getResources().getColor(isHot ? R.color.color_800 : R.color.color_9999));
        tvTagHot.getHelper().b(getResources().getColor(isHot ? R.color.white : R.color.color_F5F5F5));
        tvTagLast.getHelper().y(getResources().getColor(!isHot ? R.color.color_800 : R.color.color_9999));
        tvTagLast.getHelper().b(getResources().getColor(!isHot ? R.color.white : R.color.color_F5F5F5));

    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager)
    {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image requests under UrlConstants.lock are paused on every state change and
                // resumed only when the list is idle; in any other state the activity's
                // updateBottomBar(false) also runs.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    getBaseActivity().updateBottomBar(false);
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    static final void onClickImpl(DubHomeItemFragment fragment, View view, JoinPoint joinPoint)
    {
        // Ids other than these three do nothing; tvTagHot passes true and tvTagLast false to
        // refreshDataByOrder, while tvRefresh calls initData.
        switch (view.getId())
        {
            case R.id.tvRefresh:
                fragment.presenter.initData();
                break;
            case R.id.tvTagHot:
                fragment.presenter.refreshDataByOrder(true);
                break;
            case R.id.tvTagLast:
                fragment.presenter.refreshDataByOrder(false);
                break;
        }
    }

    // Dispatches the click through the click aspect, which then runs onClickImpl
    @OnClick({R.id.tvRefresh, R.id.tvTagHot, R.id.tvTagLast})
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        try
        {
            // The join point records this fragment as both caller and target and the clicked view
            // as the single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            d clickAspect = d.d();
            // Order matters: DubHomeItemClickInvoker.run reads index 0 as the fragment, 1 as the
            // view and 2 as the join point.
            Object[] state = {this, view, joinPoint};
            clickAspect.a(new DubHomeItemClickInvoker(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
        catch (Throwable thrown)
        {
            // Any throwable from the aspect, checked or not, leaves unchanged through rethrow; the
            // throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    @Override
    public void setLoading(boolean isVisible)
    {
        // The empty panel and the list layout are set to opposite states, so after each call
        // exactly one of them is visible.
        rlEmptyNoNetWork.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (null != presenter)
        {
        }
    }

    @Override
    public void a(BGARefreshLayout refreshLayout)
    {
        // Without a network nothing is requested and the layout is not told to stop, unlike b,
        // which calls finishRefresh in that case.
        if (NetworkAndTextUtils.hasNetworkFromApp())
        {
            presenter.refreshData();
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout)
    {
        // Returns false on the last page after calling bgLayout.e(); otherwise returns true, even
        // offline, where finishRefresh is scheduled instead of loadMore.
        if (presenter.isLastPage())
        {
            bgLayout.e();
            return false;
        }
        else
        {
            if (NetworkAndTextUtils.hasNetworkFromApp())
            {
                presenter.loadMore();
            }
            else
            {
                finishRefresh();
            }
        }
        return true;
    }

    @Override
    public void finishRefresh()
    {
        if (bgLayout == null)
        {
            return;
        }
        // The second null check is needed because unbind can clear bgLayout during the 1000 ms
        // delay.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    bgLayout.c();
                    bgLayout.e();
                }
            }
        }, 1000L);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
