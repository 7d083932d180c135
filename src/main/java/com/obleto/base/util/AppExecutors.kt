package com.obleto.base.util

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AppExecutors {
    /** A pool sized to the processors, for CPU-bound start-up work. */
    @JvmStatic
    val cpuIO: Executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2))
}
