/*
 * Adds no methods to BaseView; implementing it only marks a type.
 */
package com.calsazo.calsazo.view.view;

import com.calsazo.calsazo.view.BaseView;

public interface ViewMarker extends BaseView {
}
