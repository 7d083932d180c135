/*
 * A centered popup, 78% of the screen wide, telling the user no pay password is set. One button
 * opens AlterPwdActivity in set-pay-password mode; the other runs otherPayCall. Both buttons then
 * dismiss. showUseOtherBtn and otherPayCall must be set before onCreate runs.
 */
package com.obleto.app.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.allen.library.SuperButton
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.obleto.app.android.R
import com.obleto.app.android.activity.my.AlterPwdActivity
import com.obleto.app.android.view.show

@SuppressLint("ViewConstructor")
class PayPasswordNotSetDialog @JvmOverloads constructor(context:Context) : CenterPopupView(context) {
  private lateinit var setPwdBtn:SuperButton
  private lateinit var useOtherBtn:SuperButton
  var showUseOtherBtn:Boolean = true
  /**
   * Defaults to a no-op, so the other-payment button only dismisses unless a caller sets this.
   */
  var otherPayCall:() -> Unit = {}
  
  override fun getImplLayoutId():Int = R.layout.dialog_pay_password_not_set
  
  /**
   * For example, a 1080px-wide screen gives 1080 × 0.78 = 842.4, which is cut to 842.
   */
  override fun getPopupWidth():Int = (XPopupUtils.getScreenWidth(context) * 0.78f).toInt()
  
  override fun onCreate() {
    super.onCreate()
    initViews(this)
    setPwdBtn.setOnClickListener {
      AlterPwdActivity.start(context, AlterPwdActivity.type_SetPayPwd)
      dismiss()
    }
    // Visibility follows showUseOtherBtn as read here once, so later changes do not affect a popup
    // that is already created.
    useOtherBtn.show(showUseOtherBtn)
    useOtherBtn.setOnClickListener {
      otherPayCall()
      dismiss()
    }
  }
  
  private fun initViews(view:View) {
    setPwdBtn = view.findViewById(R.id.setPwdBtn)
    useOtherBtn = view.findViewById(R.id.useOtherBtn)
  }
}
