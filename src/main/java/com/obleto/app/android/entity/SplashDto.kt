package com.obleto.app.android.entity

/** A splash or ad picture: the same shape as the ads module's AdModel. */
typealias SplashDto = com.obleto.common.model.AdModel
