/*
 * Downloads chapter videos in the background into the cache directory, one task per URL, each
 * saved under a name made from a hash of its URL. A registered task starts unless scrolling has
 * paused preloading, and resuming starts the tasks within PRELOAD_LENGTH positions ahead in the
 * scroll direction. Each download is written to a temporary file and renamed only when complete,
 * and getPlayUrl checks for that renamed file.
 */
package com.obleto.app.android.util.cache

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Downloads the chapter videos around the playing one into the video cache, so that they play from
 * disk. Tasks are keyed by URL and remember their list position; scrolling pauses them and resumes
 * the ones ahead in the scroll direction.
 */
class PreloadManager private constructor(context: Context) {
    private val dir = ProxyVideoCacheManager.getCacheFaile(context)
    private val executor = Executors.newFixedThreadPool(2) { Thread(it, "video-preload").apply { isDaemon = true } }
    private val tasks = LinkedHashMap<String, Task>()
    /**
     * While this is set, addPreloadTask registers tasks without starting them.
     */
    private var paused = false

    private inner class Task(val url: String, var position: Int) : Runnable {
        @Volatile var cancelled = false
        var future: Future<*>? = null
        /**
         * Each start increments this, and a run whose saved copy no longer matches stops reading.
         * A resubmitted task therefore replaces a run still in progress.
         */
        @Volatile private var generation = 0

        fun start() {
            // A task that is queued, running or already cached needs no new submission. A future
            // cancelled by stop() counts as done, so the task can be submitted again.
            if (future?.isDone == false || cacheFile(url).exists()) return
            cancelled = false
            generation++
            future = executor.submit(this)
        }

        fun stop() {
            cancelled = true
            // This does not interrupt the thread, so a running download stops at its next check of
            // cancelled.
            future?.cancel(false)
        }

        /**
         * The run locks the task, so a resubmitted run waits until the replaced one has deleted
         * the shared temporary file.
         */
        @Synchronized
        override fun run() {
            val gen = generation
            val target = cacheFile(url)
            val tmp = File(target.path + ".download")
            try {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.connectTimeout = 10_000
                conn.readTimeout = 10_000
                conn.inputStream.use { input ->
                    tmp.outputStream().use { out ->
                        val buf = ByteArray(16 * 1024)
                        while (!cancelled && gen == generation) {
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                        }
                    }
                }
                // Only a complete download that was not stopped or replaced becomes the cache
                // file.
                if (!cancelled && gen == generation) tmp.renameTo(target)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                tmp.delete()
            }
        }
    }

    private fun cacheFile(url: String): File {
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        // The extension comes from the last path segment with the query removed, so a URL ending
        // in /clip.mp4?t=1 gives mp4. A segment with no dot gives an empty extension, and one
        // longer than five characters leaves the bare hash.
        val ext = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        return File(dir, if (ext.isEmpty() || ext.length > 5) md5 else "$md5.$ext")
    }

    @Synchronized
    fun addPreloadTask(url: String, position: Int) {
        val task = tasks.getOrPut(url) { Task(url, position) }
        task.position = position
        if (!paused) task.start()
    }

    /** Stops the downloads while the list scrolls, except the one of the playing position. */
    @Synchronized
    fun pausePreload(position: Int, isReverse: Boolean) {
        paused = true
        tasks.values.filter { it.position != position }.forEach { it.stop() }
    }

    /** Starts again the downloads of the next positions in the scroll direction. */
    @Synchronized
    fun resumePreload(position: Int, isReverse: Boolean) {
        paused = false
        tasks.values.filter {
            // Distance is counted in the scroll direction: at position 5, tasks at 5, 6 and 7
            // start going forward, and 5, 4 and 3 in reverse.
            val d = if (isReverse) position - it.position else it.position - position
            d in 0..PRELOAD_LENGTH
        }.forEach { it.start() }
    }

    @Synchronized
    fun removeAllPreloadTask() {
        tasks.values.forEach { it.stop() }
        tasks.clear()
    }

    /** The cached file once it is complete, else the URL itself. */
    fun getPlayUrl(url: String): String {
        val file = cacheFile(url)
        return if (file.exists()) file.absolutePath else url
    }

    companion object {
        private const val PRELOAD_LENGTH = 2
        @Volatile private var instance: PreloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): PreloadManager =
            instance ?: synchronized(this) {
                // Checked again under the lock, so first calls made at the same time create one
                // instance, which holds the application context.
                instance ?: PreloadManager(context.applicationContext).also { instance = it }
            }
    }
}
