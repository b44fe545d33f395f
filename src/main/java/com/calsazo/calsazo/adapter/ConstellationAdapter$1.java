/*
 * Toggles the checked flag of one InterestItem when its tag is clicked and asks
 * ConstellationAdapter to redraw, which repaints the tag backgrounds from the new flags. onClick
 * wraps itself, the view and a join point in a ConstellationClickWrapper, hands that to
 * cn.leo.click.d.d().a, and then reports the click to SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.InterestItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConstellationAdapter$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint = null;
  final ConstellationAdapter adapter;

  final InterestItem item;

  ConstellationAdapter$1(ConstellationAdapter adapter, InterestItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  // Click body, run by the woven around-advice closure.
  static final void onClick_aroundBody0(com.calsazo.calsazo.adapter.ConstellationAdapter$1 clickListener,
      View v, JoinPoint thisJoinPoint) {
        clickListener.item.setChecked(!clickListener.item.isChecked());
        // notifyDataSetChanged makes getView run again, and that is where the background follows
        // isChecked, so without this call the tag would keep its old look.
        clickListener.adapter.notifyDataSetChanged();
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    try {
      cn.leo.click.d.d().a(new ConstellationClickWrapper(new Object[]{
          this, view, Factory.makeJP(joinPoint, this, this, view)
      }).linkClosureAndJoinPoint(69648));
      // This is reached only if the wrapped call returns without throwing.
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
    Factory factory = new Factory("ConstellationAdapter.java", ConstellationAdapter$1.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ConstellationAdapter$1", "android.view.View", "v", "", "void"), 81);
  }
}
