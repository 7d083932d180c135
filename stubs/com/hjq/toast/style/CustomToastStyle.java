// Stand-in for Toaster's CustomToastStyle (not served): inflates the given layout as the toast view.
package com.hjq.toast.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.toast.config.IToastStyle;

public class CustomToastStyle implements IToastStyle<View> {
    private final int layoutId;

    public CustomToastStyle(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
