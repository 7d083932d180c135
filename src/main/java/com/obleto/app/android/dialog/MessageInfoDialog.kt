/*
 * Builds a centered message popup from a Builder that holds a title, plain or styled body text, an
 * optional close icon and up to two buttons with actions. Builder.build wraps the dialog in an
 * XPopup setup where back presses and outside touches do not close it. The build method returns
 * the dialog without showing it, so the caller must call show. The layout file depends on whether
 * both button texts are set. onCreate binds the views and hides unused parts. On the first layout
 * pass it caps the scroll area's height so long content cannot push the buttons off screen.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.text.Spanned
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.allen.library.SuperButton
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.util.XPopupUtils
import com.obleto.app.android.R
import com.obleto.app.android.util.ex.getDp2px

class MessageInfoDialog(private val builder: Builder) : CenterPopupView(builder.context) {
    private lateinit var closeBtn: ImageView
    private lateinit var agreemnetText: TextView
    private lateinit var cancleBtn: SuperButton
    private lateinit var okBtn: SuperButton
    internal lateinit var titleText: TextView

    /**
     * The two-button layout is used only when both btnText and okText are non-empty; for example,
     * setting only okText still gives dialog_message_info.
     */
    override fun getImplLayoutId(): Int {
        return if (builder.btnText.isNullOrEmpty() || builder.okText.isNullOrEmpty())
            R.layout.dialog_message_info
        else
            R.layout.dialog_message_info_two_btn
    }

    override fun onCreate() {
        super.onCreate()

        closeBtn = findViewById(R.id.closeBtn)
        agreemnetText = findViewById(R.id.agreemnetText)
        cancleBtn = findViewById(R.id.cancleBtn)
        okBtn = findViewById(R.id.okBtn)
        titleText = findViewById(R.id.titleText)

        closeBtn.visibility = if (builder.closeShow) View.VISIBLE else View.GONE
        closeBtn.setOnClickListener {
            dismiss()
        }
        titleText.text = builder.title
        // The text is still assigned, but the view is hidden when the title is null or empty. That
        // also changes which branch the height calculation below takes.
        if (builder.title.isNullOrEmpty()) {
            titleText.visibility = View.GONE
        }
        val bottomSpace: View = findViewById(R.id.bottomSpace)
        val scrollView: View = findViewById(R.id.scrollView)
        //动态计算最大高度，保证按钮不会被内容挤上去
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Worked example: screen height 2000 gives maxHeight 1600. A visible title with top 40
            // and height 60, where getDp2px(16) returns 48, gives topMargin 148. A parent height
            // of 1200 with bottomSpace.bottom at 1000 gives bottomBtnSpace 200. The cap is then
            // 1600 − 148 − 200 = 1252.
            override fun onGlobalLayout() {
                (scrollView.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                    val maxHeight = (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
                    // titleText 顶部 + 高度 + 与scrollView间距16dp
                    var topMargin = if (titleText.visibility == View.VISIBLE) {
                        titleText.top + titleText.height + getDp2px(16)
                    } else {
                        scrollView.top
                    }
                    // 减去底部按钮区域高度
                    val bottomBtnSpace = (scrollView.parent as View).height - bottomSpace.bottom
                    // In ConstraintLayout this cap only applies if the scroll view's height is a
                    // match-constraint dimension in the layout.
                    matchConstraintMaxHeight = maxHeight - topMargin - bottomBtnSpace
                    // Reassigning the params requests a new layout so the cap takes effect.
                    scrollView.layoutParams = this
                }
                // Removing the listener makes the calculation run once. Otherwise, every later
                // layout pass would reassign the params and request layout again.
                scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        builder.gravity?.run {
            agreemnetText.gravity = this
        }
        // When both are set, contentSpan takes precedence over content. If neither is set,
        // content's default of an empty string is shown.
        agreemnetText.text = builder.contentSpan ?: builder.content

        if (builder.btnText.isNullOrEmpty()) {
            cancleBtn.visibility = View.GONE
        } else {
            cancleBtn.visibility = View.VISIBLE
            cancleBtn.text = builder.btnText
            // The optional action runs first, then the popup dismisses, even when no action was
            // given.
            cancleBtn.setOnClickListener {
                builder.btnAction?.invoke()
                dismiss()
            }
        }

        if (builder.okText.isNullOrEmpty()) {
            okBtn.visibility = View.GONE
        } else {
            okBtn.visibility = View.VISIBLE
            okBtn.text = builder.okText
            okBtn.setOnClickListener {
                builder.okAction?.invoke()
                dismiss()
            }
        }
    }

    override fun getPopupWidth(): Int = (XPopupUtils.getScreenWidth(context) * 0.9f).toInt()

    /**
     * Uses the same 80% of screen height that the scroll-area cap above starts from.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()

    override fun getPopupHeight(): Int = ConstraintLayout.LayoutParams.WRAP_CONTENT

    /**
     * Each setter returns the same Builder so calls can be chained. The dialog keeps a reference
     * to this Builder and reads most fields later, in getImplLayoutId and onCreate.
     */
    class Builder(val context: Context) {
        var title: String? = null   //标题
        var content: String = ""    //内容
        var closeShow: Boolean = false  //是否显示关闭按钮
        var btnText: String? = null //取消按钮内容
        var btnAction: (() -> Unit)? = null //取消按钮事件
        var okText: String? = null //确定按钮内容
        var okAction: (() -> Unit)? = null //确定按钮事件
        var popuCallback: XPopupCallback? = null  //回调
        var contentSpan: Spanned? = null  //设置span内容
        var gravity: Int? = null  //文本内容对齐方式

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun content(content: String): Builder {
            this.content = content
            return this
        }

        fun contentSpan(contentSpan: Spanned): Builder {
            this.contentSpan = contentSpan
            return this
        }

        fun closeShow(isShow: Boolean): Builder {
            this.closeShow = isShow
            return this
        }

        fun cancleText(text: String): Builder {
            this.btnText = text
            return this
        }

        fun cancleClick(action: () -> Unit): Builder {
            this.btnAction = action
            return this
        }

        fun okText(okText: String): Builder {
            this.okText = okText
            return this
        }

        fun okClick(action: () -> Unit): Builder {
            this.okAction = action
            return this
        }

        fun popuCallback(callback: XPopupCallback): Builder {
            this.popuCallback = callback
            return this
        }

        fun gravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        /**
         * popuCallback is read here, so setting it after build has no effect. The other fields are
         * read only when the popup creates its views.
         */
        fun build(): MessageInfoDialog {
            val dialog = MessageInfoDialog(this)
            XPopup.Builder(dialog.context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(popuCallback)
                .asCustom(dialog)
            return dialog
        }
    }
}
