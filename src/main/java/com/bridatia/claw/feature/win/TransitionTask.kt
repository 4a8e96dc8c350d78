/*
 * Timer task that hops to the main thread and runs the animRoot motion transition to its end
 * state.
 */
package com.bridatia.claw.feature.win

import androidx.lifecycle.lifecycleScope
import com.bridatia.claw.databinding.FragmentWinBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TimerTask

internal class TransitionTask(val fragment: WinDialogFragment, val binding: FragmentWinBinding) : TimerTask() {
    override fun run() {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            binding.animRoot.transitionToEnd()
        }
    }
}
