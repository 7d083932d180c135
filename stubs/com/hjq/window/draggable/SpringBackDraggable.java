// Stand-in for EasyWindow's SpringBackDraggable (not served): the window follows a drag and, when released,
// slides back to the nearer left or right screen edge.
package com.hjq.window.draggable;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.hjq.window.EasyWindow;

/**
 * Makes a floating window's content view draggable: a move past the touch slop switches the window
 * to top-start gravity at its screen position and follows the finger, then on release animates x
 * over 200 ms to the nearer left or right edge.
 */
public class SpringBackDraggable {
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragging;

    @SuppressLint("ClickableViewAccessibility")
    public void start(EasyWindow<?> window) {
        View view = window.getContentView();
        if (view == null) return;
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        WindowManager.LayoutParams params = window.getWindowParams();
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (!dragging && Math.hypot(dx, dy) > slop) {
                        dragging = true;
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        params.gravity = Gravity.TOP | Gravity.START;
                        startX = location[0];
                        startY = location[1];
                    }
                    if (dragging) {
                        params.x = startX + (int) dx;
                        params.y = startY + (int) dy;
                        window.update();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) springBack(window, v, params);
                    dragging = false;
                    return true;
                default:
                    return false;
            }
        });
    }

    private void springBack(EasyWindow<?> window, View view, WindowManager.LayoutParams params) {
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        int target = params.x + view.getWidth() / 2 < screenWidth / 2 ? 0 : Math.max(0, screenWidth - view.getWidth());
        ValueAnimator animator = ValueAnimator.ofInt(params.x, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            params.x = (int) a.getAnimatedValue();
            window.update();
        });
        animator.start();
    }
}
