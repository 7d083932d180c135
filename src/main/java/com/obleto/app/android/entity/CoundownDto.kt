package com.obleto.app.android.entity

/** The current watch-time round: seconds still to watch and the ink it pays. */
class CoundownDto {
    var sec: Int = 0
    var ink: Int = 0
}
