package com.obleto.app.android.entity

/** One row of the clear-cache screen: a Constants.CacheType, its texts and the measured size in bytes. */
class CacheInfo(var type: Int, var title: String, var desc: String, var size: Long)
