/*
 * Hosts a tabbed download screen whose presenter, created in onInitData from the launch intent,
 * supplies the pager adapter, the title and the operation button's visibility. isFirstTab tracks
 * whether position 0 is showing and picks the tab id, "0" or "1", that edit-mode events carry. The
 * operation button's text doubles as the edit state: toggleEditMode flips it and onClickBody
 * broadcasts the new state through EventUtil.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.vp.SmartTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.DownLoadPresenter;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.view.DownLoadTabView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DownLoadActivity extends BaseActivity implements DownLoadTabView {
    private static JoinPoint.StaticPart clickPointcut = null;
    private DownLoadPresenter presenter;
    /**
     * Stays true until a tab other than position 0 is clicked or selected; every position above 0
     * maps to tab id "1".
     */
    private boolean isFirstTab = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download;
    }

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvOperation)
    TextView tvOperation;
    @Bind(R.id.categoryTabs)
    SmartTabLayout categoryTabs;
    @Bind(R.id.categoryVP)
    ViewPager categoryVP;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle saveInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter=new DownLoadPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
    }

    @Override
    public void setPagerAdapter(FragmentPagerAdapter mAdapter) {
        categoryVP.setAdapter(mAdapter);
        categoryTabs.a(R.layout.item_tab_match,R.id.tvTab);
        categoryTabs.setViewPager(categoryVP);
        categoryTabs.setOnTabClickListener(new SmartTabLayout.d() {
            @Override
            public void a(int position) {
                // Tab clicks update isFirstTab right away; onPageSelected below sets it again when
                // the page changes.
                isFirstTab = position==0;
            }
        });
        categoryVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                isFirstTab = position == 0;
                // Selecting any page resets the button to "编辑" and sends a non-edit event for the
                // new page's id; for example, selecting position 2 sends false with "1".
                if (isFirstTab) {
                    setEditMode(true);
                    EventUtil.notifyEditMode(false, "0");
                } else {
                    setEditMode(true);
                    EventUtil.notifyEditMode(false, "1");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setEditMode(boolean edit) {
        // true shows "编辑", false shows "取消"; this text is the only record of the mode and is read
        // back by toggleEditMode.
        if (edit) {
            tvOperation.setText("编辑");
        } else {
            tvOperation.setText("取消");
        }

    }

    /**
     * Returns true when the button read "编辑" and now reads "取消"; any other text counts as the
     * second case and returns false.
     */
    public boolean toggleEditMode() {
        if (tvOperation.getText().toString().equals("编辑")) {
            tvOperation.setText("取消");
            return true;
        } else {
            tvOperation.setText("编辑");
            return false;
        }
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    // Click handling body, run by the click aspect through the closure.
    static final void onClickBody(DownLoadActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()){
            case R.id.rlBack:
                activity.finish();
                break;
            case R.id.tvOperation:
                // The toggle result becomes the event flag and isFirstTab picks the id. For
                // example, on tab 0 with "编辑" showing, the text flips to "取消" and
                // notifyEditMode(true, "0") is sent.
                if (activity.isFirstTab) {
                    if (activity.toggleEditMode()) {
                        EventUtil.notifyEditMode(true, "0");
                    } else {
                        EventUtil.notifyEditMode(false, "0");
                    }
                } else {
                    if (activity.toggleEditMode()) {
                        EventUtil.notifyEditMode(true, "1");
                    } else {
                        EventUtil.notifyEditMode(false, "1");
                    }
                }
                break;
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DownLoadActivity.java", DownLoadActivity.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.DownLoadActivity", "android.view.View", "view", "", "void"), 117);
    }

    @SensorsDataInstrumented
    @OnClick({R.id.rlBack, R.id.tvOperation})
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, (Object) this, (Object) this, view);
            cn.leo.click.d anspectj = cn.leo.click.d.d();

            // The array order of activity, view and join point matches onClickBody's parameter
            // list.
            Object[] args = new Object[]{this, view, joinPoint};
            anspectj.a(new DownLoadClickAdapter(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Throwables from the click chain escape unchanged, checked ones included, because the
            // cast in sneakyThrow is erased.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * visible is matched against the current tab: on tab 0 only visible=true calls apply, and on
     * any other tab only visible=false calls apply; hide then picks GONE or VISIBLE. For example,
     * on tab 1, (false, true) hides the button, while (true, true) is ignored.
     */
    public void updateOperationVisibility(boolean visible, boolean hide) {
        if (isFirstTab) {
            if (visible) {
                tvOperation.setVisibility(hide?View.GONE:View.VISIBLE);
            }

        } else {
            if (!visible) {
                tvOperation.setVisibility(hide?View.GONE:View.VISIBLE);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
