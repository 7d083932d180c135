/*
 * Shows the user's membership grade screen: a vertical list of four grade entries backed by
 * gradeList, a four-dot progress track, and the user's avatar, name, ink balance and days since
 * registering. initView sets up the list and the rule button, then calls fetchPageInfo.
 * fetchPageInfo renders the locally held user info at once, then renders it again when the refresh
 * callback fires. Each render clears the grade state through setGradeByIndex, sets the comed flags
 * for the current grade, and tells the adapter to redraw.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.adapter.VipGradeBannerAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.entity.LocalGradeInfo
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.statistic.Protocol
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.onClick
import com.obleto.app.android.view.CommonKt.parseMoney


/**
 * 会员等级
 */
class VipGradeActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_vip_grade
    /**
     * Each view is looked up the first time it is used, so no view may be touched before the
     * layout from getLayoutId is in place.
     */
    private val productView by lazy { findViewById<RecyclerView>(R.id.productView) }
    private val dot4Image by lazy { findViewById<ImageView>(R.id.dot4Image) }
    private val line3View by lazy { findViewById<View>(R.id.line3View) }
    private val dot3Image by lazy { findViewById<ImageView>(R.id.dot3Image) }
    private val line2View by lazy { findViewById<View>(R.id.line2View) }
    private val dot2Image by lazy { findViewById<ImageView>(R.id.dot2Image) }
    private val line1View by lazy { findViewById<View>(R.id.line1View) }
    private val dot1Image by lazy { findViewById<ImageView>(R.id.dot1Image) }
    private val userNameTxt by lazy { findViewById<TextView>(R.id.userNameTxt) }
    private val mdCountTxt by lazy { findViewById<TextView>(R.id.mdCountTxt) }
    private val dayCountTxt by lazy { findViewById<TextView>(R.id.dayCountTxt) }
    private val avatarImage by lazy { findViewById<ImageView>(R.id.avatarImage) }
    private val speedRuleBtn by lazy { findViewById<View>(R.id.speedRuleBtn) }

    //等级的数组
    private val gradeList = mutableListOf(
        LocalGradeInfo(R.mipmap.ic_vip_grade_1_icon, false),
        LocalGradeInfo(R.mipmap.ic_vip_grade_2_icon, false),
        LocalGradeInfo(R.mipmap.ic_vip_grade_3_icon, false),
        LocalGradeInfo(R.mipmap.ic_vip_grade_4_icon, false)
    )

    override fun initView(savedInstanceState: Bundle?) {
        productView.layoutManager = LinearLayoutManager(this)
        // The adapter gets this same gradeList instance. Later changes to comed show up only after
        // notifyDataSetChanged.
        productView.adapter = VipGradeBannerAdapter(gradeList)
        speedRuleBtn.onClick {
            // The rule text is fetched on every click. The dialog is built only inside the
            // callback, from the returned content formatted as HTML.
            Protocol.userDevelopRule.getProtocol { content: String ->
                MessageInfoDialog.Builder(this@VipGradeActivity)
                    .closeShow(true)
                    .okText("知道啦")
                    .title("成长加速规则")
                    .gravity(Gravity.LEFT)
                    .contentSpan(
                        Common.formatHtml(this@VipGradeActivity, content)
                    )
                    .build().show()
            }


        }
        // This call comes last so that the list, its adapter and the button listener exist before
        // the first render.
        fetchPageInfo()
    }

    private fun loadUserInfo() {
        val userInfo = UserManager.userInfo()
        //绑定用户信息
        avatarImage.showImage(userInfo.avatar, R.mipmap.ic_user_default_icon)
        userNameTxt.text = userInfo.nickname.parseEmpty()
        // The day count below divides the elapsed milliseconds by 86,400,000, adds 1 and
        // truncates. For example, 36 hours since creation gives 1.5 + 1 = 2.5, which shows as 2.
        mdCountTxt.text = userInfo.ink.parseMoney()
        // 注册至今的天数（含当天）
        dayCountTxt.text = Common.formatBigNum(
            "${((System.currentTimeMillis() - userInfo.userCreateTime) / 86_400_000f + 1).toLong()}"
        )
        // Each grade lights its own entry and every lower one, and scrolls the banner to itself.
        // setGradeByIndex clears the flags before each branch sets them. A grade that matches no
        // branch leaves the flags and the progress views as they were.
        when (UserManager.userGrade()) {
            Constants.UserGrade.normal -> {
                //设置正式用户
                setGradeByIndex(0)
                // setGradeByIndex must run before the comed flags are set, because it resets every
                // flag to false. In the reverse order, the flags set here would be wiped.
                productView.scrollToPosition(0)
                gradeList[0].comed = true//亮起正式用户
            }
            Constants.UserGrade.vip -> {
                //设置会员
                setGradeByIndex(1)
                productView.scrollToPosition(1)
                (0..1).forEach {
                    gradeList[it].comed = true
                }
            }
            Constants.UserGrade.reader -> {
                //设置阅读官
                setGradeByIndex(2)
                productView.scrollToPosition(2)
                (0..2).forEach {
                    gradeList[it].comed = true
                }
            }
            Constants.UserGrade.mentor -> {
                setGradeByIndex(3)
                productView.scrollToPosition(3)
                (0..3).forEach {
                    gradeList[it].comed = true
                }
            }

        }
        // The comed flags were changed in place, so the list redraws only after this call.
        productView.adapter?.notifyDataSetChanged()
    }

    override fun fetchPageInfo() {
        // The screen shows the stored data without waiting for the request, and the callback
        // repaints it. Repeating loadUserInfo is harmless because each call resets the grade state
        // first.
        loadUserInfo()
        //异步请求
        UserManager.saveAndGet(this, UserManager.userInfo()) { loadUserInfo() }
    }

    /**
     * 设置进度条情况
     */
    private fun setGradeByIndex(index: Int) {
        // Everything is cleared first, so a lower grade on a later render does not leave higher
        // dots or entries lit.
        gradeList.forEach { it.comed = false }
        dot1Image.isActivated = false
        line1View.isActivated = false
        dot2Image.isActivated = false
        line2View.isActivated = false
        dot3Image.isActivated = false
        line3View.isActivated = false
        dot4Image.isActivated = false
        when (index) {
            0 -> dot1Image.isActivated = true

            1 -> {
                dot1Image.isActivated = true
                line1View.isActivated = true
                dot2Image.isActivated = true
            }
            2 -> {
                dot1Image.isActivated = true
                line1View.isActivated = true
                dot2Image.isActivated = true
                line2View.isActivated = true
                dot3Image.isActivated = true
            }
            else -> {
                dot1Image.isActivated = true
                line1View.isActivated = true
                dot2Image.isActivated = true
                line2View.isActivated = true
                dot3Image.isActivated = true
                line3View.isActivated = true
                dot4Image.isActivated = true
            }
        }
    }
}
