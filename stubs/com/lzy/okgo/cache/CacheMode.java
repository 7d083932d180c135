// Stand-in for OkGo's CacheMode (not served): accepted by requests; no response cache is kept.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE, FIRST_CACHE_THEN_REQUEST
}
