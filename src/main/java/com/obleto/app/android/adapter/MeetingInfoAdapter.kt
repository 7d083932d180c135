/*
 * Shows meeting rooms in a RecyclerView, each with a countdown to its start or, once started, to
 * its end. convert picks the image and label by comparing the clock with startTime and wires the
 * countdown's end listener. The holder starts the countdown when its view attaches to the window,
 * timed from the clock at that moment. When a countdown ends, the row is either reported as
 * finished through countDownFinishListener or rebound so it switches to the in-progress state.
 * MeetingDiffCallback matches rows by id and compares contents by equality.
 */
package com.obleto.app.android.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.R
import com.obleto.app.android.view.count.CountdownView
import com.obleto.base.log.YJLog
import com.obleto.common.model.MeetingRoomModel
import com.obleto.glide.setUrl

class MeetingInfoAdapter : BaseQuickAdapter<MeetingRoomModel, MeetingInfoAdapter.MeetingViewHolder>(R.layout.item_meeting_info) {
    /**
     * The default is a no-op, so convert can invoke it before any listener is set.
     */
    private var countDownFinishListener: ((item: MeetingRoomModel, position: Int) -> Unit) = { _, _ -> }
    fun setCountDownFinishListener(listener: ((item: MeetingRoomModel, position: Int) -> Unit)) {
        this.countDownFinishListener = listener
    }


    override fun convert(helper: MeetingViewHolder, item: MeetingRoomModel) {
        YJLog.e("MeetingInfoAdapter: ${helper.adapterPosition}")
        helper.setText(R.id.tvMeetingTitle, "会议主题:" + item.eventName)
        // Strictly after startTime; at exactly startTime the row still shows the before-start
        // image and label.
        val isProgress = System.currentTimeMillis() > item.startTime
        val meetingImage = helper.getView<ImageView>(R.id.meetingImage)
        if (isProgress) {
            meetingImage.setUrl(item.underwayImageUrl)
        } else {
            meetingImage.setUrl(item.beforeBeginImageUrl)
        }
        helper.setText(R.id.tvMeetingState, if (isProgress) "距结束:" else "距开播:")
        helper.getView<CountdownView>(R.id.countTimeText).apply {
            // Clears the listener a recycled view kept from its previous item before attaching the
            // one for this item.
            setOnCountdownEndListener(null)
            setOnCountdownEndListener {
                // Example: a countdown to a 10:00 start ends at 10:00, which is before endTime, so
                // the row is rebound with the underway image and the "until end" label.
                if (System.currentTimeMillis() > item.endTime) {
                    countDownFinishListener.invoke(item, helper.adapterPosition);
                } else{
                    notifyItemChanged(helper.adapterPosition)
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: MeetingViewHolder) {
        super.onViewAttachedToWindow(holder)
        YJLog.e("MeetingInfoAdapter: onViewAttachedToWindow")
        // Each attach recomputes the remaining time, so rows scrolled back into view show the
        // current value.
        holder.refreshTime()
    }

    override fun onViewDetachedFromWindow(holder: MeetingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        YJLog.e("MeetingInfoAdapter: onViewDetachedFromWindow")
        holder.stopCountDown()
    }

    inner class MeetingViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val countDownView = getView<CountdownView>(R.id.countTimeText)

        fun refreshTime() {
            // Returns early when no item exists at this position.
            val item = getItem(adapterPosition) ?: return
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis > item.endTime) {
                countDownView.visibility = View.GONE
                setText(R.id.tvMeetingState, "已结束")
            } else {
                countDownView.visibility = View.VISIBLE
                // Example: start 10:00, end 11:00. At 9:50 it counts 10 minutes to start; at 10:30
                // it counts 30 minutes to end. At exactly 10:00 neither branch runs and the view
                // is left unchanged.
                if (currentTimeMillis < item.startTime) {
                    refreshTime(item.startTime - currentTimeMillis);
                } else if (currentTimeMillis > item.startTime && currentTimeMillis < item.endTime) {
                    refreshTime(item.endTime - currentTimeMillis);
                }
            }

        }

        /**
         * 按剩余时间刷新倒计时
         */
        private fun refreshTime(leftTime: Long) {
            if (leftTime > 0) {
                countDownView.start(leftTime)
            } else {
                countDownView.stop()
                countDownView.allShowZero()
            }
        }

        fun stopCountDown() {
            val item = getItem(adapterPosition) ?: return
            // Stops only meetings already past endTime; upcoming and running countdowns keep going
            // while detached.
            if (System.currentTimeMillis() < item.endTime) return
            countDownView.stop()
        }
    }

    /**
     * The new list comes first in the constructor, unlike DiffUtil's usual old/new order, so
     * callers must pass the lists in this order.
     */
    class MeetingDiffCallback(private val newList: List<MeetingRoomModel>, private val oldList: List<MeetingRoomModel>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newList[newItemPosition].id == oldList[oldItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on MeetingRoomModel's equals; any difference it reports makes DiffUtil rebind
            // that row.
            return newList[newItemPosition] == oldList[oldItemPosition]
        }
    }
}
