// Stand-in for the CalendarView library (not served): the month grid; draws each day cell through the onLoopStart/onDrawSelected/onDrawScheme/onDrawText hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    /**
     * Never used in this stub, because no day of a neighbouring month is drawn; the library paints
     * those days with it.
     */
    protected Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected Paint mCurDayTextPaint = textPaint(0xFFFF5722);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds only the shown month's days, so day d sits at index d - 1, which showMonth relies on;
     * the library's list also holds the neighbouring months' days that fill the grid.
     */
    protected final List<Calendar> mItems = new ArrayList<>();
    CalendarView calendarView;
    private int offset;
    private int lineCount = 1;
    private float downX, downY;

    public MonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint, mSchemeTextPaint}) {
            p.setTextSize(textSize);
        }
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFFFB74D);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFFFF9800);
    }

    private static Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    void setup(int year, int month, Calendar today) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        offset = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        mItems.clear();
        for (int d = 1; d <= days; d++) {
            Calendar item = new Calendar();
            item.setYear(year);
            item.setMonth(month);
            item.setDay(d);
            item.setCurrentMonth(true);
            item.setCurrentDay(item.equals(today));
            mItems.add(item);
        }
        lineCount = (offset + days + 6) / 7;
        requestLayout();
        invalidate();
    }

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = lineCount * (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) return;
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = getHeight() / lineCount;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        Map<String, Calendar> schemes = calendarView == null ? null : calendarView.schemes;
        Calendar selected = calendarView == null ? null : calendarView.selected;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar item = mItems.get(i);
            Calendar scheme = schemes == null ? null : schemes.get(item.toString());
            item.setScheme(scheme == null ? null : scheme.getScheme());
            item.setSchemeColor(scheme == null ? 0 : scheme.getSchemeColor());
            int cell = offset + i;
            int x = getPaddingLeft() + (cell % 7) * mItemWidth;
            int y = (cell / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean isSelected = item.equals(selected);
            boolean hasScheme = item.hasScheme();
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, item, x, y, true);
                if (drawScheme) {
                    if (item.getSchemeColor() != 0) mSchemePaint.setColor(item.getSchemeColor());
                    onDrawScheme(canvas, item, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, item, x, y, false);
            }
            onDrawText(canvas, item, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) return true;
                if (mItemWidth <= 0 || mItemHeight <= 0) return true;
                int col = (int) ((event.getX() - getPaddingLeft()) / mItemWidth);
                int index = (int) (event.getY() / mItemHeight) * 7 + col - offset;
                if (col >= 0 && col < 7 && index >= 0 && index < mItems.size() && calendarView != null) {
                    performClick();
                    calendarView.select(mItems.get(index), true);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
