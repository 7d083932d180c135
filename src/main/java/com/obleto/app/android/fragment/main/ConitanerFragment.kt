/*
 * Hosts a fixed layout and passes its views to initViewCall, which the creator sets beforehand. If
 * it is unset, nothing extra runs.
 */
package com.obleto.app.android.fragment.main

import android.view.View
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseFragment

class ConitanerFragment : BaseFragment() {
    var initViewCall: ((View) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_contanier
    }

    override fun initView(view: View) {
        super.initView(view)
        initViewCall?.invoke(view)
    }
}
