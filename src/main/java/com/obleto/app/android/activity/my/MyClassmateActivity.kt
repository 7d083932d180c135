/*
 * Shows a paged, filterable and sortable list of the user's classmates, and lets the user give a
 * gift card to one of them. A SimpleOnRefreshLoadMoreListener delegate drives paging: its loadPage
 * requests each page using the current sort index, filter index and search text, then stores the
 * VIP and normal counts the server returns. The two dropdowns and the search button only change
 * that shared state and call requestRefresh, so the list is always reloaded from the first page.
 * Giving a card takes four steps in order: choose a card in GiftCardActivity, check its level,
 * confirm, and enter a password; only then does requestSendCard post it.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xw.repo.XEditText
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.adapter.ClassmateAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.DropDownListDialog
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.entity.GiftCardDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.entity.StudentDto
import com.obleto.app.android.manager.PayManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.onClick

/**
 * 我的同学
 */
class MyClassmateActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_my_classmate

    private val smartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)  }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView)  }

    /**
     * Created in initView, which must run before the item click listener or the paging delegate
     * touches it.
     */
    private lateinit var mAdapter : ClassmateAdapter

    private val searchBtn by lazy { findViewById<SuperButton>(R.id.searchBtn) }
    val editText by lazy {findViewById<XEditText>(R.id.editText)  }

    val sortByBtn by lazy {findViewById<LinearLayout>(R.id.sortByBtn)  }
    private val sortByImage by lazy {findViewById<ImageView>(R.id.sortByImage)  }
    val sortByTxt by lazy {findViewById<TextView>(R.id.sortByTxt)  }
    /**
     * Position chosen in the sort dropdown, sent unchanged as the "type" query parameter, so the
     * order of the options there fixes the server value.
     */
    var sortByIndex = 0

    val classMateBtn by lazy {findViewById<LinearLayout>(R.id.classMateBtn)  }
    private val classMateArrowImage by lazy {findViewById<ImageView>(R.id.classMateArrowImage)  }
    val classMateTxt by lazy {findViewById<TextView>(R.id.classMateTxt)  }
    var classMateTypeIndex = 0//0全部 1vip 2普通

    /**
     * Classmate counts from the latest page response, kept so the filter label and the dropdown
     * options can show them; both start at 0 until a page loads.
     */
    var vip : Int = 0
    var normal: Int = 0


    val refreshLayoutDelegate by lazy {
        object : SimpleOnRefreshLoadMoreListener() {
            override fun invokeActivity(block: (BaseActivity) -> Unit) {
                block(this@MyClassmateActivity)
            }

            /**
             * Called by the delegate with the page number to load; it must report the result to
             * actionSuccess or actionError so the refresh layout can finish.
             */
            override fun loadPage(
                page: Int,
                actionSuccess: (
                    page: Int,
                    data: List<*>?
                ) -> Unit,
                actionError: (
                    page: Int,
                    errorMessage: String?
                ) -> Unit
            ) {

                //vip:会员同学 normal:普通同学
                val cardLevel = when(classMateTypeIndex){
                    // The filter index maps onto the server's cardLevel: index 1 (VIP) sends "1",
                    // index 2 (normal) sends "0", and "all" sends null.
                    1 ->"1"
                    2 -> "0"
                    else -> null
                }

                // Each request asks for 10 items and reads the current sort, filter and search
                // text when it runs, so changes made before a refresh apply to it.
                OkGo.get<LzyResponse<PageDto<StudentDto>>>("https://app.example/app-api/member/user/page")
                    .params(mapOf(
                                "pageNo" to page.toString(),
                        "pageSize" to 10.toString(),
                        "type" to sortByIndex.toString(),
                        "keyword" to editText.getTextEx(),
                        "cardLevel" to cardLevel
                    )).tag(this).execute(object : SimpleHttpCallback<LzyResponse<PageDto<StudentDto>>>(isToastError = false) {
                        override fun onCallSuccess(response: LzyResponse<PageDto<StudentDto>>) {
                            // The list is handed to the delegate first; a null data or list is
                            // passed on as null.
                            actionSuccess.invoke(page,response.data?.list)

                            // A missing count becomes 0, so the labels never show null.
                            vip = response.data?.vip?:0
                            normal = response.data?.normal?:0

                            // Resets the filter label from the fresh counts; for example, vip=3
                            // and normal=5 under "all" gives "全部同学(8)".
                            classMateTxt.text = if(classMateTypeIndex == 0){
                                String.format("全部同学(%d)",vip+normal)
                            }
                            else if(classMateTypeIndex == 1){
                                String.format("VIP同学(%d)",vip)
                            }
                            else {
                                String.format("普通同学(%d)",normal)
                            }
                        }

                        // Errors are not shown as a toast by this callback (isToastError = false);
                        // they are only passed to the delegate for this page.
                        override fun onCallError(error: String?) {
                            super.onCallError(error)
                            actionError.invoke(page,error)
                        }
                    })
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = ClassmateAdapter()
        recyclerView.adapter = mAdapter
        // Connects the delegate to the refresh layout and the list; after this, requestRefresh and
        // load-more go through loadPage.
        refreshLayoutDelegate.init(smartRefreshLayout, recyclerView, false)

        // Clicking a child view in a row starts the gift flow, using that classmate's current card
        // level and unique id; a position with no item does nothing.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            //赠送卡
            val item = mAdapter.getItem(position)?:return@setOnItemChildClickListener
            sendCard(item.cardLevel,item.userUniqueId)
        }

        // The popup is anchored under the button, and the button is activated only while the popup
        // is showing.
        classMateBtn.onClick {
            val builder = XPopup.Builder(this@MyClassmateActivity)
                .atView(classMateBtn)
                .isLightStatusBar(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        classMateBtn.isActivated = false
                    }
                    override fun onShow(popupView: BasePopupView?) {
                        classMateBtn.isActivated = true
                    }
                })

            val dialog = DropDownListDialog( this@MyClassmateActivity)

            // Options are rebuilt on each click from the last loaded counts, in the same 0/1/2
            // order as classMateTypeIndex.
            val ss = arrayOf(String.format("全部同学(%d)",vip+normal),String.format("VIP同学(%d)",vip),
                String.format("普通同学(%d)",normal))

            dialog.mData = ss.toList()
            dialog.selectedIndex = classMateTypeIndex
            // Picking an option stores its index and refreshes, so loadPage sends the matching
            // cardLevel.
            dialog.selectListener = { value, index ->
                classMateTxt.text = value
                classMateTypeIndex = index

                refreshLayoutDelegate.requestRefresh()
            }

            builder.asCustom(dialog).show()
        }

        // Works the same way as the filter dropdown, but for the sort order.
        sortByBtn.onClick {
            val builder = XPopup.Builder(this@MyClassmateActivity)
                .atView(sortByBtn)
                .isLightStatusBar(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        sortByBtn.isActivated = false
                    }
                    override fun onShow(popupView: BasePopupView?) {
                        sortByBtn.isActivated = true
                    }
                })

            val dialog = DropDownListDialog( this@MyClassmateActivity)
            dialog.mData = listOf("综合排序","连续签到排序","他的同学排序","墨点排序")
            dialog.selectedIndex = sortByIndex
            dialog.selectListener = { value, index ->
                sortByTxt.text = value
                sortByIndex = index

                refreshLayoutDelegate.requestRefresh()
            }

            builder.asCustom(dialog).show()
        }
        // Re-reads the search text only through a refresh; typing alone does not reload the list.
        searchBtn.setOnClickListener {
            refreshLayoutDelegate.requestRefresh()

        }

    }

    /**
     * 赠送会员卡
     */
    private fun sendCard(cardType: Int, userId: String) {
        // The callback receives the gift card the user chose; cardType here is the classmate's
        // current level.
        GiftCardActivity.start(this) {
            // A card whose level is below the classmate's level is refused. For example, a
            // gold-level classmate offered a lower card gets a toast naming 金卡 as the minimum.
            if (it.cardLevel < cardType) {
                val cardName = when (cardType) {
                    Constants.UserLevel.vip-> {
                        "VIP卡"
                    }
                    Constants.UserLevel.gold-> {
                        "金卡"
                    }
                    Constants.UserLevel.diamond-> {
                        "钻卡"
                    }
                    else -> {
                        "普通"
                    }
                }
                // The same name fills both slots: the classmate's current level is also the lowest
                // card level that is allowed.
                val message = String.format("该用户已是%s用户，只能赠送%s及以上的礼品卡噢~", cardName, cardName)
                Toaster.show(message)

            } else {
                // Shows a confirmation that the gift cannot be undone; only pressing OK goes on to
                // the password step.
                MessageInfoDialog.Builder(this)
                    .closeShow(true)
                    .title("提示")
                    .content("赠送会员卡操作不可逆")
                    .cancleText("取消")
                    .okText("确认")
                    .okClick{
                        // The first block hides the dialog's "use other" button; the second block
                        // sets the dialog's label and what happens once a password is entered.
                        PayManager.showPasswordDialog(
                            this,
                            {
                                it.showUseOtherBtn = false
                            },
                            { dialog ->
                                dialog.typeShow = "赠送卡片"
                                // Inside this handler, `it` is the chosen gift card, because the
                                // enclosing lambdas name their own parameters. The dialog is
                                // closed before the request is sent.
                                dialog.finishAction = { pass: String, _ ->
                                    dialog.dismiss()
                                    requestSendCard(userId,it,pass)
                                }
                            }
                        )

                    }
                    .build().show()
            }
        }

    }

    /**
     * 赠送礼物
     */
    fun requestSendCard(userId:String,card: GiftCardDto, password: String) {
        // Card and donor ids are sent through Common.parseLong; the password entered in the dialog
        // goes with them in the same request.
        OkGo.post<LzyResponse<Any>>("https://app.example/app-api/pay/give-card/give")
            .paramEx(
                mapOf(
                    "id" to Common.parseLong(card.id),
                    "cardLevel" to card.cardLevel,
                    "redeemCode" to card.redeemCode,
                    "donorId" to Common.parseLong(userId),
                    "password" to password
                )
            )
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<Any>>(activity = this) {
                // On success it shows a toast, then calls fetchPageInfo. Errors are left to the
                // base callback, which receives this activity.
                override fun onCallSuccess(response: LzyResponse<Any>) {
                    Toaster.show("赠予成功")
                    fetchPageInfo()
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                }
            })
    }
}
