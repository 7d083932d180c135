package com.obleto.glide

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the picture at [url] into this view with Glide. */
fun ImageView.setUrl(url: String?) {
    Glide.with(this).load(url).into(this)
}
