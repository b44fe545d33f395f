/*
 * Shows a refreshable, pageable RecyclerView list whose data come from a SubClassItemPresenter,
 * which drives the view back through the PagerControlView methods. newInstance stores code and
 * column in the arguments; onInitData reads them, builds the presenter and sets this fragment as
 * bgLayout's delegate, so the a and b callbacks reach the presenter. Clicks on the two order tabs
 * and the refresh button go through onClick into the click aspect and may reach handleViewClick
 * via SubClassItemFragmentClick. Fields bound by the ViewBinder are nulled on unbind, which is why
 * setRefreshing checks bgLayout again after its delay.
 */
package com.calsazo.calsazo.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.AppConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.SubClassItemPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.PagerControlView;

public class SubClassItemFragment extends BaseFragment implements BGARefreshLayout.a, PagerControlView {
    /**
     * The literal keys written in newInstance and read in onInitData must stay equal to these
     * constants.
     */
    public static final String codeKey = "code";
    public static final String columnKey = "column";
    public static final String lazyLoadKey = "lazyload";
    /**
     * Built once in the static block and passed to each makeJP call in onClick.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
    @Bind({R.id.bgLayout})
    BGARefreshLayout bgLayout;
    private int code;
    private int column;
    @Bind({R.id.mRecyclerView})
    RecyclerView mRecyclerView;
    private SubClassItemPresenter presenter;
    @Bind({R.id.rlEmpty})
    RelativeLayout rlEmpty;
    @Bind({R.id.rlTop})
    RelativeLayout rlTop;
    /**
     * Last vertical delta reported by onScrolled; onScrollStateChanged reads it when the list goes
     * idle.
     */
    private int scrollDy = 0;
    @Bind({R.id.tvPlayNumType})
    TextView tvPlayNumType;
    @Bind({R.id.tvTimeType})
    TextView tvTimeType;

    // Join point describing onClick, handed to the click aspect
    static {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SubClassItemFragment.java", SubClassItemFragment.class);
        SubClassItemFragment.onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.fragment.SubClassItemFragment", "android.view.View", "view", "", "void"), 108);
    }

    /**
     * Arguments survive fragment recreation, unlike constructor parameters, so code and column go
     * there and onInitData reads them back.
     */
    public static SubClassItemFragment newInstance(final int code, final int column, final boolean lazyLoad) {
        final Bundle arguments = new Bundle();
        arguments.putBoolean("lazyload", lazyLoad);
        arguments.putInt("code", code);
        arguments.putInt("column", column);
        final SubClassItemFragment subClassItemFragment = new SubClassItemFragment();
        subClassItemFragment.setArguments(arguments);
        return subClassItemFragment;
    }

