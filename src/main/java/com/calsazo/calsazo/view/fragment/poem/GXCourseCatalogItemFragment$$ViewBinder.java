/*
 * Binds the catalog fragment's views and click handlers from its inflated layout, after the base
 * binder has handled the base fragment's part. Each required id is looked up through the finder
 * and cast to its field's type. Five ids also get a debouncing listener, and every one of those
 * clicks goes to the fragment's single onClick, which dispatches on the view id. unbind reverses
 * the field assignments.
 */
package com.calsazo.calsazo.view.fragment.poem;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ruffian.library.widget.RRelativeLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.fragment.BaseFragment$$ViewBinder;
import com.calsazo.calsazo.widget.MarqueeTextView;

public class GXCourseCatalogItemFragment$$ViewBinder<T extends GXCourseCatalogItemFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the base-class bindings exist before this subclass's. A missing required
        // id at either stage throws instead of leaving a null field, and the quoted description
        // names the field or method in that error.
        super.bind(finder, target, source);
        View view;
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        // The field rlRight is bound to the rlShare id, so layout edits must keep that id on the
        // panel the fragment slides in and out.
        target.rlRight = finder.castView(finder.findRequiredView(source, R.id.rlShare, "field 'rlRight'"), R.id.rlShare, "field 'rlRight'");
        // The same found view serves both the field cast and the listener, so the id is looked up
        // only once.
        view = finder.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onClick'");
        target.tvSelect = finder.castView(view, R.id.tvSelect, "field 'tvSelect'");
        // The debouncing listener drops further clicks until the main thread re-enables it, so two
        // taps in quick succession reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.containerView, "field 'containerView' and method 'onClick'");
        target.containerView = finder.castView(view, R.id.containerView, "field 'containerView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.emptyNestedScrollView= finder.castView(finder.findRequiredView(source, R.id.emptyNestedScrollView, "field 'emptyNestedScrollView'"), R.id.emptyNestedScrollView, "field 'emptyNestedScrollView'");
        target.resumeGroup = finder.castView(finder.findRequiredView(source, R.id.resumeGroup, "field 'resumeGroup'"), R.id.resumeGroup, "field 'resumeGroup'");
        target.tvLastName = finder.castView(finder.findRequiredView(source, R.id.tv_last_name, "field 'tvLastName'"), R.id.tv_last_name, "field 'tvLastName'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onClick'");
        target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.notFoundNestedScrollView= finder.castView(finder.findRequiredView(source, R.id.notFoundNestedScrollView, "field 'notFoundNestedScrollView'"), R.id.notFoundNestedScrollView, "field 'notFoundNestedScrollView'");
        target.rlEdit = finder.castView(finder.findRequiredView(source, R.id.rl_edit, "field 'rlEdit'"), R.id.rl_edit, "field 'rlEdit'");
        target.clContent = finder.castView(finder.findRequiredView(source, R.id.clContent, "field 'clContent'"), R.id.clContent, "field 'clContent'");
        // tvRefresh and resumeView are bound only for their clicks. The fragment keeps no field
        // for either, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.resumeView, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clears all thirteen fields assigned in bind, so the fragment holds no view references
        // once its layout is released.
        target.mRecyclerView = null;
        target.rlRight = null;
        target.tvSelect = null;
        target.containerView = null;
        target.emptyNestedScrollView = null;
        target.resumeGroup = null;
        target.tvLastName = null;
        target.recyclerView = null;
        target.etContent = null;
        target.rlDelete = null;
        target.notFoundNestedScrollView = null;
        target.rlEdit = null;
        target.clContent = null;
    }
}
