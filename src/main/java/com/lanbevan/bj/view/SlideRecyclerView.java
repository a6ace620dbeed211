/*
 * Intercepts sideways drags on a row so that the row's own scrollX reveals its last child, leaving
 * short or vertical moves to RecyclerView. A down picks flingView and reads menuWidth; a move past
 * the touch slop that is more sideways than vertical sets sliding and takes the gesture.
 * onTouchEvent then scrolls the row and on lift starts the Scroller toward open or closed, which
 * computeScroll applies frame by frame. The VelocityTracker lives from the first event to up or
 * cancel.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left to show a menu (the cart's and goods manager's "delete"). A row is
 * a horizontal ViewGroup: its content fills the width and its last child is the menu, laid out
 * past the right edge. Only one row is open at a time; touching another row closes it.
 */
public class SlideRecyclerView extends RecyclerView {

    private static final int SNAP_VELOCITY = 600;

    private final Scroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;

    /** The row being slid or left open, and its menu's width. */
    private ViewGroup flingView;
    private int menuWidth;

    private float firstX, firstY, lastX;
    private boolean sliding;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        obtainVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running open or close where it is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                firstX = lastX = x;
                firstY = y;
                View row = findChildViewUnder(x, y);
                if (flingView != null && flingView.getScrollX() != 0) {
                    // A touch on the open row's own menu falls through and keeps that row as
                    // flingView, so the menu child still gets its click.
                    if (row != flingView || !inMenu(x, y)) {
                        // Any touch outside the open menu just closes it (the list still sees the
                        // down, so a following drag scrolls it).
                        super.onInterceptTouchEvent(e);
                        smoothClose();
                        return true;
                    }
                }
                // Only a ViewGroup with content plus a menu child can slide; a null flingView or
                // zero menuWidth blocks sliding in the move branch.
                if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() >= 2) {
                    flingView = (ViewGroup) row;
                    menuWidth = flingView.getChildAt(flingView.getChildCount() - 1).getWidth();
                } else {
                    flingView = null;
                    menuWidth = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - firstX;
                float dy = y - firstY;
                if (flingView != null && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    sliding = true;
                    // lastX restarts here so the row follows the finger from this point instead of
                    // jumping by the slop already travelled.
                    lastX = x;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Until a slide has been intercepted, scrolling and flings stay RecyclerView's own.
        if (!sliding || flingView == null) {
            return super.onTouchEvent(e);
        }
        obtainVelocity(e);
        float x = e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // A finger moving left gives a positive dx and a larger scrollX, showing more
                // menu; the clamp holds 0..menuWidth, so with a 200 px menu at 150 an 80 px pull
                // stops at 200.
                int dx = (int) (lastX - x);
                int target = Math.max(0, Math.min(menuWidth, flingView.getScrollX() + dx));
                flingView.scrollTo(target, 0);
                lastX = x;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Pixels per second; negative means leftward.
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                int scrollX = flingView.getScrollX();
                boolean open;
                if (vx < -SNAP_VELOCITY) {
                    open = true;
                } else if (vx > SNAP_VELOCITY) {
                    open = false;
                } else {
                    // A slow lift settles by position: with a 200 px menu, scrollX 100 opens and
                    // 99 closes.
                    open = scrollX >= menuWidth / 2;
                }
                int end = open ? menuWidth : 0;
                // The Scroller only computes positions; computeScroll moves the row during the 250
                // ms.
                scroller.startScroll(scrollX, 0, end - scrollX, 0, 250);
                invalidate();
                sliding = false;
                releaseVelocity();
                break;
            }
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (flingView != null) {
                flingView.scrollTo(scroller.getCurrX(), 0);
            }
            // Invalidating again asks for another frame until the Scroller finishes.
            invalidate();
        }
    }

    /**
     * Closes the open row at once, e.g. after its item was deleted, so a recycled row does not
     * come back open.
     */
    public void closeMenu() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (flingView != null && flingView.getScrollX() != 0) {
            flingView.scrollTo(0, 0);
        }
        flingView = null;
        sliding = false;
    }

    private void smoothClose() {
        int scrollX = flingView.getScrollX();
        // flingView stays set, so computeScroll keeps moving this row back to 0.
        scroller.startScroll(scrollX, 0, -scrollX, 0, 250);
        invalidate();
    }

    /** Whether (x, y) lies on the open row's visible menu. */
    private boolean inMenu(int x, int y) {
        Rect rect = new Rect();
        flingView.getHitRect(rect);
        // The hit rect is in this list's coordinates and the visible menu is the right-most
        // scrollX pixels: with the row's right edge at 1080 and scrollX 200, x from 880 counts.
        return rect.contains(x, y) && x >= rect.right - flingView.getScrollX();
    }

    private void obtainVelocity(MotionEvent e) {
        // Obtained lazily on the first event and recycled in releaseVelocity, so each gesture
        // starts with an empty history.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    private void releaseVelocity() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
