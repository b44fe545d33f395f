/*
 * Drag shadow that draws the dragged view 1.5 times larger, with the touch point at the shadow's
 * center.
 */
package com.calsazo.calsazo.util;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public class PuzzleDragShadow extends View.DragShadowBuilder {

  private Point shadowSize;

  public PuzzleDragShadow(View v) {
    super(v);
  }

  @Override public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {

    final double scale = 1.5;
    int width = (int) (getView().getWidth() * scale);
    int height = (int) (getView().getHeight() * scale);

    outShadowSize.set(width, height);
    outShadowTouchPoint.set(width / 2, height / 2);

    // Kept for onDrawShadow, which the framework calls after the metrics. A 100×60 view gives a
    // 150×90 shadow, a touch point of (75, 45) and a canvas scale of 1.5 on both axes.
    shadowSize = outShadowSize;
  }

  @Override public void onDrawShadow(Canvas canvas) {//draw the view in this canvas
    canvas.scale((float) shadowSize.x / getView().getWidth(),
        (float) shadowSize.y / getView().getHeight());// scale the canvas to fit the draw view
    getView().draw(canvas);
  }
}
