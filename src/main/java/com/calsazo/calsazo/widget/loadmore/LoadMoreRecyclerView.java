/*
 * Turns a leftward drag past the end of a horizontal list into expanding its trailing
 * LoadMoreLayout footer. The footer is driven only when it is the last attached child and the
 * adapter's last position is visible; dragging back shrinks it. On release or cancel the footer is
 * animated back to minLoadWidth through its "width" property, that is, setWidth. A DragListener is
 * told once per gesture when the footer reports it is fully expanded. Touches rely on the
 * layoutManager field, so setLayoutManager must have been called with a LinearLayoutManager, which
 * also gets stackFromEnd forced on.
 */
package com.calsazo.calsazo.widget.loadmore;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.LogUtil;

public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * During footer moves, downX is overwritten with each event's x, so each delta is the
     * increment since the previous move rather than since the press.
     */
    private float downX,downY,lastX,dragOffset;
    /**
     * The extent below which shrink stops being applied and to which the footer springs back.
     */
    private float minLoadWidth =  getResources().getDimension(R.dimen.dp_20);
    /**
     * Limits onDragReached to one call per gesture; up or cancel clears it.
     */
    private boolean dragNotified = false;
    /**
     * Set when a reversed drag reaches the minimum width; further moves are swallowed until the
     * next ACTION_DOWN clears it.
     */
    private boolean retouching = false;
    /**
     * True only after beginDrag found that the list cannot scroll further; it stays true until up
     * or cancel.
     */
    private boolean dragging = false;
    private LinearLayoutManager layoutManager;
    private DragListener dragListener;
    LoadMoreLayout loadMoreLayout;

    public LoadMoreRecyclerView(@NonNull Context context) {
        super(context);
    }


    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null manager also fails the instanceof check and throws.
     */
    private void checkLayoutManager(){
        if (!(getLayoutManager() instanceof LinearLayoutManager)){
            throw new RuntimeException("LoadMoreRecyclerView only accept LinearLayoutManager , please check it out");
        }
        layoutManager = (LinearLayoutManager) getLayoutManager();
        layoutManager.setStackFromEnd(true);
    }

    /**
     * Has no effect until a layout manager has been set.
     */
    public void setStackFromEnd(boolean stackFromEnd){
        if (layoutManager != null){
            layoutManager.setStackFromEnd(stackFromEnd);
        }
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void clearDragListener(){
        this.dragListener = null;
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        checkLayoutManager();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            downX = ev.getX();
            downY = ev.getY();
            retouching = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE){
            if (Math.abs(downX-ev.getX())>Math.abs(downY-ev.getY())){
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE){
            // The footer must be the last attached child, and the adapter's final position must be
            // visible.
            if (layoutManager.getChildAt(getLayoutManager().getChildCount()-1) instanceof LoadMoreLayout){
                loadMoreLayout = (LoadMoreLayout) getLayoutManager().getChildAt(getLayoutManager().getChildCount()-1);
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount()-1){
                    // Positive when the finger moves left. For example, downX 300 and x 290 give
                    // 10, which is passed to expand(10).
                    float deltaTranslate = downX-ev.getX();
                    downX = ev.getX();
                    if (retouching){
                        return true;
                    }
                    if (deltaTranslate >= 0){
                        // The footer only grows once the list is scrolled fully to its end. The
                        // event still goes to super afterward.
                        if (beginDrag()){
                            loadMoreLayout.expand(deltaTranslate);
                            if (dragListener != null && !dragNotified && loadMoreLayout.isExpanded()){
                                dragNotified = true;
                                dragListener.onDragReached();
                            }
                        }
                        return super.onTouchEvent(ev);
                    } else {
                        // Moving right shrinks the footer while its extent exceeds the threshold.
                        // Returning false without calling super keeps the list from scrolling back
                        // during this phase.
                        if (loadMoreLayout.getWidthWithMargin() > minLoadWidth) {
                            loadMoreLayout.shrink(deltaTranslate);
                            return false;
                        }
                        // Rewrites the event as a cancel and re-enters this method, so the cancel
                        // branch animates the footer back and resets the state. retouching then
                        // swallows the rest of the gesture.
                        if (dragging){
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            LogUtil.log("need retouch:"+retouching);
                            retouching = true;
                            return onTouchEvent(ev);
                        }
                    }
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL){
            // Animates only if a drag actually started and a footer is still the last child.
            if (loadMoreLayout != null && dragging&&getLayoutManager().getChildAt(getLayoutManager().getChildCount()-1) instanceof LoadMoreLayout){
                loadMoreLayout.setNeedDrawText(false);
                animateBack(loadMoreLayout);
            }
            dragOffset = 0f;
            dragging = false;
            dragNotified = false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * canScrollHorizontally(1) is false at the right end, which is the only place a drag may
     * begin.
     */
    private boolean beginDrag(){
        if (!dragging){
            dragging = !canScrollHorizontally(1);
            if (dragging){
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    private void animateBack(final LoadMoreLayout item){
        // The animator calls setWidth(int) on each frame, from the current width plus margin down
        // to minLoadWidth over 100 ms. setWidth collapses the margin before the width.
        ObjectAnimator backAnimator =  ObjectAnimator.ofInt(item,"width", item.getWidthWithMargin(), (int)minLoadWidth);
        backAnimator.setDuration(100);
        backAnimator.start();
    }

    public interface DragListener{
        void onDragReached();
    }

}
