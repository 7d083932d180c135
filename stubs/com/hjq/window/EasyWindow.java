// Stand-in for the EasyWindow library (not served): a floating view added to the WindowManager, as an overlay
// window from a non-Activity context or as a sub-window of the activity otherwise.
package com.hjq.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.hjq.window.draggable.SpringBackDraggable;

public class EasyWindow<X extends EasyWindow<?>> {
    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View contentView;
    private boolean showing;

    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> window, V view);
    }

    public static EasyWindow<?> with(Context context) {
        return new EasyWindow<>(context);
    }

    public EasyWindow(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // An activity-bound window is not tied to the activity's lifecycle here, so cancel() has
        // to be called before the activity is destroyed; the library removes such windows by
        // itself when the activity goes away.
        if (context instanceof Activity) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            params.type = Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    public X setContentView(View view) {
        contentView = view;
        update();
        return self();
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        update();
        return self();
    }

    public X setYOffset(int y) {
        params.y = y;
        update();
        return self();
    }

    public X setWidth(int width) {
        params.width = width;
        update();
        return self();
    }

    public <V extends View> X setOnClickListener(int id, OnClickListener<V> listener) {
        View view = contentView == null ? null : contentView.findViewById(id);
        if (view != null) view.setOnClickListener(v -> listener.onClick(this, (V) v));
        return self();
    }

    public X setDraggable(SpringBackDraggable draggable) {
        draggable.start(this);
        return self();
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing || contentView == null) return;
        if (context instanceof Activity && (((Activity) context).isFinishing())) return;
        windowManager.addView(contentView, params);
        showing = true;
    }

    public void cancel() {
        if (!showing) return;
        windowManager.removeViewImmediate(contentView);
        showing = false;
    }

    public void update() {
        if (showing) windowManager.updateViewLayout(contentView, params);
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return params;
    }
}
