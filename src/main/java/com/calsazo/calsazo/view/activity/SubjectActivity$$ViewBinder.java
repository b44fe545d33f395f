/*
 * Connects SubjectActivity's layout views to its fields and routes their clicks to its onClick
 * method. bind lets the base binder run first, then looks up each view by id in source, casts it
 * into the matching field and, for clickable views, attaches a listener that forwards to
 * target.onClick. The three grade views get both a click listener and a place in the grades list.
 * unbind runs the base unbind, then nulls every field that bind set, so it is meant to follow a
 * bind on the same target.
 */
package com.calsazo.calsazo.view.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.TabButton;

/**
 * The bound T lets the same binder serve subclasses of SubjectActivity; the fields declared on
 * BaseActivity are handled by the parent binder.
 */
public class SubjectActivity$$ViewBinder<T extends SubjectActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base fields are bound first, so the whole target is filled in before any listener below
    // can fire.
    super.bind(finder, target, source);
    // findRequiredView fails with the given description when the id is absent from source, so
    // every id here must exist in the layout.
    target.fSuspension = finder.castView(finder.<View>findRequiredView(source, R.id.fSuspension, "field 'fSuspension'"), R.id.fSuspension, "field 'fSuspension'");
    View view;
    // A single lookup serves both the field and the click listener, which is why the description
    // names both uses.
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSuspension, "field 'ivSuspension' and method 'onClick'");
    target.ivSuspension = finder.castView(view, R.id.ivSuspension, "field 'ivSuspension'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.containerView, "field 'containerView' and method 'onClick'");
    target.containerView = finder.castView(view, R.id.containerView, "field 'containerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rContent = finder.castView(finder.<View>findRequiredView(source, R.id.rContent, "field 'rContent'"), R.id.rContent, "field 'rContent'");
    target.ivConditionDialog = finder.castView(finder.<View>findRequiredView(source, R.id.ivConditionDialog, "field 'ivConditionDialog'"), R.id.ivConditionDialog, "field 'ivConditionDialog'");
    target.tvConditionDialog = finder.castView(finder.<View>findRequiredView(source, R.id.tvConditionDialog, "field 'tvConditionDialog'"), R.id.tvConditionDialog, "field 'tvConditionDialog'");
    view = finder.findRequiredView(source, R.id.bottomGuide, "field 'bottomGuide' and method 'onClick'");
    // bottomGuide is stored as the plain View, without the castView type check the other fields
    // get.
    target.bottomGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grade views get no field of their own here; they are stored only through the grades list
    // below.
    view = finder.findRequiredView(source, R.id.grade_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grade_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grade_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order sets the index: 0 is fHome, 1 is fParentClass, 2 is fPerson.
    target.tabButtons = finder.listOf(
        finder.<TabButton>findRequiredView(source, R.id.fHome, "field 'tabButtons'"), 
        finder.<TabButton>findRequiredView(source, R.id.fParentClass, "field 'tabButtons'"), 
        finder.<TabButton>findRequiredView(source, R.id.fPerson, "field 'tabButtons'")
    );
    // The grade ids are looked up again, so index 0 to 2 of grades matches grade_1 to grade_3.
    target.grades = finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.grade_1, "field 'grades'"), 
        finder.<ImageView>findRequiredView(source, R.id.grade_2, "field 'grades'"), 
        finder.<ImageView>findRequiredView(source, R.id.grade_3, "field 'grades'")
    );
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Drops the references bind stored, so the activity no longer holds these views once it is
    // unbound.
    target.fSuspension = null;
    target.ivClose = null;
    target.ivSuspension = null;
    target.containerView = null;
    target.rContent = null;
    target.ivConditionDialog = null;
    target.tvConditionDialog = null;
    target.bottomGuide = null;
    target.tabButtons = null;
    target.grades = null;
  }
}
