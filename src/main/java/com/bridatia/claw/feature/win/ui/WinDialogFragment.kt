/*
 * Shows the prize-win popup as a dialog whose content comes entirely from navigation arguments,
 * with a different layout for VIP users and newbies. A VIP can exchange the prize: the exchange
 * button opens a confirm dialog, the fragment result from that dialog calls the view model, and
 * the observed exchanged value either shows an error or dismisses the popup. Opening the popup
 * starts a chain of animations: a beam that rotates forever, a scale pop of animRoot, then timed
 * steps for the level bonus, the transition and the experience bar, plus a confetti stream. If the
 * view model allows it, a review prompt follows three seconds later, and a "no" answer leads on to
 * a feedback prompt.
 */
package com.bridatia.claw.feature.win.ui

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorSet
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
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentWinBinding
import com.bridatia.claw.feature.win.vm.WinViewModel
import com.bridatia.claw.utils.ViewUtils
import com.bridatia.claw.utils.lifecycleActivity
import com.bridatia.claw.utils.load
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.claw.utils.withMillisFraction
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask

class WinDialogFragment : BaseDialogFragment() {

	override val viewModel: WinViewModel by viewModel()

	private val args by navArgs<WinDialogFragmentArgs>()

	/**
	 * Set in onCreateView and cleared in onDestroyView. Callbacks use binding?.apply, so timers or
	 * animators that fire after the view is gone do nothing.
	 */
	private var binding: FragmentWinBinding? = null

