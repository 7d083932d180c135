/*
 * Immutable pairing of a drawable resource id with a card type code, both set in the constructor.
 */
package com.obleto.app.android.entity;

public class VipCardInfo {
    private int type;
    private int drawableRes;

    /**
     * Takes the resource first and the type second, so swapping them still compiles but mixes up
     * the two ints.
     */
    public VipCardInfo(int drawableRes, int type) {
        this.drawableRes = drawableRes;
        this.type = type;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getType() {
        return type;
    }
}
