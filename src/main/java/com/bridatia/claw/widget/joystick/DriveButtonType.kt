/*
 * Lists the four drive directions and maps each to its joystick drawable.
 */
package com.bridatia.claw.widget.joystick

import androidx.annotation.DrawableRes

import com.bridatia.claw.R

enum class DriveButtonType {
    LEFT, RIGHT, UP, DOWN;

    companion object {
        @DrawableRes
        fun getIcon(type: DriveButtonType) = when (type) {
            LEFT -> R.drawable.joystick_left
            RIGHT -> R.drawable.joystick_right
            UP -> R.drawable.joystick_up
            DOWN -> R.drawable.joystick_down
        }

        /**
         * Declaration order is the integer the layout attribute must use, e.g. 2 gives UP; -1 or 4
         * gives null.
         */
        fun byOrdinal(ordinal: Int): DriveButtonType? {
            if (ordinal < 0 || ordinal > values().size - 1) return null
            return values()[ordinal]
        }
    }
}
