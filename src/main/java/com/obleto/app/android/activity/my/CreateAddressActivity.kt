/*
 * Lets the user create, edit or delete a delivery address. setupArguments reads an optional
 * AddressDto from the launch extras, and initView expects that to have run first: it fills the
 * form from that address or switches to create mode, wires the buttons and starts loading the area
 * tree used by the region picker. Picking a region stores the county id in chooseAreaId. submit
 * checks it along with the text fields, then sends a create or an update depending on whether an
 * address was supplied. Each successful create, update or delete posts an AddressChangeEvent and
 * closes the screen.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.xw.repo.XEditText
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.CustomAddressPicker
import com.obleto.app.android.entity.AddressChangeEvent
import com.obleto.app.android.entity.AddressDto
import com.obleto.app.android.entity.AreaDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.view.onClick
import org.greenrobot.eventbus.EventBus

/**
 * 创建收货地址
 */
class CreateAddressActivity : BaseActivity() {

    /**
     * Address being edited. It is null in create mode and is set only from the "info" extra in
     * setupArguments.
     */
    private var addressInfo: AddressDto? = null
    /**
     * Comes from the edited address or from the county picked in the region picker. submit refuses
     * to send while it is null or empty.
     */
    private var chooseAreaId: String? = null // 选择地区的id
    override fun getLayoutId() =  R.layout.activity_create_address
    private val okBtn: SuperButton by lazy { findViewById<SuperButton>(R.id.okBtn) }
    private val defaultSwitch: Switch by lazy { findViewById<Switch>(R.id.defaultSwitch) }
    private val detailAdressEt: XEditText by lazy { findViewById<XEditText>(R.id.detailAdressEt) }
    private val areaTxt: TextView by lazy { findViewById<TextView>(R.id.areaTxt) }
    private val areaCodeTxt: TextView by lazy { findViewById<TextView>(R.id.areaCodeTxt) }
    private val phoneEt: XEditText by lazy { findViewById<XEditText>(R.id.phoneEt) }
    private val nameEt: XEditText by lazy { findViewById<XEditText>(R.id.nameEt) }
    private val deleteBtn: TextView by lazy { findViewById<TextView>(R.id.deleteBtn) }
    /**
     * Area tree handed to the region picker. It stays empty until requestAreaInfo succeeds.
     */
    private val areaList= arrayListOf<AreaDto>()

    override fun initView(savedInstanceState: Bundle?) {
        // apply returns its non-null receiver, so the elvis branch runs only when no address was
        // passed in, that is, in create mode.
        addressInfo?.apply {
            setActivityTitle("修改地址")
            deleteBtn.visibility= View.VISIBLE
            chooseAreaId = areaId
            nameEt.setText(name.parseEmpty())
            phoneEt.setText(mobile.parseEmpty())
            areaTxt.text=areaName.parseEmpty()
            detailAdressEt.setText(detailAddress.parseEmpty())
            defaultSwitch.isChecked = isDefaultStatus
        }?:let {
            setActivityTitle("创建新地址")
            deleteBtn.visibility=View.GONE
        }

        areaTxt.onClick {
            CustomAddressPicker(this, areaList).apply {
                // The label is the three names joined by single spaces, but the id is taken from
                // the county alone. If the county is not an AreaDto, the text still shows, for
                // example "A B ", while chooseAreaId becomes null and submit rejects it.
                setLinkagePickedListener { province, city, county ->
                    val areaText=String.format("%s %s %s",
                        (province as? AreaDto)?.label.parseEmpty(),
                        (city as? AreaDto)?.label.parseEmpty(),
                        (county as? AreaDto)?.label.parseEmpty())
                    areaTxt.text = areaText
                    val areaId=(county as? AreaDto)?.id
                    chooseAreaId = areaId
                }
            }.show()
        }
        okBtn.onClick { submit() }
        deleteBtn.onClick { deleteAddress() }
        fetchPageInfo()
    }

