/*
 * Builds the profile screen: it inflates the view binding, hooks each tap to a sound, an analytics
 * event and a navigation action, and mirrors view-model state into the toolbar, sound switch and
 * sign-up banner. The binding exists only between onCreateView and onDestroyView, so every later
 * use goes through a null-safe call. Three LiveData streams drive updates: profile refreshes the
 * wallet, experience and visibility flags, soundSetting updates the switch and background music,
 * and dailyBonus opens the daily bonus dialog. A navigation argument can open the referral dialog
 * once setup is done.
 */
package com.bridatia.claw.feature.profile.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseFragment
import com.bridatia.claw.databinding.FragmentProfileBinding
import com.bridatia.claw.feature.profile.vm.ProfileViewModel
import com.bridatia.claw.utils.CustomTypefaceSpan
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.claw.utils.setTextWithSpans
import com.bridatia.claw.utils.ViewUtils
import org.koin.android.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment(R.layout.fragment_profile) {

    /**
     * Injected lazily through Koin; it supplies the auth, VIP, sound, reward and bonus state read
     * throughout the screen.
     */
    override val viewModel: ProfileViewModel by viewModel()

    /**
     * Parsed lazily from the fragment arguments; only openReferral is read, at the end of
     * onViewCreated.
     */
    val args by navArgs<ProfileFragmentArgs>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment exists
     * without a view.
     */
    private var binding: FragmentProfileBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate rather than onViewCreated, so it fires once per fragment instance, not
        // each time the view is rebuilt after a return from the back stack.
        analytics.sendEvent("Profile Open")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentProfileBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->

            binding.toolbar.switchUserView.setOnClickListener {
                showSignInDialog()
            }
            // Only authed users see the switch-user button; the profile observer recomputes this
            // whenever a new profile arrives.
            binding.toolbar.switchUserView.isVisible = viewModel.isUserAuthed()

            with(binding.toolbar) {

                back.setOnClickListener {
                    soundManager.playClickSound()
                    findNavController().popBackStack()
                }
            }

            with(binding) {
                userData.setOnClickListener {
                    onUserDataClicked()
                }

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
                    // No navigation here: the result comes back through dailyBonus, whose observer
                    // opens the dialog.
                    viewModel.fetchNextAvailableBonus()
                }

                // The click sound plays first, then the setting flips; the soundSetting observer
                // then redraws the switch and starts or stops the music.
                sound.soundSwitch.setOnClickListener {
                    soundManager.playClickSound()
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

                version.text = "v1.47.2(1470200)"
                // The spans are an extra-bold typeface and the red color, applied together with
                // the full text and its bold part.
                referralText.setTextWithSpans(
                    getString(R.string.referral_text),
                    getString(R.string.referral_text_bold),
                    listOf(
                        CustomTypefaceSpan(
                            "",
                            Typeface.create(
                                ResourcesCompat.getFont(
                                    requireContext(),
                                    R.font.geometria_extra_bold
                                ),
                                Typeface.NORMAL
                            )
                        ),
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ui_red))
                    )
                )
                referralLayout.setOnClickListener {
                    openLinkReferralRewardDialog()
                }

                // Sign-up banner is only for guests who haven't got the e-mail reward yet
                topBannerLayout.isVisible =
                    !viewModel.isUserAuthed() && !viewModel.isEmailRewarded()

                banner.setOnClickListener {
                    showSignUpDialog()
                }

            }

        }

        with(viewModel) {
            // Repeats the setup visibility checks, so the switch and banner follow auth and reward
            // changes that arrive with a new profile.
            profile.observe(viewLifecycleOwner) { profile ->
                binding?.run {
                    toolbar.walletView.setAmount(profile.wallet)
                    toolbar.experienceView.update(profile)
                    toolbar.switchUserView.isVisible = viewModel.isUserAuthed()
                    topBannerLayout.isVisible =
                        !viewModel.isUserAuthed() && !viewModel.isEmailRewarded()
                }
            }

            // The switch is re-enabled on every emission; the icon's enabled state and the
            // switch's selection both follow the setting, and the music follows it too, including
            // on the first value.
            soundSetting.observe(viewLifecycleOwner) { soundEnabled ->
                binding?.run {
                    sound?.soundSwitch?.run {
                        isEnabled = true
                        sound.icon.isEnabled = soundEnabled
                        isSelected = soundEnabled
                    }
                }
                if (soundEnabled)
                    soundManager.startBackgroundMusic()
                else soundManager.stopBackgroundMusic()
            }

            // A null bonus passes nulls through, which showDailyBonus turns into zeros.
            dailyBonus.observe(viewLifecycleOwner) { dailyBonus ->
                showDailyBonus(dailyBonus?.amount, dailyBonus?.chest)
            }
        }

        // Runs after the observers are attached; the dialog opens only if the profile is already
        // loaded, because openLinkReferralRewardDialog returns early without a refId.
        if (args.openReferral) {
            openLinkReferralRewardDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views while the fragment itself may stay on the back stack; the null-safe
        // binding calls elsewhere rely on this.
        binding = null
    }

    private fun openLinkReferralRewardDialog() {
        // Returns silently when no profile is loaded or it has no refId, so a tap before loading
        // does nothing.
        val myRefCode = viewModel.profile.value?.refId ?: return
        findNavController().navigateSafe(
            ProfileFragmentDirections.actionProfileToLinkRewardDialog(
                myRefCode
            )
        )
    }

    private fun onUserDataClicked() {
        analytics.sendEvent("Profile User Data Click")
        soundManager.playOpenSound()
        findNavController().navigateSafe(ProfileFragmentDirections.actionProfileToProfileDataDialog())
    }

    private fun showCoinsDialog() {
        analytics.sendEvent(event = "Add Coins Click", yandex = true, yandexEvent = "Add coin click")
        soundManager.playOpenSound()
        // isVip is read at tap time; "top menu" labels where the dialog was opened from.
        findNavController().navigateSafe(
            ProfileFragmentDirections.actionProfileToCoinDialog(
                from = "top menu",
                isVip = viewModel.isUserVip()
            )
        )
    }

    private fun showGoodiesDialog() {
        onItemClicked(
            action = ProfileFragmentDirections.actionProfileToGoodies(),
            event = "Profile Win Prize Click"
        )
    }

    private fun showHistoryDialog() {
        onItemClicked(
            action = ProfileFragmentDirections.actionProfileToHistoryDialog(),
            event = "Profile History Click"
        )
    }

    private fun showSupportDialog() {
        onItemClicked(
            action = ProfileFragmentDirections.actionProfileToSupportDialog(),
            event = "Profile Support Click"
        )
    }

    /**
     * A null amount or chest becomes 0: for example, amount 50 with a null chest navigates with
     * bonus 50 and chest 0.
     */
    private fun showDailyBonus(bonus: Int?, chest: Int?) {
        soundManager.playOpenSound()
        findNavController().navigateSafe(
            ProfileFragmentDirections.actionProfileToDailyBonusDialog(
                bonus = bonus ?: 0,
                chest = chest ?: 0
            )
        )
    }

    /**
     * Shared by the goodies, history and support taps: event, open sound, then navigation, in that
     * order.
     */
    private fun onItemClicked(action: NavDirections, event: String) {
        analytics.sendEvent(event)
        soundManager.playOpenSound()
        findNavController().navigateSafe(action)
    }

    private fun showSignInDialog() {
        soundManager.playOpenSound()
        findNavController().navigateSafe(ProfileFragmentDirections.actionProfileToSignInDialog())
    }

    private fun showSignUpDialog() {
        analytics.sendEvent("Registration For Reward Click")
        // Two events fire per tap; the second is tagged with profile as its source.
        analytics.sendEvent("Create Account Click", mapOf("from" to "profile"))
        soundManager.playOpenSound()
        findNavController().navigateSafe(ProfileFragmentDirections.actionProfileToSignUpDialog())
    }
}
