/*
 * Shows a dialog with one prize's name, price, description and image pager, and then sends the
 * user either to the claw room or to the coin dialog. The prize id from the navigation args goes
 * to the view model, and the observer on its details LiveData fills the binding and the image
 * adapter. The view binding and the tab mediator exist only between onCreateView and
 * onDestroyView, so each use of the binding goes through a null check.
 */
package com.bridatia.claw.feature.prize_details

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentPrizeDetailsBinding
import com.bridatia.claw.usecase.rooms.PrizeImageAdapter
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.claw.widget.viewpager.InfiniteAdapterTabMediator
import org.koin.android.viewmodel.ext.android.viewModel

class PrizeDetailsDialogFragment : BaseDialogFragment() {

    private val args: PrizeDetailsDialogFragmentArgs by navArgs()
    private val prizeDetailsViewModel: PrizeDetailsViewModel by viewModel()
    override val viewModel: AppViewModel
        get() = prizeDetailsViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    private var binding: FragmentPrizeDetailsBinding? = null

    private var adapterTabMediator: InfiniteAdapterTabMediator ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.sendEvent("Prize Info Popup Shown")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrizeDetailsBinding.inflate(inflater, container, false)
        // Not null here, because it was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created per view, and captured by the details observer, which submits each new image
        // list to it.
        val prizeImageAdapter = PrizeImageAdapter()
        binding?.let { b ->
            b.closeButton.setOnClickListener { dismissWithClickSound() }
            b.okButton.setOnClickListener { onOkClicked() }

            b.imagePager.adapter = prizeImageAdapter
        }

        prizeDetailsViewModel.details.observe(viewLifecycleOwner) { details ->

            binding?.let { b ->
                b.nameText.text = details?.name
                b.priceText.text = details?.price.toString()
                b.detailsText.text = details?.description
                // Hides the description view when there is no description text, whether it is null
                // or empty.
                b.detailsText.visibility = if (b.detailsText.text.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                val showTabs = (details?.imageUri?.size ?: 0) > 1
                b.tabLayout.visibility = if (showTabs) View.VISIBLE else View.GONE

                // A null details value or image list clears the pager with an empty list.
                prizeImageAdapter.submitList(details?.imageUri ?: emptyList())

                // Tabs and the mediator are only set up for two or more images; a single image
                // shows the pager with no tab strip.
                val notEmpty = (details?.imageUri?.size ?: 0) >= 2

                b.tabLayout.visibility = if (notEmpty) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                if (notEmpty) {
                    // Detaches any earlier mediator before making a new one, so a second details
                    // emission does not leave two mediators bound to the same tabs and pager.
                    adapterTabMediator?.detach()
                    adapterTabMediator = InfiniteAdapterTabMediator(
                        tabLayout = b.tabLayout,
                        viewPager = b.imagePager,
                        realItemCount = details?.imageUri?.size ?: 0,
                        onPageSelected = { b.imagePager.postDelayed({ b.imagePager.setCurrentItem(it, false) }, 250) },
                        strategy = { tab, position -> }
                    )
                    adapterTabMediator?.attach()

                    // Starts the pager at adapter position 1 rather than 0, once the mediator is
                    // attached.
                    b.imagePager.setCurrentItem(1, false)
                }
            }

        }

        // Called after the observer is registered; the result comes back through the details
        // LiveData above.
        prizeDetailsViewModel.getDetails(args.prizeId)
    }

    private fun onOkClicked() {
        soundManager.playClickSound()
        analytics.sendEvent("Prize Info Popup Click")

        // When userCanClawPrize is true, goes to the claw room with the prize's id, price,
        // position, image and newbie flag; otherwise opens the coin dialog with fixed values:
        // source "category" and both newbie flags false.
        val action: NavDirections = if (args.userCanClawPrize){
            PrizeDetailsDialogFragmentDirections.replacePrizeDetailsWithClawRoom(
                args.prizeId,
                args.price,
                args.position,
                args.imageUrl,
                args.isNewbieCategory,
            )
        } else {
            PrizeDetailsDialogFragmentDirections.actionPrizeDetailsToCoinDialog(
                prizeId = args.prizeId,
                prizePosition = args.position,
                newbieTitle = false,
                from = "category",
                newbieWinFlow = false
            )
        }

        findNavController().navigateSafe(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the mediator before the binding is dropped, so it does not keep using the
        // destroyed tab layout and pager.
        adapterTabMediator?.detach()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        analytics.sendEvent("Prize Info Popup Close")
        super.onDismiss(dialog)
    }
}
