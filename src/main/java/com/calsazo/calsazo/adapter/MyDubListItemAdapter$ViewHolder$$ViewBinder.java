/*
 * Fills each view field of a MyDubListItemAdapter ViewHolder from its layout, and clears those
 * fields again. bind looks up every id through the Finder with findRequiredView, which takes a
 * field description to use when the view is missing. castView then converts the view to the
 * field's declared type. unbind sets the same twelve fields back to null, so the holder no longer
 * refers to its views. Only fields inherited from ViewHolder are touched, so T may be any subclass
 * of it.
 */
package com.calsazo.calsazo.adapter;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class MyDubListItemAdapter$ViewHolder$$ViewBinder<T extends MyDubListItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.ivCover = finder.castView(finder.findRequiredView(source, R.id.ivCover, "field 'ivCover'"), R.id.ivCover, "field 'ivCover'");
        target.tvCoverBg = finder.castView(finder.findRequiredView(source, R.id.tvCoverBg, "field 'tvCoverBg'"), R.id.tvCoverBg, "field 'tvCoverBg'");
        target.tvCreateTime = finder.castView(finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'"), R.id.tvCreateTime, "field 'tvCreateTime'");
        target.tvBabyName = finder.castView(finder.findRequiredView(source, R.id.tvBabyName, "field 'tvBabyName'"), R.id.tvBabyName, "field 'tvBabyName'");
        target.lavPraise = finder.castView(finder.findRequiredView(source, R.id.lavPraise, "field 'lavPraise'"), R.id.lavPraise, "field 'lavPraise'");
        target.rlZan = finder.castView(finder.findRequiredView(source, R.id.rlZan, "field 'rlZan'"), R.id.rlZan, "field 'rlZan'");
        target.tvZanNum = finder.castView(finder.findRequiredView(source, R.id.tvZanNum, "field 'tvZanNum'"), R.id.tvZanNum, "field 'tvZanNum'");
        // vShare and vDiv are declared as plain View, so they are assigned without castView.
        target.vShare = finder.findRequiredView(source, R.id.vShare, "field 'vShare'");
        target.bottomGroup = finder.castView(finder.findRequiredView(source, R.id.bottomGroup, "field 'bottomGroup'"), R.id.bottomGroup, "field 'bottomGroup'");
        target.tvDuration = finder.castView(finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration, "field 'tvDuration'");
        target.vDiv = finder.findRequiredView(source, R.id.vDiv, "field 'vDiv'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned.
        target.tvTitle = null;
        target.ivCover = null;
        target.tvCoverBg = null;
        target.tvCreateTime = null;
        target.tvBabyName = null;
        target.lavPraise = null;
        target.rlZan = null;
        target.tvZanNum = null;
        target.vShare = null;
        target.bottomGroup = null;
        target.tvDuration = null;
        target.vDiv = null;
    }
}
