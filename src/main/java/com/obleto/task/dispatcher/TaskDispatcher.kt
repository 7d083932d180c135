package com.obleto.task.dispatcher

import android.content.Context
import com.obleto.base.log.YJLog
import com.obleto.task.Task
import java.util.concurrent.Executors

/**
 * Runs start-up tasks in dependency order: tasks on the main thread run inside start(), the others
 * on a pool; await() blocks until every task that needs waiting has finished.
 */
class TaskDispatcher private constructor() {
    private val tasks = mutableListOf<Task>()

    fun addTask(task: Task): TaskDispatcher {
        tasks.add(task)
        return this
    }

    fun start() {
        val byClass = tasks.associateBy { it.javaClass }
        for (task in sorted(byClass)) {
            val deps = task.dependsOn().orEmpty().mapNotNull { byClass[it] }
            val body = Runnable {
                deps.forEach { it.finished.await() }
                try {
                    task.run()
                } catch (e: Throwable) {
                    YJLog.e(e)
                } finally {
                    task.finished.countDown()
                }
            }
            if (task.runOnMainThread()) body.run() else pool.execute(body)
        }
    }

    fun await() {
        tasks.filter { it.needWait() }.forEach { it.finished.await() }
    }

    /** Depth-first order, so each task comes after those it depends on. */
    private fun sorted(byClass: Map<Class<Task>, Task>): List<Task> {
        val result = LinkedHashSet<Task>()
        fun visit(task: Task, path: Set<Task>) {
            check(task !in path) { "Dependency cycle at ${task.javaClass.simpleName}" }
            if (task in result) return
            task.dependsOn().orEmpty().mapNotNull { byClass[it] }.forEach { visit(it, path + task) }
            result.add(task)
        }
        tasks.forEach { visit(it, emptySet()) }
        return result.toList()
    }

    companion object {
        private val pool = Executors.newCachedThreadPool()
        private var context: Context? = null

        @JvmStatic
        fun init(context: Context) {
            this.context = context.applicationContext
        }

        @JvmStatic
        fun createInstance(): TaskDispatcher = TaskDispatcher()
    }
}
