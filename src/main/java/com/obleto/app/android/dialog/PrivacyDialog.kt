/*
 * Shows a centered consent popup whose body text links to the user agreement and the privacy
 * policy, each fetched through Protocol and opened in BrowserActivity. Accepting dismisses the
 * popup, records consent with UserManager, starts the third-party SDKs and then reports true to
 * action. Declining reports false before dismissing. A one-shot layout listener caps the scroll
 * area so the popup stays within its maximum height.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.statistic.Protocol
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.NoRefCopySpan

/**
 * action is optional and receives true on accept and false on decline, so a null value only skips
 * the report.
 */
class PrivacyDialog(context: Context, var action: ((value: Boolean) -> Unit)? = null) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val titleTxt = findViewById<TextView>(R.id.titleTxt)
        val contentTxt = findViewById<TextView>(R.id.contentTxt)
        // Without LinkMovementMethod the click spans below would not receive taps.
        contentTxt.movementMethod = LinkMovementMethod.getInstance()
        contentTxt.text = ComplexSpannableStringUtils
            .getBuilder("感谢您信任并选择使用云籍阅读!我们将通过")
            .append("《用户协议》")
            .setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setClickSpan(NoRefCopySpan(click = {
                Protocol.userAgreement.getProtocol { data ->
                    BrowserActivity.start(context, title = "用户协议", url = data)
                }
            }))
            .append("《隐私政策》")
            .setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setClickSpan(NoRefCopySpan(click = {
                Protocol.privacyPolicy.getProtocol { data ->
                    BrowserActivity.start(context, title = "隐私政策", url = data)
                }
            }))
            .append("向您说明:\n\n1.我们非常重视对您的信息的保护,在您使用我们产品与服务前,请您务必仔细阅读本隐私政策。您选择使用或在我们更新本政策后继续使用我们的产品或服务，即意味着您知晓并同意本政策(包括更新版本)的内容;\n2.我们已使用符合业界标准的安全防护措施保护您提供的个人信息，防止数据遭到未授权访问、公开披露、使用、修改、损坏或丢失。我们会采取一切合理可行的措施,保护您的个人信息安全。")
            .create()

        val okBtn = findViewById<TextView>(R.id.okBtn)
        // Consent is saved before initThirdSdk runs, so SDK startup always follows a recorded
        // agreement.
        okBtn.setOnClickListener {
            dismiss()
            UserManager.setPopuAgreement(true)
            ObleToApplication.getContext().initThirdSdk()
            action?.invoke(true)
        }
        val cancelBtn = findViewById<TextView>(R.id.cancelBtn)
        cancelBtn.setOnClickListener {
            action?.invoke(false)
            dismiss()
        }

        // Limit the scroll area so the whole dialog stays within its max height
        val scrollView = findViewById<View>(R.id.scrollView)
        // Positions are only known after the first layout, so the cap is computed there.
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                (scrollView.layoutParams as? ConstraintLayout.LayoutParams)?.let { constraintParam ->
                    val top = scrollView.top
                    // bottom is the gap below the scroll view inside its parent.
                    val bottom = (scrollView.parent as View).height - scrollView.bottom
                    // For example, a maxHeight of 1600 with top 200 and bottom 150 caps the scroll
                    // area at 1250, so the header and buttons still fit.
                    constraintParam.matchConstraintMaxHeight = maxHeight - top - bottom
                    scrollView.layoutParams = constraintParam
                }
                // Setting layoutParams triggers another layout, so the listener is removed to run
                // once.
                scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * For example, a 1080-wide screen gives 972.
     */
    override fun getPopupWidth() = (XPopupUtils.getScreenWidth(context) * 0.9f).toInt()

    override fun getMaxHeight() = (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy_dialog
    }

    /**
     * -2 matches ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content up to
     * getMaxHeight.
     */
    override fun getPopupHeight() = -2
}
