/*
 * Shows the win popup for a prize and drives its entrance choreography. onViewCreated fills in
 * views from the navigation arguments, places the experience view and animStub at the passed
 * coordinates, sets the buttons up for VIP or non-VIP users, and starts the animations. When the
 * scale-in of animRoot ends, a Timer fires TransitionTask after 400 ms and ExperienceTask after
 * 1200 ms; both run from the timer's thread. Exchanging goes through a confirm dialog whose
 * fragment result calls onExchangeClicked, and WinViewModel.exchanged then decides whether to
 * dismiss. onDestroyView stops the confetti, the beam animator and the timer before dropping the
 * binding.
 */
package com.bridatia.claw.feature.win

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentWinBinding
import com.bridatia.claw.utils.load
import com.bridatia.claw.utils.navigateSafe
import com.google.android.play.core.review.ReviewManagerFactory
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Timer

class WinDialogFragment : BaseDialogFragment() {

    /**
     * Public because ExperienceTask reads the level and progress values from it.
     */
    val args: WinDialogFragmentArgs by navArgs()
    private val winViewModel: WinViewModel by viewModel()
    /**
     * Non-null only between onCreateView and onDestroyView, so listeners and callbacks reach it
     * through binding?.
     */
    private var binding: FragmentWinBinding? = null
    private var beamAnimator: ObjectAnimator? = null
    /**
     * Owns the pending TransitionTask and ExperienceTask; cancelling it drops any that have not
     * fired.
     */
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wallyName = if (args.isVip) "VIP" else "Newbie"
        analytics.sendEvent("Win Popup Open", mapOf("type" to wallyName))

        // Registered in onCreate rather than per view, so it stays in place across view
        // recreation. Only a true "confirm_result" starts the exchange; false or a missing key
        // (getBoolean returns false) does nothing.
        setFragmentResultListener("confirm_dialog") { _, bundle ->
            if (bundle.getBoolean("confirm_result")) onExchangeClicked()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.window?.attributes?.windowAnimations = R.style.DialogTheme_Window_Win
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWinBinding.inflate(inflater, container, false)
        // The force-unwrap cannot fail here because binding was assigned on the previous line.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // apply returns the binding, so the also block runs only when a binding exists.
        binding?.apply {
            exchangeButton.actionText.text = context?.getString(R.string.exchange)
            exchangeButton.priceText.text = args.exchangeAmount.toString()
        }?.also { fragmentBinding ->
            fragmentBinding?.exchangeButton?.root?.setOnClickListener {
                soundManager.playClickSound()
                // The answer comes back through the "confirm_dialog" result listener set in
                // onCreate.
                findNavController().navigateSafe(WinDialogFragmentDirections.actionWinToConfirm())
            }

            fragmentBinding?.claimButton?.setOnClickListener { onClaimClicked() }

            fragmentBinding?.closeButton?.setOnClickListener {
                soundManager.playClickSound()
                dismiss()
            }

            fragmentBinding?.prizeImage?.load(requireContext(), args.imageUri)

            // The experience view is placed at the coordinates passed in the arguments, not by the
            // layout.
            fragmentBinding?.experienceView?.x = args.experienceX.toFloat()
            fragmentBinding?.experienceView?.y = args.experienceY.toFloat()
            // Shows the old progress without moving the bar; ExperienceTask later animates to
            // newProgress.
            fragmentBinding?.experienceView?.update(
                args.level,
                args.oldProgress,
                args.progressMin,
                args.progressMax,
                animateLevel = true,
                animateProgress = false
            )
            // Anchors animStub to the same offsets as the experience view, truncated to whole
            // pixels, e.g. experienceX 120.7 gives a start margin of 120.
            val set = ConstraintSet()
            set.clone(fragmentBinding.animRoot)
            set.connect(
                fragmentBinding.animStub.id,
                ConstraintSet.TOP,
                fragmentBinding.animRoot.id,
                ConstraintSet.TOP,
                args.experienceY.toInt()
            )
            set.connect(
                fragmentBinding.animStub.id,
                ConstraintSet.START,
                fragmentBinding.animRoot.id,
                ConstraintSet.START,
                args.experienceX.toInt()
            )
            set.applyTo(fragmentBinding.animRoot)

            updateForUserState()
        }

        // On false the popup stays open and shows the failure text; on true it logs the success
        // and closes with a click sound.
        winViewModel.exchanged.observe(viewLifecycleOwner) {
            if (!it) {
                showMessage(R.string.exchange_failure)
                return@observe
            } else {
                analytics.sendEvent("Order Exchange from Profile Success")
                dismissWithClickSound()
            }
        }


        if (winViewModel.shouldShowReviewPopup()) {
            showRatingAlertIfAvailable()
        }

        startAnimations()
    }

