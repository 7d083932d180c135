// Plain stand-in for the Umeng share SDK (not served): share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA
}
