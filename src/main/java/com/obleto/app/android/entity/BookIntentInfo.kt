package com.obleto.app.android.entity

import java.io.Serializable

/** The few facts about a book that travel with its chapter videos (Intent extra "book"). */
class BookIntentInfo : Serializable {
    var id: String = ""
    var name: String? = null
    var author: String? = null
}