    /**
     * Fields are checked top to bottom. The first empty one shows a toast and stops the
     * submission.
     */
    private fun submit() {
        val name=nameEt.text
        if(name.isNullOrEmpty()) {
            Toaster.show("请输入收货人姓名")
            return
        }
        val phone=phoneEt.text
        if(phone.isNullOrEmpty()) {
            Toaster.show("请输入联系电话")
            return
        }
        // The shown text alone is not enough, because a region id is also required. An edited
        // address with a blank areaId fails here until a region is picked.
        if(areaTxt.text.isNullOrEmpty() || chooseAreaId.isNullOrEmpty()) {
            Toaster.show("请选择所在地区")
            return
        }
        val detailAddress=detailAdressEt.text
        if(detailAddress.isNullOrEmpty()) {
            Toaster.show("请输入详细地址")
            return
        }
        // Edit mode sends the same fields plus the existing id, and uses an update request instead
        // of a create.
        val create = addressInfo == null
        val params= hashMapOf<String, Any?>(
            "name" to nameEt.textEx,
            "mobile" to phoneEt.textEx,
            "areaId" to chooseAreaId,
            "detailAddress" to detailAdressEt.textEx,
            "defaultStatus" to defaultSwitch.isChecked
        )
        addressInfo?.let {
            params["id"] = it.id
        }
        // Both branches share the same success steps, so screens listening for AddressChangeEvent
        // refresh either way.
        if(create) {
            OkGo.post<LzyResponse<String>>("https://shop.example/app-api/member/address/create").paramEx(params).tag(this).execute(object: SimpleHttpCallback<LzyResponse<String>>(activity = this) {
                override fun onCallSuccess(response: LzyResponse<String>) {
                    Toaster.show("创建新地址成功")
                    EventBus.getDefault().post(AddressChangeEvent())
                    finish()
                }
            })
        } else {
            OkGo.put<LzyResponse<String>>("https://shop.example/app-api/member/address/update").paramEx(params).tag(this).execute(object: SimpleHttpCallback<LzyResponse<String>>(activity = this) {
                override fun onCallSuccess(response: LzyResponse<String>) {
                    Toaster.show("修改地址成功")
                    EventBus.getDefault().post(AddressChangeEvent())
                    finish()
                }
            })
        }
    }

    private fun deleteAddress() {
        // The delete button is visible only in edit mode, so addressInfo is normally set when this
        // runs.
        OkGo.delete<LzyResponse<Any>>("https://shop.example/app-api/member/address/delete").params("id", addressInfo?.id).tag(this).execute(object: SimpleHttpCallback<LzyResponse<Any>>(activity = this) {
            override fun onCallSuccess(response: LzyResponse<Any>) {
                Toaster.show("删除地址成功")
                EventBus.getDefault().post(AddressChangeEvent())
                finish()
            }
        })
    }

    override fun fetchPageInfo() {
        requestAreaInfo()
    }

    private fun requestAreaInfo() {
        // The cache mode can deliver stored data before the network reply. Clearing before addAll
        // makes a later success replace the list instead of appending to it, and a null data field
        // leaves the current list as it is.
        OkGo.get<LzyResponse<List<AreaDto>>>("https://shop.example/app-api/system/area/tree").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).tag(this).execute(object: SimpleHttpCallback<LzyResponse<List<AreaDto>>>() {
            override fun onCallSuccess(response: LzyResponse<List<AreaDto>>) {
                response.data?.let { list ->
                    areaList.clear()
                    areaList.addAll(list)
                }
            }
        })
    }

    companion object {
        /**
         * The extra is added only for an existing address. Leaving it out opens the screen in
         * create mode.
         */
        fun start(context: Context, addressInfo: AddressDto? = null) {
            val intent = Intent(context, CreateAddressActivity::class.java)
            addressInfo?.let {
                intent.putExtra("info", it)
            }
            context.startActivity(intent)
        }
    }

    override fun setupArguments(args: Bundle?) {
        // The safe cast yields null when the extra is missing or is not an AddressDto, which
        // selects create mode.
        addressInfo = args?.getSerializable("info") as? AddressDto
    }
}
