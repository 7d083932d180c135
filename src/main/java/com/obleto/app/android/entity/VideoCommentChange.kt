/*
 * Pairs a video id with a count, both fixed at construction.
 */
package com.obleto.app.android.entity

class VideoCommentChange(val videoId: String,val count: Int)
