/*
 * Connects the SkuSetConfirmActivity layout to its fields. bind looks up each required view by id
 * in source, casts it to the field's declared type and stores it on the target. It also attaches
 * debounced listeners to five views (the back area, the more link, the buy button and the two
 * payment rows), and each listener forwards to target.onViewClicked. unbind nulls the same fields.
 * Both methods let the base binder run first, so fields of the parent activity are handled before
 * these.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.BaseActivity$$ViewBinder;

public class SkuSetConfirmActivity$$ViewBinder<T extends SkuSetConfirmActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's fields are bound first, so a view missing from that part of the layout throws
    // before any field here is assigned.
    super.bind(finder, target, source);
    // Reused for the five views that need both a field and a listener, so that one looked-up
    // instance serves both the assignment and setOnClickListener.
    View view;
    // findRequiredView throws when no view in source has this id, and the description string names
    // the field and method in that error. The field is a plain View, so it is stored without
    // castView.
    view = finder.findRequiredView(source, R.id.vBackTouchBound, "field 'vBackTouchBound' and method 'onViewClicked'");
    target.vBackTouchBound = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps on
    // the back area reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on unchanged, and onViewClicked tells the five sources apart
        // by its id.
        target.onViewClicked(clickedView);
      }
    });
    // castView checks the found view against the field's type and throws if the layout holds a
    // different widget under this id, so a mismatch fails at bind time and not at first use.
    target.tvTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.vCard = finder.castView(finder.<View>findRequiredView(source, R.id.vCard, "field 'vCard'"), R.id.vCard, "field 'vCard'");
    target.tvSetName = finder.castView(finder.<View>findRequiredView(source, R.id.tvSetName, "field 'tvSetName'"), R.id.tvSetName, "field 'tvSetName'");
    target.tvSubTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle'"), R.id.tvSubTitle, "field 'tvSubTitle'");
    target.rivGoodsPic1 = finder.castView(finder.<View>findRequiredView(source, R.id.rivGoodsPic1, "field 'rivGoodsPic1'"), R.id.rivGoodsPic1, "field 'rivGoodsPic1'");
    target.tvGoodsName1 = finder.castView(finder.<View>findRequiredView(source, R.id.tvGoodsName1, "field 'tvGoodsName1'"), R.id.tvGoodsName1, "field 'tvGoodsName1'");
    target.tvGoodsDes1 = finder.castView(finder.<View>findRequiredView(source, R.id.tvGoodsDes1, "field 'tvGoodsDes1'"), R.id.tvGoodsDes1, "field 'tvGoodsDes1'");
    target.rtvGoodsPrice1 = finder.castView(finder.<View>findRequiredView(source, R.id.rtvGoodsPrice1, "field 'rtvGoodsPrice1'"), R.id.rtvGoodsPrice1, "field 'rtvGoodsPrice1'");
    target.rivGoodsPic2 = finder.castView(finder.<View>findRequiredView(source, R.id.rivGoodsPic2, "field 'rivGoodsPic2'"), R.id.rivGoodsPic2, "field 'rivGoodsPic2'");
    target.tvGoodsName2 = finder.castView(finder.<View>findRequiredView(source, R.id.tvGoodsName2, "field 'tvGoodsName2'"), R.id.tvGoodsName2, "field 'tvGoodsName2'");
    target.tvGoodsDes2 = finder.castView(finder.<View>findRequiredView(source, R.id.tvGoodsDes2, "field 'tvGoodsDes2'"), R.id.tvGoodsDes2, "field 'tvGoodsDes2'");
    target.rtvGoodsPrice2 = finder.castView(finder.<View>findRequiredView(source, R.id.rtvGoodsPrice2, "field 'rtvGoodsPrice2'"), R.id.rtvGoodsPrice2, "field 'rtvGoodsPrice2'");
    // The lookup result is kept in view so that the same instance receives both the cast field and
    // the click listener.
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvClassPrice = finder.castView(finder.<View>findRequiredView(source, R.id.tvClassPrice, "field 'tvClassPrice'"), R.id.tvClassPrice, "field 'tvClassPrice'");
    target.tvClassSavePrice = finder.castView(finder.<View>findRequiredView(source, R.id.tvClassSavePrice, "field 'tvClassSavePrice'"), R.id.tvClassSavePrice, "field 'tvClassSavePrice'");
    target.tvPayPrice = finder.castView(finder.<View>findRequiredView(source, R.id.tvPayPrice, "field 'tvPayPrice'"), R.id.tvPayPrice, "field 'tvPayPrice'");
    // vDiv is typed as a plain View, so no castView step is needed.
    target.vDiv = finder.findRequiredView(source, R.id.vDiv, "field 'vDiv'");
    target.tvOffTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tvOffTitle, "field 'tvOffTitle'"), R.id.tvOffTitle, "field 'tvOffTitle'");
    target.tvOffPrice = finder.castView(finder.<View>findRequiredView(source, R.id.tvOffPrice, "field 'tvOffPrice'"), R.id.tvOffPrice, "field 'tvOffPrice'");
    target.tvTotalPrice = finder.castView(finder.<View>findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'"), R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tvNotice = finder.castView(finder.<View>findRequiredView(source, R.id.tvNotice, "field 'tvNotice'"), R.id.tvNotice, "field 'tvNotice'");
    // The buy button is bound like tvMore: one lookup, a cast into the RTextView field, and the
    // shared click path.
    view = finder.findRequiredView(source, R.id.rtvBuy, "field 'rtvBuy' and method 'onViewClicked'");
    target.rtvBuy = finder.castView(view, R.id.rtvBuy, "field 'rtvBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBuyTypeDes = finder.castView(finder.<View>findRequiredView(source, R.id.tvBuyTypeDes, "field 'tvBuyTypeDes'"), R.id.tvBuyTypeDes, "field 'tvBuyTypeDes'");
    // ivWeixin and ivZhifubao are only the indicator icons. The clickable targets are the
    // surrounding rows bound below, and setPayTypeWx swaps the icons' images.
    target.ivWeixin = finder.castView(finder.<View>findRequiredView(source, R.id.ivWeixin, "field 'ivWeixin'"), R.id.ivWeixin, "field 'ivWeixin'");
    view = finder.findRequiredView(source, R.id.rlBuyTypeWeixin, "field 'rlBuyTypeWeixin' and method 'onViewClicked'");
    target.rlBuyTypeWeixin = finder.castView(view, R.id.rlBuyTypeWeixin, "field 'rlBuyTypeWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivZhifubao = finder.castView(finder.<View>findRequiredView(source, R.id.ivZhifubao, "field 'ivZhifubao'"), R.id.ivZhifubao, "field 'ivZhifubao'");
    view = finder.findRequiredView(source, R.id.rlBuyTypeZhifubao, "field 'rlBuyTypeZhifubao' and method 'onViewClicked'");
    target.rlBuyTypeZhifubao = finder.castView(view, R.id.rlBuyTypeZhifubao, "field 'rlBuyTypeZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The base fields are cleared first, then every field this bind assigned. The listeners set in
    // bind stay attached to the views themselves.
    super.unbind(target);
    target.vBackTouchBound = null;
    target.tvTitle = null;
    target.vCard = null;
    target.tvSetName = null;
    target.tvSubTitle = null;
    target.rivGoodsPic1 = null;
    target.tvGoodsName1 = null;
    target.tvGoodsDes1 = null;
    target.rtvGoodsPrice1 = null;
    target.rivGoodsPic2 = null;
    target.tvGoodsName2 = null;
    target.tvGoodsDes2 = null;
    target.rtvGoodsPrice2 = null;
    target.tvMore = null;
    target.tvClassPrice = null;
    target.tvClassSavePrice = null;
    target.tvPayPrice = null;
    target.vDiv = null;
    target.tvOffTitle = null;
    target.tvOffPrice = null;
    target.tvTotalPrice = null;
    target.tvNotice = null;
    target.rtvBuy = null;
    target.tvBuyTypeDes = null;
    target.ivWeixin = null;
    target.rlBuyTypeWeixin = null;
    target.ivZhifubao = null;
    target.rlBuyTypeZhifubao = null;
  }
}
