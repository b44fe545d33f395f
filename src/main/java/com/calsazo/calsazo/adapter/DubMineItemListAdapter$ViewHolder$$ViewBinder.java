/*
 * Fills eleven of DubMineItemListAdapter.ViewHolder's fields from a row by resource id in bind and
 * sets each one back to null in unbind; the fields hold views only between those calls.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.R;

/**
 * Binds the views of DubMineItemListAdapter.ViewHolder by id; every id must exist in the row layout or binding fails.
 */
public class DubMineItemListAdapter$ViewHolder$$ViewBinder<T extends DubMineItemListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup names its field in the description string, so a missing id or a wrong type is
     * reported against that field. The statements are independent and could run in any order.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        t.tvPostion = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvPostion, "field 'tvPostion'"), R.id.tvPostion, "field 'tvPostion'");
        t.ivTag = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.ivTag, "field 'ivTag'"), R.id.ivTag, "field 'ivTag'");
        t.tvCreateTime = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvCreateTime, "field 'tvCreateTime'"), R.id.tvCreateTime, "field 'tvCreateTime'");
        // lavPraise must be a LottieAnimationView in the layout, and rlZan a RelativeLayout, for
        // the casts to succeed.
        t.lavPraise = (LottieAnimationView) finder.castView((View) finder.findRequiredView(obj, R.id.lavPraise, "field 'lavPraise'"), R.id.lavPraise, "field 'lavPraise'");
        t.rlZan = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.rlZan, "field 'rlZan'"), R.id.rlZan, "field 'rlZan'");
        t.tvZanNum = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvZanNum, "field 'tvZanNum'"), R.id.tvZanNum, "field 'tvZanNum'");
        // vshare is stored as a plain View without castView, so any view type at that id is
        // accepted; vDiv is bound the same way.
        t.vshare = (View) finder.findRequiredView(obj, R.id.vshare, "field 'vshare'");
        t.ivshare = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.ivshare, "field 'ivshare'"), R.id.ivshare, "field 'ivshare'");
        t.ivBabyImg = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.ivBabyImg, "field 'ivBabyImg'"), R.id.ivBabyImg, "field 'ivBabyImg'");
        t.tvBabyName = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tvBabyName, "field 'tvBabyName'"), R.id.tvBabyName, "field 'tvBabyName'");
        t.vDiv = (View) finder.findRequiredView(obj, R.id.vDiv, "field 'vDiv'");
    }

    @Override
    public void unbind(T t) {
        // Each field bound above is cleared, so the holder stops referencing the row's views.
        t.tvPostion = null;
        t.ivTag = null;
        t.tvCreateTime = null;
        t.lavPraise = null;
        t.rlZan = null;
        t.tvZanNum = null;
        t.vshare = null;
        t.ivshare = null;
        t.ivBabyImg = null;
        t.tvBabyName = null;
        t.vDiv = null;
    }
}
