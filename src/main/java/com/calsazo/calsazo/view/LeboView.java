package com.calsazo.calsazo.view;

/**
 * What its screen shows; LeboPresenter drives it.
 */
public interface LeboView {
}
