/*
 * A comment input panel inflated from a layout. It is shown with a hint and up to two CommentDto
 * reply targets, and hidden again once a send completes. show stores the targets and makes the
 * view visible. The send button checks that the text is non-empty, then hands the text and both
 * targets to the registered listener, along with a callback that hides the panel and clears the
 * input. Keyboard height is measured from the window's visible frame, and the largest non-zero
 * value is kept in SharedPreferences, which init resets to zero on every construction.
 */
package com.obleto.app.android.view.keybord

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.hjq.toast.Toaster
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.CommentDto
import com.obleto.app.android.view.ScreenUtils

class SoftKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var hasInit = false//是否初始化

    private var isNavigationBarShow = false//底部导航栏是否显示
    private var mainCommentTarget: CommentDto? = null//主回复目标
    private var commentTarget: CommentDto? = null//子回复目标
    private var sharedPreferences: SharedPreferences? = null//保存键盘的高度

    private var inputMethodManager: InputMethodManager? = null

    private var listener: OnSoftContainerChangeListener? = null
    private var activity: BaseActivity

    /**
     * Order matters: the views must be found before init() attaches listeners to them, and
     * activity must be assigned before init() uses it to get the input method service and
     * preferences.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_key_board, this, true)
        initViews(this)
        // The context must be a BaseActivity, or this cast throws ClassCastException during
        // construction.
        activity = context as BaseActivity
        init()
    }

    fun setIsNavigationBarShow(b: Boolean) {
        isNavigationBarShow = b
    }

    /**
     * 获取软键盘的高度
     */
    fun getSoftKeyboardHeight(): Int {
        val r = Rect()
        /*
         *decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         */
        val decorView = activity.window.decorView
        //获取屏幕的高度
        val screenHeight = decorView.height
        //获取窗口可见区域
        getWindowVisibleDisplayFrame(r)
        //可见区域的高度
        val displayFrame = r.height()

        //计算软键盘高度
        var softKeyboardHeight: Int = 0
        // Keyboard height is the decor view height minus the visible frame height minus the status
        // bar, and minus the navigation bar too when isNavigationBarShow is set. For example,
        // decor 2400, visible 1500 and status bar 80 give 820; with a 120 navigation bar the
        // result is 700.
        if (isNavigationBarShow) {
            softKeyboardHeight = screenHeight - displayFrame - ScreenUtils.getStatusBarHeight(activity) - ScreenUtils.getNavigationBarHeight(activity)
        } else {
            softKeyboardHeight = screenHeight - displayFrame - ScreenUtils.getStatusBarHeight(activity)
        }
        Log.e("TAG-di", screenHeight.toString() + "--" + displayFrame + "--" + softKeyboardHeight)
        // Zero means no keyboard and is never stored. A non-zero result replaces the stored value
        // only when larger, so a stored 700 stays after measuring 650, and the preference holds
        // the maximum seen since init reset it.
        if (softKeyboardHeight != 0) {
            val localValue = getSoftKeyboardHeightLocalValue()
            if (localValue < softKeyboardHeight) {
                sharedPreferences!!.edit().putInt(KEY_SOFT_KEYBOARD_HEIGHT, softKeyboardHeight).apply()
            }
        }
        return softKeyboardHeight
    }

    private fun getSoftKeyboardHeightLocalValue(): Int {
        // Returns 0, the default, until a non-zero height has been stored, and callers read 0 as
        // not yet measured.
        return sharedPreferences!!.getInt(KEY_SOFT_KEYBOARD_HEIGHT, SOFT_KEYBOARD_HEIGHT_DEFAULT)
    }

    /**
     * 判断是否显示软键盘
     */
    private fun isSoftKeyboardShown(): Boolean {
        // Measuring here also updates the stored maximum as a side effect.
        val softKeyboardHeight = getSoftKeyboardHeight()
        return softKeyboardHeight != 0
    }

    private fun init() {
        etInput.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                }
                MotionEvent.ACTION_DOWN -> {
                }
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles focus and
            // cursor placement itself.
            false
        }

        llInput.setOnClickListener {

        }

        // Clicks reach onClick, which dispatches by view id.
        tvSend.setOnClickListener(this)

        //隐藏虚拟键盘
        inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //获取SharedPreferences
        sharedPreferences = activity.getSharedPreferences(SOFT_KEYBOARD, Context.MODE_PRIVATE)
        //重置键盘高度
        sharedPreferences!!.edit().putInt(KEY_SOFT_KEYBOARD_HEIGHT, SOFT_KEYBOARD_HEIGHT_DEFAULT).apply()
    }

    private fun hideSoftKeyboard() {
        // Does nothing if the manager was not obtained.
        inputMethodManager?.hideSoftInputFromWindow(etInput.windowToken, 0)
    }

    private fun showSoftContainer() {
        // A stored value still at the default means no height has been measured yet, so measure
        // now; otherwise just hide the keyboard.
        if (getSoftKeyboardHeightLocalValue() == SOFT_KEYBOARD_HEIGHT_DEFAULT) {
            getSoftKeyboardHeight()
        } else {
            hideSoftKeyboard()
        }
        if (!hasInit) {
            hasInit = true
        }
    }

    fun hideSoftContainer(showSoftKeyboard: Boolean) {

    }

    fun hide() {
        // The keyboard is hidden and the text cleared before the listener hears false, so it sees
        // an empty, gone panel.
        hideSoftKeyboard()
        visibility = View.GONE
        etInput.setText("")
        listener?.onShowing(false)
    }

    /**
     * 显示控件
     * @param mainComment 主回复目标
     * @param target 子回复目标
     * @param hint 输入框提示文字
     */
    fun show(mainComment: CommentDto?, target: CommentDto? = null, hint: String = "股评大神就是你...") {
        // Both targets are overwritten on every show, so an earlier sub-target never carries over
        // when target is omitted.
        mainCommentTarget = mainComment
        commentTarget = target
        setData(hint)
        listener?.onShowing(true)
    }

    private fun setData(hint: String) {
        visibility = View.VISIBLE
        etInput.hint = hint
    }

    /**
     * onShowing reports each show and hide. onCommentSend receives non-empty text with both
     * targets and must call finish to hide and clear the panel; otherwise the panel stays open
     * with its text.
     */
    interface OnSoftContainerChangeListener {

        fun onShowing(isShowing: Boolean)

        fun onCommentSend(text: String, mainComment: CommentDto?, target: CommentDto?, finish: () -> Unit)
    }

    fun setOnSoftContainerVisibilityChangeListener(listener: OnSoftContainerChangeListener?) {
        this.listener = listener
    }

    /**
     * Assigned in initViews during construction, before any other member touches it.
     */
    lateinit var etInput: EditText
    private lateinit var tvSend: TextView
    private lateinit var llInput: LinearLayout
    private lateinit var llInputComment: LinearLayout

    companion object {
        private const val SOFT_KEYBOARD = "softKeyboard"
        private const val KEY_SOFT_KEYBOARD_HEIGHT = "softKeyboardHeight"
        private const val SOFT_KEYBOARD_HEIGHT_DEFAULT = 0
    }

    override fun onClick(v: View?) {
        // Only tvSend registers this listener, so other ids are ignored.
        if (v?.id == R.id.tvSend) {
            sendReply()
        }
    }

    private fun sendReply() {
        val content = etInput.text.toString()
        // Only a completely empty string is rejected; whitespace-only text is passed on.
        if (content.isEmpty()) {
            Toaster.show("请输入评论内容")
            return
        }
        // With no listener set, nothing is sent and the panel stays open.
        listener?.onCommentSend(content, mainCommentTarget, commentTarget) {
            hide()
        }
    }

    private fun initViews(v: View) {
        etInput = v.findViewById(R.id.etInput)
        tvSend = v.findViewById(R.id.tvSend)
        llInput = v.findViewById(R.id.llInput)
        llInputComment = v.findViewById(R.id.llInputComment)
    }
}
