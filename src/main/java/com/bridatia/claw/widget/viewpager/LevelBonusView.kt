/*
 * Shows a level bonus overlay: it inflates its layout into itself and, when shown, displays the
 * bonus number, starts the cup and coin animations and hides itself when OK is tapped.
 */
package com.bridatia.claw.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bridatia.claw.databinding.ViewLevelBonusBinding

class LevelBonusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewLevelBonusBinding

    init {
        binding = ViewLevelBonusBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun show(bonus: Int) {
        visibility = VISIBLE
        binding.run {
            bonusText.text = bonus.toString()
            cupView.playAnimation()
            coinView.playAnimation()
            // GONE rather than INVISIBLE so the hidden overlay takes no layout space; each show
            // call replaces the previous listener.
            okButton.setOnClickListener { visibility = GONE }
        }
    }

}
