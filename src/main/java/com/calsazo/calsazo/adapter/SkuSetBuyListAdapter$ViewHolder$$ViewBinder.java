/*
 * Butterknife binder for SkuSetBuyListAdapter.ViewHolder: bind fills the holder's nine view fields
 * from its item view, and unbind sets them back to null. ButterKnife.bind in the holder's
 * constructor reaches this binder, so every field is ready before onBindViewHolder runs. Field
 * names and IDs must match the holder's @Bind annotations and the item_sku_group layout inflated
 * for that holder.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class SkuSetBuyListAdapter$ViewHolder$$ViewBinder<T extends SkuSetBuyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void unbind(T target) {
        // Clears every view reference so the holder stops keeping its item views.
        target.ivImg = null;
        target.tvTitle = null;
        target.tvFreeTag = null;
        target.tvMiddle = null;
        target.tvNum = null;
        target.vBottomBg = null;
        target.tvBottomDes1 = null;
        target.tvBottomDes2 = null;
        target.lvPlaying = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every lookup is required: a missing ID or a view of another type makes Butterknife fail,
        // naming the quoted field.
        target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'"), R.id.ivImg, "field 'ivImg'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvFreeTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFreeTag, "field 'tvFreeTag'"), R.id.tvFreeTag, "field 'tvFreeTag'");
        target.tvMiddle = (RTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMiddle, "field 'tvMiddle'"), R.id.tvMiddle, "field 'tvMiddle'");
        target.tvNum = (RTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
        // Stored without castView since the field type is plain View.
        target.vBottomBg = (View) finder.findRequiredView(source, R.id.vBottomBg, "field 'vBottomBg'");
        target.tvBottomDes1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBottomDes1, "field 'tvBottomDes1'"), R.id.tvBottomDes1, "field 'tvBottomDes1'");
        target.tvBottomDes2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBottomDes2, "field 'tvBottomDes2'"), R.id.tvBottomDes2, "field 'tvBottomDes2'");
        // The layout ID lv_playing and the field lvPlaying are spelled differently; the
        // description names the field.
        target.lvPlaying = (LottieAnimationView) finder.castView((View) finder.findRequiredView(source, R.id.lv_playing, "field 'lvPlaying'"), R.id.lv_playing, "field 'lvPlaying'");
    }
}
