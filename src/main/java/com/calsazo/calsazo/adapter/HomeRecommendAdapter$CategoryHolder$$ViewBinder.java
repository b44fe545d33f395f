/*
 * Wires the category row's holder to its layout. bind looks up each required view by id, casts it
 * to the field's type and stores it. The two label views are collected into one list. unbind sets
 * every field back to null, so a holder that outlives its row does not keep the old views alive.
 * The fields are read by code outside this file, so adding or removing a view here means changing
 * the holder, the layout ids and unbind together.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lihang.ShadowLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.ForbiddenScrollableViewPager;

public class HomeRecommendAdapter$CategoryHolder$$ViewBinder<T extends HomeRecommendAdapter.CategoryHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object o) {
        // Each lookup follows the same pattern. findRequiredView fails when the id is absent from
        // o. castView fails when the view has another type. The quoted field text only feeds the
        // error message. Because the lookups run in order, the first missing view stops bind, and
        // the fields after it stay unset.
        holder.categoryList = (RecyclerView) finder.castView((View) finder.findRequiredView(o, R.id.categoryList,
                "field 'categoryList'"), R.id.categoryList, "field 'categoryList'");
        holder.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(o, R.id.tvTitle, "field 'tvTitle'"),
                R.id.tvTitle, "field 'tvTitle'");
        holder.tvSubTitle = (TextView) finder.castView((View) finder.findRequiredView(o, R.id.tvSubTitle,
                "field 'tvSubTitle'"), R.id.tvSubTitle, "field 'tvSubTitle'");
        holder.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(o, R.id.mRecyclerView,
                "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        // vp is typed as the app's own pager widget, so the layout must declare that class for
        // this id and not a plain ViewPager.
        holder.vp = (ForbiddenScrollableViewPager) finder.castView((View) finder.findRequiredView(o, R.id.vp,
                "field 'vp'"), R.id.vp, "field 'vp'");
        holder.slHeadLine = (ShadowLayout) finder.castView((View) finder.findRequiredView(o, R.id.slHeadLine,
                "field 'slHeadLine'"), R.id.slHeadLine, "field 'slHeadLine'");
        holder.ivPart1Icon1 = (ImageView) finder.castView((View) finder.findRequiredView(o, R.id.iv_part1_icon1,
                "field 'ivPart1Icon1'"), R.id.iv_part1_icon1, "field 'ivPart1Icon1'");
        holder.ivPart1Icon2 = (ImageView) finder.castView((View) finder.findRequiredView(o, R.id.iv_part1_icon2,
                "field 'ivPart1Icon2'"), R.id.iv_part1_icon2, "field 'ivPart1Icon2'");
        holder.part1 = (LinearLayout) finder.castView((View) finder.findRequiredView(o, R.id.part1, "field 'part1'"),
                R.id.part1, "field 'part1'");
        holder.ivPart2Icon1 = (ImageView) finder.castView((View) finder.findRequiredView(o, R.id.iv_part2_icon1,
                "field 'ivPart2Icon1'"), R.id.iv_part2_icon1, "field 'ivPart2Icon1'");
        holder.ivPart2Icon2 = (ImageView) finder.castView((View) finder.findRequiredView(o, R.id.iv_part2_icon2,
                "field 'ivPart2Icon2'"), R.id.iv_part2_icon2, "field 'ivPart2Icon2'");
        holder.ivPart2Icon3 = (ImageView) finder.castView((View) finder.findRequiredView(o, R.id.iv_part2_icon3,
                "field 'ivPart2Icon3'"), R.id.iv_part2_icon3, "field 'ivPart2Icon3'");
        holder.part2Part2 = (LinearLayout) finder.castView((View) finder.findRequiredView(o, R.id.part2_part2,
                "field 'part2Part2'"), R.id.part2_part2, "field 'part2Part2'");
        holder.part2 = (LinearLayout) finder.castView((View) finder.findRequiredView(o, R.id.part2, "field 'part2'"),
                R.id.part2, "field 'part2'");
        holder.ivPart3Icon3 = (ImageView) finder.castView((View) finder.findRequiredView(o, R.id.iv_part3_icon3,
                "field 'ivPart3Icon3'"), R.id.iv_part3_icon3, "field 'ivPart3Icon3'");
        holder.ivPart3Icon4 = (ImageView) finder.castView((View) finder.findRequiredView(o, R.id.iv_part3_icon4,
                "field 'ivPart3Icon4'"), R.id.iv_part3_icon4, "field 'ivPart3Icon4'");
        holder.part3 = (LinearLayout) finder.castView((View) finder.findRequiredView(o, R.id.part3, "field 'part3'"),
                R.id.part3, "field 'part3'");
        // The list order is fixed: index 0 is tvLabel1 and index 1 is tvLabel2. These two views
        // are cast directly rather than through castView. A wrong view type therefore raises a
        // plain ClassCastException instead of the described binding error.
        holder.tvLabels = ButterKnife.Finder.listOf(new TextView[]{(TextView) finder.findRequiredView(o, R.id.tvLabel1,
                "field 'tvLabels'"), (TextView) finder.findRequiredView(o, R.id.tvLabel2, "field 'tvLabels'")});
    }

    @Override
    public void unbind(T holder) {
        // Nulls every field that bind set, including the label list. A field added to bind must
        // also be cleared here, or the holder will keep that view after unbinding.
        holder.categoryList = null;
        holder.tvTitle = null;
        holder.tvSubTitle = null;
        holder.mRecyclerView = null;
        holder.vp = null;
        holder.slHeadLine = null;
        holder.ivPart1Icon1 = null;
        holder.ivPart1Icon2 = null;
        holder.part1 = null;
        holder.ivPart2Icon1 = null;
        holder.ivPart2Icon2 = null;
        holder.ivPart2Icon3 = null;
        holder.part2Part2 = null;
        holder.part2 = null;
        holder.ivPart3Icon3 = null;
        holder.ivPart3Icon4 = null;
        holder.part3 = null;
        holder.tvLabels = null;
    }
}
