package com.obleto.app.android.provider;

/** The outcome of a payment started through PayManager. */
public interface IPayCallback {
    void success();

    void failed(int code, String message);

    void cancel();
}
