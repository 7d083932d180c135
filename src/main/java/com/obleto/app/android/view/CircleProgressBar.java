/*
 * Draws progress as a clockwise arc, starting at twelve o'clock, over a full-circle track on a
 * filled disc, with a label centred inside. The setters clamp their values and then invalidate.
 * onDraw works out every size from the view's bounds inside the padding, so the ring scales to
 * whatever size is measured.
 */
package com.obleto.app.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress ring on a dark disc with a centred label. The label is "NN%" unless a
 * {@link ProgressFormatter} is set.
 */
public class CircleProgressBar extends View {

    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float density;
    private int max = 100;
    private int progress;
    private ProgressFormatter formatter;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Used to give the stroke widths and the default size in dp.
        density = context.getResources().getDisplayMetrics().density;
        discPaint.setColor(0x66000000);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(0x4DFFFFFF);
        trackPaint.setStrokeWidth(3 * density);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(0xFFFFB300);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Max is kept at 1 or more, so the divisions by max in onDraw never divide by zero, and
        // progress is lowered to fit the new max.
        this.max = Math.max(max, 1);
        if (progress > this.max) progress = this.max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Progress is clamped to the range 0..max.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setProgressFormatter(ProgressFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view asks for 48dp, and resolveSize returns that unless the parent's spec is exact
        // or smaller.
        int size = (int) (48 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // Half of the smaller inner side, so the disc fits in both directions.
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) return;
        canvas.drawCircle(cx, cy, radius, discPaint);
        // Inset by half the stroke width so that the whole stroke stays inside the disc.
        float ring = radius - arcPaint.getStrokeWidth() / 2f;
        arcRect.set(cx - ring, cy - ring, cx + ring, cy + ring);
        canvas.drawCircle(cx, cy, ring, trackPaint);
        // The sweep is the fraction of a full turn: 30 of 120 gives 90 degrees.
        canvas.drawArc(arcRect, -90f, 360f * progress / max, false, arcPaint);
        // The default label is an integer percent: 30 of 120 gives 3000 / 120 = 25, shown as 25%.
        CharSequence label = formatter != null ? formatter.format(progress, max) : (progress * 100 / max) + "%";
        // A formatter can hide the label by returning null or an empty value.
        if (label == null || label.length() == 0) return;
        // The text size scales with the ring.
        textPaint.setTextSize(radius * 0.6f);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs are centred on cy.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(label, 0, label.length(), cx, baseline, textPaint);
    }
}
