/*
 * Logs each lifecycle event of the owner this observer is added to through YJLog.d, as the tag
 * followed by the event name; no branch of the event switch does anything beyond that.
 */
package com.obleto.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.obleto.base.log.YJLog

/**
 * The tag is given per instance, so the log lines of several owners can be told apart.
 */
class MyLifecycleEventObserver(private val tag: String): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        YJLog.d("$tag:Event:${event.name}")
        when (event) {
            Lifecycle.Event.ON_CREATE -> {

            }

            else -> {

            }
        }
    }
}
