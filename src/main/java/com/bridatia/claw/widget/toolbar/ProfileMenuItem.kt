/*
 * A menu row whose label and icon are read from the view's ProfileMenuItem XML attributes once,
 * when it is constructed.
 */
package com.bridatia.claw.widget.toolbar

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
): ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ItemProfileMenuBinding = ItemProfileMenuBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Runs after binding is initialized, because it is declared later in the class, so
     * binding.text and binding.icon already exist here.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProfileMenuItem,
            0,
            0
        ).apply {
            val text: String?
            val icon: Int

            // Styleable indices: 1 is the label text, 0 is the icon resource
            try {
                text = getString(1)
                // Uses -1 as the not-found default. When the attribute is absent, the icon keeps
                // whatever the inflated layout sets.
                icon = getResourceId(0, -1)
            } finally {
                // Recycling in finally returns the TypedArray even if reading throws. The values
                // are used only after it has been released.
                recycle()
            }

            binding.text.text = text
            if (icon != -1)
                binding.icon.setImageResource(icon)
        }
    }
}
