/*
 * Game-screen toolbar with a back button, a wallet and an experience view. The host wires the
 * clicks through setUpListeners and calls setState on each GameState change. It pushes Profile
 * changes through updateData and can ask where the experience view sits on screen.
 */
package com.bridatia.claw.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bridatia.claw.databinding.ViewToolbarGameBinding
import com.bridatia.claw.feature.claw.model.GameState
import com.bridatia.claw.feature.profile.model.Profile

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewToolbarGameBinding = ViewToolbarGameBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setUpListeners(
        onBackClick: (View) -> Unit,
        onWalletClick: (View) -> Unit
    ) {
        binding.back.setOnClickListener { onBackClick(it) }
        binding.walletView.setOnClickListener { onWalletClick(it) }
    }

    fun setState(gameState: GameState) {
        // Playing is checked by type with is and Processing by equality. Back is disabled in those
        // two states, and every other state enables it again.
        if (gameState is GameState.Playing || gameState == GameState.Processing) {
            binding.back.isEnabled = false
        } else {
            binding.back.isEnabled = true
        }
    }

    /**
     * The wallet shows profile.wallet directly, and the experience bar always uses useSecondary
     * false here.
     */
    fun updateData(profile: Profile, animated: Boolean) {
        binding.walletView.setAmount(profile.wallet)
        binding.experienceView.update(profile, false, animated)
    }

    /**
     * Writes the experience view's screen x and y into location, which needs at least two
     * elements.
     */
    fun getExperienceViewLocation(location: IntArray) {
        binding.experienceView.getLocationOnScreen(location)
    }
}
