/*
 * Shows one favorites list whose mode comes from an integer code in the arguments, and acts as the
 * view side of FavorItemPresenter. onInitData reads the code, builds the presenter and sets up the
 * refresh layout with pull-down disabled. The presenter then calls back into setAdapter,
 * setCollectedText and the visibility setters. Clicks go from the binder to onClick, through the
 * click aspect, to onClickBody, which forwards to the presenter. Load-more requests arrive through
 * b and are ended by finishLoadMore one second later.
 */
package com.calsazo.calsazo.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.FavorItemPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.FavorItemView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FavorItemFragment extends BaseFragment implements BGARefreshLayout.a, FavorItemView {
    @Bind(R.id.tvAdd)
    TextView tvAdd;
    @Bind(R.id.ivNodata)
    ImageView ivNodata;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @Bind(R.id.rlEmptyNoNetWork)
    RelativeLayout rlEmptyNoNetWork;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.tvCollectedNum)
    TextView tvCollectedNum;
    @Bind(R.id.cardView)
    CardView cardView;
    /**
     * Defaults to 1, so isTopicMode is true until onInitData replaces it with the argument value.
     * Bundle.getInt yields 0 when the key is absent.
     */
    private int code = 1;

    public static final String lazyLoadKey = "lazyload";
    public static final String codeKey = "code";

    private FavorItemPresenter presenter;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
        code = getArguments().getInt(codeKey);
        // The presenter is created before setDelegate, because callback b reads presenter as soon
        // as the layout asks for more data.
        presenter = new FavorItemPresenter(getDisplayPresenter(), this);
        presenter.init(getActivity().getIntent());
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        // The recycler view is handed to the refresh layout before the holder is set. Pull-down is
        // then disabled, so in this fragment only the load-more path through b starts loading.
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        bgLayout.setPullDownRefreshEnable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favor_item_common;
    }

    @Override
    public boolean isTopicMode() {
        return code == 1;
    }

    /**
     * Packs both values into the argument bundle, which Android keeps across fragment recreation.
     * onInitData reads back codeKey; lazyLoad is stored under lazyLoadKey.
     */
    public static FavorItemFragment newInstance(int code, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean(lazyLoadKey, lazyLoad);
        args.putInt(codeKey, code);
        FavorItemFragment fragment = new FavorItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setCollectedText(String num) {
        tvCollectedNum.setText(num);
    }

    /**
     * Last vertical delta reported by the scroll listener. A negative value means the list last
     * moved toward its top.
     */
    private int scrollDy = 0;

    @Override
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loading for the lock tag is paused on every scroll-state change and resumed only
                // when the state is idle. For example, a drag followed by a settle pauses twice;
                // the final idle resumes loading and passes scrollDy < 0 to updateBottomBar.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getBaseActivity().updateBottomBar(scrollDy < 0);
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    // Click dispatch, invoked through the click aspect's closure
    static final void onClickBody(FavorItemFragment fragment, View v, JoinPoint joinPoint) {
        // The id picks one presenter action, and unknown ids do nothing. The joinPoint argument is
        // not read here.
        switch (v.getId()) {
            case R.id.cardView:
                fragment.presenter.gotoFavorPage();
                break;
            case R.id.tvRefresh:
                fragment.presenter.refreshData();
                break;
            case R.id.tvAdd:
                fragment.presenter.lookRound();
                break;
        }
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // With network available this does nothing, since pull-down is disabled in onInitData.
        // Without network it only schedules the end of loading through finishLoadMore.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(getContext())) {
            finishLoadMore();
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // Once the last page is reached, the layout is told through the false return that no load
        // starts. Otherwise true is returned even when the network check fails; in that case
        // finishLoadMore ends the load after a second instead of the presenter loading more.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(getContext())) {
            presenter.loadMoreData();
        } else {
            finishLoadMore();
        }
        return true;
    }

    @Override
    public void finishLoadMore() {
        // The task may run after unbind has set bgLayout to null, hence the null check inside run.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    bgLayout.e();
                }
            }
        }, 1000L);
    }

    @Override
    public void setTopicMode(boolean book) {
        // true picks the book image and the label 'Add books'; false picks the article image and
        // 'Add articles'.
        ivNodata.setImageResource(book ? R.drawable.icon_nodata_favor_book : R.drawable.icon_nodata_favor_article);
        tvAdd.setText(book ? "添加书籍" : "添加文章");
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        // The empty panel and the list are shown alternately, and the no-network panel is hidden
        // in both cases. For example, setEmptyVisible(true) shows emptyLayout and hides bgLayout
        // and rlEmptyNoNetWork.
        emptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        bgLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        rlEmptyNoNetWork.setVisibility(View.GONE);
    }

    @Override
    public void setCollectVisible(boolean visible) {
        cardView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setListVisible(boolean visible) {
        bgLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setErrorVisible(boolean noNetwork) {
        // The empty panel, list and collected card are hidden in every case. noNetwork only
        // decides whether the no-network panel shows, so false leaves all four views hidden.
        rlEmptyNoNetWork.setVisibility(noNetwork ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(View.GONE);
        bgLayout.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            FavorItemPresenter mPresenter = presenter;
        }
    }

    /**
     * Set once by the static initializer, so each onClick builds its join point from this one
     * shared descriptor of onClick(View).
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("FavorItemFragment.java", FavorItemFragment.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.fragment.FavorItemFragment", "android.view.View", "view", "", "void"), 123);
    }

    // Clicks pass through the click aspect before onClickBody runs
    @OnClick({R.id.cardView, R.id.tvRefresh, R.id.tvAdd})
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Puts this, the view and the join point into the closure's argument array, in the
            // order of onClickBody's parameters. The analytics click tracking runs only after the
            // aspect call returns without throwing.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            clickAspect.a(new FavorItemFragmentClick(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow, so onClick
            // needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
