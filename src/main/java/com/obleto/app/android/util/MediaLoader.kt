/*
 * Loads album thumbnails and previews into ImageViews with Glide, center-cropped. An AlbumFile is
 * loaded by its path through the URL overload.
 */
package com.obleto.app.android.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.AlbumLoader

/** Album's image loader: thumbnails and previews through Glide. */
class MediaLoader : AlbumLoader {
    override fun load(imageView: ImageView, albumFile: AlbumFile) {
        load(imageView, albumFile.path)
    }

    override fun load(imageView: ImageView, url: String?) {
        Glide.with(imageView.context).load(url).centerCrop().into(imageView)
    }
}
