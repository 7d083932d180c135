// Stand-in for the Toaster library (not served): shows texts as real android.widget.Toast on the main thread,
// with a custom layout when a style is given (text set into its android.R.id.message).
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {
    private static Application app;

    private Toaster() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void show(ToastParams params) {
        if (app == null || params == null || params.text == null || params.text.length() == 0) return;
        if (Looper.myLooper() == Looper.getMainLooper()) showNow(params);
        else new Handler(Looper.getMainLooper()).post(() -> showNow(params));
    }

    private static void showNow(ToastParams params) {
        int duration = params.text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (params.style == null) {
            Toast.makeText(app, params.text, duration).show();
            return;
        }
        View view = params.style.createView(app);
        TextView message = view.findViewById(android.R.id.message);
        if (message != null) message.setText(params.text);
        Toast toast = new Toast(app);
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }
}
