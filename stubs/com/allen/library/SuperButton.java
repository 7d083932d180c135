// Stand-in for the SuperTextView library (not served): a button whose shape setters build a GradientDrawable background.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {
    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private float cornersRadius = -1;

    public SuperButton(Context context) {
        super(context);
    }

    /**
     * The attrs reach only AppCompatButton, so XML shape attributes are ignored, unlike
     * SuperTextView's SuperButton, which builds its shape from them.
     */
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public SuperButton setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public SuperButton setShapeStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public SuperButton setShapeCornersRadius(float radius) {
        cornersRadius = radius;
        return this;
    }

    public SuperButton setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(solidColor);
        if (strokeWidth > 0) shape.setStroke(strokeWidth, strokeColor);
        if (cornersRadius >= 0) {
            shape.setCornerRadius(cornersRadius);
        } else if (getBackground() instanceof GradientDrawable) {
            shape.setCornerRadius(((GradientDrawable) getBackground()).getCornerRadius());
        }
        setBackground(shape);
        return this;
    }
}
