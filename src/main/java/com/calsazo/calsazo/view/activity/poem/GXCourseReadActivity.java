/*
 * Drives the poem reading and recitation screen as the view side of GXCourseReadPresenter. The
 * presenter is built in onInitData from the launching intent and then calls back into the
 * GXCourseReadView methods to set title, images, selection, recording state and scroll position.
 * Taps on back, record, read list and the two choice buttons enter onViewClicked, which hands
 * this, the view and an AspectJ join point to an invoker; handleReadClick turns each id into one
 * presenter call. Resume, back presses, activity results and permission results are forwarded to
 * the presenter, so readPresenter must exist before any of them arrive.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.poem.GXCourseReadPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.SvgImageLoader;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.GXCourseReadView;
import com.calsazo.calsazo.widget.NoneScrollView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GXCourseReadActivity extends BaseActivity implements GXCourseReadView {

    /**
     * Describes onViewClicked's execution and is filled by the static initializer at class load,
     * so it is set before the first click.
     */
    private static JoinPoint.StaticPart readClickJoinPoint = null;
    private GXCourseReadPresenter readPresenter;
    @Bind(R.id.rlBack)
    RelativeLayout         rlBack;
    @Bind(R.id.tvTitle)
    TextView               tvTitle;
    @Bind(R.id.reading_bar)
    View readingBar;
    @Bind(R.id.iv_content)
    AppCompatImageView     ivContent;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.view_placeholder)
    NoneScrollView         viewPlaceholder;
    @Bind(R.id.iv_foreground)
    ImageView              ivForeground;
    @Bind(R.id.tv_read_list)
    RTextView              tvReadList;
    @Bind(R.id.iv_left_flag)
    ImageView              ivLeftFlag;
    @Bind(R.id.select_left_tv)
    RTextView              selectLeftTv;
    @Bind(R.id.bottom_view)
    View                   bottomView;
    @Bind(R.id.select_right_tv)
    RTextView              selectRightTv;
    @Bind(R.id.tv_record)
    TextView               tv_record;
    @Bind(R.id.iv_recite)
    ImageView              ivRecite;
    @Bind(R.id.lavRecordStatus)
    LottieAnimationView    lavRecordStatus;


    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GXCourseReadActivity.java", GXCourseReadActivity.class);
        readClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.calsazo.calsazo.view.activity.poem.GXCourseReadActivity", "android.view.View", "view", "", "void"), 83);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gx_read;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
        // readPresenter is assigned only here; onResume, onBackPressed and the result callbacks
        // dereference it without a null check.
        readPresenter = new GXCourseReadPresenter(getDisplayPresenter(), this);
        readPresenter.init(getIntent());
    }

    @OnClick({R.id.rlBack, R.id.rlRecord, R.id.tv_read_list, R.id.select_left_tv, R.id.select_right_tv})
    public void onViewClicked(View view) {
        try {
            // A join point is created per click from the static part, with this as both this and
            // target; unlike the list screen, no tracking call follows.
            cn.leo.click.d.d().a(new CourseReadClickInvoker(new Object[]{this, view, Factory.makeJP(readClickJoinPoint, (Object) this, (Object) this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Handles the clicks routed through onViewClicked
    static final void handleReadClick(GXCourseReadActivity reader, View view, JoinPoint joinPoint) {
        // Unknown ids reach default and do nothing; each known id maps to exactly one presenter
        // call.
        switch (view.getId()) {
            case R.id.rlBack:
                reader.readPresenter.finish();
                break;
            case R.id.rlRecord:
                reader.readPresenter.recordClick();
                break;
            case R.id.select_left_tv:
                reader.readPresenter.selectLeftOrRight(true);//true是左
                break;
            case R.id.select_right_tv:
                reader.readPresenter.selectLeftOrRight(false);//false是右,
                break;
            case R.id.tv_read_list:
                reader.readPresenter.jumpToReadList();//跳转到朗读列表
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false to updateBottomBar where the list screen passes true, then calls
        // onSuspendChanged(false) before the presenter resumes.
        updateBottomBar(false);
        onSuspendChanged(false);
        readPresenter.onResume();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so a back press does only what readPresenter.finish
        // does, and the activity closes only if the presenter closes it.
        readPresenter.finish();
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setReadSelected(boolean isLeftSelected) {
        // Exactly one button ends up selected: true selects left and clears right, and false does
        // the reverse.
        selectLeftTv.setSelected(isLeftSelected);
        selectRightTv.setSelected(!isLeftSelected);
    }

    @Override
    public void setRecordingState(boolean isRecording, boolean isReading) {
        // Posted to the view's queue, so the scroll to the top runs later on the main thread
        // rather than during this call.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        selectLeftTv.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        selectRightTv.setVisibility(isRecording ? View.GONE : View.VISIBLE);

        // INVISIBLE rather than GONE keeps the bar's layout space, so getReadingBarHeight still
        // reports its height when not recording.
        readingBar.setVisibility(isRecording ? View.VISIBLE : View.INVISIBLE);

        // The placeholder is only changed when isReading is true; in other modes it keeps whatever
        // setReciteSelected or hidePlaceholder left.
        if (isReading) {
            // Example: isReading true with isRecording false gives a GONE placeholder with
            // color_fcf4 behind it, while isReading true with isRecording true shows it with a
            // transparent background.
            viewPlaceholder.setVisibility(isRecording ? View.VISIBLE : View.GONE);
            viewPlaceholder.setBackgroundColor(isRecording ? Color.TRANSPARENT : getResources().getColor(R.color.color_fcf4));
        }

        //lottie动画
        if (isRecording) {
            tv_record.setText(getResources().getString(R.string.txt_count_time_default_2));
            // The animation is loaded from the named asset file each time recording starts, and is
            // played before the view is made visible.
            lavRecordStatus.setAnimation("recording_gif.json");
            lavRecordStatus.playAnimation();
            lavRecordStatus.setVisibility(View.VISIBLE);
        } else {
            lavRecordStatus.setVisibility(View.GONE);
            tv_record.setText("点击诵读");
        }
    }

    @Override
    public void setRecordText(String text) {
        tv_record.setText(text);
    }

    @Override
    public void resetScroll() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @Override
    public void scrollToOffset(final int verticalTopPosition) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // x stays 0, so only the vertical offset changes; the parameter is final so the
                // runnable can capture it.
                scrollView.smoothScrollTo(0, verticalTopPosition);
            }
        });
    }

    @Override
    public void setReciteSelected(boolean isVisible) {
        // The recite image and the placeholder are shown or hidden together by this method.
        ivRecite.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        viewPlaceholder.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hidePlaceholder() {
        viewPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public void setCounting(boolean isVisible) {
        // Counting hides the choice buttons the same way recording does, without touching the
        // other views that setRecordingState changes.
        selectLeftTv.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        selectRightTv.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setHollowImage(String reciteImgUrl) {
        ImageLoader.load2(this, reciteImgUrl, ivRecite);
    }

    @Override
    public void setCoverImage(String contentImgUrl) {
        SvgImageLoader.loadSvgHidingView(ivContent, contentImgUrl, viewPlaceholder);
    }

    @Override
    public void setPlaceholderColor(int color) {
        viewPlaceholder.setBackgroundColor(color);
    }

    @Override
    public int getReadingBarHeight() {
        // Returns 0 until readingBar has been laid out, so callers need it measured first.
        return readingBar.getHeight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Base handling runs first, then the presenter receives the same request code, result code
        // and data.
        super.onActivityResult(requestCode, resultCode, data);
        readPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        readPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Rethrows a throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so the
        // original throwable leaves onViewClicked unchanged.
        throw (T) thrown;
    }

}
