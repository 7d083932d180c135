package com.obleto.app.android.util.messenger

import android.app.Fragment
import android.content.Context
import android.content.Intent

/**
 * Headless platform fragment: once added it starts [intent] for a result, hands the result data
 * (null if none) to the callback and then removes itself.
 */
@Suppress("DEPRECATION")
class GhostFragment : Fragment() {
    private var requestCode = -1
    private var intent: Intent? = null
    private var callback: ((Intent?) -> Unit)? = null

    fun init(requestCode: Int, intent: Intent, callback: (Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val intent = intent ?: return
        this.intent = null
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != this.requestCode) return
        val callback = callback
        this.callback = null
        callback?.invoke(data)
        if (isAdded && !isRemoving) fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    override fun onDetach() {
        super.onDetach()
        intent = null
    }
}
