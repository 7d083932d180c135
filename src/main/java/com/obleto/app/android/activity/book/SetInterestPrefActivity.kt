/*
 * Lets the user pick up to five interest tags from a server list, then saves them and moves on to
 * MainActivity. fetchPageInfo loads the tags into InterestPrefAdapter while a loading view covers
 * the list. Item taps flip each tag's isSelected flag and keep selectedCount and the OK button in
 * step. submit sends the ids of the selected items. Skipping and pressing back both open
 * MainActivity through GlobalActivityStack.startAndFinishOthers without saving.
 */
package com.obleto.app.android.activity.book

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.MainActivity
import com.obleto.app.android.adapter.InterestPrefAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.InterestPrefDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.GlobalActivityStack
import com.obleto.app.android.util.SpacingItemDecoration
import com.obleto.app.android.util.ex.dp
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.onClick

class SetInterestPrefActivity : BaseActivity() {

    private lateinit var mAdapter: InterestPrefAdapter
    /**
     * Counts only selections made by taps on this screen. It is never recomputed from the adapter
     * data.
     */
    private var selectedCount = 0
    override fun getLayoutId() = R.layout.activity_set_interest_pref

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }

    private val skipBtn by lazy { findViewById<TextView>(R.id.skipBtn) }

    private val okBtn by lazy { findViewById<SuperButton>(R.id.okBtn) }

    private val maxCount = 5

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
        }

        recyclerView.addItemDecoration(SpacingItemDecoration(20f.dp, 20f.dp))
        mAdapter = InterestPrefAdapter()
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.apply {
                // With five tags already selected, tapping an unselected tag shows the toast and
                // returns before toggling, so the count stays 5 and neither the refresh nor the
                // button update runs. Tapping a selected tag still works and takes the count to 4.
                if (!isSelected && selectedCount >= maxCount) {
                    Toaster.show("最多选择${maxCount}个兴趣")
                    return@setOnItemClickListener
                }
                isSelected = !isSelected
                if (isSelected) selectedCount++ else selectedCount--
            }
            // Also runs when getItem returns null, in which case nothing has changed.
            mAdapter.notifyItemChanged(position)
            okBtn.apply {
                // After a tap leaves zero selections the button is disabled, so submit can then
                // only be reached again once at least one tag is selected.
                isEnabled = selectedCount > 0
                text = if (selectedCount > 0) "选好了" else "请选择1~5个兴趣"
            }
        }

        skipBtn.onClick {
            onBackPressed()
        }
        okBtn.onClick {
            submit()
        }
        showLoadingView(recyclerView)
        fetchPageInfo()
    }

    private fun submit() {
        OkGo.post<LzyResponse<Any?>>("https://app.reader.example/app-api/member/user/tag-mark").paramEx(mutableMapOf<String, Any>().apply {
            // Reads the flags from the adapter data at submit time. For example, selected tags
            // with ids 3 and 7 send tagIds [3, 7].
            val ids = mAdapter.data.filter { it.isSelected }.map { it.id }
            put("tagIds", ids)
        }).tag(this).execute(object :
            SimpleHttpCallback<LzyResponse<Any?>>(activity = this) {
            override fun onCallSuccess(response: LzyResponse<Any?>) {
                GlobalActivityStack.startAndFinishOthers(Intent(this@SetInterestPrefActivity, MainActivity::class.java))
            }

        })
    }

    override fun fetchPageInfo() {
        OkGo.get<LzyResponse<List<InterestPrefDto>>>("https://app.reader.example/app-api/product/tag/list").tag(this).execute(object :
            SimpleHttpCallback<LzyResponse<List<InterestPrefDto>>>() {
            override fun onCallSuccess(response: LzyResponse<List<InterestPrefDto>>) {
                hideLoadingView()
                mAdapter.setNewData(response.data)
                // Requests a fresh layout 200 ms after the new data is set, using the shared delay
                // runnable.
                recyclerView.postDelayed(delay, 200L)
            }

            override fun onCallError(error: String?) {
                super.onCallError(error)
                showErrorView(error)
            }
        })

    }


    /**
     * Lazy, so the same Runnable instance is both posted and removed in onStop. A new instance
     * would not match the pending callback.
     */
    private val delay: Runnable by lazy {
        Runnable {
            recyclerView.requestLayout()
        }
    }

    override fun onStop() {
        recyclerView.removeCallbacks(delay)
        super.onStop()
    }

    /**
     * Does not call super, so back never simply closes this screen.
     */
    override fun onBackPressed() {
        GlobalActivityStack.startAndFinishOthers(Intent(this, MainActivity::class.java))
    }
}
