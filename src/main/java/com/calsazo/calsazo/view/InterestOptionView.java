/*
 * The presenter sets the title, hands over the interest tags and enables the next step.
 */
package com.calsazo.calsazo.view;

import com.calsazo.calsazo.model.bean.InterestItem;
import java.util.List;

/**
 * What InterestOptionActivity shows; InterestOptionPresenter drives it.
 */
public interface InterestOptionView {
    void setTitle(String text);

    /**
     * Takes InterestItem beans as a list, not an adapter.
     */
    void setTags(List<InterestItem> interestItems);

    void setNextEnabled(boolean enabled);
}
