package com.calsazo.calsazo.view;

import com.calsazo.calsazo.adapter.ArticlePagerAdapter2;

/**
 * Contract for a view that redraws an item from the shared pager adapter.
 */
public interface ItemView extends BaseView {

    /**
     * The type value selects how the item is updated and is read by the implementation.
     */
    void updateItem(ArticlePagerAdapter2 adapter, int type);
}
