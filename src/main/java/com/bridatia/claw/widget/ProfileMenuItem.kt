/*
 * A menu row whose label text and icon come from the ProfileMenuItem XML attributes, read once at
 * construction.
 */
package com.bridatia.claw.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bridatia.claw.R
import com.bridatia.claw.databinding.ItemProfileMenuBinding

class ProfileMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemProfileMenuBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        var text: String? = null
        var icon: Int = -1
        // Attributes are read by index, and the typed array is recycled in finally even if reading
        // throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ProfileMenuItem, 0, 0).apply {
            try {
                text = getString(1)
                icon = getResourceId(0, -1)
            } finally {
                recycle()
            }
        }
        binding.text.text = text
        // -1 marks a missing icon, in which case the icon view keeps whatever image the layout
        // gave it.
        if (icon != -1) binding.icon.setImageResource(icon)
    }
}
