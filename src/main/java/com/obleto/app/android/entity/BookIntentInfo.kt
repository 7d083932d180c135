package com.obleto.app.android.entity

import java.io.Serializable

/** The book a chapter-video list belongs to (Intent extra "book"). */
class BookIntentInfo : Serializable {
    var id: String = ""
    var name: String? = null
    var author: String? = null
}
