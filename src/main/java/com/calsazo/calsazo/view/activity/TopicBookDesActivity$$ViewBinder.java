/*
 * Connects TopicBookDesActivity's seven view fields to the layout and routes clicks on the back
 * container to onClick, passing the clicked view. Binding runs after the base binder, and unbind
 * nulls the same fields after the base fields are cleared.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class TopicBookDesActivity$$ViewBinder<T extends TopicBookDesActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder handles the inherited fields, so only this activity's own fields appear
        // below.
        super.bind(finder, target, source);
        View view;
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        // The description string names both the field and the click method, so a missing rlBack id
        // reports exactly which binding failed.
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onClick switch on its id, which here can only be
                // rlBack.
                target.onClick(p0);
            }
        });
        target.ivTopicBookImg = finder.castView(finder.findRequiredView(source, R.id.ivTopicBookImg, "field 'ivTopicBookImg'"), R.id.ivTopicBookImg, "field 'ivTopicBookImg'");
        target.ivBg = finder.castView(finder.findRequiredView(source, R.id.ivBg, "field 'ivBg'"), R.id.ivBg, "field 'ivBg'");
        target.tvTopicBookName = finder.castView(finder.findRequiredView(source, R.id.tvTopicBookName, "field 'tvTopicBookName'"), R.id.tvTopicBookName, "field 'tvTopicBookName'");
        target.tvTopicBookBrief = finder.castView(finder.findRequiredView(source, R.id.tvTopicBookBrief, "field 'tvTopicBookBrief'"), R.id.tvTopicBookBrief, "field 'tvTopicBookBrief'");
        target.tvTopicBookDes = finder.castView(finder.findRequiredView(source, R.id.tvTopicBookDes, "field 'tvTopicBookDes'"), R.id.tvTopicBookDes, "field 'tvTopicBookDes'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Every field assigned in bind is cleared here, so a field added to bind needs a matching
        // line in this method.
        target.tvTitle = null;
        target.rlBack = null;
        target.ivTopicBookImg = null;
        target.ivBg = null;
        target.tvTopicBookName = null;
        target.tvTopicBookBrief = null;
        target.tvTopicBookDes = null;
    }
}
