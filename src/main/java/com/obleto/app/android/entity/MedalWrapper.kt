package com.obleto.app.android.entity

/** Medal records of one year, grouped by month, for the medal history timeline. */
class MedalWrapper {
    var year: Int = 0
    var total: Int = 0
    var list: List<MedalMonth>? = null

    class MedalMonth {
        var month: Int = 0
        var list: List<MedalDto>? = null
    }
}
