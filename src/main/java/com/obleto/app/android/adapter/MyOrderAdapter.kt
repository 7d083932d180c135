/*
 * Binds each order to an item_order row: the first product line, order number, a split-size pay
 * price and creation time, then a status block that sets the status label and restyles or hides
 * the two action buttons. Only pending-payment rows show a countdown. The inner view holder starts
 * it from the order's end time, and the adapter stops it on detach and restarts it on attach. When
 * it ends, the listener given to setCountDownFinishListener receives the order and its current
 * adapter position. The order number and both buttons are registered as child clicks, so taps go
 * through the base adapter's child click listener.
 */
package com.obleto.app.android.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.Constants
import com.obleto.app.android.Constants.OrderStatus
import com.obleto.app.android.R
import com.obleto.app.android.entity.OrderDto
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.safeGet
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.CommonKt.parseMoney
import com.obleto.app.android.view.count.CountdownView

class MyOrderAdapter : BaseQuickAdapter<OrderDto, MyOrderAdapter.OrderViewHolder>(R.layout.item_order) {
    /**
     * Starts as a no-op lambda, so a countdown that ends before any listener is set calls nothing.
     */
    private var countDownFinishListener: (order: OrderDto, position: Int) -> Unit = { order: OrderDto, position: Int -> }

    fun setCountDownFinishListener(listener: (order: OrderDto, position: Int) -> Unit) {
        countDownFinishListener = listener
    }

