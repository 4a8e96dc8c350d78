/*
 * Shows a level number beside an experience progress bar, filled either from a Profile or from
 * explicit values. Both update overloads set the level text and then hand the bar to a utils
 * extension. They pass along the same useSecondary and animated flags, which are both false by
 * default.
 */
package com.bridatia.claw.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bridatia.claw.databinding.ViewExperienceBinding
import com.bridatia.claw.feature.profile.entity.Profile
import com.bridatia.claw.utils.setExperienceProgress
import com.bridatia.claw.utils.setProfileExperienceProgress

class ExperienceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewExperienceBinding.inflate(LayoutInflater.from(context), this, true)

    fun update(profile: Profile, useSecondary: Boolean = false, animated: Boolean = false) {
        binding.levelText.text = profile.level.toString()
        binding.experienceProgress.setProfileExperienceProgress(profile, useSecondary, animated)
    }

    /**
     * Takes the progress value with its minimum and maximum directly, for callers that have no
     * Profile.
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
            progress, progressMin, progressMax, useSecondary, animated
        )
    }
}
