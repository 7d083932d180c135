/*
 * Lets the user edit their nickname. The field is prefilled with the stored nickname and shows a
 * live "length/12" counter. The title bar's save button sends the text in a PUT request, and the
 * screen closes once the server confirms. The keyboard opens when the screen is set up and is
 * hidden again in finish.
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
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.SimpleTextWatcher
import com.obleto.app.android.util.ex.hideInputMethod
import com.obleto.app.android.util.ex.showInputMethod
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.onClick

class EditNicknameActivity : BaseActivity() {
    private val layoutId: Int = R.layout.activity_edit_nickname
    private val nameNumTxt: TextView by lazy { findViewById(R.id.nameNumTxt) }
    private val nameEt: XEditText by lazy { findViewById(R.id.nameEt) }
    /**
     * This value is used only as the denominator of the counter text, so five characters show
     * "5/12". No limit on input length is set in this class.
     */
    private val maxLength = 12

    override fun getLayoutId(): Int = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("修改昵称")
        // The watcher is attached before the setText call below, so the counter already reflects
        // the prefilled nickname when the screen appears.
        nameEt.addTextChangedListener(object: SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                nameNumTxt.text = "${nameEt.textEx.length}/${maxLength}"
            }
        })
        nameEt.setText(UserManager.userInfo().nickname.parseEmpty())
        nameEt.showInputMethod()
    }

    private fun save() {
        val name = nameEt.textEx
        // When the name is empty, a toast is shown and no request is sent.
        if(name.isEmpty()) {
            Toaster.show("请输入内容")
            return
        }
        OkGo.put<LzyResponse<Any?>>("https://app.reader.example/app-api/member/user/update")
            .paramEx(mapOf("nickname" to name))
            .tag(this)
            .execute(object: SimpleHttpCallback<LzyResponse<Any?>>(activity = this) {
                override fun onCallSuccess(response: LzyResponse<Any?>) {
                    // The screen is left before the success toast appears. A failed request keeps
                    // the user here with the text intact.
                    onBackPressed()
                    Toaster.show("修改成功")
                }
            })
    }

    override fun wrapperTitleRightBtn(rightBtn: TextView) {
        rightBtn.text = "保存"
        rightBtn.visibility = View.VISIBLE
        rightBtn.textSize = 14f
        rightBtn.setTextColor(ContextCompat.getColorStateList(rightBtn.context, R.color.c_ff7033))
        rightBtn.onClick {
            save()
        }
    }

    /**
     * The keyboard is hidden after the activity has finished, so it does not stay open over the
     * previous screen.
     */
    override fun finish() {
        super.finish()
        nameEt.hideInputMethod()
    }
}
