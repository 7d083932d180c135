package com.obleto.app.android.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Holds the last posted value and emits every later post to the observers of [observable]. */
class RxLiveData<T : Any> {
    private val subject = PublishSubject.create<T>()

    var value: T? = null
        private set

    val observable: Observable<T> get() = subject.hide()

    fun postData(data: T) {
        value = data
        subject.onNext(data)
    }
}
