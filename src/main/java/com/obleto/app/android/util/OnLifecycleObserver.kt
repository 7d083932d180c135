/*
 * Binds optional pause, resume and destroy callbacks to a FragmentActivity's lifecycle by
 * registering itself as an observer during construction. Subclasses can override the annotated
 * handlers. The actions can be assigned at any time before their events fire.
 */
package com.obleto.app.android.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

open class OnLifecycleObserver(val context: FragmentActivity) : LifecycleObserver {

    var onPauseAction : (()->Unit)? = null
    var onResumeAction : (()->Unit)? = null
    var onDestroyAction : (()->Unit)? = null

    init {
        context.lifecycle.addObserver(this@OnLifecycleObserver)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    protected open fun onPauseActivity() {
        onPauseAction?.invoke()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    protected open fun onResumeActivity() {
        onResumeAction?.invoke()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    protected open fun onDestroyActivity() {
        // Unregisters first, so the destroyed activity's lifecycle no longer holds this observer.
        // The destroy action still runs afterwards.
        context.lifecycle.removeObserver(this@OnLifecycleObserver)
        onDestroyAction?.invoke()
    }

}
