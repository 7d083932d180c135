/*
 * Supplies reusable transformers for Flowable, Maybe and Observable that subscribe upstream on the
 * io scheduler and deliver results on the Android main thread. Apply them with compose.
 */
package com.obleto.app.android.util

import io.reactivex.FlowableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxThreadUtils {
    fun <T> flowableToMain(): FlowableTransformer<T, T> {
        // subscribeOn moves the upstream work to io, while observeOn moves only the downstream
        // emissions to the main thread. Subscribers can therefore update views directly.
        return FlowableTransformer { flowable->
            flowable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun <T> maybeToMain(): MaybeTransformer<T, T> {
        return MaybeTransformer { maybe ->
            maybe.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }
    fun <T> observableToMain(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
