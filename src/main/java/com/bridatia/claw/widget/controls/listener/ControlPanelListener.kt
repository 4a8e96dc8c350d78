/*
 * Receives the two control-panel actions, play and try again, as callbacks without arguments.
 */
package com.bridatia.claw.widget.controls.listener

interface ControlPanelListener {

    fun onPlayClicked()

    fun onTryAgainClicked()
}
