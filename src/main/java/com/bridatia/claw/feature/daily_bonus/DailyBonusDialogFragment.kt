/*
 * Shows the daily-bonus dialog with a seven-day strip of received and missed days, a chest state,
 * and the reward amounts passed in as navigation arguments. On view creation, setUpDays reads the
 * mask string from the view model and picks the intro, big-chest or small-chest layout from the
 * mask and the bonus and chest arguments. It then fills the day strip and overrides images and
 * texts for a failed or completed week. A rotating beam animation runs alongside, and the close
 * and OK buttons both dismiss the dialog. The binding and animator exist only between onCreateView
 * and onDestroyView.
 */
package com.bridatia.claw.feature.daily_bonus

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentDailyBonusBinding
import com.bridatia.claw.utils.CustomTypefaceSpan
import com.bridatia.claw.utils.setTextWithSpan
import com.bridatia.claw.widget.TripleTextView
import org.koin.android.viewmodel.ext.android.viewModel

class DailyBonusDialogFragment : BaseDialogFragment() {

    /**
     * Supplies bonus and chest, the two amounts that help choose the layout in setUpDays and fill
     * the amount and next-day texts.
     */
    private val args by navArgs<DailyBonusDialogFragmentArgs>()
    override val viewModel: DailyBonusViewModel by viewModel()

    /**
     * Every method reaches views through binding?.run, so a call made after onDestroyView clears
     * this does nothing.
     */
    private var binding: FragmentDailyBonusBinding? = null

    /**
     * Kept so onDestroyView can stop the endlessly repeating rotation.
     */
    private var beamAnimator: ObjectAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentDailyBonusBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpDays()

        binding?.run {
            closeButton.setOnClickListener { dismissWithClickSound() }

            // start beam rotation animation
            beamAnimator = ObjectAnimator.ofFloat(beam, "rotation", 0f, 360f).apply {
                // One full turn every 10 seconds at constant speed, repeated until cancelled.
                duration = 10000
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
            }.apply { start() }

            okButton.setOnClickListener { dismissWithClickSound() }
        }

