/*
 * Runs the splash screen: it plays the intro MotionLayout animation and waits until both the
 * animation has reached its final step and the view model reports setup done. It then either
 * follows a push-notification route straight to the rooms list or reveals the start button and
 * policy links. The start button opens onboarding or the rooms list, depending on whether
 * onboarding was passed. While the splash is showing, it restores pending billing purchases,
 * reporting verified coin-pack purchases to analytics, and compares remote-config version codes to
 * offer an optional or required update dialog. The view binding exists only between onCreateView
 * and onDestroyView, so later code reaches it through null-safe calls.
 */
package com.bridatia.claw.feature.splash.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.navigation.fragment.findNavController
import com.adjust.sdk.purchase.ADJPVerificationState
import com.adjust.sdk.purchase.AdjustPurchase
import com.android.billingclient.api.Purchase
import com.bridatia.claw.R
import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.ViewModelFragment
import com.bridatia.claw.databinding.FragmentSplashBinding
import com.bridatia.claw.feature.coins.model.CoinPurchase
import com.bridatia.claw.feature.push.model.PushType
import com.bridatia.claw.feature.sound.SoundManager
import com.bridatia.claw.feature.splash.vm.SplashViewModel
import com.bridatia.claw.feature.update.ui.UpdateAppDialogFragment
import com.bridatia.claw.utils.DialogDismissListener
import com.bridatia.claw.utils.EmptyTransitionListener
import com.bridatia.claw.utils.lifecycleActivity
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.claw.utils.ViewUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SplashFragment : ViewModelFragment(R.layout.fragment_splash) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the
     * destroyed view hierarchy; callbacks that can outlive the view must use binding?.
     */
    private var binding: FragmentSplashBinding? = null

    private val splashViewModel by viewModel<SplashViewModel>()

    private val analytics by inject<Analytics>()
    private val soundManager by inject<SoundManager>()

    /**
     * Counts taps on the button that magicKey adds and selects which toast text is shown.
     */
    private var magicCounter = 0

    /**
     * Either setup or the animation can finish first, so the enter button has two triggers. This
     * listener handles setup finishing before the animation reaches fourthStepEnd; the setupDone
     * observer handles the reverse. Posting to the view runs showEnterButton after this transition
     * callback returns.
     */
    private val transitionListener = object : EmptyTransitionListener() {
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            if (currentId == R.id.fourthStepEnd && splashViewModel.setupDone.value == true) {
                view?.post { showEnterButton() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate, so it is sent once per fragment instance, while onViewCreated runs
        // again each time the view is recreated.
        analytics.sendEvent("App Open")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded before any listener can call playClickSound or playOpenSound.
        soundManager.load()

        binding?.run {
            motionLayout.setTransitionListener(transitionListener)

            textViewPrivacyPolicy.setOnClickListener {
                ViewUtils.startLink(requireContext(), getString(R.string.policy_privacy_policy))
            }

            textViewTermOfUse.setOnClickListener {
                ViewUtils.startLink(requireContext(), getString(R.string.policy_term_of_use))
            }

            startButton.setOnClickListener {
                soundManager.playClickSound()
                soundManager.startBackgroundMusic()

                // One check decides both the analytics events and the destination; returning users
                // have their session params cleared before entering the rooms list.
                val setupRequired = !splashViewModel.isOnboardingPassed()
                if (setupRequired) {
                    analytics.sendEvent("Accept Terms")
                    analytics.sendEvent("Move to Onboarding")
                } else {
                    splashViewModel.clearSessionParams()
                }
                val action = if (setupRequired) {
                    SplashFragmentDirections.actionStartToOnboarding()
                } else {
                    SplashFragmentDirections.actionStartToRoomsList()
                }
                findNavController().navigateSafe(action)
            }
        }

        // Shows the button only if the animation already sits at its end state with progress 1;
        // otherwise the transition listener shows it once fourthStepEnd completes.
        splashViewModel.setupDone.observe(viewLifecycleOwner) {
            binding?.motionLayout?.let { motionLayout ->
                if (it == true && motionLayout.currentState == motionLayout.endState && motionLayout.progress >= 1f) {
                    showEnterButton()
                }
            }
        }

        splashViewModel.allCoinPurchases.observe(viewLifecycleOwner) { purchases ->
            Timber.i("SplashFragment: purchases fetched")
        }
        splashViewModel.billingManager.purchaseListUpdateEvent
            .observe(viewLifecycleOwner) { purchases ->
                Timber.i("SplashFragment: not finished purchases fetched ${purchases.size}")
                // An empty list means nothing is pending, so restoration is marked done right
                // away.
                if (purchases.isEmpty()) {
                    splashViewModel.setPurchasesRestored()
                    return@observe
                }
                // Only the first pending purchase is restored here
                val purchase = purchases.firstOrNull() ?: return@observe
                // setPurchasesRestored runs first in the callback, so restoration counts as done
                // even when no sku comes back. Only skus listed in COIN_PACKS that also resolve to
                // a CoinPurchase lead to analytics events.
                splashViewModel.restorePurchase(purchase) { sku ->
                    splashViewModel.setPurchasesRestored()
                    sku ?: return@restorePurchase
                    Timber.i("SplashFragment: registered purchase $sku")
                    if (CoinPurchase.COIN_PACKS.contains(sku)) {
                        val coinPurchase = splashViewModel.getPurchaseForSku(sku)
                            ?: return@restorePurchase
                        logCoinPurchaseEvent(purchase, coinPurchase)
                    }

                }

            }

        splashViewModel.soundSetting.observe(viewLifecycleOwner) { enable ->
            Timber.d("SplashFragment: soundEnabled $enable")
        }

        checkAppUpdate()
    }

    override val viewModel: AppViewModel get() = splashViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Sends the success event and revenue only when purchase verification reports the passed
     * state; every other state sends nothing.
     */
    internal fun logCoinPurchaseEvent(purchase: Purchase, coinPurchase: CoinPurchase) {
        AdjustPurchase.verifyPurchase(
            purchase.sku, purchase.purchaseToken, purchase.developerPayload
        ) { verificationResultInfo ->
            if (verificationResultInfo.verificationState == ADJPVerificationState.ADJPVerificationStatePassed) {
                val waitSeconds: Long = analytics.getWaitingSecs(System.currentTimeMillis())
                analytics.sendEvent(
                    "Buy Coins Success",
                    coinPurchase.getAnalyticsEventMap(waitSeconds),
                    true,
                    "Buy coins success"
                )
                // priceAmountMicros holds millionths of the currency unit, so 1990000 becomes
                // 1.99.
                val revenue = coinPurchase.skuDetails.priceAmountMicros / 1e6
                val currency = coinPurchase.skuDetails.sku
                analytics.trackAmplitudeRevenue(currency, revenue)
                val revenueCurrency = coinPurchase.skuDetails.priceCurrencyCode
                analytics.trackAdjustRevenue("Buy Coins Success", revenue, revenueCurrency)
                splashViewModel.trackMagnusRevenue(
                    requireContext(),
                    purchase.sku,
                    purchase.purchaseToken,
                    coinPurchase.usdPriceHardcode,
                    purchase.orderId,
                    coinPurchase.coinsWithBonusCoins
                )
            }
        }
    }

    /**
     * Adds a text button with id Int.MAX_VALUE to the motion layout, constrains it to all four
     * sides of the root so it sits centred, and calls forceRefresh on every tap.
     */
    @Suppress("unused")
    private fun magicKey() {
        val btn = AppCompatTextView(requireContext()).apply {
            id = Int.MAX_VALUE
            setTextColor(resources.getColor(R.color.ui_blue_dark))
            text = "Press me to refresh token"
            setBackgroundColor(resources.getColor(R.color.bg_color4))
            setPadding(32)
        }

        binding?.run {
            motionLayout.addView(btn)

            // Cloning the root's current constraints first keeps the existing children in place
            // when the set is applied; only the new button's constraints are added.
            val set = ConstraintSet().apply {
                clone(root)
                connect(btn.id, ConstraintSet.END, root.id, ConstraintSet.END, 0)
                connect(btn.id, ConstraintSet.TOP, root.id, ConstraintSet.TOP, 0)
                connect(btn.id, ConstraintSet.BOTTOM, root.id, ConstraintSet.BOTTOM, 0)
                connect(btn.id, ConstraintSet.START, root.id, ConstraintSet.START, 0)
            }
            set.applyTo(root)

            btn.setOnClickListener {
                // The counter goes up after each tap, so taps 1 and 2 show "ok, refreshing...",
                // taps 3 and 4 show the other two texts, and the cycle repeats from tap 5.
                when (magicCounter % 4) {
                    2 -> {
                        Toast.makeText(context, "are you serious?", Toast.LENGTH_LONG).show()
                    }
                    3 -> {
                        Toast.makeText(context, "stop it!", Toast.LENGTH_LONG).show()
                    }
                    else -> {
                        Toast.makeText(context, "ok, refreshing...", Toast.LENGTH_LONG).show()
                    }
                }
                splashViewModel.forceRefresh()
                magicCounter++
            }
        }
    }

    /**
     * A "type" extra on the launching intent marks a push launch. In that case the tap is logged
     * with the "analytics" extra or "unknown", the app navigates to the rooms list with a flag
     * saying whether the push is EXPIRING_PRIZE_PUSH, and the start button is never shown.
     */
    private fun showEnterButton() {
        val intent = lifecycleActivity?.intent

        intent?.extras?.getString("type")?.let {
            val pushType = PushType.byName(it)
            analytics.sendEvent(
                "Push Notification Tapped",
                mapOf("type" to (intent?.extras?.getString("analytics") ?: "unknown"))
            )
            Timber.d("SplashFragment: has route from push $pushType")
            val action = SplashFragmentDirections.actionStartToRoomsList(
                pushType == PushType.EXPIRING_PRIZE_PUSH
            )
            findNavController().navigateSafe(action)
            return
        }
        // Normal launch: reveals the start button and policy links and hides the progress bar.
        binding?.apply {
            startButton.isVisible = true
            policyLayout.isVisible = true
            progressBar.isGone = true
        }
    }

    /**
     * Example: with current 10, market 12 and minimum 11, the update is required and the dialog
     * always shows. With current 11, minimum 11, market 12 and last asked 12, it is optional and
     * was already offered, so nothing shows. With current at or above market, no dialog appears.
     */
    private fun checkAppUpdate() {
        val minAcceptableVersion = Firebase.remoteConfig.getLong("min_version_code")
        val actualReleaseVersion = Firebase.remoteConfig.getLong("market_version_code")
        val currentVersion = getAppVersion().toLong()
        if (currentVersion >= actualReleaseVersion) {
            return
        }
        val isRequired = currentVersion < minAcceptableVersion
        val notAskedBefore = splashViewModel.getLastAskedVersion() < actualReleaseVersion
        if (!isRequired && !notAskedBefore) {
            return
        }

        val updateDialog = UpdateAppDialogFragment.newInstance(isRequired, object : DialogDismissListener() {
            override fun onChildDialogDismiss(positive: Boolean) {
                // Opens the store only on a positive answer and only while this fragment is still
                // visible.
                if (positive && isVisible) {
                    runUpdateViaMarket()
                }
            }
        })

        try {
            // Recorded before showing, so this release is not offered again as optional even if
            // show throws. Exceptions from showing are logged to Crashlytics instead of crashing
            // the splash.
            splashViewModel.setLastAskedVersion(actualReleaseVersion)
            val fm = lifecycleActivity?.supportFragmentManager ?: return
            updateDialog.show(fm, null)
            soundManager.playOpenSound()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("CheckAppUpdate IllegalStateException exc")
        }
    }

    /**
     * Returns 0 when package info is missing, so any positive market version code then counts as
     * newer.
     */
    private fun getAppVersion(): Int {
        return try {
            requireContext().packageManager?.getPackageInfo(requireContext().packageName, 0)?.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        } ?: 0
    }

    /**
     * Tries the market: scheme first; when no app can handle it, falls back to the store's web
     * page.
     */
    private fun runUpdateViaMarket() {
        try {
            startActivity(
             Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$PACKAGE_NAME"))
            )

        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$PACKAGE_NAME"))
            )
        }
    }

    companion object {
        private const val PACKAGE_NAME = "com.example.claw"
    }

}
