/*
 * Hosts four drive buttons and a grab button, and turns touches on the drive buttons into claw
 * movement actions for one JoystickActionListener. Each drive button forwards its touches here
 * through TouchListener. A press starts a direction, and lifting, cancelling or sliding off the
 * pressed button sends Stop. The rect field holds the bounds of the button being held, and is null
 * when no button is held.
 */
package com.bridatia.claw.widget.joystick

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import com.bridatia.claw.R
import com.bridatia.claw.databinding.ViewClawPanelBinding
import com.bridatia.claw.feature.claw.ClawAction

class ClawPanelLayout(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet),
    TouchListener {

    private val binding = ViewClawPanelBinding.inflate(LayoutInflater.from(context), this, true)
    private var rect: Rect? = null

    init {
        with(binding) {
            joystick.driveLeft.setButtonTouchListener(this@ClawPanelLayout)
            joystick.driveRight.setButtonTouchListener(this@ClawPanelLayout)
            joystick.driveDown.setButtonTouchListener(this@ClawPanelLayout)
            joystick.driveUp.setButtonTouchListener(this@ClawPanelLayout)

            // The listener is read at click time, so one set later through setListener still
            // receives grabs.
            grab.setOnClickListener { listener?.onGrabAction() }
        }
    }

    private var listener: JoystickActionListener? = null

    override fun onTouch(view: View, type: DriveButtonType, event: MotionEvent?) {
        if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
            listener?.onJoystickAction(ClawAction.Stop)
            rect = null
        }

        // MOVE coordinates are relative to the button, so adding its left and top puts them in the
        // parent space that rect was recorded in; moves with no held button are ignored.
        if (event?.action == MotionEvent.ACTION_MOVE && event != null) {
            if (rect != null) {
                if (!rect!!.contains(view.left + event.x.toInt(), view.top + event.y.toInt())) {
                    listener?.onJoystickAction(ClawAction.Stop)
                    rect = null
                }
            } else return
        }

        // UP, CANCEL and in-bounds MOVE events end here, so only a DOWN records bounds and starts
        // a direction.
        if (event?.action != MotionEvent.ACTION_DOWN) return

        rect = Rect(view.left, view.top, view.right, view.bottom)

        val action = when (type) {
            DriveButtonType.LEFT -> ClawAction.Left
            DriveButtonType.RIGHT -> ClawAction.Right
            DriveButtonType.UP -> ClawAction.Up
            DriveButtonType.DOWN -> ClawAction.Down
        }

        listener?.onJoystickAction(action)
    }

    fun setListener(listener: JoystickActionListener) {
        this.listener = listener
    }

    fun setControlsEnabled(enabled: Boolean) {
        with(binding) {
            listOf(
                grab,
                joystick.driveLeft.button,
                joystick.driveRight.button,
                joystick.driveUp.button,
                joystick.driveDown.button
            ).forEach {
                it.isEnabled = enabled
                // Disabled controls get a blue_50 tint multiplied over their background; enabling
                // clears both tint settings.
                it.backgroundTintMode = if (enabled) null else PorterDuff.Mode.MULTIPLY
                it.backgroundTintList =
                    if (enabled) null else ColorStateList.valueOf(resources.getColor(R.color.blue_50))
            }
        }
    }
}
