/*
 * Forwards a drive button's touch, tagged with its DriveButtonType; the MotionEvent may be null.
 */
package com.bridatia.claw.widget.controls.listener

import android.view.MotionEvent
import android.view.View
import com.bridatia.claw.widget.controls.DriveButtonType

interface DriveButtonTouchListener {

    fun onTouch(view: View, type: DriveButtonType, event: MotionEvent?)
}
