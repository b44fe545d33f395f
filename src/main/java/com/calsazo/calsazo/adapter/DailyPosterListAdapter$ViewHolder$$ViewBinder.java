/*
 * Fills the eight view fields of a daily poster row holder from its inflated layout, and nulls
 * them again on unbind. Each lookup is a required one that takes the field name for its message.
 * The three date texts, the poster image and the date group are cast to their declared types,
 * while vTop, vBottom and vShare stay plain Views.
 */
package com.calsazo.calsazo.adapter;

import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RImageView;
import com.calsazo.calsazo.R;

public class DailyPosterListAdapter$ViewHolder$$ViewBinder<T extends DailyPosterListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDay, "field 'tvDay'"), R.id.tvDay, "field 'tvDay'");
        target.tvMonth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMonth, "field 'tvMonth'"), R.id.tvMonth, "field 'tvMonth'");
        target.tvYear = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'"), R.id.tvYear, "field 'tvYear'");
        target.ivPoster = (RImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivPoster, "field 'ivPoster'"), R.id.ivPoster, "field 'ivPoster'");
        target.vTop = (View) finder.findRequiredView(source, R.id.vTop, "field 'vTop'");
        target.vBottom = (View) finder.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
        // vGroupDate is a ConstraintLayout Group, so one visibility change on it shows or hides
        // every view the group references.
        target.vGroupDate = (Group) finder.castView((View) finder.findRequiredView(source, R.id.vGroupDate, "field 'vGroupDate'"), R.id.vGroupDate, "field 'vGroupDate'");
        target.vShare = (View) finder.findRequiredView(source, R.id.vShare, "field 'vShare'");
    }

    /**
     * Nulls the same eight fields that bind set, so the holder no longer refers to its views.
     */
    public void unbind(T target) {
        target.tvDay = null;
        target.tvMonth = null;
        target.tvYear = null;
        target.ivPoster = null;
        target.vTop = null;
        target.vBottom = null;
        target.vGroupDate = null;
        target.vShare = null;
    }
}
