package com.calsazo.calsazo.view;

/**
 * What IntegralActivity1 and IntegralActivity shows; its presenter drives it.
 */
public interface IntegralView {
}
