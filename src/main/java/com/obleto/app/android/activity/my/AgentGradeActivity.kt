/*
 * Shows the signed-in user's agent grade and a five-row table of grade conditions and income,
 * filled from a paged list fetched from the server. initView wires the apply button and calls
 * fetchPageInfo. That method first labels the grade from the stored user info, relabels it when
 * UserManager.saveAndGet calls back, and requests the grade list. Each list entry is matched by
 * its index to one fixed row of views, and setHtmlText formats the highlighted values.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.AgentGradeDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.view.onClick

/**
 * The five rows follow list order: index 0 fills the income1 and condiction1x views, up to index 4
 * for the 5x views.
 */
class AgentGradeActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_agent_grade

    /**
     * Each lookup runs on first access, so these views must not be read before the layout from
     * getLayoutId is in place.
     */
    private val applyBtn: View by lazy { findViewById<View>(R.id.applyBtn) }
    private val currentGradeTxt: TextView by lazy { findViewById<TextView>(R.id.currentGradeTxt) }

    private val income5Txt: TextView by lazy { findViewById<TextView>(R.id.income5Txt) }
    private val condiction52Txt: TextView by lazy { findViewById<TextView>(R.id.condiction52Txt) }
    private val condiction51Txt: TextView by lazy { findViewById<TextView>(R.id.condiction51Txt) }

    private val income4Txt: TextView by lazy { findViewById<TextView>(R.id.income4Txt) }
    private val condiction42Txt: TextView by lazy { findViewById<TextView>(R.id.condiction42Txt) }
    private val condiction41Txt: TextView by lazy { findViewById<TextView>(R.id.condiction41Txt) }

    private val income3Txt: TextView by lazy { findViewById<TextView>(R.id.income3Txt) }
    private val condiction32Txt: TextView by lazy { findViewById<TextView>(R.id.condiction32Txt) }
    private val condiction31Txt: TextView by lazy { findViewById<TextView>(R.id.condiction31Txt) }

    private val income2Txt: TextView by lazy { findViewById<TextView>(R.id.income2Txt) }
    private val condiction22Txt: TextView by lazy { findViewById<TextView>(R.id.condiction22Txt) }
    private val condiction21Txt: TextView by lazy { findViewById<TextView>(R.id.condiction21Txt) }

    private val income1Txt: TextView by lazy { findViewById<TextView>(R.id.income1Txt) }
    private val condiction12Txt: View by lazy { findViewById<View>(R.id.condiction12Txt) }
    private val condiction11Txt: TextView by lazy { findViewById<TextView>(R.id.condiction11Txt) }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("代理等级")
        applyBtn.onClick {
            ActivityMessenger.startActivity(this, ApplyAgentActivity::class.java)
        }
        fetchPageInfo()
    }

    /**
     * Maps agentLevel onto one of four fixed labels by comparing it with the Constants.AgentGrade
     * values in turn. Any level that matches none of them, including an unset one, gets the last
     * label.
     */
    private fun loadUserInfo() {
        val userInfo = UserManager.userInfo()
        val level = userInfo.agentLevel
        if (level == Constants.AgentGrade.online_store) {
            currentGradeTxt.text = "线上书店"
        } else if (level == Constants.AgentGrade.online_area) {
            currentGradeTxt.text = "区域书谷"
        } else if (level == Constants.AgentGrade.online_city) {
            currentGradeTxt.text = "城市文轩"
        } else if (level == Constants.AgentGrade.online_province) {
            currentGradeTxt.text = "升级书院"
        } else {
            currentGradeTxt.text = "普通用户"
        }
    }

    override fun fetchPageInfo() {
        // Labelling from the stored info first puts a grade on screen at once. The callback then
        // relabels it after saveAndGet hands back.
        loadUserInfo()
        UserManager.saveAndGet(this, UserManager.userInfo()) {
            loadUserInfo()
        }
        // tag(this) ties the request to this activity, so OkGo can cancel it by that tag.
        OkGo.get<LzyResponse<PageDto<AgentGradeDto>>>("https://api.example/app-api/member/dealer-level/page").tag(this).execute(object : SimpleHttpCallback<LzyResponse<PageDto<AgentGradeDto>>>(false, this@AgentGradeActivity) {
            override fun onCallSuccess(response: LzyResponse<PageDto<AgentGradeDto>>) {
                val data = response.data
                // A null page or an empty or null list returns without change, so every row keeps
                // its layout text.
                if (data != null && !data.list.isNullOrEmpty()) {
                    val list = data.list
                    // Each entry fills the row of one grade, in list order
                    list.forEachIndexed { index, agentGradeDto ->
                        when (index) {
                            // Row 1 uses only applicationConditions1. Its income is shown without
                            // the unit suffix.
                            0 -> {
                                this@AgentGradeActivity.setHtmlText(condiction11Txt, R.string.agent_grade_txt1, agentGradeDto.applicationConditions1)
                                this@AgentGradeActivity.setHtmlText(income1Txt, R.string.agent_grade_txt2, agentGradeDto.proceeds1, false)
                            }
                            1 -> {
                                this@AgentGradeActivity.setHtmlText(condiction21Txt, R.string.agent_grade_txt3, agentGradeDto.applicationConditions1)
                                this@AgentGradeActivity.setHtmlText(condiction22Txt, R.string.agent_grade_txt4, agentGradeDto.applicationConditions2)
                                this@AgentGradeActivity.setHtmlText(income2Txt, R.string.agent_grade_txt5, agentGradeDto.proceeds1, false)
                            }
                            2 -> {
                                this@AgentGradeActivity.setHtmlText(condiction31Txt, R.string.agent_grade_txt6, agentGradeDto.applicationConditions1)
                                this@AgentGradeActivity.setHtmlText(condiction32Txt, R.string.agent_grade_txt7, agentGradeDto.applicationConditions2)
                                this@AgentGradeActivity.setHtmlText(income3Txt, R.string.agent_grade_txt8, agentGradeDto.proceeds1, false)
                            }
                            3 -> {
                                this@AgentGradeActivity.setHtmlText(condiction41Txt, R.string.agent_grade_txt9, agentGradeDto.applicationConditions1)
                                this@AgentGradeActivity.setHtmlText(condiction42Txt, R.string.agent_grade_txt10, agentGradeDto.applicationConditions2)
                                this@AgentGradeActivity.setHtmlText(income4Txt, R.string.agent_grade_txt11, agentGradeDto.proceeds1, false)
                            }
                            4 -> {
                                this@AgentGradeActivity.setHtmlText(condiction51Txt, R.string.agent_grade_txt12, agentGradeDto.applicationConditions1)
                                this@AgentGradeActivity.setHtmlText(condiction52Txt, R.string.agent_grade_txt13, agentGradeDto.applicationConditions2)
                                // This template takes three arguments: the highlighted proceeds1,
                                // proceeds2, and its complement to 100. For example, proceeds2 =
                                // 30 fills in 30 and 70.
                                income5Txt.text = Common.formatHtml(value = getString(R.string.agent_grade_txt14).format("<font color='#FF7E00'>${agentGradeDto.proceeds1}</font>",
                                        agentGradeDto.proceeds2, 100 - agentGradeDto.proceeds2), context = this@AgentGradeActivity)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Wraps count in an orange font tag, adding the unit character when hasUnit is true. It
     * formats that HTML into the single placeholder of the string resource and sets the rendered
     * result on t. For example, count 50 with the unit gives "<font color='#FF7E00'>50张</font>"
     * before rendering. Income rows pass false, so only the number is shown.
     */
    private fun setHtmlText(t: TextView, resId: Int, count: Int, hasUnit: Boolean = true) {
        t.text = Common.formatHtml(value = getString(resId).format("<font color='#FF7E00'>$count${if (hasUnit) "张" else ""}</font>"), context = this)
    }
}
