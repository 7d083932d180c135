/*
 * Fetches one page of ads of a given type from the ad API and publishes it to the adList LiveData,
 * passing BaseViewModel's launchUIWithResult the request, an error callback and a result block.
 */
package com.obleto.ads.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.obleto.common.model.AdModel
import com.obleto.network.callback.IApiErrorCallback
import com.obleto.network.manager.ApiManager
import com.obleto.network.viewmodel.BaseViewModel

class AdsViewModel: BaseViewModel() {
    val adList: MutableLiveData<List<AdModel>> = MutableLiveData()


    fun getAdList(type: String, pageNo: Int) {
        launchUIWithResult<List<AdModel>>({
           ApiManager.AD_API.adList( type, pageNo
            )
        }, object : IApiErrorCallback {

            override fun onError(code: Int?, error: String?) {
                super.onError(code, error)
                // API errors are shown to the user as a toast of the error text.
                Toaster.show(error)

            }

            override fun onLoginFail(code: Int?, msg: String?) {
                super.onLoginFail(code, msg)
            }
        }, { list ->
            if (list == null) {
                adList.value = null
            } else  {

                adList.value = list
            }

        })
    }


}
