/*
 * Hosts the user's orders as five tabs, each a MyOrderFragment built for one status index, in a
 * ViewPager with a MagicIndicator tab bar. It also holds a single search box shared by every tab.
 * As an OnSearchListListener, the activity exposes searchTextLiveData through getSearchLiveData.
 * The search button pushes the field's text into that stream. A separate button opens the receipt
 * menu screen.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.allen.library.SuperButton
import com.xw.repo.XEditText
import com.obleto.app.android.R
import com.obleto.app.android.adapter.SimpleFragmentPagerAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.OnSearchListListener
import com.obleto.app.android.fragment.book.MyOrderFragment
import com.obleto.app.android.util.RxLiveData
import com.obleto.app.android.util.createAndBind
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.view.onClick

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 描述：我的订单
 */
class MyOrderActivity : BaseActivity(), OnSearchListListener {
    private val layoutId = R.layout.activity_my_order

    override fun getLayoutId() = layoutId

    private val viewPager by lazy {
        findViewById<ViewPager>(R.id.viewPager)
    }
    private val magicIndicator by lazy {
        findViewById<MagicIndicator>(R.id.magicIndicator)
    }

    private val searchBtn by lazy {
        findViewById<SuperButton>(R.id.searchBtn)
    }

    private val editText by lazy {
        findViewById<XEditText>(R.id.editText)
    }

    private val receiptBtn by lazy {
        findViewById<View>(R.id.receiptBtn)
    }

    private val searchTextLiveData = RxLiveData<String>()

    override fun initView(savedInstanceState: Bundle?) {
        //标题名
        val categoryList = listOf("全部", "待付款", "待收货", "已完成", "已取消")
        // Each fragment gets its position (0 to 4) in categoryList order. Reordering or inserting
        // a title therefore changes which status each page is built for.
        viewPager.adapter = SimpleFragmentPagerAdapter(
            supportFragmentManager,
            categoryList.mapIndexed { index, _ ->
                MyOrderFragment.newInstance(index)
            },
            categoryList
        )
        // The limit equals the tab count (5), so once created, no page is destroyed when the user
        // swipes away from it.
        viewPager.offscreenPageLimit = categoryList.size
        magicIndicator.createAndBind(
            viewPager,
            categoryList,
            R.color.c_666666,
            R.color.c_666666
        )

        // Posts the field's current text as is, empty text included. Every observer of the shared
        // stream gets the same query, whichever tab is visible.
        searchBtn.setOnClickListener {
            searchTextLiveData.postData(editText.textEx)
        }
        receiptBtn.onClick {
            ActivityMessenger.startActivity(this,OrderReceiptMenuActivity::class)
        }
    }

    /**
     * Returns the same instance to every caller, so all fragments share one search stream.
     */
    override fun getSearchLiveData(): RxLiveData<String> {
        return searchTextLiveData
    }


}
