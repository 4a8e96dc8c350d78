/*
 * Callbacks that ControlPanel invokes when its play button or its try again view is clicked.
 */
package com.bridatia.claw.widget

interface ControlPanelListener {
    fun onPlayClicked()
    fun onTryAgainClicked()
}
