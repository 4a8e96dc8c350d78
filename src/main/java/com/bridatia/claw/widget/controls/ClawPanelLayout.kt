/*
 * Turns touches on the four DriveButtons into ClawAction commands for a JoystickActionListener,
 * and grab clicks into onGrabAction. On a press it stores the pressed button's bounds in rect and
 * sends that direction. A release, a cancel, or a move that leaves those bounds sends Stop and
 * clears rect. setControlsEnabled enables or disables the grab button and the four drive buttons
 * together and tints them when disabled.
 */
package com.bridatia.claw.widget.controls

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
import com.bridatia.claw.feature.claw.model.ClawAction
import com.bridatia.claw.widget.controls.listener.DriveButtonTouchListener
import com.bridatia.claw.widget.controls.listener.JoystickActionListener

class ClawPanelLayout(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet), DriveButtonTouchListener {

    private lateinit var binding: ViewClawPanelBinding
    private var listener: JoystickActionListener? = null
    /**
     * Non-null only while a press is active. It stores the pressed button's bounds in the same
     * coordinates as view.left and view.top.
     */
    private var rect: Rect? = null

    init {
        binding = ViewClawPanelBinding.inflate(LayoutInflater.from(context), this, true)

        binding.joystick.driveLeft.setButtonTouchListener(this)
        binding.joystick.driveRight.setButtonTouchListener(this)
        binding.joystick.driveDown.setButtonTouchListener(this)
        binding.joystick.driveUp.setButtonTouchListener(this)

        binding.grab.setOnClickListener {
            listener?.onGrabAction()
        }
    }

    override fun onTouch(view: View, type: DriveButtonType, event: MotionEvent?) {
        if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
            listener?.onJoystickAction(ClawAction.Stop)
            rect = null
        }
        if (event?.action == MotionEvent.ACTION_MOVE) {
            // After Stop has already been sent, rect is null, so later moves of the same gesture
            // send nothing more.
            val area = rect ?: return
            // Event coordinates are relative to the button, so adding its left and top matches
            // rect. For example, a button at left 100 and top 50 touched at x 20, y 10 is tested
            // at (120, 60).
            if (!area.contains(
                    view.left + event.x.toInt(),
                    view.top + event.y.toInt()
                )) {
                listener?.onJoystickAction(ClawAction.Stop)
                rect = null
            }
        }
        // Only a press goes on to record bounds and send a direction.
        if (event?.action != MotionEvent.ACTION_DOWN) return
        rect = Rect(view.left, view.top, view.right, view.bottom)
        val action = when (type) {
            DriveButtonType.RIGHT -> ClawAction.Right
            DriveButtonType.LEFT -> ClawAction.Left
            DriveButtonType.DOWN -> ClawAction.Down
            DriveButtonType.UP -> ClawAction.Up
        }
        listener?.onJoystickAction(action) ?: return
    }

    fun setListener(listener: JoystickActionListener) {
        this.listener = listener
    }

    fun setControlsEnabled(enabled: Boolean) {
        val buttons = listOf(
            binding.grab,
            binding.joystick.driveLeft.button,
            binding.joystick.driveRight.button,
            binding.joystick.driveUp.button,
            binding.joystick.driveDown.button
        )
        buttons.forEach {
            it.isEnabled = enabled
            // When disabled, the blue_50 tint is multiplied over each background to dim it.
            // Enabling clears the tint and mode back to null.
            it.backgroundTintMode = if (enabled) null else PorterDuff.Mode.MULTIPLY
            it.backgroundTintList = if (enabled) null else
                ColorStateList.valueOf(resources.getColor(R.color.blue_50))
        }
    }
}
