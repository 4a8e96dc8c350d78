/*
 * A FrameLayout around an image button whose direction comes from a required XML attribute. The
 * constructor reads that integer, maps it by ordinal to a DriveButtonType, throws
 * IllegalArgumentException if it is missing or out of range, and sets the matching icon as the
 * button's background. setButtonTouchListener forwards each touch together with that type.
 */
package com.bridatia.claw.widget.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.bridatia.claw.R
import com.bridatia.claw.databinding.ViewDriveButtonBinding
import com.bridatia.claw.widget.controls.listener.DriveButtonTouchListener

class DriveButton : FrameLayout {

    private lateinit var binding: ViewDriveButtonBinding
    private val type: DriveButtonType

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewDriveButtonBinding.inflate(LayoutInflater.from(context), this, true)

        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DriveButtonWidget,
            0, 0
        )
        try {
            // The integer follows enum order, where LEFT is 0, RIGHT is 1, UP is 2 and DOWN is 3.
            // The default -1 maps to null, which leads to the exception.
            type = DriveButtonType.byOrdinal(
                ta.getInteger(0, -1))
                ?: throw IllegalArgumentException("Set view type parameter for Drive button widget please")
        } finally {
            ta.recycle()
        }

        configuredDriveButton()
    }

    val button: AppCompatImageButton
        get() = binding.button

    private fun configuredDriveButton() {
        val icon = DriveButtonType.getIcon(type)
        binding.button.background = ContextCompat.getDrawable(context, icon)
    }

    fun setButtonTouchListener(l: DriveButtonTouchListener) {
        binding.button.setOnTouchListener { v, event ->
            l.onTouch(v, type, event)

            // Returning false leaves the touch unconsumed, so the button still handles its own
            // pressed state.
            false
        }
    }
}
