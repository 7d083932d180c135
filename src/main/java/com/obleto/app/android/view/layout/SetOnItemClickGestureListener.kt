/*
 * Turns single taps on a RecyclerView into item clicks when used as a GestureDetector listener.
 * onSingleTapUp finds the child under the tap and passes the child, its adapter position and the
 * tap point relative to that child. Every callback returns false, so this listener never reports
 * an event as consumed.
 */
package com.obleto.app.android.view.layout

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SetOnItemClickGestureListener(private val recyclerView: RecyclerView, private val listener: (View, Int, Float, Float) -> Unit) : GestureDetector.OnGestureListener {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val child = recyclerView.findChildViewUnder(e.x, e.y)
        if (child != null) {
            val position = recyclerView.getChildAdapterPosition(child)
            // Coordinates are made local to the child: a tap at x 300 on a child whose left is 100
            // gives 200. Position can be RecyclerView.NO_POSITION for a child without a bound
            // adapter position.
            listener(child, position, e.x - child.left, e.y - child.top)
        }
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }
}