    override fun convert(helper: OrderViewHolder, item: OrderDto) {
        // Only the first item of the order is shown. sku is null when items is null; then setGone
        // hides pdtImageLayout, and the count falls back to "1".
        val sku  = item.items?.safeGet(0)
        // The money text is cut at the first '.' of parseMoney(true), e.g. "12.50" becomes "12"
        // and ".50". The string must contain a dot, or indexOf gives -1 and substring throws.
        helper.addOnClickListener(R.id.orderNumTxt, R.id.leftBtn, R.id.rightBtn)
            .setText(R.id.orderNumTxt, String.format("订单号：%s", item.id.parseEmpty()))
            .showImage(R.id.pdtImage, sku?.picUrl)
            .setText(R.id.nameTxt, sku?.spuName)
            .setText(R.id.descTxt, item.author.parseEmpty())
            .setText(R.id.numTxt, String.format("数量 x%s", sku?.count?.toString().parseEmpty("1")))
            .setText(R.id.moneyTxt, ComplexSpannableStringUtils.getBuilder("￥").setProportion(0.6f)
                .append(item.payPrice.parseMoney(true).substring(0, item.payPrice.parseMoney(true).indexOf(".")))
                .append(item.payPrice.parseMoney(true).substring(item.payPrice.parseMoney(true).indexOf(".")))
                .setProportion(0.7f).create())
            .setText(R.id.timeTxt, String.format("下单时间：\n%s", Common.parseFormat(item.createTime, Common.sdf)))
            .setGone(R.id.pdtImageLayout, sku != null)

        val status = item.status
        val orderStatusTxt = helper.getView<TextView>(R.id.orderStatusTxt)
        val leftBtn = helper.getView<SuperButton>(R.id.leftBtn)
        val rightBtn = helper.getView<SuperButton>(R.id.rightBtn)
        val countDownView= helper.getView<CountdownView>(R.id.count_time_text)
        // Holders are recycled, so the old countdown callback is cleared and the countdown hidden,
        // and both buttons are shown again before the branches hide what they don't use. Without
        // this, a row reused from a pending order would still fire the earlier order's callback.
        countDownView.setOnCountdownEndListener(null)
        countDownView.visibility = View.GONE
        leftBtn.visibility = View.VISIBLE
        rightBtn.visibility = View.VISIBLE
        if (status.equals(OrderStatus.pending_payment)) { // 等待付款
            // Reads the order again through getItem(adapterPosition), makes the countdown visible
            // and starts it from the time left.
            helper.refreshTime()
            countDownView.setOnCountdownEndListener {
                // adapterPosition is read when the countdown ends, not at bind time, so it
                // reflects moves made since.
                countDownFinishListener.invoke(item, helper.adapterPosition)
            }
            //待支付
            orderStatusTxt.text = "等待付款"
            orderStatusTxt.setTextColor(Color.parseColor("#FD5D4A"))
            leftBtn.setShapeStrokeWidth(1)
            leftBtn.setShapeStrokeColor(ContextCompat.getColor(mContext, R.color.c_999999))
            leftBtn.setShapeSolidColor(Color.TRANSPARENT)
            leftBtn.setTextColor(ContextCompat.getColorStateList(leftBtn.context, R.color.c_999999))
            leftBtn.setText("取消支付")
            leftBtn.setUseShape()


            rightBtn.setShapeStrokeWidth(0)
            rightBtn.setShapeSolidColor(Color.parseColor("#FD5D4A"))
            rightBtn.setTextColor(ContextCompat.getColorStateList(rightBtn.context, R.color.white))
            rightBtn.setText("去付款")
            rightBtn.setUseShape()
        } else if (status.equals(OrderStatus.wait_delivery)) { // 待发货
            //待发货
            orderStatusTxt.text = "待发货"
            orderStatusTxt.setTextColor(ContextCompat.getColorStateList(orderStatusTxt.context, R.color.c_333333))
            // Waiting-for-delivery orders get no actions at all.
            leftBtn.visibility = View.GONE
            rightBtn.visibility = View.GONE
        } else if (status.equals(OrderStatus.to_be_received)) { // 待收货
            //待收货
            orderStatusTxt.text = "待收货"
            orderStatusTxt.setTextColor(ContextCompat.getColorStateList(orderStatusTxt.context, R.color.c_333333))
            leftBtn.setShapeStrokeWidth(1)
            leftBtn.setShapeStrokeColor(ContextCompat.getColor(mContext, R.color.c_999999))
            leftBtn.setShapeSolidColor(Color.TRANSPARENT)
            leftBtn.setTextColor(ContextCompat.getColorStateList(leftBtn.context, R.color.c_999999))
            leftBtn.setText("查看物流")
            leftBtn.setUseShape()

            rightBtn.setShapeStrokeWidth(0)
            rightBtn.setShapeSolidColor(Color.parseColor("#FD5D4A"))
            rightBtn.setTextColor(ContextCompat.getColorStateList(rightBtn.context, R.color.white))
            rightBtn.setText("确认收货")
            rightBtn.setUseShape()
        } else if (status.equals(OrderStatus.fininshed)) { // 已完成
            //已完成
            orderStatusTxt.text = "已完成"
            orderStatusTxt.setTextColor(Color.parseColor("#28A31D"))
            leftBtn.setShapeStrokeWidth(1)
            leftBtn.setShapeStrokeColor(ContextCompat.getColor(mContext, R.color.c_999999))
            leftBtn.setShapeSolidColor(Color.TRANSPARENT)
            leftBtn.setTextColor(ContextCompat.getColorStateList(leftBtn.context, R.color.c_999999))
            leftBtn.setText("查看物流")
            leftBtn.setUseShape()

            rightBtn.setShapeStrokeWidth(1)
            rightBtn.setShapeStrokeColor(ContextCompat.getColor(mContext, R.color.c_999999))
            rightBtn.setShapeSolidColor(Color.TRANSPARENT)
            rightBtn.setTextColor(ContextCompat.getColorStateList(rightBtn.context, R.color.c_999999))
            rightBtn.setText("删除订单")
            rightBtn.setUseShape()
        } else if (status.equals(OrderStatus.cancled)) { // 已取消
            //已取消
            orderStatusTxt.text = "已取消"
            orderStatusTxt.setTextColor(ContextCompat.getColorStateList(orderStatusTxt.context, R.color.c_999999))
            // A cancelled order offers only the right-hand delete button.
            leftBtn.visibility = View.GONE

            rightBtn.setShapeStrokeWidth(1)
            rightBtn.setShapeStrokeColor(ContextCompat.getColor(mContext, R.color.c_999999))
            rightBtn.setShapeSolidColor(Color.TRANSPARENT)
            rightBtn.setTextColor(ContextCompat.getColorStateList(rightBtn.context, R.color.c_999999))
            rightBtn.setText("删除订单")
            rightBtn.setUseShape()
        }
        // Type 0 shows the first item's unit price, and the same dot rule applies to price. Any
        // other type puts the current user's nickname in descTxt and a label in nameTxt, hides
        // priceTxt, and overrides the button visibility set above.
        if (item.type == 0) {
            helper.setVisible(R.id.priceTxt, true)
            val price = sku?.price.parseMoney(true)
            helper.setText(R.id.priceTxt, ComplexSpannableStringUtils.getBuilder("￥").setProportion(0.75f)
                .append(price.substring(0, price.indexOf(".")))
                .append(price.substring(price.indexOf(".")))
                .setProportion(0.75f).create()
            )
        } else {
            helper.setText(R.id.descTxt, UserManager.userInfo().nickname)
                .setText(R.id.nameTxt, when (item.type) {
                    // Type 5 is matched before cardType, so cardType is ignored for it. An
                    // unmatched cardType leaves the name empty.
                    5 -> "连连商户申请"
                    else -> when (item.cardType) {
                        Constants.UserLevel.vip -> "VIP"
                        Constants.UserLevel.gold -> "金卡"
                        Constants.UserLevel.diamond -> "钻石卡"
                        else -> ""
                    }
                }
                ).setVisible(R.id.priceTxt, false)
            // This runs after the status block. For non-zero types, to-be-received hides both
            // buttons, and finished keeps only the delete button.
            if (status.equals(OrderStatus.to_be_received)) { // 待收货
                leftBtn.visibility = View.GONE
                rightBtn.visibility = View.GONE
            } else if (status.equals(OrderStatus.fininshed)) { // 已完成
                leftBtn.visibility = View.GONE
            }
        }
    }


