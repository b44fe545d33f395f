/*
 * Makes the clicked tag the selected entry of ConstellationSingleAdapter and reports it. The body
 * unchecks the item at selectedIndex, checks the item at this listener's position, stores that
 * position as the new selectedIndex, redraws the list, and passes the clicked
 * GXCourseCatalogCategoryInfo to onItemSelected when a listener is set. onClick runs that body
 * through a ConstellationSingleClickWrapper handed to cn.leo.click.d.d().a and then reports the
 * click to SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.GXCourseCatalogCategoryInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConstellationSingleAdapter$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint = null;
  final ConstellationSingleAdapter adapter;

  final int position;

  final GXCourseCatalogCategoryInfo info;

  ConstellationSingleAdapter$1(ConstellationSingleAdapter adapter, int position,
      GXCourseCatalogCategoryInfo info) {
    this.adapter = adapter;
    this.position = position;
    this.info = info;
  }

  // Click body, run by the woven around-advice closure.
  static final void onClick_aroundBody0(com.calsazo.calsazo.adapter.ConstellationSingleAdapter$1 clickListener,
      View v, JoinPoint thisJoinPoint) {
                    // The range check guards the uncheck step. For example, with selectedIndex 2
                    // and a click at position 4, item 2 is unchecked, item 4 is checked, and
                    // selectedIndex becomes 4.
                    if (clickListener.adapter.selectedIndex >= 0
                            && clickListener.adapter.selectedIndex < clickListener.adapter.items.size()) {
                        clickListener.adapter.items.get(clickListener.adapter.selectedIndex).setChecked(false);
                    }
                    // Clicking the tag that is already selected unchecks it and checks it again,
                    // and the listener is still told.
                    clickListener.adapter.items.get(clickListener.position).setChecked(true);
                    clickListener.adapter.selectedIndex = clickListener.position;
                    clickListener.adapter.notifyDataSetChanged();
                    if (clickListener.adapter.listener != null) {
                        clickListener.adapter.listener.onItemSelected(clickListener.info);
                    }
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    try {
      cn.leo.click.d.d().a(new ConstellationSingleClickWrapper(new Object[]{
          this, view, Factory.makeJP(joinPoint, this, this, view)
      }).linkClosureAndJoinPoint(69648));
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("ConstellationSingleAdapter.java", ConstellationSingleAdapter$1.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ConstellationSingleAdapter$1", "android.view.View", "v", "", "void"), 93);
  }
}
