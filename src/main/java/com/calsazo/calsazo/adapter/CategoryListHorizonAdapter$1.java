/*
 * Handles a click on one item of CategoryListHorizonAdapter. If the network check passes, it sends
 * the reading-mode name for the adapter's sourceId and the item's title to trackOperateLocClick,
 * then opens the item's jump URL with the presenter's context. onClick does not run that body
 * itself: it packs itself, the view and a join point into a closure, passes it to
 * cn.leo.click.d.d().a, and then reports the click to SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.NavIconsBean;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.UrlRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CategoryListHorizonAdapter$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint = null;
  final CategoryListHorizonAdapter adapter;

  final NavIconsBean bean;

  CategoryListHorizonAdapter$1(CategoryListHorizonAdapter adapter, NavIconsBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  // Click body, run by the woven around-advice closure.
  static final void onClick_aroundBody0(com.calsazo.calsazo.adapter.CategoryListHorizonAdapter$1 clickListener,
      View v, JoinPoint thisJoinPoint) {
                // A false result from the network check ends the click with no tracking and no
                // navigation.
                if (!NetworkAndTextUtils.checkNetworkAndNotify(clickListener.adapter.presenter.getContext()))
                    return;
                SensorsTracker.getInstance().trackOperateLocClick(CommonUtils.getReadingModeName(clickListener.adapter.sourceId),
                        "首页金刚区",3,clickListener.bean.getTitle(),0,"");
                UrlRouter.openUrl(clickListener.adapter.presenter.getContext(),clickListener.bean.getJumpUrl());
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    try {
      cn.leo.click.d.d().a(new CategoryListHorizonAdapter$1$AjcClosure1(new Object[]{
          this, view, Factory.makeJP(joinPoint, this, this, view)
      }).linkClosureAndJoinPoint(69648));
      // This runs only when the wrapped call returns without throwing.
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast to T a no-op at run time, so the original throwable, checked or not,
    // propagates unchanged. The RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }

  static {
    initJoinPoints();
  }

  /**
   * Built from the static initializer, so joinPoint is set before any onClick, where
   * Factory.makeJP pairs it with this listener and the clicked view.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("CategoryListHorizonAdapter.java", CategoryListHorizonAdapter$1.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.CategoryListHorizonAdapter$1", "android.view.View", "view", "", "void"), 79);
  }
}