	/**
	 * Kept in a field because the rotation repeats forever and has to be cancelled in
	 * onDestroyView.
	 */
	private var beamAnimator: ObjectAnimator? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		analytics.sendEvent("Win Popup Open", mapOf("type" to if (args.isVip) "VIP" else "Newbie" ))
		setFragmentResultListener("confirm_dialog") { _, bundle ->
			val result = bundle.getBoolean("confirm_result")
			if (result) {
				onExchangeClicked()
			}
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return Dialog(requireContext(), R.style.DialogTheme).also {
			it.window?.attributes?.windowAnimations = R.style.DialogTheme_Window_Win
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		binding = FragmentWinBinding.inflate(inflater, container, false)
		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.apply {

			exchangeButton.actionText.text = context?.getString(R.string.exchange)
			exchangeButton.priceText.text = args.exchangeAmount.toString()
			exchangeButton.root.setOnClickListener {
				soundManager.playClickSound()
				// Exchange is never done directly; it runs only after the confirm dialog returns
				// true.
				findNavController().navigateSafe(WinDialogFragmentDirections.actionWinToConfirm())
			}
			claimButton.setOnClickListener {
				onClaimClicked()
			}
			closeButton.setOnClickListener {
				soundManager.playClickSound()
				dismiss()
			}

			prizeImage.load(requireContext(), args.imageUri)
			// experienceView and animStub get the same offsets from the arguments, so whatever
			// animates toward the stub lines up with the experience bar. For example, experienceX
			// 120 gives x = 120f and a start margin of 120.
			experienceView.x = args.experienceX.toFloat()
			experienceView.y = args.experienceY.toFloat()
			experienceView.update(args.level, args.oldProgress, args.progressMin, args.progressMax, true, false)

			val set = ConstraintSet()
			set.clone(animRoot)
			set.connect(animStub.id, ConstraintSet.TOP, animRoot.id, ConstraintSet.TOP, args.experienceY)
			set.connect(animStub.id, ConstraintSet.START, animRoot.id, ConstraintSet.START, args.experienceX)
			set.applyTo(animRoot)

			updateForUserState()
		}

		// Only a true value dismisses the popup; false keeps it open and shows the failure
		// message.
		viewModel.exchanged.observe(viewLifecycleOwner) {
			if (!it) {
				showMessage(R.string.exchange_failure)
			} else {
				analytics.sendEvent("Order Exchange from Profile Success")
				dismissWithClickSound()
			}
		}
		// The TimerTask runs on a timer thread after 3000 ms, so the fragment may already be
		// detached; showRatingAlertIfAvailable checks for that.
		if (viewModel.shouldShowReviewPopup()) Timer().schedule(object : TimerTask() {
			override fun run() {
				showRatingAlertIfAvailable()
			}
		}, 3000)
		startAnimations()
	}

	override fun onDestroyView() {
		binding?.apply {
			konfettiView.reset()
		}
		// Stops the endless rotation before the view it rotates is released.
		beamAnimator?.cancel()
		beamAnimator = null
		super.onDestroyView()
		binding = null
	}

	override fun onDismiss(dialog: DialogInterface) {
		analytics.sendEvent("Win popup close")
		super.onDismiss(dialog)
	}

	@SuppressLint("ClickableViewAccessibility", "SetTextI18n")
	private fun updateForUserState() {
		binding?.apply {
			val isVip = args.isVip

			exchangeButton.root.visibility = if (isVip) View.VISIBLE else View.GONE
			claimButton.visibility = if (isVip) View.GONE else View.VISIBLE
			// Only newbies get a focused root, which lets the key listener below receive the back
			// key.
			root.isFocusableInTouchMode = !isVip
			if (!isVip) {
				// prevent back button tap for newbies
				root.requestFocus()
				// Returns true, consuming the event, only for the back key's ACTION_DOWN. Every
				// other key is passed on.
				root.setOnKeyListener { _, keyCode, event ->
					event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
				}

				val layoutParams = prizeImageBack.layoutParams as ConstraintLayout.LayoutParams
				layoutParams.topMargin = resources.getDimension(R.dimen.win_prize_newbie_margin).toInt()
				prizeImageBack.layoutParams = layoutParams

				yayText.setText(R.string.you_win_description_newbie)

				val expireAt = args.prizeExpireAt
				if (expireAt != null) {
					val date = try {
						// The pattern expects seven fractional-second digits and a zone offset
						// after the result of withMillisFraction. A string that fails to parse
						// gives null and keeps the timer hidden.
						SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ").parse(expireAt.withMillisFraction())
					} catch (e: ParseException) {
						null
					}
					if (date != null) {
						timerBack.visibility = View.VISIBLE
						timerText.visibility = View.VISIBLE
						// The remaining time is computed once, when the view is set up. For
						// example, an expiry 2 days away passes 172800000 ms to
						// msToDaysStringFull.
						binding?.timerText?.text = ViewUtils.msToDaysStringFull(date.time - System.currentTimeMillis())
					}
				}

			} else {
				root.setOnKeyListener(null)
			}
		}
	}

	private fun onClaimClicked() {
		analytics.sendEvent("Claim the prize click")
		findNavController().navigateSafe(WinDialogFragmentDirections.actionWinToGoodiesDialog(true))
	}

	private fun showRatingAlertIfAvailable() {
		val ctx = this.context ?: return
		// Checked again inside the completion listener and just before show, because each step can
		// finish after the fragment has been hidden or removed.
		if (!isAdded || !isVisible) return
		val manager = ReviewManagerFactory.create(ctx)
		val request = manager.requestReviewFlow()
		request.addOnCompleteListener { request1 ->
			if (request1.isSuccessful) {
				val ctx = this.context ?: return@addOnCompleteListener
				if (!isAdded || !isVisible) return@addOnCompleteListener
				val builder = AlertDialog.Builder(ctx)
				builder.setMessage(getString(R.string.review_alert_question))
				builder.setPositiveButton(getString(R.string.review_alert_positive)) { dialog: DialogInterface, _: Int ->
					analytics.sendEvent("Like App Popup Yes Click")
					dialog.dismiss()
					// The ReviewInfo from the earlier requestReviewFlow call is what
					// launchReviewFlow needs.
					val reviewInfo = request1.result

					// Launching the review flow needs an Activity; without one the yes answer only
					// closes the alert.
					val activity = lifecycleActivity
					if (activity == null) {
						return@setPositiveButton
					}
					manager.launchReviewFlow(activity, reviewInfo)
						.addOnCompleteListener {
							analytics.sendEvent("Google Play Review Popup Shown")
							dialog.dismiss()
						}
				}
				builder.setNegativeButton(getString(R.string.review_alert_negative)) { dialog: DialogInterface, _: Int ->
					analytics.sendEvent("Like App Popup No Click")
					dialog.cancel()
					// A "no" answer leads straight to the feedback prompt.
					showFeedbackAlert()
				}
				val dialog = builder.create()
				dialog.setCanceledOnTouchOutside(false)
				dialog.setCancelable(false)
				if (!isAdded || !isVisible) return@addOnCompleteListener
				dialog.show()
				// The review is marked as asked only once the alert has actually been shown.
				viewModel.setReviewAsked()
				analytics.sendEvent("Like App Popup Shown")
			}
		}
	}

	private fun showFeedbackAlert() {
		val builder = AlertDialog.Builder(requireContext())
		builder.setMessage(getString(R.string.feedback_alert_text))
		builder.setPositiveButton(getString(R.string.feedback_alert_positive)) { dialog: DialogInterface, _: Int ->
			analytics.sendEvent("Share Experience Popup Yes Click")
			dialog.dismiss()
			soundManager.playOpenSound()
			// Agreeing to share feedback navigates to the support dialog.
			findNavController().navigateSafe(WinDialogFragmentDirections.actionWinToSupportDialog())
		}
		builder.setNegativeButton(getString(R.string.feedback_alert_negative)) { dialog: DialogInterface, _: Int ->
			analytics.sendEvent("Share Experience Popup No Click")
			dialog.cancel()
		}
		val dialog = builder.create()
		dialog.setCanceledOnTouchOutside(false)
		dialog.setCancelable(false)
		dialog.show()
		analytics.sendEvent("Share Experience Popup Shown ")
	}

	private fun onExchangeClicked() {
		analytics.sendEvent("Exchange PopUp Click")
		// The outcome arrives through viewModel.exchanged, which is observed in onViewCreated.
		viewModel.onExchange(args.prizeId)
	}

	private fun startAnimations() {
		binding?.apply {


			// start beam continuous rotation animation
			beamAnimator = ObjectAnimator.ofFloat(beam, "rotation", 0f, 360f).apply {
				// One full turn every 10 seconds, at constant speed, repeated until cancelled.
				duration = 10_000
				interpolator = LinearInterpolator()
				repeatCount = Animation.INFINITE
				start()
			}

			// prize pop up and trumpet animations
			ObjectAnimator.ofPropertyValuesHolder(
				animRoot,
				PropertyValuesHolder.ofFloat("scaleX", 1f),
				PropertyValuesHolder.ofFloat("scaleY", 1f)
			).apply {
				// The animator gives only end values of 1, so it starts from the scale animRoot
				// already has. The overshoot makes it bounce past full size before settling.
				interpolator = OvershootInterpolator()
				duration = 800
				addListener(object: Animator.AnimatorListener {
					override fun onAnimationStart(animation: Animator) {
						binding?.apply {
							// The dragon and trumpet animations start together with the pop, not
							// after it.
							dragonView.playAnimation()
							trumpetLeftView.playAnimation()
							trumpetRightView.playAnimation()
						}
					}

					override fun onAnimationEnd(animation: Animator) {
						// The bonus view is shown and faded in only when levelBonus is positive.
						if (args.levelBonus > 0) {
							levelBonusView.show(args.levelBonus)
							ObjectAnimator.ofFloat(levelBonusView, View.ALPHA, 0f, 1f).apply {
								interpolator = OvershootInterpolator()
								duration = 400
								start()
							}
						}
						// Timer callbacks run off the main thread, so each step is launched on
						// Dispatchers.Main through lifecycleScope. This step runs 400 ms after the
						// pop ends.
						Timer().schedule(object: TimerTask() {
							override fun run() {
								lifecycleScope.launch(Dispatchers.Main) {
									animRoot.transitionToEnd()
								}
							}
						}, 400)

						Timer().schedule(object: TimerTask() {
							override fun run() {
								lifecycleScope.launch(Dispatchers.Main) {
									// At 1200 ms the bar moves to newProgress, then grows to 1.6x
									// over 600 ms, waits 1000 ms because of the second animator's
									// startDelay, and shrinks back over 600 ms. That is 2.2 s in
									// total, played in order by the AnimatorSet.
									experienceView.update(args.level, args.newProgress, args.progressMin, args.progressMax, true, true)
									ObjectAnimator.ofPropertyValuesHolder(
										experienceView,
										PropertyValuesHolder.ofFloat("scaleX", 1.6f),
										PropertyValuesHolder.ofFloat("scaleY", 1.6f)
									).apply {
										interpolator = DecelerateInterpolator()
										duration = 600
									}.also { animation ->
										ObjectAnimator.ofPropertyValuesHolder(
											experienceView,
											PropertyValuesHolder.ofFloat("scaleX", 1f),
											PropertyValuesHolder.ofFloat("scaleY", 1f)
										).apply {
											interpolator = AccelerateInterpolator()
											duration = 600
											startDelay = 1000
										}.also { AnimatorSet().apply { playSequentially(animation, it); start() } }
									}
								}
							}
						}, 1200)
					}

					override fun onAnimationCancel(animation: Animator) = Unit

					override fun onAnimationRepeat(animation: Animator) = Unit
				})
				start()
			}


			// confetti
			val drawables = mutableListOf (
				ContextCompat.getDrawable(requireContext(), R.drawable.confetti_0),
				ContextCompat.getDrawable(requireContext(), R.drawable.confetti_1),
				ContextCompat.getDrawable(requireContext(), R.drawable.confetti_2),
			)
			// Drawables that fail to load (null) are dropped, so the confetti uses only the shapes
			// that loaded.
			val shapes = drawables.filterNotNull().map {
				Shape.DrawableShape(it, false)
			}
			konfettiView.build()
				.setDirection(0.0, 359.0)
				.setSpeed(1f, 1.5f)
				.setFadeOutEnabled(true)
				.setTimeToLive(2000)
				.addShapes(*shapes.toTypedArray())
				.addSizes(Size(26, 7f), Size(24, 7f), Size(22, 7f), Size(20, 7f))
				.setPosition(-50f, requireContext().resources.displayMetrics.widthPixels.toFloat() + 50f, -50f, -50f)
				.streamFor(200, 6000)
		}
	}

}
