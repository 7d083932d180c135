/*
 * Builds an activity's content from the ViewBinding class given as the subclass's type argument,
 * and uses it in place of the layout-id route of BaseV2Activity.
 */
package com.obleto.base.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.obleto.base.ext.castUnchecked
import java.lang.reflect.ParameterizedType

abstract class BaseDataBindActivity<DB: ViewBinding> : BaseV2Activity() {

    lateinit var binding: DB

    override fun setContentLayout() {
        // 通过泛型参数反射调用 ViewBinding 的静态 inflate 方法
        val type = (javaClass.genericSuperclass!! as ParameterizedType).actualTypeArguments[0]
        val method = (type as Class<*>).getDeclaredMethod(
            "inflate", LayoutInflater::class.java
        )
        // The receiver passed to invoke is ignored for the static inflate method.
        binding = method.invoke(this, layoutInflater)!!.castUnchecked()
        setContentView(binding.root)
    }

    /**
     * Never used, because setContentLayout is overridden above.
     */
    override fun getLayoutResId(): Int = 0
}
