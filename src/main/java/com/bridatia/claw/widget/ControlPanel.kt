/*
 * Shows the controls for a claw game in three steps. configurePanel wires the play button, the try
 * again view and the joystick panel to listeners and prints the price on both buttons. setState
 * hides every child of the container and then shows the one view that matches the current
 * GameState. updateTryAgainTime rewrites the countdown text inside the try again view.
 * configurePanel has to run before the buttons are used, because until then their clicks have no
 * listener.
 */
package com.bridatia.claw.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import com.bridatia.claw.R
import com.bridatia.claw.databinding.ViewControlPanelBinding
import com.bridatia.claw.feature.claw.GameState
import com.bridatia.claw.widget.joystick.JoystickActionListener

class ControlPanel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    private val binding = ViewControlPanelBinding.inflate(LayoutInflater.from(context), this, true)

    fun configurePanel(panelListener: ControlPanelListener,
                       joystickActionListener: JoystickActionListener,
                       price: Long
    ) {
        // The price is turned into text once and shared by both buttons.
        val priceString = price.toString()
        binding.playButton.apply {
            actionText.text = context.getString(R.string.let_s_play_exc)
            priceText.text = priceString
            root.setOnClickListener { panelListener.onPlayClicked() }
        }
        binding.tryAgainView.apply {
            tryAgainButton.apply {
                actionText.text = context.getString(R.string.let_s_play_exc)
                priceText.text = priceString
            }
            // The click listener sits on the whole try again view root, not on the inner button.
            root.setOnClickListener { panelListener.onTryAgainClicked() }
        }

        binding.clawPanel.setListener(joystickActionListener)
    }

    fun setState(state: GameState) {
        // Every child is hidden first, so the view from a previous state does not stay visible
        // next to the one the branch below shows.
        binding.container.children.forEach { it.visibility = GONE }

        when (state) {
            is GameState.ClawBusy ->
                binding.textBusy.visibility = VISIBLE
            is GameState.ClawAvailable ->
                binding.playButton.root.visibility = VISIBLE
            is GameState.Playing -> {
                // Playing and Processing both show the claw panel. Only Playing enables its
                // controls, so during Processing the joystick stays visible but does not respond.
                binding.clawPanel.apply {
                    setControlsEnabled(true)
                    visibility = VISIBLE
                }
            }
            is GameState.Processing -> {
                binding.clawPanel.apply {
                    setControlsEnabled(false)
                    visibility = VISIBLE
                }
            }
            is GameState.TryAgain -> binding.tryAgainView.root.visibility = VISIBLE
        }
    }

    fun updateTryAgainTime(timeMillis: Long) {
        binding.tryAgainView.apply {
            // Integer division cuts milliseconds to whole seconds, so 9500 becomes 9 and is shown
            // as 00:09.
            timeText.text = timeMillis.div(1000).getTryAgainString()
        }
    }

    /**
     * Values below 10 get a leading zero, so 7 shows as 00:07 and 42 as 00:42.
     */
    private fun Long.getTryAgainString() = if (this < 10) "00:0$this" else "00:$this"
}
