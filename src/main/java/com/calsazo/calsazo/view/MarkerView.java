/*
 * Adds no members beyond BaseView; it serves only as a distinct view type.
 */
package com.calsazo.calsazo.view;

public interface MarkerView extends BaseView {
}
