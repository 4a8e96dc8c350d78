/*
 * Shows a prize's name, price, description, difficulty and a wrapping image pager in a dialog,
 * loading the prize by the ID in its navigation arguments. onViewCreated wires the buttons and
 * pager, observes the view model's details to fill the views, and only then requests them. OK
 * leads to the claw room when the arguments allow play, otherwise to the coin dialog.
 */
package com.bridatia.claw.feature.prize_details.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentPrizeDetailsBinding
import com.bridatia.claw.feature.prize_details.DifficultyRes
import com.bridatia.claw.feature.prize_details.adapter.PrizeImageAdapter
import com.bridatia.claw.feature.prize_details.vm.PrizeDetailsViewModel
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.claw.widget.viewpager.InfiniteAdapterTabMediator
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.viewmodel.ext.android.viewModel

internal class PrizeDetailsDialogFragment : BaseDialogFragment() {

    private val prizeViewModel: PrizeDetailsViewModel by viewModel()
    private val args: PrizeDetailsDialogFragmentArgs by navArgs()

    private var _binding: FragmentPrizeDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentPrizeDetailsBinding get() = _binding!!

    /**
     * Held so the previous mediator can be detached when details are rebound and when the view is
     * destroyed.
     */
    private var adapterTabMediator: InfiniteAdapterTabMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.sendEvent("Prize Info Popup Shown")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPrizeDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = PrizeImageAdapter()
        _binding?.apply {
            closeButton.setOnClickListener { dismissWithClickSound() }
            okButton.setOnClickListener { onOkClicked() }
            imagePager.adapter = adapter
        }

        prizeViewModel.details.observe(viewLifecycleOwner) { prize ->
            _binding?.apply {
                nameText.text = prize?.name
                priceText.text = prize?.price.toString()
                detailsText.text = prize?.description
                // Hides the description when it is null or empty; setting null text leaves the
                // TextView empty, so a null prize hides it too.
                detailsText.isVisible = !detailsText.text.isNullOrEmpty()

                // With a difficulty, all three views are shown and filled from DifficultyRes;
                // without one they become invisible rather than gone, so they keep their space.
                prize?.difficulty?.let { difficulty ->
                    difficultyIcon.isVisible = true
                    difficultyText.isVisible = true
                    difficultyComment.isVisible = true

                    difficultyIcon.setImageResource(DifficultyRes.icon(difficulty))
                    difficultyText.setText(DifficultyRes.text(difficulty))
                    difficultyComment.setText(DifficultyRes.comment(difficulty))
                } ?: run {
                    difficultyIcon.isInvisible = true
                    difficultyText.isInvisible = true
                    difficultyComment.isInvisible = true
                }

                tabLayout.isVisible = (prize?.imageUri?.size ?: 0) > 1

                val items = prize?.imageUri ?: emptyList()
                // With two or more URLs the adapter adds a copy of the last image in front and of
                // the first at the end, so three URLs give five pages.
                adapter.submitList(items)
                tabLayout.isVisible = items.size >= 2
                if (tabLayout.isVisible) {
                    // Detaching first keeps a repeated emission from leaving an old mediator
                    // attached to the same tabs and pager.
                    adapterTabMediator?.detach()
                    // The callback jumps the pager to the given page without animation after 250
                    // ms; the tab strategy leaves every tab unchanged.
                    adapterTabMediator = InfiniteAdapterTabMediator(tabLayout, imagePager, items.size,
                        { imagePager.postDelayed({ imagePager.setCurrentItem(it, false) }, 250) },
                        TabLayoutMediator.TabConfigurationStrategy { _, _ -> })
                        .also {
                            it.attach()
                            // Page 1 is the first real image, since page 0 holds the copy of the
                            // last one.
                            imagePager.setCurrentItem(1, false)
                        }
                }
            }
        }

        prizeViewModel.getDetails(args.prizeId, args.categoryId)
    }

    private fun onOkClicked() {
        soundManager.playClickSound()
        analytics.sendEvent("Prize Info Popup Click")

        val direction: NavDirections = if (args.userCanClawPrize) {
            // Without loaded details there is no price or difficulty to pass, so nothing is
            // navigated, though the click sound and event were already sent.
            val prizeDetails = prizeViewModel.details.value ?: return
            PrizeDetailsDialogFragmentDirections.replacePrizeDetailsWithClawRoom(
                args.prizeId,
                prizeDetails.price,
                prizeDetails.difficulty?.value.orEmpty(),
                args.position,
                args.imageUrl,
                args.categoryId,
                args.categoryArcId,
            )
        } else {
            // This route uses only navigation arguments, with the source fixed to category.
            PrizeDetailsDialogFragmentDirections.actionPrizeDetailsToCoinDialog(
                prizeId = args.prizeId,
                prizePosition = args.position,
                from = "category",
                isVip = args.isVip,
            )
        }
        findNavController().navigateSafe(direction)
    }

    override val viewModel: AppViewModel get() = prizeViewModel

    override fun onDismiss(dialog: DialogInterface) {
        analytics.sendEvent("Prize Info Popup Close")
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the mediator from the tabs and pager before the binding reference is dropped.
        adapterTabMediator?.detach()
        _binding = null
    }
}
