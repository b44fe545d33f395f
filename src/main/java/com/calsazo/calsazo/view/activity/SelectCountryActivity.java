/*
 * Shows a country picker whose list, letter side bar, letter label and search box are exposed
 * through getters to a SelectCountryPresenter. onInitData builds that presenter with this activity
 * as its view and hands it the launching intent. onScrollStopped and onResume drive the bottom
 * bar. Clicks on the search box and the back icon pass through ClickTracker.aroundClick before
 * handleClick acts on them.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.ClickTracker;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.SelectCountryPresenter;
import com.calsazo.calsazo.view.CountryPickerView;
import com.calsazo.calsazo.widget.SelectCountrySideBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 选择国家
 */
public class SelectCountryActivity extends BaseActivity implements CountryPickerView {


    @Bind(R.id.rv_pick)
    RecyclerView rvPick;
    @Bind(R.id.side)
    SelectCountrySideBar side;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_letter)
    TextView tvLetter;
    @Bind(R.id.iv_country_back)
    ImageView iv_country_back;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    /**
     * Null until onInitData runs.
     */
    private SelectCountryPresenter presenter;

    /**
     * Both bound ids land here; the join point built from clickJoinPoint records this activity and
     * the clicked view, and any Throwable from the aspect is rethrown unchanged by sneakyThrow.
     */
    @OnClick({R.id.et_search, R.id.iv_country_back})
    public void onViewClicked(View view) {
        try {
            // The click aspect decides whether handleClick actually runs.
            ClickTracker.getInstance().aroundClick(new SelectCountryActivityClickInvoker(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {
        // setStatusBarVisibility reads mFakeStatusBar, so the views must already be bound when
        // this runs; the presenter is created before init receives the intent.
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new SelectCountryPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    /**
     * 获取布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_selectcountry;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvPick;
    }

    /**
     * Returns the alphabet side bar.
     */
    @Override
    public SelectCountrySideBar getSideBar() {
        return side;
    }

    /**
     * Returns the search box.
     */
    @Override
    public EditText getSearchEdit() {
        return etSearch;
    }

    /**
     * Returns the letter label.
     */
    @Override
    public TextView getLetterHint() {
        return tvLetter;
    }

    @Override
    public void onScrollStopped(boolean bottomShow) {

        // Passes the flag straight to updateBottomBar; onResume later calls it with true
        // regardless.
        updateBottomBar(bottomShow);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bottom bar is shown again on each resume, overriding any earlier onScrollStopped(false).
        updateBottomBar(true);
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    // Builds the static join point describing onViewClicked for the click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("SelectCountryActivity.java", SelectCountryActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.calsazo.calsazo.view.activity.SelectCountryActivity", "android.view.View", "view", "", "void"), 53);
    }

    /**
     * Dispatches on the view id: tapping the search box clears its hint, tapping the back icon
     * finishes the activity, and any other id does nothing.
     */
    static final void handleClick(SelectCountryActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        switch (id) {
            case R.id.et_search:
                activity.etSearch.setHint("");
                break;
            case R.id.iv_country_back:
                activity.finish();
                break;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        // Runs once at class load, so clickJoinPoint is set before onViewClicked can build a join
        // point from it.
        SelectCountryActivity.initJoinPoints();
    }
}
