package com.obleto.app.android.util

import android.view.animation.Animation

/** AnimationListener with empty methods; override only what is needed. */
open class SimpleAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
