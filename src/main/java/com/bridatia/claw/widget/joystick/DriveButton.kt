/*
 * Custom view that inflates an image button, takes its direction from a required styled attribute
 * and draws the matching icon. Touches on the button are passed to a TouchListener tagged with
 * that direction.
 */
package com.bridatia.claw.widget.joystick

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat

import com.bridatia.claw.R
import com.bridatia.claw.databinding.ViewDriveButtonBinding

class DriveButton @JvmOverloads constructor(
    context: Context,
    attrs:
    AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val binding = ViewDriveButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private val type: DriveButtonType

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DriveButtonWidget,
            0, 0
        )
        // Attribute index 0 is read as an ordinal; a missing or out-of-range value yields null and
        // the constructor throws, while finally still recycles the typed array.
        type = try {
            DriveButtonType.byOrdinal(a.getInteger(0, -1))
                ?: throw IllegalArgumentException("Set view type parameter for Drive button widget please")
        } finally {
            a.recycle()
        }

        configuredDriveButton()
    }

    val button: AppCompatImageButton
    get() = binding.button

    private fun configuredDriveButton() {
        val id = DriveButtonType.getIcon(type)
        binding.button.background = ContextCompat.getDrawable(context, id)
    }

    fun setButtonTouchListener(l: TouchListener) {
        binding.button.setOnTouchListener { view, event ->
            l.onTouch(view, type, event)
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs.
            false
        }
    }
}
