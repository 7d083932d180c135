/*
 * onCreateView inflates the layout into rootView, and onViewCreated calls onContentReady.
 * onDestroy undoes the EventBus registration and cancels OkGo requests tagged with this fragment.
 * showLoadingView must run before the other status methods, because it builds the
 * StatusLayoutManager they call.
 */
package com.obleto.app.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lzy.okgo.OkGo
import com.obleto.app.android.view.status.OnStatusChildClickListener
import com.obleto.app.android.view.status.StatusLayoutManager
import org.greenrobot.eventbus.EventBus

/**
 * 基础Fragment: inflates getLayoutId(), hands the arguments to setupArguments, then initView; the
 * loading, empty and error views and the loading dialog work as in BaseActivity.
 */
abstract class BaseFragment : Fragment() {
    /**
     * Set by onCreateView. A subclass that inflates on its own, such as BaseLazyLoadFragment,
     * replaces it through the setter.
     */
    var rootView: View? = null
    protected var statusLayoutManager: StatusLayoutManager? = null

    abstract fun getLayoutId(): Int

    open fun initView(view: View) {}

    open fun setupArguments(args: Bundle?) {}

    open fun fetchPageInfo() {}

    open fun isHaveEventBus(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onContentReady(view)
    }

    /** Runs once the layout is inflated: arguments, EventBus, then initView. */
    protected fun onContentReady(view: View) {
        // Kept apart from onViewCreated so a subclass can call it later, as BaseLazyLoadFragment
        // does. Arguments are read first so that initView already sees their values.
        setupArguments(arguments)
        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception.
        if (isHaveEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView(view)
    }

    open fun showLoadingView(wrapperView: View, emptyText: String = "暂无数据") {
        // Built on the first call only; later calls reuse the manager and ignore their wrapperView
        // and emptyText.
        if (statusLayoutManager == null) {
            statusLayoutManager = StatusLayoutManager.Builder(wrapperView)
                .setDefaultEmptyText(emptyText)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultErrorClickViewVisible(false)
                .setOnStatusChildClickListener(object : OnStatusChildClickListener {
                    // A tap on the empty, error or custom status view reloads through
                    // fetchPageInfo.
                    override fun onEmptyChildClick(view: View) = fetchPageInfo()
                    override fun onErrorChildClick(view: View) = fetchPageInfo()
                    override fun onCustomerChildClick(view: View) = fetchPageInfo()
                })
                .build()
        }
        statusLayoutManager?.showLoadingLayout()
    }

    fun hideLoadingView() {
        // Until showLoadingView has built the manager, this call and the empty and error calls do
        // nothing.
        statusLayoutManager?.showSuccessLayout()
    }

    open fun showEmptyView(emptyText: String = "暂无数据") {
        statusLayoutManager?.showEmptyLayout(emptyText)
    }

    fun showErrorView(errorText: String? = "网络错误") {
        statusLayoutManager?.showErrorLayout(errorText)
    }

    /**
     * Forwards to the host activity when it is a BaseActivity, and otherwise does nothing.
     */
    fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    fun hideLoadingDialog() {
        (activity as? BaseActivity)?.hideLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cancels OkGo requests sent with this fragment as their tag, so their callbacks do not
        // reach a destroyed fragment.
        OkGo.getInstance().cancelTag(this)
    }
}
