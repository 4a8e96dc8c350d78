/*
 * Wraps a click callback and drops any click arriving within 500 ms of the previous one; because
 * every click, dropped or not, resets the timestamp, steady rapid tapping keeps being ignored.
 */
package com.bridatia.claw.widget.clicklistener

import android.view.View

class OnOneClickListener(private val onClick: () -> Unit) : View.OnClickListener {

    private val DOUBLE_CLICK_TIME_DELTA: Long = 500 //milliseconds
    var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        if (isDoubleClick()) return
        onClick.invoke()
    }

    private fun isDoubleClick(): Boolean {
        val clickTime = System.currentTimeMillis()
        return if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            lastClickTime = clickTime
            true
        } else {
            lastClickTime = clickTime
            false
        }
    }
}
