/*
 * Serves as a marquee item and a selectable order record: each new instance sets an order deadline
 * and a default status read from Constants, marqueeMessage supplies the notice text, and the
 * checked flag tracks selection.
 */
package com.obleto.app.android.entity;

import com.sunfusheng.marqueeview.IMarqueeItem;
import com.obleto.app.android.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataDto implements IMarqueeItem, Serializable {
    public long orderEndTime;
    public int orderStatus;

    {
        // Runs on every construction, so the deadline is 1000 × 60 × 30 = 1,800,000 ms after that
        // instance is created.
        orderEndTime = System.currentTimeMillis() + (1000 * 60 * 30);// 30分钟截单
        orderStatus = Constants.OrderStatus.Companion.getPending_payment();//默认待付款
    }

    private String noticeContent;
    private boolean isChecked;

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public CharSequence marqueeMessage() {
        // Returns noticeContent as it is; nothing in this class assigns it, so it may be null.
        return noticeContent;
    }

    public static List<DataDto> fake() {
        List<DataDto> list = new ArrayList<>();
        list.add(new DataDto());
        list.add(new DataDto());
        list.add(new DataDto());
        list.add(new DataDto());
        list.add(new DataDto());
        list.add(new DataDto());
        list.add(new DataDto());
        return list;
    }
}
