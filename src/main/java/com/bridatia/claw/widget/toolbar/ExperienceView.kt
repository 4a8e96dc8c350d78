/*
 * Shows a level number beside an experience progress bar. Both update overloads set the level
 * label and pass the bar's values to progress extension functions, either from a Profile or from
 * explicit numbers.
 */
package com.bridatia.claw.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bridatia.claw.databinding.ViewExperienceBinding
import com.bridatia.claw.feature.profile.model.Profile
import com.bridatia.claw.utils.setExperienceProgress
import com.bridatia.claw.utils.setProfileExperienceProgress

class ExperienceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewExperienceBinding = ViewExperienceBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The level text comes from profile.level, and setProfileExperienceProgress works out the bar
     * fill from the whole profile.
     */
    fun update(
        profile: Profile,
        useSecondary: Boolean = false,
        animated: Boolean = false
    ) {
        binding.levelText.text = profile.level.toString()
        binding.experienceProgress.setProfileExperienceProgress(profile, useSecondary, animated)
    }

    /**
     * For callers without a Profile, progress, progressMin and progressMax are passed unchanged to
     * setExperienceProgress, and useSecondary and animated default to false.
     */
    fun update(
        level: Int,
        progress: Int,
        progressMin: Int,
        progressMax: Int,
        useSecondary: Boolean = false,
        animated: Boolean = false
    ) {
        binding.levelText.text = level.toString()
        binding.experienceProgress.setExperienceProgress(
            progress, progressMin, progressMax,
            useSecondary, animated
        )
    }
}
