package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * Course form screen; the three flag setters each take one boolean.
 */
public interface CourseFormView extends BaseView {

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);

    void showMessage(String text);

    void showTitle(String title, String subtitle, String meta);

    void setCount(int count);

    void setEditable(boolean editable);

    void setHint(String hint);

    void setVisible(boolean visible);

    void setFlagA(boolean value);

    void setFlagB(boolean value);

    void setFlagC(boolean value);
}
