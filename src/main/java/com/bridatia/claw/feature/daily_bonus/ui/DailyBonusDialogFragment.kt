/*
 * Shows a daily-bonus dialog whose layout comes from the day history the view model delivers and
 * from the bonus and chest amounts passed as navigation arguments. onViewCreated starts an
 * endlessly rotating beam, wires both buttons to dismiss, then observes the history and asks the
 * view model to load it, so setUpDays runs on each emission. setUpDays picks an intro, small-chest
 * or big-chest layout, may overlay a failed or completed state, and rebuilds one item per day. The
 * binding and animator exist only between onCreateView and onDestroyView, and every helper returns
 * early once the binding is null.
 */
package com.bridatia.claw.feature.daily_bonus.ui

import android.annotation.SuppressLint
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
import com.bridatia.claw.feature.daily_bonus.vm.DailyBonusViewModel
import com.bridatia.claw.utils.CustomTypefaceSpan
import com.bridatia.claw.utils.setTextWithSpan
import com.bridatia.claw.widget.TripleTextView
import com.bridatia.remote.api.user.entity.DailyBonusDay
import org.koin.android.viewmodel.ext.android.viewModel

class DailyBonusDialogFragment : BaseDialogFragment() {
    override val viewModel: DailyBonusViewModel by viewModel()
    private val args : DailyBonusDialogFragmentArgs by navArgs()
    private var binding : FragmentDailyBonusBinding? = null
    private var beamAnimator: ObjectAnimator? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentDailyBonusBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    @Suppress("UNREACHABLE_CODE")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeButton.setOnClickListener {
                dismissWithClickSound()
            }
            // One full turn every 10 seconds at constant speed, repeating forever; kept in
            // beamAnimator so onDestroyView can cancel it.
            val animStar: ObjectAnimator = ObjectAnimator.ofFloat(binding?.beam, View.ROTATION, 0f, 360f)
            animStar.duration = 10000
            animStar.interpolator = LinearInterpolator()
            animStar.repeatCount = ObjectAnimator.INFINITE
            animStar.start()
            beamAnimator = animStar
            okButton.setOnClickListener {
                dismissWithClickSound()
            }
        }
        // Bound to the view lifecycle, so emissions stop after the view is destroyed; each
        // emission rebuilds the whole screen.
        viewModel.history.observe(viewLifecycleOwner) { setUpDays(it)}
        viewModel.getDailyBonusHistory()
    }

    private fun setUpDays(it: List<DailyBonusDay>){
        val binding = binding ?: return
        // Earliest day by number that is available but not yet accrued. If days 1–3 are accrued
        // and day 4 is open, dayNumber is 3; if no such day exists, 7 is used.
        val day = it.sortedBy { day -> day.dayNumber }.firstOrNull{ day -> !day.isAccrued && day.isAvailable }
        val dayNumber = day?.dayNumber?.minus(1) ?: 7
        val previousDay = it.firstOrNull { bonusDay -> bonusDay.dayNumber == dayNumber }
        // A zero bonus argument, or no day matching dayNumber, always falls through to the
        // big-chest layout.
        if (previousDay != null && args.bonus != 0){
            // The intro layout is used only when the claimable day is day 1.
            if(day?.dayNumber == 1 && day.isAvailable && !day.isAccrued){
                prepareForIntro()
            }
            else{
                // isLastDay is true when the previous day is day 7, which includes the fallback
                // case where no claimable day was found.
                prepareForSmallChest(previousDay.dayNumber == 7)
            }
        }
        else{
            prepareForBigChest()
        }
        // A day that is neither available nor accrued means a day was missed. The failed art,
        // dimmed key and pink message then replace parts of the layout chosen above.
        if(it.any { data -> !data.isAvailable && !data.isAccrued }){
            binding.stars.visibility = View.GONE
            binding.chest.setImageResource(R.drawable.daily_bonus_chest_big_failed)
            binding.chestSmall.setImageResource(R.drawable.daily_bonus_chest_failed)
            binding.key.setImageResource(R.drawable.daily_bonus_key_failed)
            binding.key.alpha = 0.5f
            binding.textView.text = getString(R.string.daily_bonus_failed)
            binding.textView.setTextColor(resources.getColor(R.color.pink))
        }

        else if (previousDay?.dayNumber == 7 && previousDay.isAccrued){
            // Reached only when no day is missed and day 7 is accrued; it shows the opened chest
            // and the congratulation and extra texts.
            binding.stars.visibility = View.VISIBLE
            binding.key.visibility = View.GONE
            binding.chest.setImageResource(R.drawable.daily_bonus_chest_open)
            binding.chestSmall.setImageResource(R.drawable.daily_bonus_chest_open)
            binding.nextDay.text = getString(R.string.daily_bonus_extra)
            binding.textView.text = getString(R.string.daily_bonus_congrats)
        }

        // Shows the previous day's number, or 0 when there is no previous day.
        binding.dayNum.text = getString(R.string.daily_bonus_day_num, previousDay?.dayNumber ?: 0)
        // Cleared first so that repeated emissions replace the rows instead of appending
        // duplicates.
        binding.daysLayout.removeAllViews()
        it.forEach { day ->
            val item = LayoutInflater.from(binding.root.context).inflate(R.layout.item_day, null) as FrameLayout
            val back = item.findViewById<AppCompatImageView>(R.id.back)
            // Accrued days get the received art and unavailable days the missed art. Only a day
            // that is available and not yet accrued keeps the default art and shows its number.
            if(day.isAccrued){
                back.setImageResource(R.drawable.daily_item_received)
            }
            else {
                if(!day.isAvailable){
                    back.setImageResource(R.drawable.daily_item_missed)
                }
                else{
                    item.rootView.findViewById<TripleTextView>(R.id.item_num).text = day.dayNumber.toString()
                }
            }
            binding.daysLayout.addView(item)
        }
    }
    private fun prepareForIntro() {
        val binding = this.binding ?: return
        binding.chest.visibility = View.VISIBLE
        binding.chestSmall.visibility = View.GONE
        binding.desk.visibility = View.GONE
        binding.title.text = getString(R.string.daily_bonus_intro)
    }
    /**
     * Shows the desk, small chest, amount and next-day text, with the wording depending on whether
     * the previous day was day 7.
     */
    private fun prepareForSmallChest(isLastDay : Boolean) {
        val binding = this.binding ?: return
        binding.chest.visibility = View.GONE
        binding.chestSmall.visibility = View.VISIBLE
        binding.desk.visibility = View.VISIBLE
        binding.dayNum.visibility = View.VISIBLE
        binding.coins.visibility = View.VISIBLE
        binding.nextDay.visibility = View.VISIBLE
        binding.amount.visibility = View.VISIBLE
        binding.title.text = getString(R.string.daily_bonus_your_bonus)

        if (isLastDay){
            // With a positive chest, the next-day text shows chest plus bonus while the amount
            // shows the chest alone. For example, chest 50 and bonus 10 give 60 in the text and
            // "50" as the amount.
            if (args.chest > 0){
                val str = getString(R.string.daily_bonus_next_day, args.chest + args.bonus)
                // The text from where the bold phrase starts to the end of the string is set in
                // the extra-bold font.
                val start: Int = str.indexOf(getString(R.string.daily_bonus_next_day_bold))
                val typeface = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.geometria_extra_bold), Typeface.NORMAL)
                binding.nextDay.setTextWithSpan(
                    str, str.substring(start),
                    CustomTypefaceSpan("", typeface)
                )
                binding.amount.text = "${args.chest}"
            }
            else{
                // With no chest amount, a red missed-day message replaces the next-day text and
                // the amount shows only the bonus.
                binding.nextDay.text = getString(R.string.daily_bonus_missed_day)
                binding.nextDay.setTextColor(resources.getColor(R.color.ui_red))
                binding.amount.text = "${args.bonus}"
            }
        }
        else{
            // On other days the next-day text and the amount both use the bonus alone.
            val str = getString(R.string.daily_bonus_next_day, args.bonus)
            val start: Int = str.indexOf(getString(R.string.daily_bonus_next_day_bold))
            val typeface = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.geometria_extra_bold), Typeface.NORMAL)
            binding.nextDay.setTextWithSpan(
                str, str.substring(start),
                CustomTypefaceSpan("", typeface)
            )
            binding.amount.text = "${args.bonus}"
        }

        binding.okButton.text = getString(R.string.daily_bonus_collect)
        binding.okButton.visibility = View.VISIBLE
    }
    private fun prepareForBigChest(){
        val binding = this.binding ?: return
        binding.chest.visibility = View.VISIBLE
        binding.stars.visibility = View.VISIBLE
        binding.chestSmall.visibility = View.GONE
        binding.desk.visibility = View.GONE
        binding.title.text = getString(R.string.daily_bonus_your_bonus)
        binding.okButton.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // Stops the infinite beam animation and drops the binding so nothing keeps the destroyed
        // view alive.
        super.onDestroyView()
        beamAnimator?.cancel()
        beamAnimator = null
        binding = null
    }
}
