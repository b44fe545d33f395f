/*
 * Screen that plays a clock-in video and shows its name, description and share action, built on
 * BaseActivity, which calls onInitData and getLayoutId. onInitData sizes the player to the screen
 * width, then creates a ClockInPresenter and gives it the launching intent. The activity
 * implements ClockinVideoView so the presenter can reach the player and the bound views through
 * the getters. Back presses, configuration changes and share clicks are handed to the presenter.
 * Clicks enter through onClick, wired by the view binder, and are dispatched in handleClick.
 */
package com.calsazo.calsazo.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.ClockInPresenter;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.view.ClockinVideoView;
import com.calsazo.calsazo.widget.ClockinVideoPlayer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClockInActivity extends BaseActivity implements ClockinVideoView {

    /**
     * Built once in the static initializer and used by every onClick call to create the runtime
     * join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.rlBack)
    RelativeLayout rlBack;

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Bind(R.id.clockin_video_player)
    ClockinVideoPlayer player;

    @Bind(R.id.clockin_videoname)
    TextView clockin_videoname;

    @Bind(R.id.clockin_videoname_line)
    View clockin_videoname_line;

    @Bind(R.id.clockin_breif)
    TextView clockin_breif;

    @Bind(R.id.clockin_share)
    TextView clockin_share;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClockInActivity.java", ClockInActivity.class);
        // Describes a public void onClick(View view) of this class as a method-execution join
        // point.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.ClockInActivity",
                        "android.view.View", "view", "", "void"), 123);
    }

    // Body of onClick, run by the click aspect through the around closure
    static final void handleClick(ClockInActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.rlBack:
                activity.finish();
                break;
            case R.id.clockin_share://分享
                // The presenter is only created in onInitData, so a share click that arrives
                // before then is ignored rather than dereferencing null.
                if (activity.presenter != null)
                    activity.presenter.clockinShare();
                break;
        }
    }

    @OnClick({R.id.rlBack, R.id.clockin_share})
    @SensorsDataInstrumented
    public void onClick( View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            // The activity, view and join point are packed into an argument array for the closure,
            // which is handed to the external click helper; the click is then recorded for
            // analytics.
            cn.leo.click.d.d().a(new ClockInClickAdapter(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Null until onInitData runs.
     */
    private ClockInPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; ColumnActivity passes true here instead.
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        int width = ScreenUtils.getScreenWidth(this);
        // Sizes the player to a 16:9 box. For example, a width of 1080 gives lp.width 1048 and
        // lp.height (int)(1048 * 9 / 16.0) = 589. The step is skipped when the player is missing
        // or the width is not positive.
        if (player != null && width > 0) {
            ViewGroup.LayoutParams lp = player.getLayoutParams();
            lp.width = width - 32;
            lp.height = (int) ((width - 32) * 9 / 16.0);
            player.setLayoutParams(lp);
        }
        // Created after the player is sized, so the presenter sees the final layout parameters;
        // init then reads its data from the launching intent.
        presenter = new ClockInPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clockin;
    }

    @Override
    public void setVideoUrl(String url) {
        // The URL is shown in the title view.
        tvTitle.setText(url);
    }

    @Override
    public ClockinVideoPlayer getVideoPlayer() {
        return player;
    }

    @Override
    public ClockinVideoPlayer getCurrentPlayer() {
        // Casts whatever the bound player reports as its current player; gives null when the
        // player is not bound.
        if (player != null)
            return (ClockinVideoPlayer) player.getCurrentPlayer();
        return null;
    }

    @Override
    public TextView getVideoNameView() {
        return clockin_videoname;
    }

    @Override
    public RelativeLayout getBackLayout() {
        return rlBack;
    }

    @Override
    public TextView getShareView() {
        return clockin_share;
    }

    @Override
    public View getVideoNameLineView() {
        return clockin_videoname_line;
    }

    @Override
    public TextView getDescView() {
        return clockin_breif;
    }

    @Override
    public void showPlayer() {
        ViewGroup.LayoutParams lp = clockin_videoname_line.getLayoutParams();
        // Makes the underline as wide as the video name plus two spaces on each side, measured
        // with the name view's own paint, so the line runs slightly past the text.
        lp.width = (int) clockin_videoname.getPaint().measureText("  " + clockin_videoname.getText().toString() + "  ");
        clockin_videoname_line.setLayoutParams(lp);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Lets the presenter react to the new configuration after the framework has handled it.
        presenter.onConfigChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling never runs here; with no
        // presenter, back does nothing.
        if (presenter != null)
            presenter.onbackPressed();

    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erased cast: rethrows the original throwable unchanged while giving callers a
        // RuntimeException to throw.
        throw (T) thrown;
    }
}
