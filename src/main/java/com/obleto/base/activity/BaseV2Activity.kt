/*
 * Base activity that fixes the onCreate order: it registers the logging observer, sets the
 * content, then calls initView and initData. It also offers a title setter and loading-dialog
 * helpers.
 */
package com.obleto.base.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obleto.base.MyLifecycleEventObserver
import com.obleto.base.R
import com.obleto.base.util.LoadingUtils

abstract class BaseV2Activity : AppCompatActivity() {

    /**
     * Holds the runtime subclass's simple name, so log lines show the concrete activity.
     */
    private var TAG = javaClass.simpleName

    private val lifecycleObserver = MyLifecycleEventObserver(TAG)

    /**
     * Created on first use, which includes a call to hideLoading.
     */
    private val loadingDialog: LoadingUtils by lazy {
        LoadingUtils(this)
    }

    abstract fun getLayoutResId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleObserver)
        // Content is set before initView, so views can be looked up there.
        setContentLayout()
        initView(savedInstanceState)
        initData()
    }

    open fun setContentLayout() {
        setContentView(getLayoutResId())
    }

    open fun initData() {

    }

    protected fun setActivityTitle(titleStr: String) {
        // If the layout has no tv_bar_title, the lookup yields null and no title is set.
        findViewById<TextView>(R.id.tv_bar_title)?.text = titleStr
    }

    /**
     * Every showLoading overload resolves its text and ends in the String version.
     */
    fun showLoading() {
        showLoading(getString(R.string.loading))
    }

    fun showLoading(res: Int) {
        showLoading(getString(res))
    }

    fun showLoading(msg: String) {
        loadingDialog.showLoading(msg)
    }

    fun hideLoading() {
        loadingDialog.dismissLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
