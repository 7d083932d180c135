// Stand-in for the SwipeLayout library (not served): a FrameLayout whose last child slides left over the menu child before it.
package com.zerobranch.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

public class SwipeLayout extends FrameLayout {
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    public interface SwipeActionsListener {
        void onOpen(int direction, boolean isContinuous);

        void onClose();
    }

    private final ViewDragHelper dragHelper;
    private SwipeActionsListener listener;
    private boolean rightOpen;
    private int offset;
    private int baseLeft;
    private ValueAnimator animator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float minFling = 400 * context.getResources().getDisplayMetrics().density;
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == surface() && menuWidth() > 0;
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                if (animator != null) animator.cancel();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return menuWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(baseLeft - menuWidth(), Math.min(baseLeft, left));
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                offset = left - baseLeft;
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                boolean open = xvel < -minFling || (xvel <= minFling && offset < -menuWidth() / 2);
                settle(open, true);
            }
        });
    }

    private View surface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 2).getWidth() : 0;
    }

    public void setOnActionsListener(SwipeActionsListener listener) {
        this.listener = listener;
    }

    /**
     * Only the right-side menu exists in this stub, so the listener never receives LEFT; the
     * library also offers left menus through openLeft and isLeftOpen.
     */
    public boolean isRightOpen() {
        return rightOpen;
    }

    public void openRight() {
        openRight(true);
    }

    public void openRight(boolean animated) {
        settle(true, animated);
    }

    public void close() {
        close(true);
    }

    public void close(boolean animated) {
        settle(false, animated);
    }

    private void settle(boolean open, boolean animated) {
        if (animator != null) animator.cancel();
        int target = open ? -menuWidth() : 0;
        View surface = surface();
        if (surface == null || !animated || !isAttachedToWindow() || offset == target) {
            moveSurface(target);
        } else {
            animator = ValueAnimator.ofInt(offset, target).setDuration(200);
            animator.addUpdateListener(a -> moveSurface((int) a.getAnimatedValue()));
            animator.start();
        }
        if (open != rightOpen) {
            rightOpen = open;
            if (listener != null) {
                if (open) listener.onOpen(RIGHT, false);
                else listener.onClose();
            }
        }
    }

    private void moveSurface(int left) {
        View surface = surface();
        if (surface != null) surface.offsetLeftAndRight(baseLeft + left - surface.getLeft());
        offset = left;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(getChildCount() - 2);
            int end = getWidth() - getPaddingRight();
            menu.layout(end - menu.getMeasuredWidth(), menu.getTop(), end, menu.getBottom());
        }
        if (rightOpen && (animator == null || !animator.isRunning())) offset = -menuWidth();
        View surface = surface();
        if (surface == null) return;
        baseLeft = surface.getLeft();
        surface.offsetLeftAndRight(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }
}
