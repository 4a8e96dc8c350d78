/*
 * Shows a dialog that offers to exchange one prize, filling its views from the navigation
 * arguments and passing the exchange tap to the view model with the prize id. The dialog then
 * waits for the view model's exchanged value. On failure it shows a message. On success it posts a
 * "goodies_result" fragment result asking for a prize refresh, then either follows the
 * fast-delivery action or dismisses itself. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.bridatia.claw.feature.exchange.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentExchangePrizeBinding
import com.bridatia.claw.feature.exchange.vm.ExchangePrizeViewModel
import com.bridatia.claw.utils.load
import com.bridatia.claw.utils.navigateSafe
import org.koin.android.viewmodel.ext.android.viewModel

class ExchangePrizeDialogFragment : BaseDialogFragment() {

    /**
     * Nullable because onDestroyView clears it, so the fragment holds no views between view
     * destruction and the next onCreateView.
     */
    private var binding: FragmentExchangePrizeBinding? = null

    private val args: ExchangePrizeDialogFragmentArgs by navArgs()

    override val viewModel: ExchangePrizeViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment machinery, which receives it as
        // the return value.
        val binding = FragmentExchangePrizeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After onCreateView the binding is always set, so this block runs in normal flow.
        binding?.let { binding ->
            binding.exchangeButton.setOnClickListener {
                soundManager.playClickSound()
                onExchangeClicked()
            }
            binding.closeButton.setOnClickListener { dismissWithClickSound() }

            binding.exchangeValue.text = args.exchangeValue.toString()
            binding.prizeImage.load(requireContext(), args.imageUrl)
            // Without fast delivery the layout's own title and text stay unchanged.
            if (args.fastDelivery) {
                binding.title.text = getString(R.string.exchange_fast_delivery_title)
                binding.text.text = getString(R.string.exchange_fast_delivery_text)
            }
        }

        // Tying the observer to viewLifecycleOwner removes it with the view, so the callback never
        // touches a destroyed view.
        viewModel.exchanged.observe(viewLifecycleOwner) { success ->
            if (success.not()) {
                showMessage(R.string.exchange_failure)
            } else {
                analytics.sendEvent("Order Exchange from Profile Success")
                if (args.fastDelivery) {
                    // The result is posted before leaving in both branches, so a listener
                    // registered for the key receives it even though this dialog is going away.
                    setResult()
                    findNavController().navigateSafe(
                        ExchangePrizeDialogFragmentDirections.actionExchangeReturnToDevileryIncl()
                    )
                } else {
                    setResult()
                    dismissWithClickSound()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The close event is sent on dismissal from the close button and on dismissal after a
     * successful exchange alike.
     */
    override fun onDismiss(dialog: DialogInterface) {
        analytics.sendEvent("Exchange Popup Close")
        super.onDismiss(dialog)
    }

    private fun onExchangeClicked() {
        analytics.sendEvent("Exchange PopUp Click")
        viewModel.onExchange(args.prizeId)
    }

    private fun setResult() {
        // The request key "goodies_result" and the bundle key "refresh_prizes" must match what the
        // listener reads.
        setFragmentResult("goodies_result", bundleOf("refresh_prizes" to true))
    }
}
