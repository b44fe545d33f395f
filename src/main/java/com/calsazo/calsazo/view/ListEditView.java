package com.calsazo.calsazo.view;

import android.support.v7.widget.RecyclerView;

/**
 * Editable list with select-all and an action button.
 */
public interface ListEditView extends BaseView {

    void setEditable(boolean enabled);

    void setHintText(String text);

    void setStatusText(String text);

    void setActionText(String text);

    void setActionEnabled(boolean enabled);

    void clearItems();

    void setSelectAll(boolean selected);

    void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager);
}
