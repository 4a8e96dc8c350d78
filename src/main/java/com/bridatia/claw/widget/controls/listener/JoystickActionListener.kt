/*
 * Receives joystick input: a grab callback without arguments, and a ClawAction for other joystick
 * actions.
 */
package com.bridatia.claw.widget.controls.listener

import com.bridatia.claw.feature.claw.model.ClawAction

interface JoystickActionListener {

    fun onGrabAction()

    fun onJoystickAction(action: ClawAction)
}
