/*
 * A FrameLayout whose three bound TextViews always share the same text, size, font and caps
 * setting. The constructor inflates the binding, reads the TripleTextView styled attributes, and
 * applies them. setText and setTextSize write to all three views, and the text property reads back
 * the first view.
 */
package com.bridatia.claw.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.bridatia.claw.R
import com.bridatia.claw.databinding.ViewTripleTextBinding
import com.bridatia.claw.utils.ViewUtils

class TripleTextView : FrameLayout {

    private lateinit var binding: ViewTripleTextBinding

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewTripleTextBinding.inflate(LayoutInflater.from(context), this, true)

        // Reads the attributes with no default style, so only values set in XML or the theme
        // apply.
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TripleTextView,
            0, 0
        )
        val text: String?
        val bgResId: Int
        val textSize: Int
        val hideThirdView: Boolean
        val fontId: Int
        val allCaps: Boolean
        val applyMargins: Boolean
        val horizontalMargin: Int
        val mainTextColor: Int
        try {
            // Indices are positions in the R.styleable.TripleTextView array. A resource default of
            // -1 marks an attribute as absent, and the later checks skip it.
            text = ta.getString(8)
            bgResId = ta.getResourceId(1, -1)
            // The default of 30sp is converted to pixels here, which is why setTextSize uses pixel
            // units.
            textSize = ta.getDimensionPixelSize(6, ViewUtils.spToPx(30, context))
            hideThirdView = ta.getBoolean(5, false)
            fontId = ta.getResourceId(2, -1)
            allCaps = ta.getBoolean(0, false)

            applyMargins = ta.getBoolean(3, false)
            horizontalMargin = ta.getDimensionPixelSize(4, ViewUtils.dpToPx(8, context))
            mainTextColor = ta.getResourceId(7, -1)
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            ta.recycle()
        }

        setText(text)
        setTextSize(textSize.toFloat())
        if (bgResId != -1) binding.root.setBackgroundResource(bgResId)
        if (hideThirdView) hideThirdLayer()
        if (fontId != -1) {
            val typeface: Typeface? = ResourcesCompat.getFont(context, fontId)
            binding.textFirst.typeface = typeface
            binding.textSecond.typeface = typeface
            binding.textThird.typeface = typeface
        }
        if (allCaps) setAllCaps()
        if (applyMargins) {
            binding.root.setPadding(horizontalMargin,0, horizontalMargin, 0)
        }
        // mainTextColor holds a color resource id and is resolved with getColor, and only the
        // first view gets it.
        if (mainTextColor != -1) binding.textFirst.setTextColor(context.getColor(mainTextColor))
    }

    /**
     * Property form of setText, for callers that assign text = ....
     */
    var text: String?
        get() = binding.textFirst.text?.toString()
        /**
         * Renamed on the JVM because the setter would otherwise clash with the setText(String?)
         * method below.
         */
        @JvmName("assignText")
        set(value) = setText(value)

    fun setText(text: String?) {
        binding.textFirst.text = text
        binding.textSecond.text = text
        binding.textThird.text = text
    }

    fun setTextSize(textSize: Float) {
        binding.textFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.textSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.textThird.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun hideThirdLayer() {
        // Besides hiding the third view, this recolors the first view. A mainTextColor attribute,
        // applied later in the constructor, overrides this color.
        binding.textFirst.setTextColor(resources.getColor(R.color.ui_blue_dark))
        binding.textThird.visibility = GONE
    }

    private fun setAllCaps() {
        binding.textFirst.isAllCaps = true
        binding.textSecond.isAllCaps = true
        binding.textThird.isAllCaps = true

        // Zero extra spacing with a 1.01 multiplier slightly widens the lines of all three views.
        binding.textFirst.setLineSpacing(0f, ALL_CAPS_LINE_MULTIPLIER)
        binding.textSecond.setLineSpacing(0f, ALL_CAPS_LINE_MULTIPLIER)
        binding.textThird.setLineSpacing(0f, ALL_CAPS_LINE_MULTIPLIER)
    }

    companion object {
        private const val ALL_CAPS_LINE_MULTIPLIER = 1.01f
    }
}
