package com.obleto.app.android.entity;

import java.io.Serializable;

/** The server's envelope: code 0 is success, msg explains a failure, data is the payload. */
public class LzyResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;

    public int code;
    public String msg;
    public T data;

    public boolean isOk() {
        return code == 0;
    }
}
