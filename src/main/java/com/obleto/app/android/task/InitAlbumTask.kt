/*
 * Startup task that builds an AlbumConfig using MediaLoader as its image loader and installs it
 * globally through Album.initialize.
 */
package com.obleto.app.android.task

import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumConfig
import com.obleto.app.android.util.MediaLoader
import com.obleto.base.helper.ObleToAppHelper
import com.obleto.task.Task

class InitAlbumTask : Task() {
    override fun run() {
        val config =
            AlbumConfig.newBuilder(ObleToAppHelper.context).setAlbumLoader(MediaLoader()).build()
        Album.initialize(config)
    }

    /**
     * Returns an empty list, so this task declares no prerequisite tasks.
     */
    override fun dependsOn(): MutableList<Class<out Task>> {
        return mutableListOf()
    }

    override fun needWait(): Boolean {
        return true
    }
}
