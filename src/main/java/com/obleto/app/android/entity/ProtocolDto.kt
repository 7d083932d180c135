package com.obleto.app.android.entity

/** An agreement page's text, cached with the time it was fetched. */
class ProtocolDto {
    var content: String? = null
    var saveTime: Long = 0
}
