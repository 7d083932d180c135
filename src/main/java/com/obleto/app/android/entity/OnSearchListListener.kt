/*
 * Implementers hand callers an RxLiveData of String search terms.
 */
package com.obleto.app.android.entity

import com.obleto.app.android.util.RxLiveData

/**
 *  搜索词 RxLiveData
 *
 */
interface OnSearchListListener {


    fun getSearchLiveData():RxLiveData<String>
}
