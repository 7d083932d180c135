package com.obleto.app.android.util

import android.content.Context
import java.io.File

/** Measures and clears cache folders. */
object CacheDataManager {

    fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    /** Deletes everything inside [dir] (the folder itself stays); true if nothing is left. */
    fun deleteDir(dir: File?): Boolean {
        if (dir == null || !dir.exists()) return true
        if (dir.isFile) return dir.delete()
        var ok = true
        dir.listFiles()?.forEach { if (!it.deleteRecursively()) ok = false }
        return ok
    }

    private fun cacheRoots(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun isExcluded(file: File, excludes: List<File?>) =
        excludes.any { it != null && (file.absolutePath == it.absolutePath || file.absolutePath.startsWith(it.absolutePath + File.separator)) }

    private fun otherFiles(context: Context, excludes: List<File?>): List<File> {
        val out = ArrayList<File>()
        fun walk(f: File) {
            if (isExcluded(f, excludes)) return
            val contains = excludes.any { it != null && it.absolutePath.startsWith(f.absolutePath + File.separator) }
            if (f.isDirectory && contains) f.listFiles()?.forEach { walk(it) } else out.add(f)
        }
        cacheRoots(context).forEach { root -> root.listFiles()?.forEach { walk(it) } }
        return out
    }

    /** Size of the app cache folders without the [excludes] folders (which are counted on their own). */
    fun getOtherCacheSize(context: Context, excludes: List<File?>): Long =
        otherFiles(context, excludes).sumOf { getFolderSize(it) }

    /** Clears the app cache folders except the [excludes] folders. */
    fun cleanOtherCache(context: Context, excludes: List<File?>): Boolean {
        var ok = true
        otherFiles(context, excludes).forEach { if (!it.deleteRecursively()) ok = false }
        return ok
    }
}
