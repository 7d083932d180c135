/*
 * Mutable triple of values with one optional Kotlin Function1 listener. putData, setFirst,
 * setSecond and setThird each store the change and then call the listener with the whole triple.
 * Constructors and registerListener do not notify.
 */
package com.obleto.app.android.entity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VarTrippe<A,B,C> {
    private A first;
    private B second;
    private C third;

    /**
     * Holds a single listener; registering again replaces the earlier one, and null disables
     * notification.
     */
    private Function1<VarTrippe<A,B,C>, Unit> listener;

    public VarTrippe(){
    }

    public void registerListener(Function1<VarTrippe<A,B,C>, Unit> listener) {
        this.listener = listener;
    }

    public VarTrippe(Function1<VarTrippe<A,B,C>, Unit> listener) {
        this.listener = listener;
    }

    /**
     * Sets all three values without a listener, so no callback fires until one is registered.
     */
    public VarTrippe(A first, B second,C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * All three fields change before one notification, so the listener never sees a mix of old and
     * new values.
     */
    public void putData(A first, B second,C third) {
        this.first = first;
        this.second = second;
        this.third = third;
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.invoke(this);
        }
    }

    public A getFirst() {
        return first;
    }

    public void setFirst(A first) {
        this.first = first;
        notifyListener();
    }

    public B getSecond() {
        return second;
    }

    public void setSecond(B second) {
        this.second = second;
        notifyListener();
    }

    public C getThird() {
        return third;
    }

    /**
     * Like the other setters, it fires one notification per field change, so setting three fields
     * separately calls the listener three times.
     */
    public void setThird(C third) {
        this.third = third;
        notifyListener();
    }
}
