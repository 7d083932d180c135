package com.obleto.app.android.util.cache

import android.content.Context
import java.io.File

/** Where played videos are cached on disk. */
object ProxyVideoCacheManager {
    @JvmStatic
    fun getCacheFaile(context: Context): File = File(context.externalCacheDir ?: context.cacheDir, "video-cache")
}