        // make sure the view model is created
        viewModel
    }

    private fun prepareForIntro() {
        binding?.run {
            chest.visibility = View.VISIBLE
            chestSmall.visibility = View.GONE
            desk.visibility = View.GONE
            title.setText(getString(R.string.daily_bonus_intro))
        }
    }

    /**
     * lastDay is true only when the mask has seven entries; then a positive chest is added to
     * bonus for the next-day text, while amount shows the chest alone.
     */
    private fun prepareForSmallChest(lastDay: Boolean) {
        binding?.run {
            chest.visibility = View.GONE
            chestSmall.visibility = View.VISIBLE
            desk.visibility = View.VISIBLE
            dayNum.visibility = View.VISIBLE
            coins.visibility = View.VISIBLE
            nextDay.visibility = View.VISIBLE
            amount.visibility = View.VISIBLE
            title.setText(getString(R.string.daily_bonus_your_bonus))

            if (lastDay) {
                // Example: chest 50 and bonus 10 format the next-day text with 60 and show 50 as
                // the amount; a chest of 0 or less shows the red missed-day message with the bonus
                // amount.
                if (args.chest > 0) {
                    // show bonus
                    val text = getString(R.string.daily_bonus_next_day, args.chest + args.bonus)
                    // Bolds the tail of the text, from the first occurrence of the bold phrase to
                    // the end, with an extra-bold font span.
                    val bold =
                        text.substring(text.indexOf(getString(R.string.daily_bonus_next_day_bold)))

                    val tf = Typeface.create(
                        ResourcesCompat.getFont(requireContext(), R.font.geometria_extra_bold),
                        Typeface.NORMAL
                    )
                    nextDay.setTextWithSpan(text, bold, CustomTypefaceSpan("", tf))
                    amount.setText(args.chest.toString())
                } else {
                    nextDay.text = getString(R.string.daily_bonus_missed_day)
                    nextDay.setTextColor(resources.getColor(R.color.ui_red))
                    amount.setText(args.bonus.toString())
                }
            } else {
                // show next day bonus
                val text = getString(R.string.daily_bonus_next_day, args.bonus)
                val bold =
                    text.substring(text.indexOf(getString(R.string.daily_bonus_next_day_bold)))

                val tf = Typeface.create(
                    ResourcesCompat.getFont(requireContext(), R.font.geometria_extra_bold),
                    Typeface.NORMAL
                )
                nextDay.setTextWithSpan(text, bold, CustomTypefaceSpan("", tf))
                amount.setText(args.bonus.toString())
            }

            okButton.setText(getString(R.string.daily_bonus_collect))
            okButton.visibility = View.VISIBLE
        }
    }

    private fun prepareForBigChest() {
        binding?.run {
            chest.visibility = View.VISIBLE
            stars.visibility = View.VISIBLE
            chestSmall.visibility = View.GONE
            desk.visibility = View.GONE
            title.setText(getString(R.string.daily_bonus_intro))
            okButton.visibility = View.VISIBLE
        }
    }

    private fun setUpDays() {
        binding?.run {

            // Each mask character is one day so far: '1' marks a received day and any other
            // character a missed one, so the length is the current day number.
            val mask = viewModel.getDailyBonusMask()

            // set state for active part of views
            when {
                // Checked in order: an empty mask wins over the amounts, and a zero or negative
                // bonus and chest together win over the seven-day check.
                mask.isEmpty() -> prepareForIntro()
                args.bonus <= 0 && args.chest <= 0 -> prepareForBigChest()
                mask.length == 7 -> prepareForSmallChest(true)
                else -> prepareForSmallChest(false)
            }

            // add days numbers & items
            daysLayout.removeAllViews()
            for (i in 0 until 7) {
                val item = LayoutInflater.from(root.context)
                    .inflate(R.layout.item_day, null) as FrameLayout
                // Example: mask "110" marks the first three items received, received, missed, and
                // numbers the remaining four 4 to 7.
                if (i < mask.length) {
                    item.findViewById<AppCompatImageView>(R.id.back).apply {
                        if (mask[i] == '1') {
                            setImageResource(R.drawable.daily_item_received)
                        } else {
                            setImageResource(R.drawable.daily_item_missed)
                        }
                    }
                } else {
                    item.rootView.findViewById<TripleTextView>(R.id.item_num).setText("${i + 1}")
                }
                // Inflated without a parent, so the item's own layout params are dropped when it
                // is added here.
                daysLayout.addView(item)
            }

            when {
                // show failed
                mask.contains('0') -> {
                    stars.visibility = View.GONE
                    chest.setImageResource(R.drawable.daily_bonus_chest_big_failed)
                    chestSmall.setImageResource(R.drawable.daily_bonus_chest_failed)
                    key.setImageResource(R.drawable.daily_bonus_key_failed)
                    key.alpha = .5f
                    textView.setText(R.string.daily_bonus_failed)
                    textView.setTextColor(resources.getColor(R.color.pink))
                }

                // show congrats
                mask.length == 7 && !mask.contains('0') -> {
                    stars.visibility = View.VISIBLE
                    key.visibility = View.GONE
                    chest.setImageResource(R.drawable.daily_bonus_chest_open)
                    chestSmall.setImageResource(R.drawable.daily_bonus_chest_open)
                    // Replaces the next-day text that prepareForSmallChest set for a full
                    // seven-day week.
                    nextDay.setText(R.string.daily_bonus_extra)
                    textView.setText(R.string.daily_bonus_congrats)
                }
            }

            dayNum.text = getString(R.string.daily_bonus_day_num, mask.length)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before the reference is dropped so the running animation actually stops.
        beamAnimator?.cancel()
        beamAnimator = null
        binding = null
    }

}
