package com.obleto.app.android.manager

/** What PayManager needs of an order to pay it. */
interface OnPayOrderInfoListener {
    fun payOrderId(): Long
    fun payAmount(): String
}

/** No order yet. */
class OnPayOrderInfoListenerImpl : OnPayOrderInfoListener {
    override fun payOrderId(): Long = 0
    override fun payAmount(): String = "0"
}
