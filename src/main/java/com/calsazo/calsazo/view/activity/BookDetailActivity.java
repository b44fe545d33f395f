/*
 * Hosts the book detail screen: a 16:9 video player in a collapsing app bar above a list, with
 * child and parent tabs, collect and share buttons, a report animation and five guide frames.
 * Almost all logic is in BookdetailsPresenter, which is built in onInitData from the launch
 * intent. The activity passes clicks, lifecycle callbacks, permission and activity results and new
 * intents to it, and carries out the presenter's view calls through the VideoDetailView methods.
 * Visibility doubles as state here: vWhiteBg decides isPlaying and rl_frames decides
 * isFrameVisible.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.BookdetailsPresenter;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.view.VideoDetailView;
import com.calsazo.calsazo.widget.CustomRelativeLayout;
import com.calsazo.calsazo.widget.MyGSYVideoPlayer;

import java.util.List;

public class BookDetailActivity extends BaseActivity implements VideoDetailView {

    @Bind(R.id.tvChild)
    TextView tvChild;
    @Bind(R.id.vChild)
    View vChild;
    @Bind(R.id.rlChild)
    RelativeLayout rlChild;
    @Bind(R.id.tvParent)
    TextView tvParent;
    @Bind(R.id.vParent)
    View vParent;
    @Bind(R.id.rlParent)
    RelativeLayout rlParent;
    @Bind(R.id.ll_tabs)
    LinearLayout ll_tabs;
   /**
    * The three lists are parallel, five entries in order 1 to 5; showFrame and setLayoutMargins
    * use one index for the frame, its pocket image and its close button.
    */
   @Bind({R.id.iv_pocket_1, R.id.iv_pocket_2, R.id.iv_pocket_3, R.id.iv_pocket_4, R.id.iv_pocket_5})
    List<ImageView> iv_pocket_s;
    @Bind({R.id.rl_frame_1, R.id.rl_frame_2, R.id.rl_frame_3, R.id.rl_frame_4, R.id.rl_frame_5})
    List<CustomRelativeLayout> rl_frame_s;
    @Bind({R.id.tv_close_1, R.id.tv_close_2, R.id.tv_close_3, R.id.tv_close_4, R.id.tv_close_5})
    List<TextView> tv_close_s;
    @Bind(R.id.rl_frames)
    RelativeLayout rl_frames;
    /**
     * Its visibility is read back by isPlaying, so setStatusBarLight(true) also makes isPlaying
     * return false.
     */
    @Bind(R.id.vWhiteBg)
    View vWhiteBg;
    @Bind(R.id.lv_back)
    LinearLayout lv_back;
    @Bind(R.id.rl_share)
    RelativeLayout rl_share;
    @Bind(R.id.bookdetails_video_player)
    MyGSYVideoPlayer detailPlayer;
    /**
     * Null until onInitData runs, which is why most forwarding methods check it first.
     */
    private BookdetailsPresenter presenter;
    @Bind(R.id.lottieViewReport)
    LottieAnimationView lottieViewReport;
    @Bind(R.id.rl_collect)
    RelativeLayout rl_collect;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.root_layout)
    CoordinatorLayout root_layout;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.iv_collect)
    ImageView iv_collect;

    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout toolBarLayout;
    @Bind(R.id.gNetWork)
    Group gNetWork;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookdetails_layout_constraint;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so the bottom bar and suspend state are
        // reset each time the screen returns.
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // Player height is width * 9 / 16, truncated: a width of 1080 gives 607.5, stored as 607.
        // The player is sized before the presenter is created and given the intent.
        int width1 = ScreenUtils.getScreenWidth(BookDetailActivity.this);
        if (detailPlayer != null && width1 > 0) {
            ViewGroup.LayoutParams pp = detailPlayer.getLayoutParams();
            pp.height = (int) ((width1 * 9) / 16.0);
            detailPlayer.setLayoutParams(pp);
        }
        presenter = new BookdetailsPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }


    @Override
    public void setToolbarVisible(boolean selected) {
        ll_tabs.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAppBarExpanded(boolean expanded) {
        // Exactly one of the two tab containers is shown, the child one when expanded; hideVideo
        // instead shows both.
        rlChild.setVisibility(expanded ? View.VISIBLE : View.GONE);
        rlParent.setVisibility(expanded ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideVideo() {
        rlChild.setVisibility(View.VISIBLE);
        rlParent.setVisibility(View.VISIBLE);
    }


    @Override
    public void setChildTabSelected(boolean childSelected) {
        // TextView.setTextSize(float) uses sp, so the selected tab is 18sp and #333333 with its
        // underline visible, and the other is 14sp and #666666. INVISIBLE rather than GONE keeps
        // the underline's space so the tabs don't shift.
        tvChild.setTextSize(childSelected ? (float) 18 : 14);
        vChild.setVisibility(childSelected ? View.VISIBLE : View.INVISIBLE);
        tvParent.setTextSize(childSelected ? 14 : (float) 18);
        vParent.setVisibility(childSelected ? View.INVISIBLE : View.VISIBLE);
        tvChild.setTextColor(Color.parseColor(childSelected ? "#333333" : "#666666"));
        tvParent.setTextColor(Color.parseColor(childSelected ? "#666666" : "#333333"));
    }


    @Override
    public void showVideo() {
        //把两个标签在窗口内的坐标和尺寸交给引导处理
        rlChild.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                rlChild.getLocationInWindow(location);
                presenter.guideHandlerCallBack(0, location[0], location[1], rlChild.getWidth(), rlChild.getHeight() );
            }
        });
        rlParent.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                rlParent.getLocationInWindow(location);
                presenter.guideHandlerCallBack(1, location[0], location[1],rlParent.getWidth(), rlParent.getHeight() );
            }
        });

    }

    @Override
    public void setPlayingState(boolean visible) {
        lottieViewReport.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void resetPlayer() {
        lottieViewReport.setImageResource(R.drawable.icon_report_float);
    }

    @Override
    public LottieAnimationView getReportView() {
        return lottieViewReport;
    }

    @Override
    public boolean isPlaying() {
        // True whenever the white background is GONE or INVISIBLE, so this reads view state and
        // not the player.
        return vWhiteBg.getVisibility() != View.VISIBLE;
    }

    @OnClick({2131297164, 2131297520, 2131297580, 2131297382, 2131297436, 2131298274, 2131298275, 2131298276,
            2131298277, 2131298278, 2131297539, 2131298011, 2131298545, 2131298372, 2131297162})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The switch chooses the presenter action by view id. Ids without a case fall through with
        // no action, and every click is still tracked after the switch.
        switch (view.getId()) {
            case R.id.lv_back:
                presenter.backHandler();
                break;
            case R.id.rlChild:
                presenter.checkedTab(true);
                break;
            case R.id.rlParent:
                presenter.checkedTab(false);
                break;
            case R.id.lottieViewReport:
               presenter.readReport();
                break;
            case R.id.tv_refresh:
                presenter.initData();
                break;
            case R.id.tvGuideEnd:
                presenter.closeGuide();
                break;
            case R.id.rl_collect:
                   presenter.collectHandler();
                break;
            case R.id.rl_share:
                 presenter.showShareWindowPic(false);
                break;
            // All five guide frame close buttons and tvGuideEnd end the guide the same way.
            case R.id.tv_close_1:
            case R.id.tv_close_2:
            case R.id.tv_close_3:
            case R.id.tv_close_4:
            case R.id.tv_close_5:
                presenter.closeGuide();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setAdapterAndLayout(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setStatusBarLight(boolean lightStatusBar) {
        // The white background and the collect and share buttons always have opposite visibility:
        // light status bar shows the background and hides both buttons.
        vWhiteBg.setVisibility(lightStatusBar ? View.VISIBLE : View.GONE);
        rl_collect.setVisibility(lightStatusBar ? View.GONE :  View.VISIBLE);
        rl_share.setVisibility(lightStatusBar ? View.GONE :  View.VISIBLE);
    }

    public void scrollAppBarToTop() {
        if (appBar != null) {
            // setExpanded(true) opens the app bar fully, which shows the header and player at the
            // top.
            appBar.setExpanded(true);
        }
    }

    public void setPlayerLocked(boolean locked) {
        if (presenter != null) {
            presenter.lockPlayer(locked);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The width is read again on a configuration change such as rotation, so the player keeps
        // the 16:9 height for the new width before the presenter reacts.
        int width1 = ScreenUtils.getScreenWidth(BookDetailActivity.this);
        if (detailPlayer != null && width1 > 0) {
            ViewGroup.LayoutParams pp = detailPlayer.getLayoutParams();
            pp.height = (int) ((width1 * 9) / 16.0);
            detailPlayer.setLayoutParams(pp);
        }
        presenter.onConfigChanged(newConfig);

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back action never runs here; when presenter is null,
        // back does nothing.
        if(presenter != null)
        presenter.onbackPressed();
    }

    public int getCurrentPercent() {
        if (presenter != null) {
            // Returns 0 before the presenter exists.
            return presenter.getCurrentPercent();
        }
        return 0;
    }

    public void initBookInfo(int bookId, boolean needRefresh) {
        if (presenter != null) {
            // The third argument is always true from this entry point; the caller only chooses the
            // book and whether to refresh.
            presenter.initBoookDetailsInfo(bookId, needRefresh, true);
        }
    }

    @Override
    public MyGSYVideoPlayer getVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public MyGSYVideoPlayer getCurrentPlayer() {
        if (detailPlayer != null) {
           // Casts the player's current player, which can differ from detailPlayer, to
           // MyGSYVideoPlayer; returns null only when detailPlayer is null.
           return (MyGSYVideoPlayer) detailPlayer.getCurrentPlayer();
        }
        return null;
    }

    @Override
    public void setVideoPlayer(MyGSYVideoPlayer player) {
        // Replaces the bound player, so later calls such as getCurrentPlayer and setRefreshEnabled
        // act on the one passed in.
        this.detailPlayer = player;
    }

    @Override
    public void setCollapsingToolbar(CollapsingToolbarLayout progress) {
        this.toolBarLayout = progress;
    }

    @Override
    public CollapsingToolbarLayout getCollapsingToolbar() {
        return toolBarLayout;
    }

    @Override
    public void setPlayerVisible(boolean pause) {
        // Changes nothing unless pause is true and the app bar uses AppBarLayout.Behavior; a top
        // and bottom offset of 0 puts the app bar back at its unscrolled position.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            if (pause) ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
        }
    }

    @Override
    public AppBarLayout getAppBar(){
        return appBar;
    }

    @Override
    public void setAppBar(AppBarLayout appBarLayout2) {
        this.appBar = appBarLayout2;
    }

    @Override
    public View getFakeStatusBar() {
        return mFakeStatusBar;
    }

    @Override
    public void setmFakeStatusBar(View mFakeStatusBar) {
        this.mFakeStatusBar = mFakeStatusBar;
    }

    @Override
    public void setScrollable(boolean lightStatusBar) {
        rl_collect.setVisibility(lightStatusBar ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRefreshEnabled(boolean collect) {
        // Switches the collect icons on the toolbar button and inside the player, and passes the
        // same flag to the player.
        iv_collect.setImageResource(collect ? R.drawable.collaged_icon_new : R.drawable.collage_icon_new);
        detailPlayer.setIsCollect(collect);
        // getCurrentPlayer() returns null when detailPlayer is null, and detailPlayer is also used
        // one line earlier, so both must be set before this is called.
        getCurrentPlayer().getIvCollect().setImageResource(collect ? R.mipmap.icon_video_collected : R.mipmap.icon_video_uncollect);
    }

    @Override
    public void setOffset(int verticalOffset) {
        // Maps 1 to 5 onto frame indexes 0 to 4; any other value, 0 or 6 for example, becomes -1
        // and hides all frames. For example, 3 calls showFrame(2).
        switch (verticalOffset) {
            case 1:
                showFrame(0);
                break;
            case 2:
                showFrame(1);
                break;
            case 3:
                showFrame(2);
                break;
            case 4:
                showFrame(3);
                break;
            case 5:
                showFrame(4);
                break;
            default:
                showFrame(-1);
        }

    }

    public void showFrame(int index) {
        // -1 hides the whole container. Any other value leaves it visible, so an index outside 0
        // to 4 shows an empty container with all five frames GONE.
        rl_frames.setVisibility(index == -1 ? View.GONE : View.VISIBLE);
        for(int i = 0; i < 5 ; i++){
            CustomRelativeLayout rl_frame_ = rl_frame_s.get(i);
            ImageView iv_pocket_ = iv_pocket_s.get(i);
            // Only the matching frame is shown, and its GIF is loaded into its pocket image again
            // on each call; for example, index 2 shows frame 3 with gif_3, and frames 1, 2, 4 and
            // 5 go GONE.
            if(index == i){
                rl_frame_.setVisibility(View.VISIBLE);
                if(index == 0){
                    Glide.with(this).asGif().load(R.drawable.gif_1).apply(new RequestOptions()).into(iv_pocket_);
                }else if(index == 1){
                    Glide.with(this).asGif().load(R.drawable.gif_2).apply(new RequestOptions()).into(iv_pocket_);
                }else if(index == 2){
                    Glide.with(this).asGif().load(R.drawable.gif_3).apply(new RequestOptions()).into(iv_pocket_);
                }else if(index == 3){
                    Glide.with(this).asGif().load(R.drawable.gif_4).apply(new RequestOptions()).into(iv_pocket_);
                }else if(index == 4){
                    Glide.with(this).asGif().load(R.drawable.gif_5).apply(new RequestOptions()).into(iv_pocket_);
                }
            }else{
                rl_frame_.setVisibility(View.GONE);
            }
       }
    }

    @Override
    public boolean isFrameVisible() {
        // True while any frame set by showFrame is up, because only showFrame(-1) makes the
        // container GONE.
        return rl_frames.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setHeight(int type) {
        if (presenter != null) {
            presenter.clickViewType(type);
        }
    }

    public void showShareQuestion(String content) {
        if (presenter != null) {
            presenter.showShareQuestionWindow(content);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // The presenter gets the results before the base class does.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (presenter != null) {
            // The presenter receives every new intent delivered while this activity already
            // exists.
            presenter.handleWeiboResponse(intent);
        }
    }


    public void pauseVideo() {
        if (presenter != null) {
            presenter.pauseVideo();
        }
    }

    @Override
    public void setFullscreenEnabled(boolean isLand) {
        // When true, the network group is shown and the whole coordinator layout is hidden; when
        // false, the reverse.
        gNetWork.setVisibility(isLand ? View.VISIBLE : View.GONE);
        root_layout.setVisibility(isLand ? View.GONE: View.VISIBLE);
    }

    @Override
    public void setLoading(boolean showError) {
        // The back button is INVISIBLE rather than GONE when hidden, so it keeps its place in the
        // layout.
        lv_back.setVisibility(showError ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setLayoutMargins(int index, int startMargin, int topMargin, int width, int height,int verticalOffset) {
        // index must be 0 to 4, the size of the bound frame list, or get throws.
        CustomRelativeLayout rl_frame_ = rl_frame_s.get(index);
        // The geometry is passed as is to the frame's own setFrameParams.
        rl_frame_.setFrameParams(startMargin,topMargin,width,height,verticalOffset);
    }
}
