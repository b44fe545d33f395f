/*
 * Shows a course detail page: a collapsing app bar over a video player or its cover image, a
 * tabbed pager, and a row of purchase buttons on top of the vBg view. A GXCourseDetailPresenter,
 * built in onInitData from the launching Intent, drives the screen through the PoemAudioView
 * callbacks. Most callbacks set the text or visibility of one view, and several answer presenter
 * queries. Whether vBg is visible decides how the bottom bar is refreshed on resume and on each
 * page change. setFavorite hides the purchase buttons, and later restores them, while a flag
 * shared with the presenter is set.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cn.vp.SmartTabLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.audio.FullScreenVideoPlayer;
import com.calsazo.calsazo.callback.AppBarStateChangedListener;
import com.calsazo.calsazo.presenter.poem.GXCourseDetailPresenter;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.poem.PoemAudioView;

import java.util.List;

public class GXCourseDetailActivity extends BaseActivity implements PoemAudioView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tabs)
    SmartTabLayout tabs;
    @Bind(R.id.tabContent)
    ViewPager tabContent;
    @Bind(R.id.app_bar)
    AppBarLayout app_bar;
    @Bind(R.id.ivFloatAudioGx)
    ImageView ivFloatAudioGx;
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvTopSubTitle)
    TextView tvTopSubTitle;
    @Bind(R.id.tvBuy)
    RTextView tvBuy;
    @Bind(R.id.tvNormalBuy)
    TextView tvNormalBuy;
    @Bind(R.id.tvSaleBuy)
    TextView tvSaleBuy;
    @Bind(R.id.tvFreeUse)
    TextView tvFreeUse;
    @Bind(R.id.vBg)
    View vBg;
    @Bind(R.id.rlTop)
    RelativeLayout rltop;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.ivShare)
    ImageView ivShare;
    @Bind(R.id.vTop)
    View vTop;
    @Bind(R.id.videoPlayer)
    FullScreenVideoPlayer videoPlayer;
    @Bind(R.id.ivVideoForeground)
    ImageView ivVideoForeground;
    @Bind(R.id.tvPlayNum)
    TextView tvPlayNum;
    @Bind(R.id.tvUpdateProgress)
    TextView tvUpdateProgress;
    @Bind(R.id.rrlSmartBar)
    RRelativeLayout rrlSmartBar;
    private GXCourseDetailPresenter presenter;
    /**
     * The selected pager page, written in onPageSelected. setFavorite reads it to decide whether
     * to change the floating audio button.
     */
    private int currentTab = 0;
    /**
     * Records whether the bottom bar was up when setFavorite(true) last ran. A later
     * setFavorite(false) shows the bar only if that call hid it.
     */
    private boolean selectDialogShown = false;
    /**
     * Becomes true the first time setFavorite finds tvNormalBuy visible, and this class never
     * resets it. The latch lets setFavorite(false) restore the button even though
     * setFavorite(true) had already set it to GONE.
     */
    private boolean normalBuyShown = false;

    /**
     * The same latch for tvBuy, which setLiked shows and hides together with vBg.
     */
    private boolean buyShown = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isBgVisible()) {
            showBottomBar(true);
        } else {
            layoutBottomBar(true, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gx_course_detail_blur;
    }

    /**
     * Whether vBg is shown. setLiked and setDownloaded set it
     * together with the buy buttons.
     */
    public boolean isBgVisible() {
        return vBg.getVisibility() == View.VISIBLE;
    }

    public boolean updateProgress() {
        return presenter.isVip();
    }

    @Override
    public void setTitle(String title) {
        // The title argument is ignored: tvTitle always gets the same fixed text.
        tvTitle.setText("课程详情");
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        presenter = new GXCourseDetailPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        app_bar.addOnOffsetChangedListener(new AppBarStateChangedListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // In the expanded state the title is hidden with INVISIBLE, so it keeps its space,
                // and the top bar is transparent. The collapsed state and every state in between
                // show the title and use the opaque style.
                if (state == State.EXPANDED) {
                    //展开状态
                    tvTitle.setVisibility(View.INVISIBLE);
                    applyTopBarStyle(true);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tvTitle.setVisibility(View.VISIBLE);
                    applyTopBarStyle(false);
                } else {
                    //中间状态
                    tvTitle.setVisibility(View.VISIBLE);
                    applyTopBarStyle(false);
                }
            }
        });
    }

    /**
     * The colors are ARGB ints. Transparent mode gives white title text, a fully transparent (0)
     * rltop background and white icons. Opaque mode gives black text on white with the default
     * icons. vTop follows the opposite rule: black when transparent, white otherwise.
     */
    private void applyTopBarStyle(boolean isTransparent) {
        tvTitle.setTextColor(isTransparent ? 0xffffffff : 0xff000000);
        rltop.setBackgroundColor(isTransparent ? 0 : 0xffffffff);
        ivBack.setImageResource(isTransparent ? R.drawable.icon_back_white_audio : R.drawable.icon_back);
        vTop.setBackgroundColor(!isTransparent ? 0xffffffff : 0xff000000);
        ivShare.setImageResource(isTransparent ? R.drawable.icon_share_white_audio : R.drawable.icon_share);
    }

    @Override
    public void setAuthor(String author) {
        tvTopTitle.setText(author);
    }

    @Override
    public void setDynasty(String dynasty) {
        tvTopSubTitle.setText(dynasty);
    }

    @Override
    public void setPageNumber(int pageNumber) {
        tabContent.setCurrentItem(pageNumber);
    }

    @Override
    public void setPlaying(boolean playing) {
        // The player and the cover image are never visible at the same time. INVISIBLE keeps the
        // hidden one's space in the layout.
        videoPlayer.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
        ivVideoForeground.setVisibility(!playing ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public FullScreenVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public void setCoverImage(Bitmap coverImage) {

    }

    @Override
    public void setCopyright(String coverUrl) {
        Glide.with(this).load(coverUrl).into(ivVideoForeground);
    }

    @Override
    public void setTags(List<String> tags) {

    }

    @Override
    public void setNote(String text) {
        tvPlayNum.setText(text);
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void setCount(String text) {
        tvUpdateProgress.setText(text);
    }

    @Override
    public void setSource(String subTitle) {

    }

    @Override
    public void setupPager(FragmentPagerAdapter adapter) {
        // The adapter is set on the pager before tabs.setViewPager is called with that pager. The
        // tab click listener below is empty, so page-dependent work happens in onPageSelected.
        tabContent.setAdapter(adapter);
        tabs.a(R.layout.item_tab_match_course, R.id.tvTab);
        tabs.setViewPager(tabContent);
        tabs.setOnTabClickListener(new SmartTabLayout.d() {
            @Override
            public void a(int position) {
            }
        });
        tabContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 gets extra handling. The floating audio button appears only there, and
                // only when presenter.isHasEar() is true. presenter.selectCatalog() runs every
                // time page 1 is selected, including when the user returns to it.
                currentTab = position;
                ivFloatAudioGx.setVisibility((position == 1 && presenter.isHasEar()) ? View.VISIBLE : View.INVISIBLE);
                if (position == 1) {
                    presenter.selectCatalog();
                }
                if (isBgVisible()) {
                    showBottomBar(true);
                } else {
                    layoutBottomBar(true, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Moves the app bar by setting the behavior's offset directly. An offset of 0 means fully
     * expanded. Collapsing sets the negative of (height − dp2px(32)). Example: a 600px bar where
     * dp2px gives 96px gets an offset of −504. Nothing happens if the behavior is not an
     * AppBarLayout.Behavior.
     */
    public void setAppBarExpandedState(boolean isExpanded) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) app_bar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // 展开
            if (isExpanded) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            } else { //折叠
                appBarLayoutBehavior.setTopAndBottomOffset(-(app_bar.getHeight() - ScreenUtils.dp2px(this, 32.0F)));
            }
        }
    }

    public boolean isPublishUrlSet() {
        return presenter.isPublishUrl();
    }

    /**
     * A unit the user has not bought: the presenter's not-bought dialog.
     */
    public void showUnitLockedTip() {
        presenter.showNoBuyDialog();
    }

    /**
     * A unit that needs membership: the same buy flow as the middle buy button.
     */
    public void showPurchaseDialog() {
        presenter.middleBuy();
    }

    // Click handling body, run by the click aspect through its closure
    static final void onClickAroundBody(GXCourseDetailActivity activity, View view, org.aspectj.lang.JoinPoint point) {
        // Each registered id maps to one presenter call. tvFreeUse is registered but does nothing,
        // and any other id falls through with no effect. tvBuy runs the same middleBuy call as
        // playVideo and showPurchaseDialog.
        switch (view.getId()) {
            case R.id.rlBack:
                activity.presenter.finishPage();
                break;
            case R.id.ivFloatAudioGx:
                activity.presenter.gotoGxAudioMultiPage();
                break;
            case R.id.rlShare:
                activity.presenter.share();
                break;
            case R.id.tvBuy:
                activity.presenter.middleBuy();
                break;
            case R.id.tvNormalBuy:
                activity.presenter.normalBuy(true);
                break;
            case R.id.tvSaleBuy:
                activity.presenter.saleBuy();
                break;
            case R.id.tvFreeUse:
                break;
            default:
                break;
        }
    }

    @Override
    public void setFavorite(boolean isFavorite) { //是否正在显示，支付窗口，正在显示
        // The flag reaches the presenter before any view changes. On true, the current bar state
        // is saved and the bar is hidden if it was up. On false, the bar comes back only if it had
        // been up.
        presenter.setSelectDialogFlag(isFavorite);
        if (isFavorite) {
            selectDialogShown = isBottomBarShown();
            if (selectDialogShown) {
                updateBottomBar(false);
            }
        } else if (selectDialogShown) {
            updateBottomBar(true);
        }

        // Example: tvBuy is visible, so setFavorite(true) sets buyShown and setLiked(false) hides
        // tvBuy and vBg. On setFavorite(false), tvBuy is GONE, but the latch still calls
        // setLiked(true) and both views return. If tvBuy was never visible, neither call touches
        // it.
        if (tvBuy.getVisibility() == View.VISIBLE) {
            buyShown = true;
        }
        if (buyShown) {
            setLiked(!isFavorite);
        }

        if (tvNormalBuy.getVisibility() == View.VISIBLE) {
            normalBuyShown = true;
        }
        if (normalBuyShown) {
            setShared(!isFavorite);
        }

        // On page 1 with the audio feature present, the button is GONE while the flag is set and
        // visible again once it clears, matching the rule in onPageSelected.
        if (currentTab == 1 && presenter.isHasEar()) {
            ivFloatAudioGx.setVisibility(isFavorite ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setAnnotation(String subtitle) {
        tvBuy.setText(subtitle);
    }

    @Override
    public void setContent(SpannableStringBuilder contentString) {
        tvBuy.setText(contentString);
    }

    @Override
    public void setSubtitle(final String text) {
        tvNormalBuy.setText(text);
    }

    @Override
    public void setTranslation(final SpannableStringBuilder translation) {
        tvNormalBuy.setText(translation);
    }

    @Override
    public void setLiked(boolean isLiked) {
        // Changing vBg here also changes isBgVisible(), which decides how onResume and
        // onPageSelected refresh the bottom bar.
        tvBuy.setVisibility(isLiked ? View.VISIBLE : View.GONE);
        vBg.setVisibility(isLiked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShared(boolean isShared) {
        tvNormalBuy.setVisibility(isShared ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTextColors(@ColorRes int colorPrimary, @ColorRes int colorAccent) {
        tvBuy.getHelper().y(getResources().getColor(colorAccent));
        tvBuy.getHelper().b(getResources().getColor(colorPrimary));
    }

    @Override
    public void setDownloaded(boolean isDownloaded) {
        tvBuy.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
        tvNormalBuy.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
        tvSaleBuy.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
        vBg.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMuted(boolean isMuted) {
        tvSaleBuy.setVisibility(isMuted ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTip(String tipString) {
        tvSaleBuy.setText(tipString);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called. The back key goes through presenter.finishPage(),
        // the same call as a tap on rlBack.
        presenter.finishPage();
    }

    @Override
    public boolean openBookDetail() {
        return presenter.isPurchased();
    }

    @Override
    public boolean checkInAppIntent() {
        return presenter.isVipOnly();
    }

    @Override
    public void playVideo() {
        presenter.middleBuy();
    }

    @Override
    public void pauseVideo() {
        presenter.showNoBuyDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private static /* synthetic */ org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();  // 设置所有切点方法所在的类名、方法名、参数类型、返回类型等
    }

    /**
     * Builds the method-execution static part for onClick(View) when the class loads. onClick
     * reuses it on every tap.
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GXCourseDetailActivity.java", GXCourseDetailActivity.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.poem.GXCourseDetailActivity", "android.view.View", "view", "", "void"), 287);
    }

    @OnClick({R.id.rlBack, R.id.rlShare, R.id.tvBuy, R.id.tvNormalBuy, R.id.tvSaleBuy, R.id.ivFloatAudioGx,
            R.id.tvFreeUse})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The view is not handled directly here. A join point for this and view, together with the
        // array {this, view, join point}, is wrapped in CourseDetailClickInvoker and passed to the
        // object from cn.leo.click.d.d(). The tracking call runs only if that call returns
        // normally.
        try {
            org.aspectj.lang.JoinPoint pointcut = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] arguments = new Object[]{this, view, pointcut};
            clickAspect.a(new CourseDetailClickInvoker(arguments).linkClosureAndJoinPoint(69648));

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged. The throw keyword is there
            // only for the compiler, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased, so a checked exception passes through without being
     * declared. The RuntimeException return type exists only so callers can write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    public void onEmptyHook() {
    }
}
