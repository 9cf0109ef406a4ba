/*
 * Draws the adapter's views stacked in rows around a centred current item and moves them by a
 * pixel offset. Touch moves feed doScroll, which folds whole row heights of scrollingOffset into
 * currentItem and tells the change listeners. On release a Scroller either flings or justifies,
 * stepped by scrollRunnable posted on a Handler about every 16 ms; a fling that ends is followed
 * by a justify, and a justify that ends calls finishScrolling. The isScrollingPerformed flag pairs
 * the scroll listeners' start and finish calls.
 */
package com.quadatra.widget.wheel.commonselectwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.quadatra.widget.wheel.commonselectwheel.adapter.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：竖直排列适配器的条目，中间一项为当前项；可拖动、惯性滑动，停下时对齐到某一项
 */
public class WheelView extends View {

    /**
     * Duration in ms of the justify animation that snaps to the nearest item.
     */
    private static final int SCROLL_DURATION = 400;

    private WheelTextAdapter adapter;
    /**
     * Rows that make up the preferred height; onDraw also draws one extra row on each side to fill
     * the edges while content slides.
     */
    private int visibleItems = 5;
    private int currentItem;
    private boolean cyclic;
    /**
     * Fixed 40 sp row height, used to measure, to draw and to turn scroll pixels into items.
     */
    private final int itemHeight;
    //内容相对当前项的偏移，正数表示向下
    private int scrollingOffset;
    /**
     * True from the first movement until finishScrolling, so scroll listeners hear one start and
     * one finish.
     */
    private boolean isScrollingPerformed;
    /**
     * Set while the Scroller runs a justify rather than a fling; scrollRunnable reads it to decide
     * what follows when the Scroller ends.
     */
    private boolean isJustifying;
    /**
     * Scroller position at the previous step; the Scroller reports positions from 0, so each step
     * passes only the difference to doScroll.
     */
    private int lastScrollY;
    /**
     * Touch Y already turned into scroll, advanced by whole pixels only.
     */
    private float lastTouchY;
    private final Scroller scroller;
    /**
     * Posts scrollRunnable on the thread that created the view; it drives both fling and justify.
     */
    private final Handler handler = new Handler();
    /**
     * Obtained on the first touch event of a gesture and recycled at its end.
     */
    private VelocityTracker velocityTracker;
    /**
     * Release speed in px/s above which ACTION_UP flings instead of justifying.
     */
    private final int minFlingVelocity;
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());
        linePaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setViewAdapter(WheelTextAdapter adapter) {
        this.adapter = adapter;
        // Resets the position by direct assignment, not changeItem, so changing listeners are not
        // told.
        currentItem = 0;
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indices wrap in cyclic mode and are ignored otherwise; the offset is cleared so
     * the item sits centred. Example: count 5, cyclic, index -1 gives ((-1 % 5) + 5) % 5 = 4.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            index = (index % count + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        scrollingOffset = 0;
        changeItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Listeners run in the order they were added, and only when the index really changes.
     */
    private void changeItem(int index) {
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; the preferred height is itemHeight times visibleItems,
        // such as 5 rows of 40 sp, cut by resolveSize to what the parent allows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int width = getWidth();
        // Top of the centre slot, where currentItem is drawn when scrollingOffset is 0.
        int centerTop = (getHeight() - itemHeight) / 2;
        // Rows drawn on each side of the centre: with 5 visible items half is 3, so currentItem-3
        // to currentItem+3 are drawn and the outer ones show only while content slides.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // In cyclic mode neighbours wrap around the ends; otherwise rows before the first
                // item or after the last stay empty.
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // The adapter's views are not children of this view, so each is measured and laid out
            // to one row here before it is drawn.
            View view = adapter.getItem(index);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, itemHeight);
            canvas.save();
            // Row i sits i rows from the centre slot, shifted by the live scroll offset.
            canvas.translate(0, centerTop + i * itemHeight + scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
        //当前项上下两条线
        canvas.drawLine(0, centerTop, width, centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, width, centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to others when the wheel is disabled or empty.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running fling or justify; the partial offset is kept and
                // handled on release.
                handler.removeCallbacks(scrollRunnable);
                scroller.forceFinished(true);
                isJustifying = false;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps parents such as a ScrollView from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The int cast drops the fraction of the move, and lastTouchY advances only by the
                // pixels used, so the leftover fraction counts toward the next move.
                int dy = (int) (event.getY() - lastTouchY);
                if (dy != 0) {
                    startScrolling();
                    lastTouchY += dy;
                    doScroll(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in px/s; the tracker is recycled here and a new one is obtained on the
                // next gesture.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A cancel never flings; it justifies, as a slow release does.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
                    //惯性滑动，停下后再对齐
                    startScrolling();
                    // Flings from 0 with no limits; doScroll stops it at the ends in non-cyclic
                    // mode, and the runnable justifies once it ends.
                    isJustifying = false;
                    lastScrollY = 0;
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                    handler.post(scrollRunnable);
                } else {
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 按像素滚动，超过一项高度时换当前项；不循环时停在两端
     */
    private void doScroll(int delta) {
        // Turns the pixel offset into whole items plus a remainder. Example: itemHeight 100,
        // currentItem 3, scrollingOffset 130 gives pos 3 - 1 = 2 and offset 30, while -130 gives
        // pos 4 and offset -30, since Java division and remainder truncate toward zero.
        int count = getItemsCount();
        scrollingOffset += delta;
        int pos = currentItem - scrollingOffset / itemHeight;
        int offset = scrollingOffset % itemHeight;
        if (cyclic) {
            pos = (pos % count + count) % count;
        } else if (pos <= 0 && (pos < 0 || offset > 0) || pos >= count - 1 && (pos > count - 1 || offset < 0)) {
            // Non-cyclic ends: dragging down past the first item (pos below 0, or 0 with a
            // positive offset) or up past the last is pinned to that item with no offset, and a
            // running fling is stopped so the runnable goes on to justify.
            pos = pos <= 0 ? 0 : count - 1;
            offset = 0;
            scroller.forceFinished(true);
        }
        scrollingOffset = offset;
        // The offset left is a remainder or 0, so it is always less than one row.
        changeItem(pos);
        invalidate();
    }

    /**
     * 滚到最近的一项
     */
    private void justify() {
        // Any pending step is removed first so only one animation loop runs.
        handler.removeCallbacks(scrollRunnable);
        // Already aligned, so the scroll ends at once.
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        int delta = -scrollingOffset;
        // Moves back to the current item unless more than half a row of the neighbour shows, then
        // completes the move into it. Example with itemHeight 100: offset 30 gives delta -30;
        // offset 70 gives delta 30, bringing the offset to 100, which doScroll turns into the
        // previous item with offset 0; offset -70 gives delta -30.
        if (Math.abs(scrollingOffset) > itemHeight / 2) {
            delta = scrollingOffset > 0 ? itemHeight - scrollingOffset : -itemHeight - scrollingOffset;
        }
        isJustifying = true;
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, delta, SCROLL_DURATION);
        handler.post(scrollRunnable);
    }

    /**
     * One animation step: reads the Scroller, applies the difference since the last step, and
     * posts itself again after 16 ms while the Scroller runs; an ended justify finishes the scroll
     * and an ended fling starts a justify.
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            if (!scroller.isFinished()) {
                handler.postDelayed(this, 16);
            } else if (isJustifying) {
                finishScrolling();
            } else {
                justify();
            }
        }
    };

    /**
     * Fires onScrollingStarted only on the first movement of a scroll.
     */
    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Clears the justify flag and fires onScrollingFinished only if a start was reported.
     */
    private void finishScrolling() {
        isJustifying = false;
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation loop so no step runs after the view leaves the window.
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
