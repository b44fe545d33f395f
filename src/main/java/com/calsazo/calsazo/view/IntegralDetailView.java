package com.calsazo.calsazo.view;

/**
 * What IntegralDetailActivity and IntegralDetailActivity1 shows; its presenter drives it.
 */
public interface IntegralDetailView {
}
