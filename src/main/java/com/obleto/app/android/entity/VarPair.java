/*
 * Mutable pair of values with one optional Kotlin Function1 listener. The listener receives the
 * pair after each change made through putData, setFirst or setSecond. Constructors and
 * registerListener only store values or the listener and never notify.
 */
package com.obleto.app.android.entity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VarPair<A,B> {
    private A first;
    private B second;

    /**
     * Holds only one listener, so registerListener replaces any earlier one.
     */
    private Function1<VarPair<A,B>, Unit> listener;

    public VarPair(){
    }

    public void registerListener(Function1<VarPair<A,B>, Unit> listener) {
        this.listener = listener;
    }

    public VarPair(Function1<VarPair<A,B>, Unit> listener) {
        this.listener = listener;
    }

    /**
     * Sets no listener, so changes stay silent until registerListener is called.
     */
    public VarPair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Both fields are set before the single call, so the listener sees the new pair complete
     * rather than half-updated.
     */
    public void putData(A first, B second) {
        this.first = first;
        this.second = second;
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
}
