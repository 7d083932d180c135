/*
 * Shows the user's alliance grade as a text label. The label is drawn first from the current user
 * info and again after UserManager.saveAndGet calls back.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.widget.TextView
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.manager.UserManager

class AreaGradeActivity : BaseActivity() {
    private val currentGradeTxt by lazy { findViewById<TextView>(R.id.currentGradeTxt) }
    override fun getLayoutId() = R.layout.activity_area_grade

    override fun initView(savedInstanceState: Bundle?) {


        setActivityTitle("区域等级")
        fetchPageInfo()
    }

    private fun loadUserInfo() {

        val user = UserManager.userInfo()

        // Any level value other than the three grade constants falls to the default label.
        when (user.allianceLevel) {
            Constants.AllianceGrade.county -> currentGradeTxt.text = "县级云籍堂"
            Constants.AllianceGrade.city -> currentGradeTxt.text = "市级云籍馆"
            Constants.AllianceGrade.province -> currentGradeTxt.text = "省级云籍馆"
            else -> currentGradeTxt.text = "普通用户"
        }
    }

    override fun fetchPageInfo() {

        loadUserInfo()

        // The label from the current user info appears at once; the callback redraws it after
        // saveAndGet completes, so a changed grade replaces the first one.
        UserManager.saveAndGet(this, UserManager.userInfo()) {
            loadUserInfo()
        }
    }
}
