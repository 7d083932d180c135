package com.obleto.app.android.util

import android.content.Context
import android.content.SharedPreferences
import com.obleto.base.helper.ObleToAppHelper

/** App-wide preferences file; opened on first use, after ObleToAppHelper.init. */
val globalSp: SharedPreferences by lazy {
    ObleToAppHelper.getContext().getSharedPreferences("obleto_global", Context.MODE_PRIVATE)
}
