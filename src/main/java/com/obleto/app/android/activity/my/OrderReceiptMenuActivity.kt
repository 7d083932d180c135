/*
 * Shows an invoicing menu screen with three buttons, each starting its own activity through
 * ActivityMessenger: OrderReceiptActivity, CommonInvoiceHeaderActivity and
 * OrderReceiptRecordActivity. Nothing is loaded or passed along, and this menu stays on the back
 * stack under whichever screen is opened.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.widget.TextView
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.view.onClick

class OrderReceiptMenuActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_order_receipt_menu

    /**
     * The views are looked up lazily on first access, which happens only in initView. By then the
     * layout from getLayoutId is in place, so findViewById can find them.
     */
    private val commonHeaderBtn: TextView by lazy { findViewById(R.id.commonHeaderBtn) }
    private val openRecordBtn: TextView by lazy { findViewById(R.id.openRecordBtn) }
    private val openReceiptBtn: TextView by lazy { findViewById(R.id.openReceiptBtn) }

    override fun initView(savedInstanceState: Bundle?) {

        setActivityTitle("开发票")

        openReceiptBtn.onClick {
            ActivityMessenger.startActivity(this, OrderReceiptActivity::class)
        }
        commonHeaderBtn.onClick {
            ActivityMessenger.startActivity(this, CommonInvoiceHeaderActivity::class)
        }
        openRecordBtn.onClick {
            ActivityMessenger.startActivity(this, OrderReceiptRecordActivity::class)
        }
    }
}
