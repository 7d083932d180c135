package com.obleto.app.android.util.cache

import android.content.Context
import java.io.File

/** Where the chapter videos are cached on disk (filled by PreloadManager, cleared from the cache screen). */
object ProxyVideoCacheManager {
    @JvmStatic
    fun getCacheFaile(context: Context): File =
        File(context.externalCacheDir ?: context.cacheDir, "video-cache").apply { mkdirs() }
}
