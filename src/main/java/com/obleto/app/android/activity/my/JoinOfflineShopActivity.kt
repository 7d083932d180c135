/*
 * Collects a name, a phone number, a detailed address and an optional area for an offline-shop
 * application, posts them to the store-address submit endpoint, and closes the screen on success.
 * initView wires the submit and area-picker clicks, then starts requestAreaInfo. That request
 * fills areaList with the area tree plus placeholder entries. The picker listener reads those
 * placeholders to decide which level's id becomes chooseAreaId.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.widget.TextView
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.xw.repo.XEditText
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.CustomAddressPicker
import com.obleto.app.android.entity.AreaDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.CommonKt.isPhoneValid
import com.obleto.app.android.view.onClick

/**
 * 加盟线下云籍馆
 */
class JoinOfflineShopActivity : BaseActivity(){
    override fun getLayoutId() = R.layout.activity_join_offline_shop
    private val okBtn by lazy { findViewById<SuperButton>(R.id.okBtn) }
    private val addressEt by lazy { findViewById<XEditText>(R.id.addressEt) }
    private val linkEt by lazy { findViewById<XEditText>(R.id.linkEt) }
    private val nameEt by lazy { findViewById<XEditText>(R.id.nameEt) }
    private val areaTxt by lazy { findViewById<TextView>(R.id.areaTxt) }
    /**
     * Stays null until the picker reports a choice, and is sent as areaId whatever its value.
     */
    private var chooseAreaId : String? = null
    /**
     * Passed to every CustomAddressPicker built on an areaTxt click, and empty until
     * requestAreaInfo succeeds.
     */
    private val areaList = ArrayList<AreaDto>()
    /**
     * Label of the placeholder entry that requestAreaInfo puts first in each second- and
     * third-level list; the picker listener compares labels against it.
     */
    private val empty = "——"

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("加盟线下云籍馆")
        okBtn.onClick {
            // Checks run in the order name, phone presence, phone format, address. The first
            // failure shows its toast and stops the submit; the area is not checked.
            if (nameEt.text.isNullOrEmpty()){
                Toaster.show("请输入您的姓名")
                return@onClick
            }
            if (linkEt.text.toString().isEmpty()){
                Toaster.show("请输入您的电话")
                return@onClick
            }else if(!isPhoneValid(linkEt.text.toString())){
                Toaster.show("请输入正确的联系方式")
                return@onClick
            }else if(addressEt.text.isNullOrEmpty()){
                Toaster.show("请输入您的详细地址")
                return@onClick
            }
            val params = mapOf(
                "contact" to nameEt.textEx,
                "mobile" to linkEt.textEx,
                "detailAddress" to addressEt.textEx,
                "areaId" to chooseAreaId
            )
            // The request is tagged with this activity and the callback is given it too. On
            // success the callback shows a toast and finishes the screen.
            OkGo.post<LzyResponse<String>>("https://api.shop.example/app-api/member/store-address/submit")
                .paramEx(params)
                .tag(this@JoinOfflineShopActivity)
                .execute(object : SimpleHttpCallback<LzyResponse<String>>(activity = this@JoinOfflineShopActivity) {
                    override fun onCallSuccess(response: LzyResponse<String>) {
                        Toaster.show("申请提交成功")
                        finish()
                    }
                })
        }
        areaTxt.onClick {
            val picker = CustomAddressPicker(this@JoinOfflineShopActivity,areaList)
            picker.setLinkagePickedListener { o1, o2, o3 ->
                var area1 = if (o1 is AreaDto)o1 else null
                val area2 = if (o2 is AreaDto)o2 else null
                val area3 = if (o3 is AreaDto)o3 else null
                val builder = StringBuilder()
                builder.append(Common.parseEmpty(area1?.label))
                // A placeholder at the second level means a whole first-level area was picked. Its
                // id, copied from area1, is used, and only area1's label is shown. Otherwise the
                // third level decides: a placeholder there carries the city's id, and a real entry
                // carries its own. For example, picking P, C and the placeholder gives "P C" with
                // C's id, while P, C, D gives "P C D" with D's id.
                chooseAreaId = if (area2?.label != empty) {
                    builder.append(" ")
                    builder.append(Common.parseEmpty(area2?.label))
                    if (area3?.label != empty){
                        builder.append(" ")
                        builder.append(Common.parseEmpty(area3?.label))
                    }
                    area3?.id
                }else{
                    area2?.id
                }
                areaTxt.text = builder.toString()
            }
            picker.show()
        }
        requestAreaInfo()
    }

    private fun requestAreaInfo(){
        // FIRST_CACHE_THEN_REQUEST asks OkGo to consult its cache for the area tree before making
        // the network request.
        OkGo.get<LzyResponse<List<AreaDto>>>("https://api.shop.example/app-api/system/area/tree")
            .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<List<AreaDto>>>() {
                override fun onCallSuccess(response: LzyResponse<List<AreaDto>>) {
                    response.data?.let {
                        // Cleared before refilling so that a repeated callback replaces the list
                        // instead of appending to it.
                        areaList.clear()
                        it.forEach { area1 ->
                            val areaList = area1.children?: ArrayList()
                            areaList.forEach { area2 ->
                                val children1 = area2.children?: ArrayList<AreaDto>()
                                // Each second-level entry's children get a placeholder first whose
                                // id is the second-level id, so choosing it selects that parent.
                                children1.add(0,AreaDto().apply { label = empty;id = area2.id })
                                area2.children = children1
                            }
                            // Likewise, the first-level entry gets a placeholder at the head of
                            // its children carrying its own id. Lists are created when children is
                            // null, so every entry ends up with one.
                            areaList.add(0,AreaDto().apply { label = empty;id = area1.id })
                            area1.children = areaList
                            this@JoinOfflineShopActivity.areaList.add(area1)
                        }
                    }
                }
            })

    }
}
