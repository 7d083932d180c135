/*
 * Shows a fixed layout with no logic of its own. newInstance calls setInflateLazy(true), as
 * CategoryFragment.newInstance does.
 */
package com.obleto.app.android.fragment.main

import com.obleto.app.android.R
import com.obleto.app.android.base.BaseLazyLoadFragment

class EmptyFragment : BaseLazyLoadFragment() {
    companion object {
        fun newInstance(): EmptyFragment {
            return EmptyFragment().apply { setInflateLazy(true) }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_empty
    }
}
