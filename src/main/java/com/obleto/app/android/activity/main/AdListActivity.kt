/*
 * Shows a paged, pull-to-refresh list of entries and, when one is tapped, plays a rewarded ad and
 * reports its completion to the server. The refresh layout and recycler view are handed to a
 * listener delegate, which calls loadPage for each page and passes back the results or errors. A
 * tap first checks that automatic time is on, because the report carries a timestamp and an MD5
 * sign built from it.
 */
package com.obleto.app.android.activity.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lzy.okgo.OkGo
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.R
import com.obleto.app.android.ad.AdType
import com.obleto.app.android.ad.AdvertisersAd
import com.obleto.app.android.ad.AdvertisersId
import com.obleto.app.android.adapter.AdAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.SplashDto
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.util.paramEx
import java.security.MessageDigest
import java.util.Locale

class AdListActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_refresh_list

    companion object {

        /**
         * The ad SDKs are initialised with the application context before each launch, ahead of
         * any ad instance created on tap.
         */
        fun start(context: Context) {
            AdvertisersAd.initAll(ObleToApplication.getContext())
            ActivityMessenger.startActivity(context, AdListActivity::class.java)
        }

    }

    private val smartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout) }

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }

    /**
     * Connects the generic refresh and load-more listener to this screen: invokeActivity runs
     * blocks on this activity, and loadPage supplies each page's request.
     */
    private val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener() {
            override fun invokeActivity(block: BaseActivity.() -> Unit) {
                this@AdListActivity.block()
            }

            /**
             * Requests type 2 entries for the given page. The page number is passed back with the
             * result so the delegate knows which page answered.
             */
            override fun loadPage(
                page: Int,
                actionSuccess: (Int, List<*>?) -> Unit,
                actionError: (Int, String?) -> Unit
            ) {
                OkGo.get<LzyResponse<List<SplashDto>>>("https://app.reader.example/app-api/member/splash/list")
                    .tag(this)
                    .params("type", 2)
                    .params("pageNo", page)
                    .execute(object : SimpleHttpCallback<LzyResponse<List<SplashDto>>>(false) {
                        override fun onCallSuccess(response: LzyResponse<List<SplashDto>>) {
                            actionSuccess.invoke(page, response.data)
                        }

                        override fun onCallError(error: String?) {
                            // The superclass handler runs first, then the delegate is told which
                            // page failed.
                            super.onCallError(error)
                            actionError.invoke(page, error)
                        }
                    })
            }
        }
    }

    /**
     * Assigned in initView before the delegate or the click listener can read it.
     */
    private lateinit var mAdapter: AdAdapter

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("广告推广")
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = AdAdapter()
        recyclerView.adapter = mAdapter

        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView)
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val dto = mAdapter.getItem(i) ?: return@setOnItemClickListener

            // The submitted sign contains a timestamp, so the device clock has to be synced automatically
            val autoTime = Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME, 0)
            // Any value other than 1 blocks the ad and offers the date settings screen. This
            // includes the default 0 used when the setting is absent.
            if (autoTime != 1) {
                MessageInfoDialog.Builder(this)
                    .title("时间同步")
                    .content("请开启自动时间同步以确保时间戳准确性")
                    .okText("设置")
                    .okClick {
                        startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                    }
                    .cancleText("取消")
                    .build().show()
                return@setOnItemClickListener
            }

            // If newInstance returns null, no callback is set and no ad is shown. The finish
            // callback receives cid and ecpm for the tapped entry's id.
            AdvertisersAd.newInstance(
                this,
                AdvertisersId.sjm.id,
                AdType.reward.type,
                "YOUR_AD_PLACEMENT_ID"
            )?.setAdFinishCallback(dto.id) { cid, ecpm ->
                val timestamp = System.currentTimeMillis() / 1000
                // The sign is the MD5 hex of a string built from cid, the same timestamp and the
                // current user's id. The server can check it only if all three match the sent
                // values. A null ecpm is sent as null.
                OkGo.post<LzyResponse<Any>>("https://app.reader.example/app-api/member/task-overview/ad-submit")
                    .paramEx(
                        mapOf(
                            "id" to Common.parseLong(cid),
                            "ecpm" to ecpm?.toString(),
                            "timestamp" to timestamp,
                            "sign" to "id=%s&jy&timestamp=%s&sj&userId=%s".format(
                                Locale.getDefault(),
                                cid,
                                timestamp.toString(),
                                UserManager.userInfo().userId
                            ).md5()
                        )
                    )
                    .tag(this)
                    .execute(object : SimpleHttpCallback<LzyResponse<Any>>() {
                        override fun onCallSuccess(response: LzyResponse<Any>) {

                        }
                    })
            }?.showAd()
        }
    }

    /**
     * This is a member extension, so it can only be called inside this activity.
     */
    fun String.md5(): String {
        val md = MessageDigest.getInstance("MD5")
        // Each digest byte becomes two lowercase hex digits, so the result is 32 characters long.
        // %02x keeps leading zeros: byte 0x0a becomes "0a".
        return md.digest(this.toByteArray()).joinToString("") { String.format("%02x", it) }
    }

}
