/*
 * Bottom popup hosting a SoftKeyboardView for writing a comment or reply. The caller sets target,
 * mainCommentTarget, softChangeListener and onShowCallback; onCreate binds the keyboard view, and
 * each onShow hands it the listener and targets, then calls onShowCallback 350 ms later.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.lxj.xpopup.core.BottomPopupView
import com.obleto.app.android.R
import com.obleto.app.android.entity.CommentDto
import com.obleto.app.android.view.keybord.SoftKeyboardView

class VideoCommentInputDialog(context: Context) : BottomPopupView(context) {
    private lateinit var softKeyboard: SoftKeyboardView
    var softChangeListener: SoftKeyboardView.OnSoftContainerChangeListener? = null
    //点击的目标评论
    var target: CommentDto? = null
    //最上级的评论
    var mainCommentTarget: CommentDto? = null
    //显示后延迟回调，参数为软键盘视图
    var onShowCallback: ((v: View) -> Unit)? = null



    override fun onShow() {
        super.onShow()
        // Set on every show, so a listener assigned after creation still takes effect.
        softKeyboard.setOnSoftContainerVisibilityChangeListener(softChangeListener)
        // The last argument is target's nickName, or "评论@" when target or its nickName is null.
        softKeyboard.show(
            mainCommentTarget,
            target,
            target?.nickName ?: "评论@"
        )
        // Scheduled only if a callback is set at show time; it receives the SoftKeyboardView
        // itself after the 350 ms delay.
        onShowCallback?.let { show ->
            softKeyboard.postDelayed({
                show(softKeyboard)
            }, 350)
        }

    }

    override fun onDismiss() {
        super.onDismiss()
    }

    private val activityRootView: View by lazy {
        (activity.findViewById<View>(android.R.id.content) as ViewGroup)
            .getChildAt(0)
    }

    override fun onCreate() {
        super.onCreate()
        initViews(this)
    }

    private fun initViews(view: View) {
        with(view) {
            softKeyboard = findViewById(R.id.soft_keyboard)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_comment_edit
    }


}
