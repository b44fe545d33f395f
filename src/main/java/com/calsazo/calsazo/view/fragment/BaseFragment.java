/*
 * Abstract base for the app's fragments that wraps each subclass layout in a shared frame with an
 * error panel. onCreateView builds this frame once: it inflates the base layout, inserts the
 * subclass layout from getLayoutId into the content container, binds views with ButterKnife and
 * then calls onInitData. Later calls reuse the cached root. Resume, pause, destroy and reload are
 * forwarded to BasePresenter's static hooks, the error panel methods swap visibility between the
 * content and error views, and lifecycle and visibility changes are reported to the Sensors Data
 * tracker.
 */
package com.calsazo.calsazo.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.permission.PermissionUtil;
import com.calsazo.calsazo.view.activity.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseFragment extends Fragment {

    /**
     * Built once in the static initializer and used by reload to create the join point for each
     * click.
     */
    private static JoinPoint.StaticPart reloadJoinPoint = null;

    /**
     * Holds the subclass layout; hidden while the full error layout is shown.
     */
    public ViewGroup contentContainer;

    private LinearLayout errorLayout;

    /**
     * Cached across onCreateView calls, so onInitData runs only for the call that creates it.
     */
    protected View rootView;

    protected Context context;

    static {
        initReloadJoinPoint();
    }

    private static void initReloadJoinPoint() {
        Factory factory = new Factory("BaseFragment.java", BaseFragment.class);
        reloadJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "reload", "com.calsazo.calsazo.view.fragment.BaseFragment", "", "", "", "void"), 215);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // context is refreshed on every call, even when the cached root is reused.
        context = getActivity();
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_base, null);
            contentContainer = (ViewGroup) rootView
                    .findViewById(R.id.fragment_content);
            // The subclass layout is attached to contentContainer before binding, so ButterKnife
            // can find both base and subclass views.
            getDisplayPresenter().getBaseActivity().getLayoutInflater()
                    .inflate(getLayoutId(), contentContainer, true);
            errorLayout = (LinearLayout) rootView.findViewById(R.id.error_layout);
            ButterKnife.bind(this,rootView);
            // Runs after bind, so subclasses see their bound fields in onInitData.
            onInitData(savedInstanceState);
        }
        // A reused root may still sit in its previous container; it is detached so the framework
        // can add it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to PermissionUtil after the normal Fragment handling.
        PermissionUtil.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    public void onInitData(Bundle savedInstanceState){

    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Presenter hooks run after the framework's onResume and before tracking.
        BasePresenter.invokeResume(this);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BasePresenter.invokePause(this);
    }

    public boolean isAttached() {
        return isAdded() && !isDetached();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears bound fields such as ArticleItemFragment's views, so code that runs
        // after destroy must check them for null.
        ButterKnife.unbind(this);
        BasePresenter.invokeDestroy(this);
    }

    public BaseActivity getBaseActivity() {
        // Casts without a check, so the host activity must be a BaseActivity; getDisplayPresenter
        // depends on this too.
        return (BaseActivity) getActivity();
    }

    public DisplayController getDisplayPresenter() {
        return getBaseActivity().getDisplayPresenter();
    }

    public void showErrorLayout() {
        contentContainer.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) errorLayout
                .getLayoutParams();
        // Resets any margin that showErrorLayoutBelowTitle has set.
        lp.setMargins(0, 0, 0, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showErrorLayoutBelowTitle() {
        // The listener consumes every touch on the error panel, so taps do not reach the content
        // that stays visible under it.
        errorLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        errorLayout.setClickable(false);
        errorLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) errorLayout
                .getLayoutParams();
        // The top margin equals the title height dimension in pixels, truncated to int, which
        // leaves the title visible above the panel.
        int titleHeight = (int) XApplication.getInstance().getResources().getDimension(
                R.dimen.activity_title_height);
        lp.setMargins(0, titleHeight, 0, 0);
    }

    public void hideErrorLayout() {
        contentContainer.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    public boolean isErrorShown() {
        // Only the error panel's visibility is checked; the content container's state is ignored.
        return errorLayout.getVisibility() == View.VISIBLE;
    }

    static final void reloadBody(BaseFragment fragment, JoinPoint joinPoint) {
        // Reached through the click aspect after reload has passed it the fragment.
        BasePresenter.invokeReload(fragment);
    }

    @OnClick(R.id.btn_reload)
    protected void reload() {
        try {
            // The click runs through the click aspect, which then invokes reloadBody.
            JoinPoint joinPoint = Factory.makeJP(reloadJoinPoint, this, this);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Slot order matches the closure: the fragment first, then the join point.
            Object[] state = {this, joinPoint};
            clickAspect.a(new BaseFragmentReloadClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
