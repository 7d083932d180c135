/*
 * Lets the user edit the profile introduction ("mark"), prefilled from UserManager's stored user
 * info, with a live length counter. The title bar's right button runs save. save rejects empty
 * text, otherwise it sends a PUT with the new mark and leaves the screen on success. The keyboard
 * is shown on entry and hidden in finish.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.xw.repo.XEditText
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.SimpleTextWatcher
import com.obleto.app.android.util.ex.hideInputMethod
import com.obleto.app.android.util.ex.showInputMethod
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.onClick

/**
 * 设置简介
 */
class EditBriefIntroActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_edit_brief_info
    private val nameNumTxt: TextView by lazy { findViewById(R.id.nameNumTxt) }
    private val nameEt: XEditText by lazy { findViewById(R.id.nameEt) }
    /**
     * This is the denominator shown in the counter text.
     */
    private val maxLength = 50
    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("编辑简介")
        // The watcher is attached before setText below, so the prefilled text already updates the
        // counter. For example, 12 characters show "12/50".
        nameEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The count is read from nameEt itself rather than from s.
                nameNumTxt.text = "%d/%d".format(nameEt.textEx.length, maxLength)
            }
        })
        nameEt.setText(Common.parseEmpty(UserManager.userInfo().mark))
        nameEt.showInputMethod()
    }

    private fun save() {
        val name = nameEt.textEx
        // Empty input only shows a toast, and no request is sent.
        if (name.isEmpty()) {
            Toaster.show("请输入内容")
            return
        }
        // The body carries only "mark", with the text exactly as typed.
        OkGo.put<LzyResponse<Any>>("https://app.bookshop.example/app-api/member/user/update")
            .paramEx(
                mapOf(
                    "mark" to name
                )
            )
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<Any>>(activity = this) {
                // The toast is shown after onBackPressed, so it appears while the screen is
                // closing.
                override fun onCallSuccess(response: LzyResponse<Any>) {
                    onBackPressed()
                    Toaster.show("修改成功")
                }
            })
    }

    /**
     * The right button reads "保存" and calls save, so it is the only way to send the edit.
     */
    override fun wrapperTitleRightBtn(rightBtn: TextView) {
        rightBtn.text = "保存"
        rightBtn.visibility = View.VISIBLE
        rightBtn.textSize = 14f
        rightBtn.setTextColor(
            ContextCompat.getColorStateList(
                rightBtn.context,
                R.color.c_ff7033
            )
        )
        rightBtn.onClick {
            save()
        }
    }

    override fun finish() {
        super.finish()
        // The keyboard is hidden after super.finish has run.
        nameEt.hideInputMethod()
    }


}
