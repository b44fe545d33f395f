package com.calsazo.calsazo.view;

import com.calsazo.calsazo.adapter.ArticlePagerAdapter2;

/**
 * What ArticleDetailActivity shows; ArticleDetailPresenter drives it.
 */
public interface ItemView extends BaseView {
    void updateItem(ArticlePagerAdapter2 adapter, int position);
}
