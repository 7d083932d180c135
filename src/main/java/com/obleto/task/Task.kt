package com.obleto.task

import java.util.concurrent.CountDownLatch

/** One start-up step that TaskDispatcher runs after the tasks it depends on. */
abstract class Task {
    internal val finished = CountDownLatch(1)

    abstract fun run()

    /** True when TaskDispatcher.await() must wait for this task. */
    open fun needWait(): Boolean = false

    open fun runOnMainThread(): Boolean = false

    open fun dependsOn(): MutableList<Class<out Task>>? = null
}
