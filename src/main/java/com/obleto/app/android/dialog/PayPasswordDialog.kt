/*
 * A centered payment-password popup: the caller sets typeShow, moneyShow, extraShow, forgetShow
 * and the callbacks before it is created, because onCreate reads them once through initViews to
 * fill and reveal the views. Once every code cell is filled, the input listener passes the entered
 * text and cleanPasswordAction to finishAction. The close button runs cancleAction and then
 * dismisses; the forget button opens AlterPwdActivity in pay-password-change mode and then
 * dismisses.
 */
package com.obleto.app.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.lxj.xpopup.core.CenterPopupView
import com.obleto.app.android.R
import com.obleto.app.android.activity.my.AlterPwdActivity
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.view.layout.dp
import com.obleto.app.android.view.layout.match_parent
import com.obleto.app.android.view.layout.wrap_content
import com.obleto.app.android.view.show
import com.obleto.app.android.view.verifycode.VerificationCodeView

@SuppressLint("ViewConstructor")
class PayPasswordDialog @JvmOverloads constructor(context: Context) : CenterPopupView(context), View.OnClickListener {
  var typeShow:String? = null
  var moneyShow:String? = null
  var extraShow:List<Pair<String, String>>? = null
  /**
   * Gets the entered password plus a callback that empties the code input, so the caller can clear
   * it and let the user retry.
   */
  var finishAction:((pwd: String, clean: () -> Unit) -> Unit)? = null
  var cancleAction:(() -> Unit)? = null
  
  var forgetShow:Boolean = true
  
  private lateinit var extraLayout:LinearLayout
  private lateinit var extraLine:View
  private lateinit var moneyTxt:TextView
  private lateinit var typeTxt:TextView
  private lateinit var codeEt:VerificationCodeView
  private lateinit var closeBtn:TextView
  
  /**
   * Reads codeEt only when invoked, so it works only after initViews has assigned it in onCreate.
   */
  private val cleanPasswordAction:() -> Unit = { codeEt.setEmpty() }
  
  private fun initViews(view:View) {
    extraLayout = view.findViewById(R.id.extraLayout)
    extraLine = view.findViewById(R.id.extraLine)
    moneyTxt = view.findViewById(R.id.moneyTxt)
    typeTxt = view.findViewById(R.id.typeTxt)
    closeBtn = view.findViewById(R.id.close_btn)
    closeBtn.setOnClickListener(this)
    codeEt = view.findViewById(R.id.codeEt)
    // Type and amount rows are revealed only when their text is non-empty; otherwise they keep the
    // layout's own visibility.
    if (!typeShow.isNullOrEmpty()) {
      typeTxt.visibility = View.VISIBLE
      typeTxt.text = typeShow
    }
    if (!moneyShow.isNullOrEmpty()) {
      moneyTxt.visibility = View.VISIBLE
      // The amount is prefixed with "￥ " and given proportion 1.2f, with a null amount treated as
      // "".
      moneyTxt.text = ComplexSpannableStringUtils.getBuilder("￥ ").append(moneyShow ?: "").setProportion(1.2f).create()
    }
    
    if (!extraShow.isNullOrEmpty()) {
      extraLine.visibility = View.VISIBLE
      extraLayout.visibility = View.VISIBLE
      // One row per entry: label on the left, value aligned to the end
      extraShow?.forEachIndexed { index, (keyStr, valueStr) ->
        LinearLayout(extraLayout.context).apply {
          // Each pair of assignments sets width first, keeping any height (0 when none), then sets
          // height while keeping width; positive sizes go through dp, other values pass unchanged.
          layoutParams = ViewGroup.MarginLayoutParams(match_parent.let { if (it > 0) it.dp else it }, layoutParams?.height ?: 0)
          layoutParams = ViewGroup.MarginLayoutParams(layoutParams?.width ?: 0, wrap_content.let { if (it > 0) it.dp else it })
          (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The first row has no top margin and each later row gets 12dp, giving even gaps
            // between rows.
            topMargin = (if (index == 0) 0 else 12).dp
          }
          orientation = LinearLayout.HORIZONTAL
          TextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(wrap_content.let { if (it > 0) it.dp else it }, layoutParams?.height ?: 0)
            layoutParams = ViewGroup.MarginLayoutParams(layoutParams?.width ?: 0, wrap_content.let { if (it > 0) it.dp else it })
            text = keyStr.parseEmpty()
            textSize = 14f
            setTextColor(ContextCompat.getColorStateList(context, R.color.c_999999))
          }.also {
            addView(it)
          }
          TextView(context).apply {
            // Width 0 together with weight 1 below makes the value take all width left after the
            // label.
            layoutParams = ViewGroup.MarginLayoutParams(0, layoutParams?.height ?: 0)
            layoutParams = ViewGroup.MarginLayoutParams(layoutParams?.width ?: 0, wrap_content.let { if (it > 0) it.dp else it })
            // Replaced with LinearLayout params so weight applies; the params at this point are
            // the MarginLayoutParams from the line before, so the cast fails and gravity becomes
            // -1.
            layoutParams = LinearLayout.LayoutParams(layoutParams.width, layoutParams.height).apply {
              gravity = (layoutParams as? LinearLayout.LayoutParams)?.gravity ?: -1
              weight = 1f
            }
            gravity = Gravity.END
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
              MarginLayoutParamsCompat.setMarginStart(it,10.dp)
            }
            text = valueStr.parseEmpty()
            textSize = 14f
            setTextColor(ContextCompat.getColorStateList(context, R.color.c_333333))
          }.also {
            addView(it)
          }
        }.also {
          extraLayout.addView(it)
        }
      }
    }
    
    val forgetPwdBtn = view.findViewById<View>(R.id.forgetPwdBtn)
    // Visibility follows forgetShow.
    forgetPwdBtn.show(forgetShow)
    forgetPwdBtn.setOnClickListener(this)
  }
  
  override fun getImplLayoutId():Int = R.layout.dialog_pay_password
  
  override fun onClick(v:View?) {
    if (v?.id == R.id.close_btn) {
      // cancleAction runs before dismiss, so the caller is told of the cancel first.
      cancleAction?.invoke()
      dismiss()
    } else if (v?.id == R.id.forgetPwdBtn) {
      AlterPwdActivity.start(context, AlterPwdActivity.type_AlterPayPwd)
      dismiss()
    }
  }
  
  override fun onCreate() {
    super.onCreate()
    initViews(this)
    // Registered after initViews, because codeEt is a lateinit that is set there.
    codeEt.setOnTextInputListener(object:VerificationCodeView.OnSimpleTextInputListener() {
      override fun onTextInputCompleted(text:String) {
        finishAction?.invoke(text, cleanPasswordAction)
      }
    })
  }
}
