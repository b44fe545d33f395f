// Stands in for the com.cn.refresh pull-to-refresh library (a repackaged BGARefreshLayout, not
// served by any registry): the layout, with its delegate obfuscated as BGARefreshLayout.a.
package com.cn.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;


/**
 * Holds its content below a refresh header. Pulling the content down from its top past the
 * header's height and releasing begins a refresh and tells the delegate; scrolling the recycler
 * view to its end tells the delegate to load more. The caller ends each when done.
 */
public class BGARefreshLayout extends LinearLayout {
    /** Told when a refresh or a load-more begins. */
    public interface a {
        /** A pull-down refresh began. */
        void a(BGARefreshLayout refreshLayout);

        /** The end of the content was reached; returns whether more is being loaded. */
        boolean b(BGARefreshLayout refreshLayout);
    }

    /** The delegate under its unobfuscated name. */
    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayout.a delegate;
    private com.cn.refresh.category.a viewHolder;
    private ImageView headerView;
    private View topView;
    private boolean firstPage;
    private boolean pullDownRefreshEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean pulling;
    private float downY;
    private final int touchSlop;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayout.a delegate) {
        this.delegate = delegate;
    }

    public void setDelegate(final BGARefreshLayoutDelegate delegate) {
        this.delegate = new BGARefreshLayout.a() {
            @Override
            public void a(BGARefreshLayout refreshLayout) {
                delegate.onBGARefreshLayoutBeginRefreshing(refreshLayout);
            }

            @Override
            public boolean b(BGARefreshLayout refreshLayout) {
                return delegate.onBGARefreshLayoutBeginLoadingMore(refreshLayout);
            }
        };
    }

    /** Puts the holder's header above the content, hidden until pulled. */
    public void setRefreshViewHolder(com.cn.refresh.category.a viewHolder) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.viewHolder = viewHolder;
        headerView = viewHolder.getRefreshHeaderView();
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setPullDownRefreshEnable(boolean enable) {
        pullDownRefreshEnable = enable;
    }

    /** Sets a view outside the layout that is hidden while the header shows, on the first page. */
    public void setTopView(View topView) {
        this.topView = topView;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    /** Watches the recycler view for reaching its end, to load more. */
    public void a(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    beginLoadingMore();
                }
            }
        });
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        a(recyclerView);
    }

    /** Ends a refresh: hides the header. */
    public void c() {
        refreshing = false;
        setHeaderHeight(0);
    }

    /** Ends loading more. */
    public void e() {
        loadingMore = false;
    }

    public void endLoadingMore() {
        e();
    }

    /** Ends loading more, as {@link #e()} does. */
    public void d() {
        e();
    }

    /** Ends a refresh and a load-more, whichever runs. */
    public void b() {
        c();
        e();
    }

    private void beginLoadingMore() {
        if (loadingMore || refreshing || delegate == null
                || (viewHolder != null && !viewHolder.isLoadingMoreEnabled())) {
            return;
        }
        loadingMore = delegate.b(this);
    }

    private void beginRefreshing() {
        refreshing = true;
        viewHolder.showRefreshing();
        if (delegate != null) {
            delegate.a(this);
        }
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    private boolean canPull() {
        View content = content();
        return pullDownRefreshEnable && viewHolder != null && !refreshing && !loadingMore
                && content != null && content != headerView && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canPull() && event.getY() - downY > touchSlop) {
                    pulling = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        int pulled = (int) Math.max(0, (event.getY() - downY) / viewHolder.getPullDistanceScale());
        int refreshHeight = getRefreshHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight(pulled);
                viewHolder.showPull(pulled >= refreshHeight);
                return true;
            case MotionEvent.ACTION_UP:
                pulling = false;
                if (pulled >= refreshHeight) {
                    setHeaderHeight(refreshHeight);
                    beginRefreshing();
                } else {
                    setHeaderHeight(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                setHeaderHeight(0);
                return true;
            default:
                return true;
        }
    }

    private int getRefreshHeight() {
        int imageHeight = headerView.getDrawable() == null ? 0 : headerView.getDrawable().getIntrinsicHeight();
        return Math.max(imageHeight, touchSlop * 4);
    }

    private void setHeaderHeight(int height) {
        if (headerView == null) {
            return;
        }
        headerView.getLayoutParams().height = height;
        headerView.requestLayout();
        if (firstPage && topView != null) {
            topView.setVisibility(height > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
