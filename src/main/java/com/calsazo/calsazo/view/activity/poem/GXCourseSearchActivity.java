/*
 * Extends BaseActivity with getLayoutId returning 0 and no other members.
 */
package com.calsazo.calsazo.view.activity.poem;

import com.calsazo.calsazo.view.activity.BaseActivity;

public class GXCourseSearchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }
}
