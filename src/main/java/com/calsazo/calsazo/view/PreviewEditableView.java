/*
 * The presenter hands over the editable photo adapter with the list and the start position, then
 * sets the pager's limit and position.
 */
package com.calsazo.calsazo.view;

import java.util.List;
import com.calsazo.calsazo.adapter.EditablePhotoPagerAdapter;
import com.calsazo.calsazo.model.bean.PhotoInfoBean;

/**
 * What PerviewViewPagerEditableActivity shows; PerviewViewPagerEditablePresenter drives it.
 */
public interface PreviewEditableView {

    /**
     * The photo list and start position come together with the adapter.
     */
    void showPhotos(EditablePhotoPagerAdapter adapter, List<PhotoInfoBean> list, int position);

    /**
     * The off-screen page limit and current position are set in one call.
     */
    void setPagerPosition(int offscreenPageLimit, int position);
}
