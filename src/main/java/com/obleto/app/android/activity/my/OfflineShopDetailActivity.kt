/*
 * Shows one store's details and a static map of its location. A caller opens the screen through
 * start, which puts a StoreDto under the "info" extra. setupArguments reads that extra back into
 * storeDto, and initView fills the text fields and the map from storeDto. Tapping the map passes
 * the store's coordinates to Common.showMoreDaohang.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.StoreDto
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.onClick

class OfflineShopDetailActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_offline_shop_detail

    companion object {
        /**
         * The "info" key must match the key that setupArguments reads.
         */
        fun start(context: Context, store: StoreDto) {
            val intent = Intent(context, OfflineShopDetailActivity::class.java)
            intent.putExtra("info", store)
            context.startActivity(intent)
        }
    }

    private var storeDto: StoreDto? = null
    private val mapImage: ImageView by lazy { findViewById<ImageView>(R.id.mapImage) }
    private val openTimeTxt: TextView  by lazy { findViewById(R.id.openTimeTxt) }
    private val phoneTxt: TextView by lazy { findViewById(R.id.phoneTxt) }
    private val addressTxt: TextView by lazy { findViewById(R.id.addressTxt) }
    private val timeTxt: TextView by lazy { findViewById(R.id.timeTxt) }
    private val nameTxt: TextView by lazy { findViewById(R.id.nameTxt) }
    /**
     * Width-to-height ratio for the requested map image: 720 / 1.8975904 ≈ 379.4, which toInt
     * truncates, so the request asks for a 720*379 image.
     */
    private val imageWHRate = 1.8975904f

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("线下云籍馆")
        nameTxt.text = Common.parseEmpty(storeDto?.name)
        timeTxt.text = String.format("店铺简介：%s", Common.parseEmpty(storeDto?.introduce))
        addressTxt.text = String.format("地址：%s", Common.parseEmpty(storeDto?.detailAddress))
        phoneTxt.text = String.format("电话：%s", Common.parseEmpty(storeDto?.mobile))
        openTimeTxt.text = String.format("门店营业时间：%s", Common.parseEmpty(storeDto?.bizHour))
        // Longitude comes before latitude in both the location and the markers parameters, which
        // is the reverse of the order passed to showMoreDaohang below.
        val url = String.format(
            "https://restapi.amap.com/v3/staticmap?location=%s,%s&zoom=17&size=%d*%d&markers=mid,,A:%s,%s&key=%s",
            storeDto?.longitude,
            storeDto?.latitude,
            720,
            (720 / imageWHRate).toInt(),
            storeDto?.longitude,
            storeDto?.latitude,
            "YOUR_AMAP_KEY"
        )
        mapImage.showImage(url)
        mapImage.onClick {
            Common.showMoreDaohang(
                this,
                Common.parseDouble(storeDto?.latitude),
                Common.parseDouble(storeDto?.longitude)
            )
        }
    }

    override fun setupArguments(args: Bundle?) {
        // The as? cast leaves storeDto null if the extra is missing or is not a StoreDto, so every
        // read in initView goes through ?.
        storeDto = args?.getSerializable("info") as? StoreDto
    }
}
