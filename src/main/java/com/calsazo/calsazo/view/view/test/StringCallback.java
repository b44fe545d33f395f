/*
 * Callback contract for a view that receives a single string result.
 */
package com.calsazo.calsazo.view.view.test;

import com.calsazo.calsazo.view.BaseView;

public interface StringCallback extends BaseView {
    void onResult(String result);
}
