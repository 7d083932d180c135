/*
 * Holds a bare response code and message, and each Gson name also accepts an alternate key.
 * toLzyResponse copies both values into a new LzyResponse.
 */
package com.obleto.app.android.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized forms readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -1477609349345966116L;
    @SerializedName(value = "code",alternate = "CEC2C9C8")
    public int code;
    @SerializedName(value = "msg",alternate = "C0DECA")
    public String msg;


    public LzyResponse toLzyResponse() {
        LzyResponse response = new LzyResponse();
        response.code = this.code;
        response.msg = this.msg;
        return response;
    }
}
