/*
 * Shows the member's shipping addresses in a refreshable list, where the user can edit an address
 * or, in picker mode, hand the tapped address back to the caller. start() launches the screen
 * through a headless GhostFragment under a new request code and sets "isReturn" only when a
 * callback is given. setupArguments reads that flag, and it decides whether a row tap returns the
 * address under "info" or opens CreateAddressActivity. The refresh delegate calls loadPage for
 * data, and an AddressChangeEvent makes it reload.
 */
package com.obleto.app.android.activity.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.R
import com.obleto.app.android.adapter.AddressListAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.AddressChangeEvent
import com.obleto.app.android.entity.AddressDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.util.messenger.GhostFragment
import com.obleto.app.android.view.layout.getDp
import com.obleto.app.android.view.onClick
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddressListActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_address_list
    private val smartRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.smartRefreshLayout) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    private val okBtn: SuperButton by lazy { findViewById(R.id.okBtn) }

    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener() {
            override fun invokeActivity(block: (BaseActivity) -> Unit) {
                block.invoke(this@AddressListActivity)
            }

            /**
             * Requests one page of ten addresses with pageNo set to the requested page. It passes
             * that same page number to actionSuccess along with the response data, or to
             * actionError along with the message, so the delegate can match each result to its
             * page.
             */
            override fun loadPage(
                page: Int,
                actionSuccess: (Int, List<*>?) -> Unit,
                actionError: (Int, String?) -> Unit
            ) {
                OkGo.get<LzyResponse<MutableList<AddressDto>>>("https://shop.example/app-api/member/address/list")
                    .params(
                        mutableMapOf(
                            "pageNo" to "$page",
                            "pageSize" to "10"
                        )
                    )
                    .tag(this)
                    .execute(object : SimpleHttpCallback<LzyResponse<MutableList<AddressDto>>>(false) {
                        override fun onCallSuccess(response: LzyResponse<MutableList<AddressDto>>) {
                            actionSuccess.invoke(page, response.data)
                        }

                        override fun onCallError(error: String?) {
                            super.onCallError(error)
                            actionError.invoke(page, error)
                        }
                    })
            }
        }
    }
    private lateinit var mAdapter: AddressListAdapter

    /**
     * When true, the screen is in picker mode: a row tap ends the screen with the chosen address
     * instead of opening the editor.
     */
    private var isReturn: Boolean = false

    override fun setupArguments(args: Bundle?) {
        // Both a missing Bundle and a missing key give false, so the screen defaults to plain
        // browsing.
        isReturn = args?.getBoolean("isReturn") ?: false
    }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("收货地址")

        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = AddressListAdapter()
        recyclerView.adapter = mAdapter

        // Load-more is switched off on the layout before the delegate is attached.
        smartRefreshLayout.setEnableLoadMore(false)
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView, false)

        recyclerView.run {
            // Adds 6dp at the top and bottom and keeps the existing side padding. With
            // clipToPadding off, rows scroll through the padded area instead of being cut off at
            // it.
            setPadding(paddingLeft, 6.getDp(), paddingRight, 6.getDp())
            clipToPadding = false
        }

        // A position with no item is ignored.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            if (isReturn) {
                setResult(
                    RESULT_OK,
                    Intent().apply {
                        putExtra("info", item)
                    }
                )
                finish()
            } else {
                CreateAddressActivity.start(this, item)
            }
        }
        // Child-view clicks always open the editor, even in picker mode.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            CreateAddressActivity.start(this, item)
        }
        okBtn.onClick {
            CreateAddressActivity.start(this, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddressChangeEvent) {
        // Any AddressChangeEvent triggers a refresh, whatever the event contains.
        refreshLayoutDelegate.requestRefresh()
    }

    override fun isHaveEventBus(): Boolean = true

    companion object {
        fun start(context: Activity, call: ((AddressDto) -> Unit)? = null) {
            val intent = Intent(context, AddressListActivity::class.java).apply {
                putExtra("isReturn", call != null)
            }
            // Headless fragment that receives the picked address as activity result
            val ghostFragment = GhostFragment()
            // The shared counter goes up before it is used, so each launch gets a new code; for
            // example, 5 becomes 6.
            ActivityMessenger.sRequestCode += 1
            ghostFragment.init(ActivityMessenger.sRequestCode, intent) { result ->
                val model = result?.getSerializableExtra("info") as? AddressDto
                if (model != null) {
                    call?.invoke(model)
                }
                // The ghost fragment is removed after every result, whether or not an address came
                // back.
                context.fragmentManager.beginTransaction()
                    .remove(ghostFragment)
                    .commitAllowingStateLoss()
            }
            // commitAllowingStateLoss commits even after the activity has saved its state, but the
            // change may be lost if that state is later restored.
            context.fragmentManager.beginTransaction()
                .add(ghostFragment, GhostFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }
}
