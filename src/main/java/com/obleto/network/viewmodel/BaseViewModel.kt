/*
 * Runs suspend blocks from ViewModels and turns any exception into an error code and message
 * through ExceptionHandler. launchUI and launchUIWithResult each start a main-thread coroutine in
 * viewModelScope and hand off to safeApiCall or safeApiCallWithResult, which return null on
 * failure. The result variant runs the block on IO under TIME_OUT, turns a failed BaseResponse
 * into an ApiException, and sends errors to the login-failure or general callback.
 */
package com.obleto.network.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleto.base.log.YJLog
import com.obleto.network.callback.IApiErrorCallback
import com.obleto.network.constant.TIME_OUT
import com.obleto.network.error.ApiException
import com.obleto.network.error.ERROR
import com.obleto.network.error.ExceptionHandler
import com.obleto.network.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/************************************************************
功能描述 : ViewModel扩展类，专用于处理接口失败的情况
 ***********************************************************/

open class BaseViewModel : ViewModel() {

    /**
     * 启动一个协程，并指定协程开启和html错误回调
     */
    fun launchUI(
            responseBlock: suspend () -> Unit,
            errorBlock: (Int, String) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            safeApiCall(responseBlock, errorBlock)
        }
    }

    /**
     * 执行逻辑块，并处理异常
     *
     * @param responseBlock 具体的执行逻辑块
     * @param errorBlock html错误处理逻辑块
     * @return
     */
    suspend fun <T> safeApiCall(
            responseBlock: suspend () -> T,
            errorBlock: suspend (errCode: Int, errMsg: String) -> Unit,
    ): T? {
        return try {
            // Runs on the caller's dispatcher, which is Main when reached from launchUI.
            responseBlock()
        } catch (e: Exception) {
            e.printStackTrace()
            YJLog.e(e)
            val exception = ExceptionHandler.handleException(e)!!
            errorBlock(exception.errCode, exception.errMsg)
            null
        }
    }

    /**
     * 启动一个协程，并指定协程开启和html错误回调
     */
    fun <T> launchUIWithResult(
            responseBlock: suspend () -> BaseResponse<T>?,
            errorCall: IApiErrorCallback?,
            successBlock: (T?) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // successBlock is called on failure too and then receives null, so it must handle a
            // missing result.
            successBlock(safeApiCallWithResult(responseBlock, errorCall))
        }
    }

    /**
     * 执行逻辑块，并处理异常
     *
     * @param responseBlock 具体的执行逻辑块
     * @param errorCall html错误处理逻辑块
     * @return
     */
    suspend fun <T> safeApiCallWithResult(
            responseBlock: suspend () -> BaseResponse<T>?,
            errorCall: IApiErrorCallback?,
    ): T? {
        return try {
            val res = withContext(Dispatchers.IO) {
                // If TIME_OUT elapses, the timeout exception is caught below and reported like any
                // other error.
                withTimeout(TIME_OUT) { responseBlock() }
            }
            if (res == null) {
                // A null response yields null without calling errorCall.
                null
            } else {
                if (res.isFailed()) throw ApiException(res.code, res.msg)
                else res.data
            }
        } catch (e: Exception) {
            // Rethrows if this coroutine was cancelled, so cancellation is not reported as an API
            // error; a timeout leaves the coroutine active and falls through to errorCall.
            currentCoroutineContext().ensureActive()
            e.printStackTrace()
            YJLog.e(e)
            val exception = ExceptionHandler.handleException(e)!!
            if (ERROR.UN_LOGIN.code == exception.errCode) {
                //说明未登录
                errorCall?.onLoginFail(exception.errCode, exception.errMsg)
            } else {
                errorCall?.onError(exception.errCode, exception.errMsg)
            }
            null
        }
    }
}
