/*
 * Builds a collapsing header around a MyGSYVideoPlayer. The app bar, collapsing toolbar, player
 * and header view each have a setter and getter pair, so a caller can install them and read them
 * back. The top, bottom, status, action and footer layouts and the title, price, name and icon
 * widgets have getters only.
 */
package com.calsazo.calsazo.view;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsazo.calsazo.widget.MyGSYVideoPlayer;

public interface CollapsingDetailView extends BaseView {

    void setAppBar(AppBarLayout appBar);

    void setCollapsingToolbar(CollapsingToolbarLayout collapsingToolbar);

    void setVideoPlayer(MyGSYVideoPlayer videoPlayer);

    void setHeaderView(View header);

    AppBarLayout getAppBar();

    CollapsingToolbarLayout getCollapsingToolbar();

    MyGSYVideoPlayer getVideoPlayer();

    View getHeaderView();

    RelativeLayout getTopLayout();

    ImageView getBackIcon();

    TextView getTitleView();

    RelativeLayout getBottomLayout();

    TextView getPriceView();

    TextView getNameView();

    ImageView getShareIcon();

    ImageView getFavIcon();

    LinearLayout getActionLayout();

    LinearLayout getFooterLayout();

    RelativeLayout getStatusLayout();

    /**
     * Returns a second MyGSYVideoPlayer, separate from getVideoPlayer, and this interface has no
     * setter for it.
     */
    MyGSYVideoPlayer getSmallPlayer();
}
