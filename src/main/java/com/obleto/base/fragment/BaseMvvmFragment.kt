/*
 * Adds a ViewModel, created through ViewModelProvider for the class given as the subclass's second
 * generic argument, to the reflective binding fragment.
 */
package com.obleto.base.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * 基类Fragment
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseMvvmFragment<DB : ViewDataBinding, VM : ViewModel> :
    BaseDataBindFragment<DB>() {
    lateinit var mViewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated so mViewModel is already set when the superclass handles
        // the view.
        initViewModel()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 创建ViewModel
     */
    open fun initViewModel() {
        // For a subclass of BaseMvvmFragment<XBinding, XViewModel>, index 1 resolves XViewModel.
        mViewModel = ViewModelProvider(this)[(javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>]
    }

}