    override fun onViewDetachedFromWindow(holder: OrderViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops the timer of a row leaving the screen. stopCountDown does nothing for orders that
        // are not pending payment.
        holder.stopCountDown()
    }

    override fun onViewAttachedToWindow(holder: OrderViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Restarting from orderEndTime minus the current time lets a reattached row catch up on
        // the time it spent off-screen.
        holder.refreshTime()
    }

    /**
     * Declared inner so that it can call the adapter's getItem.
     */
    inner class OrderViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val countDownView: CountdownView
        init {
            // Looked up once per holder, not on every bind.
            countDownView= getView(R.id.count_time_text)
        }
        fun refreshTime(){
            // getItem returns null for an out-of-range position such as -1 while the holder is
            // unbound, and then nothing changes.
            val order=getItem(adapterPosition)?:return
            if(order.status !=OrderStatus.pending_payment){
                countDownView.visibility = View.GONE
            }else{
                countDownView.visibility = View.VISIBLE
               // E.g. an end time 90,000 ms after now starts a 90-second countdown.
               refreshTime(order.orderEndTime-System.currentTimeMillis())
            }


        }
        private fun refreshTime(leftTime:Long){
            // A zero or negative remainder stops the timer and shows zeros instead of starting
            // with a non-positive duration.
            if(leftTime>0)countDownView.start(leftTime)
            else{
                countDownView.stop()
                countDownView.allShowZero()
            }
        }
        fun stopCountDown(){
            // Non-pending rows never started a countdown, so they return without calling stop.
            val order=getItem(adapterPosition)?:return
            if(order.status !=OrderStatus.pending_payment){
                return
            }

            countDownView.stop()
        }
    }

}
