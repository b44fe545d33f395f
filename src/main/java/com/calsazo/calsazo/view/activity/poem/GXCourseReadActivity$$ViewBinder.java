/*
 * Binds the reading screen's views to GXCourseReadActivity's fields after the base binder runs,
 * and routes five tappable views to target.onViewClicked. For rlBack, tv_read_list, select_left_tv
 * and select_right_tv, the found view is both cast into a field and given the listener, so each id
 * is looked up once. rlRecord receives only a listener. unbind clears the fifteen fields set here
 * once the base unbind is done, while the listeners stay attached to their views.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;
import com.calsazo.calsazo.widget.NoneScrollView;

public class GXCourseReadActivity$$ViewBinder<T extends GXCourseReadActivity>
        extends BaseActivity$$ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        super.bind(finder, target, source);

        // The description names both the field and the method, so a missing rlBack reports both
        // uses in the failure message.
        View backView = (View)finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = ((RelativeLayout)finder.castView(backView, R.id.rlBack, "field 'rlBack'"));
        // Each listener debounces repeat taps and passes the view, letting onViewClicked branch on
        // its id.
        backView.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View view) {target.onViewClicked(view);}
        });
        target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'"));
        // readingBar and bottomView are plain View fields, so they skip castView.
        target.readingBar = ((View)finder.findRequiredView(source, R.id.reading_bar, "field 'readingBar'"));
        target.ivContent = ((AppCompatImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'"), R.id.iv_content, "field 'ivContent'"));
        target.scrollView =  ((ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'"));

        // Cast to the project's NoneScrollView; the activity later toggles its visibility and
        // background from several methods.
        target.viewPlaceholder = ((NoneScrollView)finder.castView((View)finder.findRequiredView(source, R.id.view_placeholder, "field 'viewPlaceholder'"), R.id.view_placeholder, "field 'viewPlaceholder'"));
        target.ivForeground = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_foreground, "field 'ivForeground'"), R.id.iv_foreground, "field 'ivForeground'"));

        View readListView = (View)finder.findRequiredView(source, R.id.tv_read_list, "field 'tvReadList' and method 'onViewClicked'");
        target.tvReadList = ((RTextView)finder.castView(readListView, R.id.tv_read_list, "field 'tvReadList'"));
        readListView.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View view) { target.onViewClicked(view);}
        });
        target.ivLeftFlag = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_left_flag, "field 'ivLeftFlag'"), R.id.iv_left_flag, "field 'ivLeftFlag'"));
        target.bottomView = ((View)finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'"));

        // The two choice buttons bind the same way as rlBack; onViewClicked tells them apart by id
        // and passes true for left and false for right to the presenter.
        View selectLeftView = (View)finder.findRequiredView(source, R.id.select_left_tv, "field 'selectLeftTv' and method 'onViewClicked'");
        target.selectLeftTv = ((RTextView)finder.castView(selectLeftView, R.id.select_left_tv, "field 'selectLeftTv'"));
        selectLeftView.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View view) { target.onViewClicked(view);}
        });
        View selectRightView = (View)finder.findRequiredView(source, R.id.select_right_tv, "field 'selectRightTv' and method 'onViewClicked'");
        target.selectRightTv = ((RTextView)finder.castView(selectRightView, R.id.select_right_tv, "field 'selectRightTv'"));
        selectRightView.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View view) { target.onViewClicked(view);}
        });
        target.tv_record = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_record, "field 'tv_record'"), R.id.tv_record, "field 'tv_record'"));
        target.ivRecite = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_recite, "field 'ivRecite'"), R.id.iv_recite, "field 'ivRecite'"));
        // Bound here, but its animation asset is chosen later by setRecordingState.
        target.lavRecordStatus = ((LottieAnimationView)finder.castView((View)finder.findRequiredView(source, R.id.lavRecordStatus, "field 'lavRecordStatus'"), R.id.lavRecordStatus, "field 'lavRecordStatus'"));

        ((View)finder.findRequiredView(source, R.id.rlRecord, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view) {target.onViewClicked(view);}
        });
    }

    @Override
    public void unbind(T target)
    {
        // Base fields are cleared first, then these; the views themselves and their listeners are
        // left untouched.
        super.unbind(target);

        target.rlBack = null;
        target.tvTitle = null;
        target.readingBar = null;
        target.ivContent = null;
        target.scrollView = null;
        target.viewPlaceholder = null;
        target.ivForeground = null;
        target.tvReadList = null;
        target.ivLeftFlag = null;
        target.bottomView = null;
        target.selectLeftTv = null;
        target.selectRightTv = null;
        target.tv_record = null;
        target.ivRecite = null;
        target.lavRecordStatus = null;
    }
}
