/*
 * Shows gift cards on two pages, buying and owned cards, in a ViewPager tied to a tab indicator.
 * The title bar's redeem button opens a code dialog that posts the code and then broadcasts
 * BuyCardSuccessEvent. When start receives a callback, the screen opens in selection mode. A
 * headless GhostFragment launches the activity and passes the returned GiftCardDto back to the
 * callback. The "forReturn" extra carries this mode through setupArguments into MyGiftCardFragment
 * and the initial page choice.
 */
package com.obleto.app.android.activity.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.obleto.app.android.R
import com.obleto.app.android.adapter.SimpleFragmentPagerAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.InputExchangeCodeDialog
import com.obleto.app.android.entity.BuyCardSuccessEvent
import com.obleto.app.android.entity.GiftCardDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.fragment.book.BuyCardFragment
import com.obleto.app.android.fragment.book.MyGiftCardFragment
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.createAndBind
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.util.messenger.GhostFragment
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.view.onClick
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus

class GiftCardActivity : BaseActivity() {
    companion object {
        /**
         * With no action, this is a plain launch. With an action, the launch goes through a
         * GhostFragment so a result can be received.
         */
        fun start(context: Activity, action: ((GiftCardDto) -> Unit)? = null) {
            val intent = Intent(context, GiftCardActivity::class.java).apply {
                putExtra("forReturn", action != null)
            }
            if(action != null) {
                // A headless fragment receives the selected card and removes itself afterwards
                val ghostFragment = GhostFragment()
                // The request code is pre-incremented, so each launch uses a new value, not one
                // shared with an earlier call.
                ghostFragment.init(++ActivityMessenger.sRequestCode, intent) {
                    // The callback runs only if the result intent exists and its "info" extra is a
                    // GiftCardDto. A null intent or an extra of any other type is ignored.
                    val info = it?.getSerializableExtra("info") as? GiftCardDto
                    if(info != null) {
                        action(info)
                    }
                    // The ghost fragment is removed whether or not a card came back, so fragments
                    // do not pile up across repeated calls.
                    context.fragmentManager.beginTransaction()
                        .remove(ghostFragment)
                        .commitAllowingStateLoss()
                }
                context.fragmentManager.beginTransaction()
                    .add(ghostFragment, GhostFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
            } else {
                context.startActivity(intent)
            }
        }
    }

    private var forReturn = false
    private val layoutId: Int = R.layout.activity_modian_detail
    private val viewPager: ViewPager by lazy { findViewById(R.id.viewPager) }
    private val magicIndicator: MagicIndicator by lazy { findViewById(R.id.magicIndicator) }

    override fun getLayoutId(): Int = layoutId

    override fun setupArguments(args: Bundle?) {
        // If there are no arguments, the mode defaults to plain browsing.
        forReturn = args?.getBoolean("forReturn", false) ?: false
    }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("礼品卡")
        val titles = listOf("购买礼品卡", "我的礼品卡")
        val fragments = listOf(
            BuyCardFragment.newInstance(),
            MyGiftCardFragment.newInstance(forReturn)
        )
        viewPager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager, fragments)
        // With two pages and a limit of 2, both fragments stay alive while the user swipes.
        viewPager.offscreenPageLimit = titles.size
        magicIndicator.createAndBind(viewPager, titles, normalTextSize = 16f, selectedTextSize = 16f)
        if(forReturn) {
            // Index 1 is MyGiftCardFragment, matching the order of the fragments list, so
            // selection mode opens on the owned cards.
            viewPager.currentItem = 1
        }
    }

    override fun wrapperTitleRightBtn(rightBtn: TextView) {
        rightBtn.visibility = View.VISIBLE
        rightBtn.text = "兑换"
        rightBtn.textSize = 14f
        rightBtn.setTextColor(ContextCompat.getColorStateList(rightBtn.context, R.color.c_666666))
        rightBtn.onClick {
            val dialog = XPopup.Builder(this)
                .autoFocusEditText(true)
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .asCustom(InputExchangeCodeDialog(this).apply {
                    // The callback receives the code entered in the dialog and sends it as
                    // "redeemCode".
                    okCall = {
                        OkGo.post<LzyResponse<String>>("https://app.reader.example/app-api/pay/give-card/redeem")
                            .paramEx(mapOf("redeemCode" to it))
                            .tag(this@GiftCardActivity)
                            .execute(object: SimpleHttpCallback<LzyResponse<String>>(activity = this@GiftCardActivity) {
                                override fun onCallSuccess(response: LzyResponse<String>) {
                                    // Redeeming posts the same event type as its name suggests for
                                    // a purchase, so subscribers to BuyCardSuccessEvent react to
                                    // both.
                                    EventBus.getDefault().post(BuyCardSuccessEvent())
                                    Toaster.show("兑换成功")
                                }
                            })
                    }
                })
            dialog.show()
        }
    }
}
