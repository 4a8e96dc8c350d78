/*
 * Callback taking a drive button's touch event together with its direction.
 */
package com.bridatia.claw.widget.joystick

import android.view.MotionEvent
import android.view.View

interface TouchListener {
    fun onTouch(view: View, type: DriveButtonType, event: MotionEvent?)
}
