/*
 * Inflates the fragment's view from the ViewBinding class given as the subclass's first generic
 * argument, found by reflection, and keeps the binding only while the view exists.
 */
package com.obleto.base.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.obleto.base.ext.castUnchecked
import java.lang.reflect.ParameterizedType

/**
 * @Description 通过反射初始化ViewBinding
 */
@Suppress("UNCHECKED_CAST")
abstract class  BaseDataBindFragment<DB : ViewBinding> : BaseV2Fragment() {
    var mBinding: DB? = null

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The runtime class's direct superclass must carry concrete type arguments, with the
        // binding type first.
        val type: ParameterizedType = javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[0] as Class<DB>
        mBinding =
            bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
                .invoke(this, layoutInflater).castUnchecked()
        return mBinding!!.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not kept alive by this fragment.
        mBinding = null
    }

    override fun getLayoutResId() = 0
}
