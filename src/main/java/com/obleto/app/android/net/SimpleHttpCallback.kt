/*
 * Adds the login token, tenant header and optional device id to each request in onStart, showing a
 * loading dialog when an activity is given. convertResponse parses the body. onSuccess then hides
 * the dialog and routes the result: an LzyResponse is checked by isOk and code, and any other body
 * goes straight to onCallSuccess. A token failure, from either the body code or an HTTP
 * unauthorized status, toasts, logs out and opens login. Other failures reach onCallError, which
 * toasts only when isToastError is set.
 */
package com.obleto.app.android.net

import com.hjq.toast.Toaster
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.obleto.app.android.activity.my.LoginActivity
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.view.CommonKt
import com.obleto.network.constant.HEADER_TENANT_NAME
import com.obleto.network.constant.HEADER_TENANT_VALUE
import com.obleto.network.error.ERROR
import com.obleto.network.interceptor.RefreshTokenInterceptor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 默认采用LzyResponse类型,自动校验状态码,控制吐司错误与隐藏加载框,简化回调方法
 * @param clazz 当不使用LzyResponse包装类时,可以直接传递class对象.
 */
abstract class SimpleHttpCallback<T>(
        private val isToastError: Boolean=true,
        private val activity: BaseActivity? =null,
        private var type: Type? = null,
        private val clazz: Class<T>? =null
) : AbsCallback<T>() {

    override fun onSuccess(response: Response<T>) {
        activity?.hideLoadingDialog()
        // The elvis branch runs only for a null body, because the if/else inside run yields Unit
        // rather than null.
        response.body()?.run {
            if (this is LzyResponse<*>){
                if (this.isOk) {
                    onCallSuccess(this)
                }else if (this.code==RefreshTokenInterceptor.LOCAL_TOKEN_INVALID){
                    tokenUnValid()
                }else{
                    onCallError(this)
                }
            }else{
                onCallSuccess(this)
            }
        }?: onCallError("Http Error")

    }

    /**
     * Both token checks call this, and the login screen opens only from the logout callback.
     */
    private fun tokenUnValid() {
        Toaster.show("登录失效")
        UserManager.logout {
            LoginActivity.startFinshAll()
        }
    }

    open fun onCallError(error: LzyResponse<*>) {
        onCallError(error.msg)
    }

    open fun onCallError(error: String?) {
        if (isToastError) Toaster.show(error)
    }

    override fun onError(response: Response<T>) {
        super.onError(response)
        activity?.hideLoadingDialog()
        if (response.code()==ERROR.UNAUTHORIZED.code){
            tokenUnValid()
        }else{
            onCallError("网络请求失败,请稍后再试")
        }
    }

    override fun onStart(request: Request<T, out Request<out Any, out Request<*, *>>>?) {
        super.onStart(request)
        activity?.showLoadingDialog()
        if (UserManager.isLogin())request?.headers("Authorization",UserManager.userToken())
        request?.headers(HEADER_TENANT_NAME, HEADER_TENANT_VALUE)
        if (UserManager.isPopuAgreement())request?.headers("Device-Id",CommonKt.getAndroidId())
    }

    /**
     * Cached responses take the same validation and dialog-hiding path as network ones.
     */
    override fun onCacheSuccess(response: Response<T>) {
        onSuccess(response)
    }


    override fun convertResponse(response: okhttp3.Response): T {
        // The order is an explicit type, then clazz, then the subclass's first generic argument,
        // and the reflected type is stored back so later calls skip reflection.
        if (type == null) {
            if (clazz == null) {
                // 如果没有传入解析的 class 或者 type, 就动态的获取
                val genType: Type = javaClass.genericSuperclass!!
                // The cast requires the callback to be a subclass that fixes T, such as object :
                // SimpleHttpCallback<LzyResponse<X>>.
                type = (genType as ParameterizedType).actualTypeArguments[0]
            } else {
                val jsonConvert = JsonConvert(clazz)
                return jsonConvert.convertResponse(response)
            }
        }
        val jsonConvert = JsonConvert(type!!)
        return jsonConvert.convertResponse(response)
    }

    abstract fun onCallSuccess(response: T)

}
