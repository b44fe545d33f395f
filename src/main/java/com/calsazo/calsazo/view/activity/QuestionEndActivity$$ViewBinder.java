/*
 * Looks up each view of the quiz end page in the given source and stores it in the matching field
 * of the target, and gives the back view a click handler. bind lets the base binder fill its own
 * fields first. Every lookup uses findRequiredView, so a layout that lacks any of these ids fails
 * during bind, not on later use. unbind clears the same fields after the base binder's.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class QuestionEndActivity$$ViewBinder<T extends QuestionEndActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.llStarsGroup = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stars_group, "field 'llStarsGroup'"), R.id.ll_stars_group, "field 'llStarsGroup'");
        target.lvKoudaiAnimate = (LottieAnimationView) finder.castView((View) finder.findRequiredView(source, R.id.lv_koudai_animate, "field 'lvKoudaiAnimate'"), R.id.lv_koudai_animate, "field 'lvKoudaiAnimate'");
        target.rtvStarsContent = (RTextView) finder.castView((View) finder.findRequiredView(source, R.id.rtv_stars_content, "field 'rtvStarsContent'"), R.id.rtv_stars_content, "field 'rtvStarsContent'");
        // One lookup serves both the llBack field and the click listener, so both always refer to
        // the same view.
        View view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The debouncing listener drops a click that arrives right after another one, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The five ids are listed in order, so index 0 is rtv_star1 and index 4 is rtv_star5.
        // QuestionEndActivity relies on this order when it selects the earned stars from the
        // front.
        target.starsList = ButterKnife.Finder.listOf(new RTextView[]{(RTextView) finder.findRequiredView(source, R.id.rtv_star1, "field 'starsList'"), (RTextView) finder.findRequiredView(source, R.id.rtv_star2, "field 'starsList'"), (RTextView) finder.findRequiredView(source, R.id.rtv_star3, "field 'starsList'"), (RTextView) finder.findRequiredView(source, R.id.rtv_star4, "field 'starsList'"), (RTextView) finder.findRequiredView(source, R.id.rtv_star5, "field 'starsList'")});
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the fields stops the target from holding views of a layout that is being torn
        // down.
        target.llStarsGroup = null;
        target.lvKoudaiAnimate = null;
        target.rtvStarsContent = null;
        target.llBack = null;
        target.starsList = null;
    }
}
