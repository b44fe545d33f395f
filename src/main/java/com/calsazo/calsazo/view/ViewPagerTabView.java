/*
 * Declares a paged screen contract: a title text, a follower count, a no-argument progress update,
 * and the pager, text and layout widgets.
 */
package com.calsazo.calsazo.view;

import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public interface ViewPagerTabView extends BaseView {

    void setTitleText(String title);

    ViewPager getViewPager();

    void setFollowerNum(int invitedNum);

    TextView getChakanView();

    void updateProgress();

    RelativeLayout getMainLayout();
}