    /**
     * The timer is cancelled before the binding is cleared, because the scheduled tasks hold this
     * binding and would otherwise animate views after they have been destroyed.
     */
    override fun onDestroyView() {
        binding?.konfettiView?.reset()
        beamAnimator?.cancel()
        beamAnimator = null
        timer?.cancel()
        timer = null
        super.onDestroyView()
        binding = null
    }

    /**
     * Gives BaseDialogFragment this screen's view model.
     */
    override fun getViewModel() = winViewModel

    override fun onDismiss(dialog: DialogInterface) {
        analytics.sendEvent("Win popup close")
        super.onDismiss(dialog)
    }

    /**
     * VIP users get the exchange button and a normal back key; all other users get only the claim
     * button.
     */
    private fun updateForUserState() {
        binding?.apply {
            val isVip = args.isVip
            exchangeButton.root.isVisible = isVip
            claimButton.isVisible = !isVip
            // Focus in touch mode lets requestFocus succeed on a touch screen; the key listener
            // only sees keys while root has focus.
            root.isFocusableInTouchMode = !args.isVip

            if (!args.isVip) {
                root.requestFocus()
                // Swallow the back key so non-VIP users can't close the popup with it
                root.setOnKeyListener { _, keyCode, event ->
                    event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                }
            } else {
                // Clears any back-key block left from an earlier non-VIP call.
                root.setOnKeyListener(null)
            }
        }
    }


    private fun onClaimClicked() {
        analytics.sendEvent("Claim the prize click")
        // The true argument is passed on to the goodies dialog.
        findNavController().navigateSafe(WinDialogFragmentDirections.actionWinToGoodiesDialog(true))
    }

