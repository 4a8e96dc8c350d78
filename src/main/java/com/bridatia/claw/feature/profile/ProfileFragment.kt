/*
 * Shows the player profile screen, wires each row's click to analytics events, sounds and
 * navigation into dialogs, and renders profile, sound-setting and daily-bonus data from
 * ProfileViewModel. The view binding exists only between onCreateView and onDestroyView, so later
 * code reaches it through binding?. and skips the work when the view is gone. Three LiveData
 * observers tied to the view lifecycle drive the UI: profile updates the toolbar and the email
 * prompt, soundSetting updates the switch and background music, and dailyBonus opens the bonus
 * dialog. Goodies, history and support share onItemClicked, which logs an event, plays the open
 * sound and then navigates.
 */
package com.bridatia.claw.feature.profile

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bridatia.claw.R
import com.bridatia.claw.base.BaseFragment
import com.bridatia.claw.databinding.FragmentProfileBinding
import com.bridatia.claw.utils.CustomTypefaceSpan
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.claw.utils.setTextWithSpans
import com.bridatia.claw.utils.ViewUtils
import com.bridatia.claw.widget.clicklistener.OnOneClickListener

import org.koin.android.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment(R.layout.fragment_profile) {

    /**
     * Nullable so the fragment does not keep the view hierarchy after onDestroyView clears it.
     */
    private var binding: FragmentProfileBinding? = null
    override val viewModel: ProfileViewModel by viewModel()
    private val args: ProfileFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so it is logged once per fragment instance, not again each time the
        // view is rebuilt.
        analytics.sendEvent("Profile Open")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)

        // The binding was assigned on the line above, so this cast does not fail here.
        return binding?.root as View
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            toolbar.back.setOnClickListener(
                OnOneClickListener {
                    soundManager.playClickSound()
                    findNavController().popBackStack()
                },
            )

            userData.setOnClickListener(
                OnOneClickListener {
                    onUserDataClicked()
                },
            )

            prizeList.setOnClickListener {
                showGoodiesDialog()
            }

            history.setOnClickListener {
                showHistoryDialog()
            }

            support.setOnClickListener {
                showSupportDialog()
            }

            bonuses.setOnClickListener {
                // This only asks the view model for a bonus; the dialog is opened later by the
                // dailyBonus observer when a value arrives.
                viewModel.fetchNextAvailableBonus()
            }

            sound.soundSwitch.setOnClickListener {
                soundManager.playClickSound()

                // The switch, icon and music are not changed here; they follow from the
                // soundSetting observer below.
                viewModel.switchSoundSetting()
            }

            toolbar.walletView.setOnClickListener {
                showCoinsDialog()
            }

            textViewPrivacyPolicy.setOnClickListener {
                ViewUtils.startLink(
                    requireContext(),
                    getString(R.string.policy_privacy_policy),
                )
            }

            textViewTermOfUse.setOnClickListener {
                ViewUtils.startLink(
                    requireContext(),
                    getString(R.string.policy_term_of_use),
                )
            }

            version.text = "v1.40.0(1400000)"

            val stringFull = getString(R.string.referral_text)
            val boldText = getString(R.string.referral_text_bold)
            val font = ResourcesCompat.getFont(requireContext(), R.font.geometria_extra_bold)

            // getFont returns a nullable Typeface, and Typeface.create with null falls back to the
            // default family, so the span still gets a typeface.
            val boldTypeface = Typeface.create(font, Typeface.NORMAL)
            val colorRed = ContextCompat.getColor(requireContext(), R.color.ui_red)

            referralText.setTextWithSpans(
                boldText = boldText,
                fullText = stringFull,
                spans = listOf(
                    CustomTypefaceSpan("", boldTypeface),
                    ForegroundColorSpan(colorRed),
                ),
            )

            referralLayout.setOnClickListener {
                openLinkReferralRewardDialog()
            }
        }

        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            binding?.toolbar?.run {
                walletView.setAmount(profile.wallet)
                experienceView.update(profile)
            }

            // The email prompt is shown when the profile's email is null or empty, for example ""
            // gives true.
            updateRewardButtonVisibility(profile.email.isNullOrEmpty())
        }

        viewModel.soundSetting.observe(viewLifecycleOwner) { isEnabled ->
            binding?.sound?.run {
                // The switch is enabled on every emission, and the icon and selected state both
                // mirror the current setting.
                soundSwitch.isEnabled = true
                icon.isEnabled = isEnabled
                soundSwitch.isSelected = isEnabled
            }

            // LiveData also delivers the current value when observing starts, so opening the
            // screen applies the stored setting to the background music.
            if (isEnabled) {
                soundManager.startBackgroundMusic()
            } else {
                soundManager.stopBackgroundMusic()
            }
        }

        viewModel.dailyBonus.observe(viewLifecycleOwner) { dailyBonus ->
            showDailyBonus(dailyBonus?.amount, dailyBonus?.chest)
        }

        // Checked on every view creation, and it does nothing while no profile is loaded, because
        // openLinkReferralRewardDialog returns early.
        if (args.openReferral) {
            openLinkReferralRewardDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must come after super so the binding is dropped together with the view and observers see
        // null afterwards.
        binding = null
    }

    private fun openLinkReferralRewardDialog() {
        // Returns without navigating when the profile has not loaded yet or its refId is null.
        val refId = viewModel.profile.value?.refId ?: return

        val direction = ProfileFragmentDirections.actionProfileToLinkRewardDialog(refId)
        findNavController().navigateSafe(direction)
    }

    /**
     * With true, the banner is visible and the background image opens the email reward dialog.
     * With false, the banner is hidden and the click listener is removed.
     */
    private fun updateRewardButtonVisibility(emptyEmail: Boolean) {
        binding?.apply {
            emailNotAdded.visibility = if (emptyEmail) View.VISIBLE else View.GONE

            if (emptyEmail) {
                profileBackImage.setOnClickListener { openEmailRewardDialog() }
            } else {
                profileBackImage.setOnClickListener(null)
            }
        }
    }

    private fun onUserDataClicked() {
        analytics.sendEvent("Profile User Data Click")

        soundManager.playOpenSound()

        val action = ProfileFragmentDirections.actionProfileToProfileDataDialog()
        findNavController().navigateSafe(action)
    }

    private fun showCoinsDialog() {
        analytics.sendEvent(
            "Add Coins Click",
            sendToAppsflyer = true,
            appsflyerEvent = "Add coin click",
        )

        soundManager.playOpenSound()

        // The first two positional arguments are passed through as given; from and newbieWinFlow
        // identify this entry point to the coin dialog.
        val action = ProfileFragmentDirections.actionProfileToCoinDialog(
            null,
            -1,
            from = "top menu",
            newbieWinFlow = false,
        )
        findNavController().navigateSafe(action)
    }

    private fun openEmailRewardDialog() {
        soundManager.playOpenSound()

        val action = ProfileFragmentDirections.actionProfileToEmailRewardDialog(true)
        findNavController().navigateSafe(action)
    }

    private fun showGoodiesDialog() {
        onItemClicked(
            action = ProfileFragmentDirections.actionProfileToGoodies(false),
            event = "Profile Win Prize Click",
        )
    }

    private fun showHistoryDialog() {
        onItemClicked(
            action = ProfileFragmentDirections.actionProfileToHistoryDialog(),
            event = "Profile History Click",
        )
    }

    private fun showSupportDialog() {
        onItemClicked(
            action = ProfileFragmentDirections.actionProfileToSupportDialog(),
            event = "Profile Support Click",
        )
    }

    private fun showDailyBonus(bonus: Int?, chestAmount: Int?) {
        soundManager.playOpenSound()

        findNavController().navigateSafe(
            ProfileFragmentDirections.actionProfileToDailyBonusDialog(bonus ?: 0, chestAmount ?: 0),
        )
    }

    /**
     * Common path for the goodies, history and support dialogs. The event is sent first, then the
     * sound plays, then navigation happens.
     */
    private fun onItemClicked(
        action: NavDirections,
        event: String,
    ) {
        analytics.sendEvent(event)

        soundManager.playOpenSound()

        findNavController().navigateSafe(action)
    }
}
