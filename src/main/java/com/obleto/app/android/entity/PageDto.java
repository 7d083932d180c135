/*
 * Wraps one page of results of any type T along with counts. In the sample, total 11 equals vip 1
 * plus normal 10, but nothing here enforces that.
 */
package com.obleto.app.android.entity;

import java.util.List;

public class PageDto<T> {

    /**
     * vip : 1
     * normal : 10
     * total : 11
     * list : []
     */

    private int vip;
    private int normal;
    private int total;
    private List<T> list;

    public int getVip() {
        return vip;
    }

    public int getNormal() {
        return normal;
    }

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

}
