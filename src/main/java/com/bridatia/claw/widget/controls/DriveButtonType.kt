/*
 * Lists the four joystick directions, maps each to its drawable, and converts an integer to a
 * direction by declaration order.
 */
package com.bridatia.claw.widget.controls

import com.bridatia.claw.R

enum class DriveButtonType {
    LEFT, RIGHT, UP, DOWN;

    companion object {
        fun getIcon(type: DriveButtonType) = when(type) {
            RIGHT -> R.drawable.joystick_right
            LEFT -> R.drawable.joystick_left
            UP -> R.drawable.joystick_up
            DOWN -> R.drawable.joystick_down
        }

        fun byOrdinal(ordinal: Int): DriveButtonType? {
            // Values outside 0 to 3 give null instead of an index error.
            return if (ordinal < 0 || ordinal > values().size - 1) null else values()[ordinal]
        }
    }
}
