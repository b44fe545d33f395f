/*
 * Fills the eleven view fields of a MainFirstAdapter.NewHolder from its item view and releases
 * them on unbind. There are two groups of fields, a plain set and a set suffixed Pre, and bind
 * fills them in that order. Each field gets a required lookup by id followed by a cast to the
 * field's type. unbind nulls the same eleven fields, so the holder no longer refers to those
 * views.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MainFirstAdapter$NewHolder$$ViewBinder<T extends MainFirstAdapter.NewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls needs the id to exist under source. The quoted text names the field, so a
    // failed lookup or cast can say which field broke.
    view = finder.findRequiredView(source, R.id.ivBook, "field 'ivBook'");
    target.ivBook = finder.castView(view, R.id.ivBook, "field 'ivBook'");
    view = finder.findRequiredView(source, R.id.tvBrief, "field 'tvBrief'");
    target.tvBrief = finder.castView(view, R.id.tvBrief, "field 'tvBrief'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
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
    // tvTimePre is the only field in the Pre group that has no partner in the plain group.
    view = finder.findRequiredView(source, R.id.tvTimePre, "field 'tvTimePre'");
    target.tvTimePre = finder.castView(view, R.id.tvTimePre, "field 'tvTimePre'");
  }

  /**
   * Any field added to bind must also be nulled here, or the holder keeps that view after
   * unbinding.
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
  }
}
