package com.welbelio.transformer.library.conf;

import android.view.View;

/**
 * 实现动画过程中view的回调方法
 */

public interface TransformCallback {
    /**
     * @param view     当前view
     * @param position 当前页面的位置（<= 0）
     */
    void transform(View view, float position);
}
