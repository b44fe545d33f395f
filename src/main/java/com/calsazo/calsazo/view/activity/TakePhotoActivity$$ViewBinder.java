/*
 * Connects TakePhotoActivity's annotated fields and click handler to the views of its inflated
 * layout for ButterKnife. bind looks up each view by id through the finder and casts it into the
 * matching field. For clickable ids it attaches a debouncing listener that forwards to
 * target.onClick. unbind clears the same fields afterwards, and the base class binder runs first
 * in both methods, so its own fields are handled before these.
 */
package com.calsazo.calsazo.view.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class TakePhotoActivity$$ViewBinder<T extends TakePhotoActivity> extends BaseActivity$$ViewBinder<T> {
	/**
	 * Each findRequiredView call fails with an exception carrying the given description when the
	 * id is absent from source, so every id listed here must exist in the layout; the description
	 * string only feeds that error message.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Must come first so that fields declared in BaseActivity are bound before this subclass's
		// views.
		super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.surfaceView, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.surfaceView, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.ivTemplate, "field 'ivTemplate'");
    target.ivTemplate = finder.castView(view, R.id.ivTemplate, "field 'ivTemplate'");
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.rlPreView, "field 'rlPreView'");
    target.rlPreView = finder.castView(view, R.id.rlPreView, "field 'rlPreView'");
    view = finder.findRequiredView(source, R.id.rlDefault, "field 'rlDefault'");
    target.rlDefault = finder.castView(view, R.id.rlDefault, "field 'rlDefault'");
    view = finder.findRequiredView(source, R.id.rlFiish, "field 'rlFiish'");
    target.rlFiish = finder.castView(view, R.id.rlFiish, "field 'rlFiish'");
    view = finder.findRequiredView(source, R.id.llShare, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.llShare, "field 'llShare'");
    // rlReSet is both stored and clickable, so one lookup serves the field and the listener, and
    // the description names both uses for the error message.
    view = finder.findRequiredView(source, R.id.rlReSet, "field 'rlReSet' and method 'onClick'");
    target.rlReSet = finder.castView(view, R.id.rlReSet, "field 'rlReSet'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once; each listener just passes the view on,
    // and onClick tells the buttons apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // From here on the views only get listeners and are not stored in any field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rlTakePhoto, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rlToggleCamera, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rlBackFinish, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rlTakePhotoFinish, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rlBackShare, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rlShareLeft, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rlShareRight, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
	}

	/**
	 * Nulls only the eight stored fields; the click listeners stay on the views and still
	 * reference target.
	 */
	@Override public void unbind(T target) {
		super.unbind(target);

    target.surfaceView = null;
    target.ivTemplate = null;
    target.ivPhoto = null;
    target.rlPreView = null;
    target.rlDefault = null;
    target.rlFiish = null;
    target.llShare = null;
    target.rlReSet = null;
	}
}