    /**
     * Reached only through SubClassItemFragmentClick; dispatches by view id to one presenter
     * action, and any other id does nothing. The presenter must already exist, so onInitData has
     * to have run.
     */
    static final void handleViewClick(final SubClassItemFragment subClassItemFragment, final View view, final org.aspectj.lang.JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tvTimeType:
                subClassItemFragment.presenter.timeTypeData();
                break;
            case R.id.tvPlayNumType:
                subClassItemFragment.presenter.playNumTypeData();
                break;
            case R.id.tvRefresh:
                subClassItemFragment.presenter.refreshData();
                break;
        }
    }

    @Override
    public int getColumn() {
        return this.column;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subclass_item;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public void onInitData(final Bundle bundle) {
        // Requires arguments set by newInstance; getArguments() is null for a fragment created
        // without them, and this line would then throw.
        this.code = this.getArguments().getInt("code");
        this.column = this.getArguments().getInt("column");
        (this.presenter = new SubClassItemPresenter(this.getDisplayPresenter(), this)).init(this.getActivity().getIntent());
        this.bgLayout.setDelegate(this);
        final com.cn.refresh.category.a refreshViewHuo = new com.cn.refresh.category.a(this.getDisplayPresenter().getContext(), true);
        refreshViewHuo.g(R.drawable.refreshing_1);
        refreshViewHuo.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHuo.i(R.drawable.custom_refresh_mt_refreshing);
        this.bgLayout.a(this.mRecyclerView);
        this.bgLayout.setRefreshViewHolder(refreshViewHuo);
    }

    @OnClick({R.id.tvTimeType, R.id.tvPlayNumType, R.id.tvRefresh})
    @SensorsDataInstrumented
    public void onClick(final View view) {
        try {
            // The click aspect decides whether handleViewClick runs
            final org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(SubClassItemFragment.onClickStaticPart, (Object) this, (Object) this, (Object) view);
            final cn.leo.click.d instance = cn.leo.click.d.d();
            // The state order fragment, view, join point must match the indexes
            // SubClassItemFragmentClick.run reads.
            instance.a(new SubClassItemFragmentClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setAdapter(final RecyclerView.Adapter adapter, final RecyclerView.LayoutManager layout) {
        this.mRecyclerView.setLayoutManager(layout);
        this.mRecyclerView.setAdapter(adapter);
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading for the tag is paused on each state change and resumed only once
                // the list becomes idle.
                ImageLoader.pauseTag2(XApplication.getInstance(), AppConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // scrollDy < 0 means the last onScrolled delta moved toward the top of the
                    // list; a final dy of -12 passes true, 30 passes false.
                    getBaseActivity().updateBottomBar(scrollDy < 0);
                    ImageLoader.resumeTag2(XApplication.getInstance(), AppConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), AppConstants.lock);
                }
            }

            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int scrollDy) {
                // Only the most recent dy is kept, not a running total.
                SubClassItemFragment.this.scrollDy = scrollDy;
                super.onScrolled(recyclerView, dx, scrollDy);
            }
        });
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        // Returns at once when the views are already unbound.
        if (this.bgLayout == null) {
            return;
        }
        // After the 1000 ms delay the fragment may have been unbound, so bgLayout is null-checked
        // again inside run.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SubClassItemFragment.this.bgLayout != null) {
                    if (refreshing) {
                        SubClassItemFragment.this.bgLayout.c();
                    } else {
                        SubClassItemFragment.this.bgLayout.e();
                    }
                }
            }
        }, 1000L);
    }

    @Override
    public void a(final BGARefreshLayout bgaRefreshLayout) {
        // With network the presenter reloads; without it setRefreshing(true) schedules
        // bgLayout.c() for one second later.
        if (NetworkAndTextUtils.checkNetworkAndNotify(this.getContext())) {
            this.presenter.refreshData();
        } else {
            this.setRefreshing(true);
        }
    }

    @Override
    public boolean b(final BGARefreshLayout bgaRefreshLayout) {
        // The result is false for column 3 with code 0, before any presenter call, and on the last
        // page; it stays true both when more data are loaded and when offline.
        boolean result = true;
        if (this.column == 3 && this.code == 0) {
            return false;
        }
        if (this.presenter.isLastPage()) {
            this.bgLayout.e();
            result = false;
        } else if (NetworkAndTextUtils.hasNetwork(this.getContext())) {
            this.presenter.loadMoreData();
        } else {
            // Offline, a toast is shown and setRefreshing(false) schedules bgLayout.e(), and the
            // result stays true.
            ToastUtil.showNoNetworkToast();
            this.setRefreshing(false);
        }
        return result;
    }

    @Override
    public void setLoadingVisible(final boolean visible) {
        // View.VISIBLE and View.GONE fit in a byte; visible=true shows rlEmpty and hides bgLayout,
        // false does the reverse, so exactly one of the two is shown.
        byte visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        this.rlEmpty.setVisibility(visibility);
        byte visibility2;
        if (visible) {
            visibility2 = View.GONE;
        } else {
            visibility2 = View.VISIBLE;
        }
        this.bgLayout.setVisibility(visibility2);
    }

    @Override
    public void setPullEnabled(final boolean visible) {
        // GONE rather than INVISIBLE, so a hidden rlTop takes no layout space.
        byte visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        this.rlTop.setVisibility(visibility);
    }

    @Override
    public void setTimeOrder(final boolean timeSelected) {
        // The two tabs always take opposite styles: timeSelected=true gives tvTimeType
        // bg_type_grey with #49BCEC text and tvPlayNumType bg_type_white with #666666; false swaps
        // them.
        int backgroundResource;
        if (timeSelected) {
            backgroundResource = R.drawable.bg_type_grey;
        } else {
            backgroundResource = R.drawable.bg_type_white;
        }
        this.tvTimeType.setBackgroundResource(backgroundResource);
        this.tvTimeType.setTextColor(Color.parseColor(timeSelected ? "#49BCEC" : "#666666"));
        int backgroundResource2;
        if (!timeSelected) {
            backgroundResource2 = R.drawable.bg_type_grey;
        } else {
            backgroundResource2 = R.drawable.bg_type_white;
        }
        this.tvPlayNumType.setBackgroundResource(backgroundResource2);
        this.tvPlayNumType.setTextColor(Color.parseColor(timeSelected ? "#666666" : "#49BCEC"));
    }

    /**
     * The generic cast is erased, so the Throwable is thrown as is with no checked-exception
     * declaration; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
