package com.obleto.base.activity

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A BaseDataBindActivity that also holds the ViewModel of its second type argument.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseMvvmActivity<VB : ViewBinding, VM : ViewModel> : BaseDataBindActivity<VB>() {

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which calls initView and initData, so viewModel is set first.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    /**
     * 创建ViewModel
     */
    open fun initViewModel() {
        // Index 1 is VM; ViewModelProvider(this) scopes it to this activity.
        viewModel = ViewModelProvider(this)[(javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>]
    }
}
