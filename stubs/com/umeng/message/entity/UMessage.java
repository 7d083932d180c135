// Plain stand-in for the Umeng push SDK (not served): a received push message.
package com.umeng.message.entity;

public class UMessage {
    public String url;
    public String activity;
}
