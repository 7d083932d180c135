// Stand-in for the CalendarView library (not served): a week bar over one month grid, with month paging, scheme marks and day selection.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which sets no date range; the library calls it when a day
         * outside its range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private final MonthView monthView;
    private final Calendar today = new Calendar();
    private int year;
    private int month;
    private OnCalendarSelectListener listener;
    Calendar selected;
    final Map<String, Calendar> schemes = new HashMap<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        today.setCurrentDay(true);
        selected = today;
        year = today.getYear();
        month = today.getMonth();
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setTextColor(0xFF999999);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        // Only month_view is read from the layout; the library also takes colours, text sizes and
        // other attributes there, which this stub ignores in favour of fixed paints.
        String monthViewClass = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "month_view");
        monthView = monthViewClass == null || monthViewClass.isEmpty()
                ? new DefaultMonthView(context) : createMonthView(context, monthViewClass);
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView.setup(year, month, today);
    }

    private static MonthView createMonthView(Context context, String className) {
        try {
            return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create month view " + className, e);
        }
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnlyCurrentMode() {
        // Only the shown month's days are drawn in every mode.
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        monthView.invalidate();
    }

    public void scrollToPre(boolean smoothScroll) {
        // smoothScroll is ignored and the month changes at once, while the library pages its month
        // pager with an animation when it is true.
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void scrollToNext(boolean smoothScroll) {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    private void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        monthView.setup(year, month, today);
        int day = year == today.getYear() && month == today.getMonth() ? today.getDay() : 1;
        select(monthView.mItems.get(day - 1), false);
    }

    void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        monthView.invalidate();
        if (listener != null) listener.onCalendarSelect(calendar, isClick);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        monthView.setEnabled(enabled);
    }
}
