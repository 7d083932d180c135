/*
 * Shows a fixed screen that only supplies its layout and sets its title, with no other logic.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity

class HhrGradeActivity: BaseActivity() {
    private val layoutId: Int = R.layout.activity_hhr_grade

    override fun getLayoutId(): Int = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("特约经销商")
    }
}
