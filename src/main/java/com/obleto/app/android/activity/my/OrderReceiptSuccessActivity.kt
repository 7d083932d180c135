/*
 * Shows a success screen for order invoicing. Its button leads to the invoice record list, and the
 * companion start launches the screen from any Context with a plain Intent that carries no extras.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.view.onClick

class OrderReceiptSuccessActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_order_receipt_success

    override fun initView(savedInstanceState: Bundle?) {

        setActivityTitle("订单开票")

        findViewById<View>(R.id.recBtn).onClick {
            ActivityMessenger.startActivity(this, OrderReceiptRecordActivity::class)
            // The screen finishes right after starting the record list, so pressing back there
            // does not return to it.
            finish()
        }
    }

    companion object {

        /**
         * 打开页面
         */
        fun start(context: Context) {
            val intent = Intent(context, OrderReceiptSuccessActivity::class.java)
            context.startActivity(intent)
        }
    }
}
