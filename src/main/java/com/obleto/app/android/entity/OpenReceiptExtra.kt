package com.obleto.app.android.entity

import java.io.Serializable

/** The orders chosen for an invoice and their total (fen), passed to OrderOpenReceiptActivity. */
class OpenReceiptExtra : Serializable {
    var orderIds: List<String>? = null
    var totalMoney: Int? = null
}
