/*
 * Coordinator behavior that restyles the home top bar as a RecyclerView scrolls vertically. On
 * each pre-scroll it looks up the bar's views from the root view and estimates how far the list
 * has scrolled. It turns that distance into a 0 to 255 alpha for a white background, and switches
 * texts, icons and tabs to a dark scheme once the bar is opaque. In some positions it also sends
 * the list a cancel event, and it leaves offset handling to ViewOffsetBehavior through the super
 * call.
 */
package com.calsazo.calsazo.presenter.main;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruffian.library.widget.RView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.main.source.ViewOffsetBehavior;
import com.calsazo.calsazo.widget.main.TabLayoutFixed;

/**
 * the behavior depends on the scroll event of the RecyclerView
 */
public class MainTopBehavior extends ViewOffsetBehavior<View> {

    private static final String TAG = "SampleTitleBehavior1";
    private TextView conditionText;
    private ImageView voiceIcon;
    private TextView searchText;

    private View rootView;
    private View topView;

    private TabLayoutFixed tabLayout;

    public MainTopBehavior() {
    }

    public MainTopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private float scrollOffset;


    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int
            type) {
        // Only a purely vertical axis is accepted; any horizontal bit makes axes differ, and the
        // behavior ignores that scroll.
        return (axes == ViewCompat.SCROLL_AXIS_VERTICAL);

    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View abl, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        View secondTab = target;
        // Views are looked up again on every call, so the layout must contain all these ids or the
        // calls below throw; the fields are overwritten each time.
        rootView = coordinatorLayout.getRootView();
        tabLayout = rootView.findViewById(R.id.tabIndicators);
        View topMarginView = rootView.findViewById(R.id.topMargin);
        topView = rootView.findViewById(R.id.topView);
        conditionText = rootView.findViewById(R.id.tvCondition);
        searchText = rootView.findViewById(R.id.tvSearch);
        voiceIcon = rootView.findViewById(R.id.ivVoice);
        RView vSearchBg = rootView.findViewById(R.id.vSearchBg);
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        if (secondTab instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) secondTab;
            // The list must use a LinearLayoutManager, or this cast fails.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = layoutManager.findFirstVisibleItemPosition();
            View view = layoutManager.findViewByPosition(position);
            // With an empty list the first visible position is NO_POSITION and no view is found,
            // so the method returns before reaching the super call.
            if (view == null) {
                return;
            }

            boolean isBlack = false;

            int paddingTop = view.getTop();


            int height = view.getHeight();

            // The adapter must be set, since item 0's view type is read here.
            if (secondTab.getId() == R.id.mainFirstList || recyclerView.getAdapter().getItemViewType(0) == 1000) {
                // fade the top bar in over the first half of its height
                int totalHeight = position * height - paddingTop;
                int offset = topView.getHeight() / 2;
                // Position 0 with the item's top at -50 gives a scroll of 50; a 200 pixel top view
                // gives offset 100, so the alpha is 50*255/100 = 127.
                int offsetAlpha = (totalHeight) * 255 / offset;

                // Only a fully opaque bar switches to dark text, grey icons and the light search
                // background; larger values, such as 310*255/100 = 790, are clamped to 255.
                if (offsetAlpha >= 255) {
                    isBlack = true;

                    conditionText.setTextColor(Color.parseColor("#333333"));
                    searchText.setTextColor(Color.parseColor("#CCCCCC"));

                    conditionText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rootView.getContext().getResources().getDrawable(R.drawable.icon_option_black_home), null);
                    voiceIcon.setImageDrawable(rootView.getContext().getResources().getDrawable(R.drawable.icon_voice_search_grey));

                    vSearchBg.getHelper().b(rootView.getContext().getResources().getColor(R.color.color_6f7));
                    offsetAlpha = 255;

                } else {
                    conditionText.setTextColor(Color.parseColor("#ffffff"));
                    searchText.setTextColor(Color.parseColor("#ffffff"));

                    conditionText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rootView.getContext().getResources().getDrawable(R.drawable.icon_option_white_home), null);
                    voiceIcon.setImageDrawable(rootView.getContext().getResources().getDrawable(R.drawable.icon_voice_search_white));

                    vSearchBg.getHelper().b(rootView.getContext().getResources().getColor(R.color.color_000_0d));
                }
                int heightAlpha = offsetAlpha;
                int Aalpha = heightAlpha;

                // The background is transparent when the first item's top is at 0 and grows opaque
                // with the scroll.
                topView.setBackgroundColor(Color.argb(Aalpha, 255, 255, 255));


                tabLayout.applyTextColors(isBlack);
                tabLayout.updateTabStyle(selectedTabPosition, heightAlpha, isBlack);

                // During a non-touch scroll, a first item resting exactly at top 0 triggers a
                // cancel event to the list.
                if (type == ViewCompat.TYPE_NON_TOUCH && paddingTop == 0) {

                    Log.i("-----" + "ToZero force 1" + ">", "=====" + "changeRefreshHeaderViewToZero" + "=paddingTop=" + paddingTop);
                    cancelTouch(recyclerView);
                }


            } else {
                // Other lists get the cancel only while topMargin is visible and the first item's
                // top is exactly 58, for touch and non-touch scrolls alike.
                if ((topMarginView != null && topMarginView.getVisibility() == View.VISIBLE) && paddingTop == 58
                ) {

                    Log.i("-----" + "ToZero force 2" + ">", "=====" + "changeRefreshHeaderViewToZero" + "=paddingTop=" + paddingTop);
                    cancelTouch(recyclerView);
                }
            }
        }
        // Every path reaches this super call except the early return above.
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
    }

    /**
     * Builds a synthetic ACTION_CANCEL at 0,0, timed now, and dispatches it straight to the list,
     * so RecyclerView treats the gesture it is tracking as cancelled.
     */
    public static void cancelTouch(RecyclerView view) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }
}
