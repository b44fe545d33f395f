/*
 * Fills the cover, status and name views of a StudyPlanAdapter.StudyHolder by id, failing with the
 * quoted field name when a view is absent, and clears them in unbind.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class StudyPlanAdapter$StudyHolder$$ViewBinder<T extends StudyPlanAdapter.StudyHolder> implements ButterKnife.ViewBinder<T> {
    public StudyPlanAdapter$StudyHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivCover = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ivCover, "field 'ivCover'"), R.id.ivCover, "field 'ivCover'");
        target.rtvStatus = (RTextView)finder.castView((View)finder.findRequiredView(source, R.id.rtvStatus, "field 'rtvStatus'"), R.id.rtvStatus, "field 'rtvStatus'");
        target.tvName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.ivCover = null;
        target.rtvStatus = null;
        target.tvName = null;
    }
}
