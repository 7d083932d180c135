/*
 * Implements the update library's HttpManager on top of OkGo. Get and post send the parameters and
 * deliver the body as a string through StringBack. download fetches a file, reports its start and
 * progress, and then moves it to the requested folder and name.
 */
package com.obleto.app.android.util

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.vector.update_app.HttpManager
import java.io.File

/** The update manager's HTTP client, going through OkGo (and so the app's OkHttpClient). */
class OkGoUpdateHttpUtil : HttpManager {

    override fun asyncGet(url: String, params: Map<String, String>, callBack: HttpManager.Callback) {
        OkGo.get<String>(url).params(params).execute(StringBack(callBack))
    }

    override fun asyncPost(url: String, params: Map<String, String>, callBack: HttpManager.Callback) {
        OkGo.post<String>(url).params(params).execute(StringBack(callBack))
    }

    override fun download(url: String, path: String, fileName: String, callback: HttpManager.FileCallback) {
        OkGo.get<File>(url).execute(object : FileCallback() {
            override fun onStart(request: Request<File, out Request<Any, Request<*, *>>>?) = callback.onBefore()
            // fraction is the share downloaded, from 0 to 1, and totalSize is the expected byte
            // count.
            override fun downloadProgress(progress: Progress) = callback.onProgress(progress.fraction, progress.totalSize)
            override fun onSuccess(response: Response<File>) {
                val target = File(path, fileName)
                target.parentFile?.mkdirs()
                // If renameTo fails, the callback receives the downloaded file at its original
                // location rather than an error.
                val file = if (response.body().renameTo(target)) target else response.body()
                callback.onResponse(file)
            }
            // Errors pass on only the exception's message, which is empty when there is none.
            override fun onError(response: Response<File>) = callback.onError(response.exception?.message.orEmpty())
        })
    }

    private class StringBack(val callBack: HttpManager.Callback) : AbsCallback<String>() {
        /**
         * A response without a body converts to an empty string.
         */
        override fun convertResponse(response: okhttp3.Response): String = response.body?.string().orEmpty()
        override fun onSuccess(response: Response<String>) = callBack.onResponse(response.body())
        override fun onError(response: Response<String>) = callBack.onError(response.exception?.message.orEmpty())
    }
}
