/*
 * A bottom popup that asks the user to pick one payment method and returns the chosen PayWay value
 * through chooseCall. onCreate binds the views and builds the selectable rows: the wx and ali rows
 * always, plus one wallet row for each wallet entry whose type matches a case. It then gives each
 * row a click listener, so only one row at a time shows the check icon. walletInfos and both
 * callbacks must be set before the popup is created, because onCreate reads them once.
 */
package com.obleto.app.android.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.entity.SimpleWalletDto
import com.obleto.app.android.view.CommonKt.parseMoney
import com.obleto.app.android.view.onClick

class PayWayDialog(context: Context) : BottomPopupView(context) {

    private lateinit var payShopPersonWalletWay: TextView
    private lateinit var payShopWalletWay: TextView
    private lateinit var closeBtn: TextView
    private lateinit var topTitle: TextView

    /**
     * Position in payWays of the selected row, or -1 when nothing is selected; it is used to clear
     * the previous row's icon.
     */
    private var currentWayIndex = -1
    /**
     * PayWay value of the selected row, or -1 until a row is tapped; nextBtn checks it.
     */
    private var currentWay = -1
    private lateinit var payWxWay: TextView
    private lateinit var payAliWay: TextView
    private lateinit var payWalletWay: TextView


    /**
     * Pairs each row view with the PayWay value it reports; list order sets the index kept in
     * currentWayIndex.
     */
    private lateinit var payWays: ArrayList<Pair<TextView, Int>>
    private lateinit var nextBtn: SuperButton

    /**
     * When this is null or empty, only the wx and ali rows can be chosen.
     */
    var walletInfos: List<SimpleWalletDto>? = null

    var chooseCall: (Int) -> Unit = {}
    var cancleCall: () -> Unit = {}

    override fun onCreate() {
        super.onCreate()
        initViews(this)
        payWays = arrayListOf(
            Pair(payWxWay, Constants.PayWay.wx),
            Pair(payAliWay, Constants.PayWay.ali)
        )
        // Wallet entries whose type matches no case add no row, so they get no click listener.
        if (!walletInfos.isNullOrEmpty()) {
            for (walletInfo in walletInfos!!) {
                // walletType is 1-based, AccountType values are 0-based
                when (walletInfo.walletType - 1) {
                    Constants.AccountType.personal -> {
                        payWays.add(Pair(payWalletWay, Constants.PayWay.wallet))
                        payWalletWay.visibility = View.VISIBLE
                        // The balance goes through parseMoney and is placed inside the row label.
                        payWalletWay.text =
                            String.format("余额支付 (%s)", walletInfo.balance.parseMoney())
                    }
                    Constants.AccountType.shop_personal -> {
                        payWays.add(Pair(payShopPersonWalletWay, Constants.PayWay.shopPersonWallet))
                        payShopPersonWalletWay.visibility = View.VISIBLE
                        payShopPersonWalletWay.text = String.format(
                            "个人商户余额支付 (%s)",
                            walletInfo.balance.parseMoney()
                        )
                    }
                    Constants.AccountType.shop_company -> {
                        payWays.add(Pair(payShopWalletWay, Constants.PayWay.shopWallet))
                        payShopWalletWay.visibility = View.VISIBLE
                        payShopWalletWay.text =
                            String.format("商户余额支付 (%s)", walletInfo.balance.parseMoney())
                    }
                }
            }

        }
        // Each listener captures its own index, so tapping the row that is already selected
        // returns early and changes nothing.
        payWays.forEachIndexed { index, pair ->
            pair.first.run {
                setOnClickListener {
                    if (currentWayIndex == index) {
                        return@setOnClickListener
                    }
                    if (currentWayIndex != -1) {

                        // Re-sets the previous row's drawables, keeping the first compound
                        // drawable and dropping the end check icon.
                        payWays[currentWayIndex].first.apply {
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                payWays[currentWayIndex].first.compoundDrawables[0], null, null, null
                            )
                        }

                    }

                    // Adds the check icon as the end drawable and keeps the row's existing first
                    // drawable.
                    payWays[index].first.apply {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            compoundDrawables[0],
                            null,
                            ContextCompat.getDrawable(
                                this@PayWayDialog.context,
                                R.mipmap.ic_pay_choose_icon
                            ),
                            null
                        )
                    }

                    currentWayIndex = index
                    currentWay = pair.second
                }
            }
        }



        nextBtn.onClick {
            // -1 means no row was tapped; a toast asks the user to choose, and the popup stays
            // open.
            if (currentWay == -1) {
                Toaster.show("请选择支付方式")
                return@onClick
            }
            chooseCall(currentWay)
            dismiss()
        }
        closeBtn.onClick {
            cancleCall()
            dismiss()
        }

    }

    /**
     * Must run before payWays is built, because reading an unset lateinit field throws.
     */
    private fun initViews(view: View) {
        payShopWalletWay = view.findViewById(R.id.payShopWalletWay)
        closeBtn = view.findViewById(R.id.close_btn)
        topTitle = view.findViewById(R.id.top_title)
        payWalletWay = view.findViewById(R.id.payWalletWay)
        payWxWay = view.findViewById(R.id.payWxWay)
        payAliWay = view.findViewById(R.id.payAliWay)
        nextBtn = view.findViewById(R.id.nextBtn)
        payShopPersonWalletWay = view.findViewById(R.id.payShopPersonWalletWay)
    }

    /**
     * This layout must contain every id that initViews looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_way
    }

}
