/*
 * Activity for changing the selection in an audio list; a ModifyAudioListPresenter, created in
 * onInitData from the launching intent, holds the logic, and the activity reports back through the
 * AudioListView callbacks. Each click on back, select-all or OK enters onViewClicked. That method
 * builds an AspectJ join point and hands the click aspect d a ModifyAudioListClickInvoker closure,
 * and when the aspect proceeds, dispatchClick routes the view id to the presenter. The hardware
 * back key also goes to the presenter, not to the default finish.
 */
package com.calsazo.calsazo.view.activity.Audio;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.d;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.Audio.ModifyAudioListPresenter;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.Audio.AudioListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ModifyAudioListActivity extends BaseActivity implements AudioListView {

    /**
     * Static part of the onViewClicked join point, built once in the static initializer and reused
     * for every click.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint = null;

    private ModifyAudioListPresenter presenter;

    static {
        initJoinPoints();
    }

    // Describes the onViewClicked execution join point for the click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ModifyAudioListActivity.java", ModifyAudioListActivity.class);
        onViewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.calsazo.calsazo.view.activity.Audio.ModifyAudioListActivity",
                "android.view.View", "view", "", "void"), 57);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // The presenter must exist before any click or back press, since dispatchClick and
        // onBackPressed dereference it without a null check.
        presenter = new ModifyAudioListPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Bind(R.id.tv_select_all)
    TextView tvSelectAll;
    @Bind(R.id.btn_select_all)
    View btnSelectAll;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.btn_back)
    View btnBack;
    @Bind(R.id.rv_audio_list)
    RecyclerView rvAudioList;
    @Bind(R.id.rtv_ok)
    RTextView rtvOk;

    /**
     * Reached only through the closure when the aspect proceeds; ids other than the three listed
     * do nothing, and the join point is not read here.
     */
    static final void dispatchClick(ModifyAudioListActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.presenter.finishActivity();
                break;
            case R.id.btn_select_all:
                activity.presenter.selectAllClick();
                break;
            case R.id.rtv_ok:
                activity.presenter.confirmChanged();
                break;
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_select_all, R.id.rtv_ok})
    public void onViewClicked(View view) {
        try {
            // The join point records this activity as both this and target, with the clicked view
            // as its single argument.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            d clickAspect = d.d();
            // Order matters: ModifyAudioListClickInvoker reads index 0 as the activity, 1 as the
            // view and 2 as the join point.
            Object[] args = {this, view, joinPoint};
            // 69648: AspectJ closure linking flags
            clickAspect.a(new ModifyAudioListClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever the aspect or dispatchClick throws is rethrown unchanged, unchecked,
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    //监听物理返回键
    @Override
    public void onBackPressed() {
        presenter.finishActivity();
    }

    @Override
    public void setEmptyVisible(boolean isAllSelected) {
        // The label names the next action: true shows "全不选" (select none), false shows "全选"
        // (select all).
        tvSelectAll.setText(isAllSelected ? "全不选" : "全选");
    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, DividerItemDecoration itemDecoration) {
        rvAudioList.setLayoutManager(layoutManager);
        rvAudioList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_audio_list;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable passes out undeclared; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
