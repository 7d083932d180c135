/*
 * Shows the user's saved bank cards as a list that is fetched in a single request, and each row
 * can be swiped open to show cancel and delete buttons. When the screen is opened through start
 * with a callback, tapping a row ends the screen with that card in the "info" result extra. A
 * GhostFragment added by start receives that result, passes the card to the callback and then
 * removes itself. Deleting a card calls the delete endpoint and removes the row only after the
 * request succeeds.
 */
package com.obleto.app.android.activity.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.R
import com.obleto.app.android.adapter.HistoryBankCardAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PersonBankCardDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.util.messenger.GhostFragment
import com.obleto.app.android.view.bindAdapter
import com.obleto.app.android.view.layout.getDp
import com.zerobranch.layout.SwipeLayout

class HistoryBankCardActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_refresh_list
    private val smartRefreshLayout: SmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout) }
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private var isReturn = false

    override fun setupArguments(args: Bundle?) {
        // Without arguments this falls back to false, and in that case tapping a row does nothing.
        isReturn = args?.getBoolean("isReturn", false) ?: false
    }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("银行卡")

        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = HistoryBankCardAdapter().also {
            recyclerView.bindAdapter(it)
        }
        // Load-more is turned off because loadPage never sends the page number, so every load
        // returns the whole list.
        smartRefreshLayout.setEnableLoadMore(false)
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView, false)

        /**
         * 设置间距
         */
        recyclerView.setPadding(recyclerView.paddingLeft, getDp(6), recyclerView.paddingRight, getDp(6))
        // With clipping off, rows scroll through the 6dp top and bottom padding instead of being
        // cut off at it.
        recyclerView.clipToPadding = false
        mAdapter.onItemChildClickListener = OnItemChildClickListener { _, view, position ->
            val personBankCardDto = mAdapter.getItem(position) ?: return@OnItemChildClickListener
            when (view.id) {
                R.id.drag_item -> {
                    // Finishing with RESULT_OK is what the GhostFragment callback in start waits
                    // for.
                    if (isReturn) {
                        val intent = Intent()
                        intent.putExtra("info", personBankCardDto)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            //多抽屉
                else -> {
                    (view.parent?.parent as? SwipeLayout)?.takeIf { it.isRightOpen }?.apply {
                        when (view.id) {
                            R.id.cancleBtn -> close()
                            R.id.deleteBtn -> {
                                // The drawer closes before the request is sent, so a failed delete
                                // leaves the row visible as it was.
                                close()
                                OkGo.get<LzyResponse<Any>>("https://app.bookreader.example/app-api/pay/historyBankCard/delete")
                                        .params(mapOf("id" to personBankCardDto.id))
                                        .tag(this@HistoryBankCardActivity)
                                        .execute(object : SimpleHttpCallback<LzyResponse<Any>>(activity = this@HistoryBankCardActivity) {

                                            override fun onCallSuccess(response: LzyResponse<Any>) {
                                                // The row is found by identity rather than by the
                                                // clicked position, because the list may have
                                                // shifted or reloaded before the response arrives.
                                                // If there is no match the index is -1 and nothing
                                                // is removed.
                                                val index = mAdapter.data.indexOfFirst { it === personBankCardDto }
                                                if (index >= 0) mAdapter.remove(index)
                                            }
                                        })

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This is assigned in initView, so reading it before then throws.
     */
    lateinit var mAdapter: HistoryBankCardAdapter
    /**
     * 刷新
     */
    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener() {
            override fun invokeActivity(block: (activity: BaseActivity) -> Unit) {
                block(this@HistoryBankCardActivity)
            }

            /**
             * The page is passed through to both callbacks unchanged, which keeps the delegate's
             * bookkeeping consistent.
             */
            override fun loadPage(page: Int, actionSuccess: (page: Int, list: List<*>?) -> Unit, actionError: (page: Int, error: String?) -> Unit) {
                OkGo.get<LzyResponse<List<PersonBankCardDto>>>("https://app.bookreader.example/app-api/pay/historyBankCard/getList")
                        .tag(this)
                        .execute(object : SimpleHttpCallback<LzyResponse<List<PersonBankCardDto>>>(false) {
                            override fun onCallSuccess(response: LzyResponse<List<PersonBankCardDto>>) {
                                actionSuccess(page, response.data)
                            }

                            override fun onCallError(error: String?) {
                                // The base error handling runs first, and then the delegate is
                                // told that the load failed.
                                super.onCallError(error)
                                actionError(page, error)
                            }
                        })
            }
        }
    }

    companion object {

        /**
         * @param call  不为null时:点击会返回到上级Activity 并携带该银行卡信息
         */
        fun start(context: Activity, call: ((card: PersonBankCardDto) -> Unit)? = null) {
            Intent(context, HistoryBankCardActivity::class.java)
                    .apply {
                        // The flag is true only when a callback is given, so a plain launch gives
                        // a browse-only list.
                        putExtra("isReturn", call != null)
                    }.apply {
                        val fragment = GhostFragment()
                        // The shared counter gives each launch a new request code, for example 5
                        // becomes 6.
                        ActivityMessenger.sRequestCode += 1
                        fragment.init(ActivityMessenger.sRequestCode, this) { result ->
                            val info = result?.getSerializableExtra("info") as? PersonBankCardDto
                            // A missing or wrong-typed extra, such as after a back press, skips
                            // the callback.
                            if (info != null) {
                                call?.invoke(info)
                            }
                            // The fragment removes itself after every result, whether or not a
                            // card came back.
                            context.fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                        }
                        // The fragment holds the intent and request code from init and is added
                        // without a view, using its class name as the tag.
                        context.fragmentManager.beginTransaction().add(fragment, GhostFragment::class.java.simpleName).commitAllowingStateLoss()
                    }
        }
    }
}
