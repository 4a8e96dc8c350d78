/*
 * Receives claw movement actions and grab presses from the claw panel.
 */
package com.bridatia.claw.widget.joystick

import com.bridatia.claw.feature.claw.ClawAction

interface JoystickActionListener {
    fun onJoystickAction(action: ClawAction)
    fun onGrabAction()
}
