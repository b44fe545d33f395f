/*
 * Shows a searchable poem list. Every edit in etSearch is sent to PoemListSearchPresenter, which
 * drives this activity back through the ListLoadView callbacks. BGARefreshLayout calls a and b,
 * which check the network and ask the presenter to refresh or load the next page. onDataLoaded
 * then ends the loading state one second later. Clicks pass through an AspectJ join point and a
 * click aspect before the switch in onClickAroundBody runs.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.callback.AppBarStateChangedListener;
import com.calsazo.calsazo.presenter.PoemListSearchPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ListLoadView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PoemListAndSearchActivity extends BaseActivity implements TextWatcher, ListLoadView, BGARefreshLayout.a {

    /**
     * Set once by the static initializer; onClick reads it for each join point, so it must exist
     * before the first click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private PoemListSearchPresenter presenter;

    @Bind(R.id.etSearch)
    EditText etSearch;

    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    @Bind(R.id.rlEmptyNoSearchData)
    RelativeLayout rlEmptyNoSearchData;

    @Bind(R.id.tvNoSearchData)
    TextView tvNoSearchData;

    @Bind(R.id.tvCancel)
    TextView tvCancel;

    @Bind(R.id.appBar)
    AppBarLayout appBar;

    @Bind(R.id.img)
    ImageView img;

    static {
        initStaticParts();
    }

    // AspectJ join point metadata for onClick
    private static void initStaticParts() {
        Factory factory = new Factory("PoemListAndSearchActivity.java", PoemListAndSearchActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.PoemListAndSearchActivity",
                        "android.view.View", "view", "", "void"), 107);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poemlist_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(true);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this);
        // The presenter is created before the refresh delegate and text watcher are registered
        // below, because both of those callbacks dereference it.
        presenter = new PoemListSearchPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        bgLayout.setDelegate(this);
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(getDisplayPresenter().getContext(), true);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        bgLayout.setPullDownRefreshEnable(false);

        ViewGroup.LayoutParams layoutParam = img.getLayoutParams();
        layoutParam.width = ScreenUtils.getScreenWidth(this);
        // Keeps the header image at a 1080:600 ratio of the screen width. Multiplying before
        // dividing keeps integer precision: a 720 px wide screen gives 720*600/1080 = 400 px high.
        layoutParam.height = ScreenUtils.getScreenWidth(this) * 600 / 1080;
        img.setLayoutParams(layoutParam);

        appBar.addOnOffsetChangedListener(new AppBarStateChangedListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        //展开状态
                        break;
                    case COLLAPSED:
                        //折叠状态
                        break;
                }
            }
        });
        // Registered last, so no edit can reach afterTextChanged before presenter exists.
        etSearch.addTextChangedListener(this);
    }

    // Click body invoked through the click aspect's closure
    static final void onClickAroundBody(PoemListAndSearchActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.rlBack:
                activity.finish();
                break;
            case R.id.tvCancel:
                activity.presenter.cancelSearch();
                break;
            case R.id.tvRefresh:
                activity.presenter.refresh();
                break;
        }
    }

    @OnClick({R.id.rlBack, R.id.tvCancel, R.id.tvRefresh})
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The join point carries this activity as both this and target, with the view as its
            // one argument. The args array is ordered activity, view, join point, the same order
            // onClickAroundBody takes.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new PoemListAndSearchClickClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any throwable from the aspect call, checked or not, is rethrown unchanged. Analytics
            // tracking above runs only after a normal return.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter mAdapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);

        showBottomBarOnLayout(mRecyclerView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // INVISIBLE rather than GONE keeps the cancel view's space, so the views around it are not
        // laid out again.
        tvCancel.setVisibility(StringUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
        // Runs on every change, including the setText("") in resetView, which hides tvCancel and
        // searches with an empty keyword.
        presenter.searchByKeyWord(text, false);
    }

    @Override
    public void resetView() {
        etSearch.setText("");
        getDisplayPresenter().dismissDialog();
    }

    @Override
    public void setEmptyVisible(boolean isEmpty) {
        if (isEmpty) {
            rlEmpty.setVisibility(View.VISIBLE);
            bgLayout.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            bgLayout.setVisibility(View.VISIBLE);
        }
        // Both branches hide the no-search-results view, so the two empty states never show
        // together.
        rlEmptyNoSearchData.setVisibility(View.GONE);
    }

    @Override
    public void setEmptyView(boolean isNoData, String keyword) {
        if (isNoData) {
            rlEmpty.setVisibility(View.GONE);
            // With no data, the list and the general empty view are both hidden, leaving only the
            // no-search-results message set below.
            bgLayout.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            bgLayout.setVisibility(View.VISIBLE);
        }
        String msg = "没有找到\"" + keyword + "\"相关的诗词";
        // highlights the quoted keyword
        int length = keyword.length() + 6;
        SpannableString spannableString = new SpannableString(msg);
        ForegroundColorSpan colorSpanBlue = new ForegroundColorSpan(getResources().getColor(R.color.color_fc7));
        spannableString.setSpan(colorSpanBlue, 4, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNoSearchData.setText(spannableString);
        rlEmptyNoSearchData.setVisibility(isNoData ? View.VISIBLE : View.GONE);
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // Offline, no request is made and loading is ended through onDataLoaded(true).
        if (NetworkAndTextUtils.hasNetwork(this)) {
            presenter.refreshData();
        } else {
            onDataLoaded(true);
        }
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // On the last page no request is made and false is returned. Every other path returns
        // true, including the offline one, which ends loading and shows a network error toast.
        if (presenter.isLastPage()) {
            bgLayout.e();
            return false;
        } else if (NetworkAndTextUtils.hasNetwork(this)) {
            presenter.loadMoreData();
        } else {
            onDataLoaded(false);
            ToastUtil.showNetworkError();
        }
        return true;
    }

    @Override
    public void onDataLoaded(final boolean isRefreshing) {
        // The view binder's unbind nulls this field. It is checked here and again inside the
        // delayed task, which may run after unbinding.
        if (bgLayout == null) {
            return;
        }
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgLayout != null) {
                    // The flag picks bgLayout.c() for the true passed by a and bgLayout.e() for
                    // the false passed by b.
                    if (isRefreshing) {
                        bgLayout.c();
                    } else {
                        bgLayout.e();
                    }
                }
            }
        }, 1000L);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; what back does is left to presenter.finishPage.
        presenter.finishPage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // presenter is null until onInitData runs, so a result arriving earlier goes only to
        // super.
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so the
        // original throwable propagates as is without a throws clause.
        throw (T) thrown;
    }

}
