/*
 * Shows the outcome of one withdrawal record passed in as the "info" extra. initView picks the
 * icon, the status text and which views stay visible from the record's auditStatus. A missing
 * record closes the screen at once. Continue opens a new withdrawal screen chosen by account type,
 * then closes this one.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.SuperButton
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.WithdrawRecordDto
import com.obleto.app.android.util.Common
import com.obleto.app.android.view.onClick

class WithdrawResultActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_withdraw_result

    private val continueBtn by lazy { findViewById<SuperButton>(R.id.continueBtn) }
    private val backBtn by lazy { findViewById<SuperButton>(R.id.backBtn) }
    private val reasonTxt by lazy { findViewById<TextView>(R.id.reasonTxt) }
    private val statusTxt by lazy { findViewById<TextView>(R.id.statusTxt) }
    private val statusImage by lazy { findViewById<ImageView>(R.id.statusImage) }

    private var info: WithdrawRecordDto? = null
    
    override fun setupArguments(args: Bundle?) {
        // Stays null when there are no args or the extra is not a WithdrawRecordDto, and initView
        // then finishes.
        info = args?.getSerializable("info") as? WithdrawRecordDto
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Copied to a local so the null check smart-casts and the click lambdas below capture a
        // non-null record.
        val record = info
        if (record == null) {
            finish()
            return
        }
        
        // Any status other than reviewing or success falls to the failure branch, which is the
        // only branch that keeps reasonTxt visible.
        when (record.auditStatus) {
            Constants.AccountStatus.reviewing -> {
                // 审核中
                statusImage.setImageResource(R.mipmap.ic_withdraw_loading_icon)
                statusTxt.text = "审核中.."
                reasonTxt.visibility = View.GONE
                // continueBtn is hidden here and on failure, so it is shown only after a success.
                continueBtn.visibility = View.GONE
            }
            Constants.AccountStatus.success -> {
                // 成功
                statusImage.setImageResource(R.mipmap.ic_withdraw_success_icon)
                statusTxt.text = String.format("%s元，转出成功！", Common.parseEmpty(record.withdrawalAmount))
                reasonTxt.visibility = View.GONE
            }
            else -> {
                // 失败
                statusImage.setImageResource(R.mipmap.ic_withdraw_failure_icon)
                statusTxt.text = "审核失败"
                reasonTxt.text = Common.parseEmpty(record.auditRemark)
                continueBtn.visibility = View.GONE
            }
        }
        
        backBtn.onClick {
            finish()
        }
        
        continueBtn.onClick {
            // Any account type other than personal goes to the shop withdrawal screen.
            if (record.accountType == Constants.AccountType.personal) {
                WithdrawActivity.start(this)
            } else {
                WithdrawForShopActivity.start(this)
            }
            finish()
        }
    }
    
    companion object {
        fun start(context: Context, record: WithdrawRecordDto) {
            val intent = Intent(context, WithdrawResultActivity::class.java)
            // The key must match the one read in setupArguments.
            intent.putExtra("info", record)
            context.startActivity(intent)
        }
    }
}
