/*
 * Declares an empty public class with no fields or methods.
 */
package com.calsazo.calsazo.widget.loadmore;

public class LoadMoreConfig {
}
