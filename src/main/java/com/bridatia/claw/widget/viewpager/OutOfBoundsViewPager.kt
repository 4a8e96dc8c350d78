/*
 * A classic ViewPager that notices when the user swipes right to left while already on the last
 * page and tells an OnSwipeOutListener. onTouchEvent records the x where the drag began and the
 * latest x, then checks them when the finger lifts. Every event still goes to the ViewPager, so
 * paging works as usual.
 */
package com.bridatia.claw.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class OutOfBoundsViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    )

    interface OnSwipeOutListener {
        fun onSwipeOutAtEnd()
    }

    var mStartDragX = 0f
    var mMoveDragX = 0f
    var mListener: OnSwipeOutListener? = null


    fun setOnSwipeOutListener(listener: OnSwipeOutListener?) {
        mListener = listener
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onTouchEvent(ev)
        val x = ev.x
        // Only down, move and up are tracked; other actions such as cancel leave the stored values
        // unchanged.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartDragX = x
                mMoveDragX = x
            }
            MotionEvent.ACTION_MOVE -> mMoveDragX = x
            MotionEvent.ACTION_UP ->
                resolveActionUp()
        }

        return super.onTouchEvent(ev)
    }

    private fun resolveActionUp() {
        // A start x greater than the last x means the finger moved left; for example, start 400
        // and end 120 on page 4 of 5 fires onSwipeOutAtEnd. The adapter must be set by then.
        if (mStartDragX > mMoveDragX) {
            val currentItem = currentItem
            val count = adapter!!.count
            val lastItem = count - 1
            // If swipe is at the end and swiped left. (Right to left swipe).
            if (currentItem == lastItem) {
                if (mListener != null) {
                    mListener!!.onSwipeOutAtEnd()
                }
            }
        }
    }
}