    /**
     * The ReviewInfo is requested asynchronously, and isVisible is checked before building the
     * alert and again before showing it, because the popup may have closed meanwhile.
     * setReviewAsked is called only when the alert is actually shown.
     */
    private fun showRatingAlertIfAvailable() {
        val manager = ReviewManagerFactory.create(requireContext())
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful && isVisible) {
                val builder = AlertDialog.Builder(requireContext()).apply {
                    setMessage(getString(R.string.review_alert_question))
                    setPositiveButton(getString(R.string.review_alert_positive)) { dialog, _ ->
                        analytics.sendEvent("Like App Popup Yes Click")
                        dialog.dismiss()
                        // The Play review flow needs the ReviewInfo obtained by the earlier
                        // successful request.
                        val reviewInfo = request.result
                        getLifecycleActivity()?.let { activity ->
                            val flow = manager.launchReviewFlow(activity, reviewInfo)
                            flow.addOnCompleteListener {
                                analytics.sendEvent("Google Play Review Popup Shown")
                                dialog.dismiss()
                            }
                        }
                    }
                    setNegativeButton(getString(R.string.review_alert_negative)) { dialog, _ ->
                        analytics.sendEvent("Like App Popup No Click")
                        dialog.cancel()
                        // Saying no leads to the feedback question instead of the Play review.
                        showFeedbackAlert()
                    }
                }
                // Tapping outside and the back key do not close it, so one of the two buttons must
                // be pressed.
                val dialog = builder.create().apply {
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                }

                if (isVisible) {
                    dialog.show()
                    winViewModel.setReviewAsked()
                    analytics.sendEvent("Like App Popup Shown")
                }
            }
        }
    }

    /**
     * Yes opens the support dialog with the open sound; No just closes the alert.
     */
    private fun showFeedbackAlert() {
        val builder = AlertDialog.Builder(requireContext()).apply {
            setMessage(getString(R.string.feedback_alert_text))
            setPositiveButton(getString(R.string.feedback_alert_positive)) { dialog, _ ->
                analytics.sendEvent("Share Experience Popup Yes Click")
                dialog.dismiss()
                soundManager.playOpenSound()
                findNavController().navigateSafe(WinDialogFragmentDirections.actionWinToSupportDialog())
            }
            setNegativeButton(getString(R.string.feedback_alert_negative)) { dialog, _ ->
                analytics.sendEvent("Share Experience Popup No Click")
                dialog.cancel()
            }
        }
        val dialog = builder.create().apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

        dialog.show()
        analytics.sendEvent("Share Experience Popup Shown ")
    }

    private fun onExchangeClicked() {
        analytics.sendEvent("Exchange PopUp Click")
        // The outcome comes back through winViewModel.exchanged, observed in onViewCreated.
        winViewModel.onExchange(args.prizeId)
    }

    private fun startAnimations() {
        binding?.apply winBinding@{
            // One full turn every 10 s at constant speed, repeating until onDestroyView cancels
            // it.
            beamAnimator = ObjectAnimator.ofFloat(beam, "rotation", 0f, 360f).apply {
                duration = 10_000
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
            }
            beamAnimator?.start()

            val animStart = ObjectAnimator.ofPropertyValuesHolder(
                animRoot,
                PropertyValuesHolder.ofFloat("scaleX", 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f)
            ).apply {
                interpolator = OvershootInterpolator()
                duration = 800
                // The dragon and trumpet animations start together with the scale-in; the level
                // bonus and the timed tasks wait for it to end.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding?.apply {
                            dragonView.playAnimation()
                            trumpetLeftView.playAnimation()
                            trumpetRightView.playAnimation()
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The bonus view is only shown for a positive bonus, fading in over 400
                        // ms.
                        if (args.levelBonus > 0) {
                            levelBonusView.show(args.levelBonus)
                            val experienceAnimEnd = ObjectAnimator.ofFloat(levelBonusView, View.ALPHA, 0f, 1f).apply {
                                interpolator = OvershootInterpolator()
                                duration = 400
                            }
                            experienceAnimEnd.start()
                        }

                        // Any earlier timer is cancelled first, so a second end event cannot leave
                        // two sets of tasks pending.
                        timer?.cancel()
                        timer = Timer().also {
                            // Both delays count from the end of the scale-in: the layout
                            // transition at 400 ms, then the experience update at 1200 ms.
                            it.schedule(TransitionTask(this@WinDialogFragment, this@winBinding), 400L)
                            it.schedule(ExperienceTask(this@WinDialogFragment, this@winBinding), 1200L)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
            animStart.start()

            val drawables = listOf(
                ContextCompat.getDrawable(requireContext(), R.drawable.confetti_0),
                ContextCompat.getDrawable(requireContext(), R.drawable.confetti_1),
                ContextCompat.getDrawable(requireContext(), R.drawable.confetti_2),
            )
            // Any drawable that getDrawable returns as null is dropped, so the confetti uses only
            // the shapes that loaded.
            val shapes = drawables.filterNotNull().map { Shape.DrawableShape(it, false) }
            konfettiView.build()
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 1.5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(*shapes.toTypedArray())
                .addSizes(Size(26, 7f), Size(24, 7f), Size(22, 7f), Size(20, 7f))
                .setPosition(
                    -50f,
                    requireContext().resources.displayMetrics.widthPixels + 50f,
                    -50f,
                    -50f
                )
                .streamFor(200, 6000L)

        }
    }

}
