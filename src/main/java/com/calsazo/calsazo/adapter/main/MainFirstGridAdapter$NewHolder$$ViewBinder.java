/*
 * Connects the fifteen view fields of a NewHolder to views found by id in a layout source, and
 * disconnects them again. bind fills every field from the source through the Finder, and unbind
 * sets the same fields back to null, so the fields hold views only between those two calls.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainFirstGridAdapter$NewHolder$$ViewBinder<T extends MainFirstGridAdapter.NewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run top to bottom, and findRequiredView throws at the first id the source lacks,
   * naming the field from the quoted text. Fields below that one are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'");
    // castView converts the found view to this field's declared type, and reports the same field
    // name if the view is of another type.
    target.ivBook = finder.castView(view, R.id.ivBook, "field 'ivBook'");
    view = finder.findRequiredView(source, R.id.tvBrief, "field 'tvBrief'");
    target.tvBrief = finder.castView(view, R.id.tvBrief, "field 'tvBrief'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    // From here the ids repeat the earlier book fields with a Pre suffix, so the layout must hold
    // both sets of views.
    view = finder.findRequiredView(source, R.id.ivBookPre, "field 'ivBookPre'");
    target.ivBookPre = finder.castView(view, R.id.ivBookPre, "field 'ivBookPre'");
    view = finder.findRequiredView(source, R.id.tvNamePre, "field 'tvNamePre'");
    target.tvNamePre = finder.castView(view, R.id.tvNamePre, "field 'tvNamePre'");
    view = finder.findRequiredView(source, R.id.tvBriefPre, "field 'tvBriefPre'");
    target.tvBriefPre = finder.castView(view, R.id.tvBriefPre, "field 'tvBriefPre'");
    view = finder.findRequiredView(source, R.id.tvLabelPre, "field 'tvLabelPre'");
    target.tvLabelPre = finder.castView(view, R.id.tvLabelPre, "field 'tvLabelPre'");
    view = finder.findRequiredView(source, R.id.tvNumPre, "field 'tvNumPre'");
    target.tvNumPre = finder.castView(view, R.id.tvNumPre, "field 'tvNumPre'");
    view = finder.findRequiredView(source, R.id.tvTimePre, "field 'tvTimePre'");
    target.tvTimePre = finder.castView(view, R.id.tvTimePre, "field 'tvTimePre'");
    view = finder.findRequiredView(source, R.id.ivTitle, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.ivTitle, "field 'ivTitle'");
    // The two click areas keep the View exactly as found, without castView, so any kind of view
    // can serve under these ids.
    view = finder.findRequiredView(source, R.id.bookClick, "field 'bookClick'");
    target.bookClick = view;
    view = finder.findRequiredView(source, R.id.bookPreClick, "field 'bookPreClick'");
    target.bookPreClick = view;
    view = finder.findRequiredView(source, R.id.groupPreBook, "field 'groupPreBook'");
    target.groupPreBook = finder.castView(view, R.id.groupPreBook, "field 'groupPreBook'");
  }

  /**
   * Clearing each field lets the layout views be released while the holder itself lives on.
   */
  @Override public void unbind(T target) {
    target.ivBook = null;
    target.tvBrief = null;
    target.tvName = null;
    target.tvLabel = null;
    target.tvNum = null;
    target.ivBookPre = null;
    target.tvNamePre = null;
    target.tvBriefPre = null;
    target.tvLabelPre = null;
    target.tvNumPre = null;
    target.tvTimePre = null;
    target.ivTitle = null;
    target.bookClick = null;
    target.bookPreClick = null;
    target.groupPreBook = null;
  }
}
