/*
 * Holds a busy text, a play button, a try-again view and the claw panel in one container, and
 * shows the one that matches the GameState. configurePanel wires both click listeners and the
 * joystick listener and writes the price into both buttons. Until it runs, clicks have no effect.
 * setState hides every container child and then reveals one, or none when the game is won.
 * updateTryAgainTime refreshes the countdown text.
 */
package com.bridatia.claw.widget.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import com.bridatia.claw.R
import com.bridatia.claw.databinding.ViewControlPanelBinding
import com.bridatia.claw.feature.claw.model.GameState
import com.bridatia.claw.widget.controls.listener.ControlPanelListener
import com.bridatia.claw.widget.controls.listener.JoystickActionListener

class ControlPanel(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    private var binding: ViewControlPanelBinding = ViewControlPanelBinding.inflate(LayoutInflater.from(context), this, true)

    fun configurePanel(panelListener: ControlPanelListener,
                       joystickActionListener: JoystickActionListener,
                       price: Long) {
        val priceStr = price.toString()

        binding.playButton.actionText.text = context.getString(R.string.let_s_play_exc)
        binding.playButton.priceText.text = priceStr
        binding.playButton.root.setOnClickListener {
            panelListener.onPlayClicked()
        }

        binding.tryAgainView.tryAgainButton.actionText.text = context.getString(R.string.let_s_play_exc)
        binding.tryAgainView.tryAgainButton.priceText.text = priceStr
        binding.tryAgainView.root.setOnClickListener {
            panelListener.onTryAgainClicked()
        }

        binding.clawPanel.setListener(joystickActionListener)
    }

    fun setState(state: GameState) {
        // Hiding every child first keeps the previous state's view from staying on screen.
        binding.container.children.forEach {
            it.visibility = GONE
        }
        when (state) {
            is GameState.ClawBusy -> {
                binding.textBusy.visibility = VISIBLE
            }
            is GameState.ClawAvailable -> {
                binding.playButton.root.visibility = VISIBLE
            }
            is GameState.Playing -> {
                binding.clawPanel.setControlsEnabled(true)
                binding.clawPanel.visibility = VISIBLE
            }
            is GameState.Processing -> {
                // While the game is processing, the claw panel stays visible but its buttons are
                // disabled and tinted.
                binding.clawPanel.setControlsEnabled(false)
                binding.clawPanel.visibility = VISIBLE
            }
            is GameState.TryAgain -> {
                binding.tryAgainView.root.visibility = VISIBLE
            }
            // A win leaves every control hidden.
            is GameState.Won -> Unit
        }
    }

    fun updateTryAgainTime(timeMillis: Long) {
        // Integer division truncates, so 9999 ms becomes 9 seconds and shows as "00:09".
        val sec = timeMillis / 1000
        binding.tryAgainView.timeText.text = getTryAgainString(sec)
    }

    private fun getTryAgainString(time: Long): String {
        // Pads single digits to two places, so 5 becomes "00:05" and 42 becomes "00:42".
        return if (time < 10) {
            "00:0${time}"
        } else {
            "00:$time"
        }
    }
}
