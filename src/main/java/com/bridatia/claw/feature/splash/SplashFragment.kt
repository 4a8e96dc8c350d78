/*
 * Drives the launch screen: it plays a MotionLayout intro, waits for the view model to report
 * setup done, then either reveals the start button and policy links or, when the activity was
 * opened from a push notification, goes straight to the rooms list. The button appears only once
 * the motion's fourth step has ended and setupDone is true, and whichever of the two happens
 * second triggers showEnterButton. Meanwhile an unfinished billing purchase is restored through
 * the view model, and verified coin-pack purchases are reported as revenue. Each view creation
 * also compares the installed version code with Remote Config values and may offer an update
 * dialog that opens the store listing.
 */
package com.bridatia.claw.feature.splash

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
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.navigation.fragment.findNavController
import com.adjust.sdk.purchase.ADJPVerificationState
import com.adjust.sdk.purchase.AdjustPurchase
import com.android.billingclient.api.Purchase
import com.bridatia.claw.R
import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.base.ViewModelFragment
import com.bridatia.claw.databinding.FragmentSplashBinding
import com.bridatia.claw.feature.coins.CoinPurchase
import com.bridatia.claw.feature.push.PushType
import com.bridatia.claw.feature.sound.SoundManager
import com.bridatia.claw.feature.update.UpdateAppDialogFragment
import com.bridatia.claw.utils.DialogDismissListener
import com.bridatia.claw.utils.EmptyTransitionListener
import com.bridatia.claw.utils.ViewUtils
import com.bridatia.claw.utils.navigateSafe
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SplashFragment : ViewModelFragment(R.layout.fragment_splash) {

    override val viewModel: SplashViewModel by viewModel()
    private val analytics: Analytics by inject()
    private val soundManager: SoundManager by inject()

    /**
     * Only the end of the fourth step counts, and only when setup is already done; otherwise the
     * setupDone observer shows the button later. Posting defers the UI change until the transition
     * callback has returned.
     */
    private val transitionListener = object : EmptyTransitionListener() {
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            if (currentId == R.id.fourthStepEnd && viewModel.setupDone.value == true) {
                view?.post { showEnterButton() }
            }
        }
    }

    /**
     * Set only between onCreateView and onDestroyView, so every callback reaches the views through
     * safe calls and does nothing once the view is gone.
     */
    private var binding: FragmentSplashBinding? = null
    /**
     * Counts taps on the view added by addMagicKey; its value modulo 4 picks the toast text.
     */
    private var magicCounter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate, so it fires once per fragment creation rather than on every view
        // recreation.
        analytics.sendEvent("App Open")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = FragmentSplashBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.clearSessionTryCount()
        // Loaded before any listener below that plays a sound can run.
        soundManager.load()
        binding?.let {
            it.motionLayout.setTransitionListener(transitionListener)

            // Adding click listeners
            it.textViewPrivacyPolicy.setOnClickListener {
                ViewUtils.startLink(requireContext(), getString((R.string.policy_privacy_policy)))
            }
            it.textViewTermOfUse.setOnClickListener {
                ViewUtils.startLink(requireContext(), getString((R.string.policy_term_of_use)))
            }
            it.startButton.setOnClickListener {
                soundManager.playClickSound()
                soundManager.startBackgroundMusic()
                // One onboarding check decides both the extra analytics events and the
                // destination: a user who has not passed onboarding goes there, and anyone else
                // goes to the rooms list.
                val isFirstTimeTap = !viewModel.isOnboardingPassed()
                if (isFirstTimeTap) {
                    analytics.sendEvent("Accept Terms")
                    analytics.sendEvent("Move to Onboarding")
                }
                val navigationAction = if (isFirstTimeTap) {
                    SplashFragmentDirections.actionStartToOnboarding()
                } else {
                    SplashFragmentDirections.actionStartToRoomsList()
                }
                findNavController().navigateSafe(navigationAction)
            }
        }

        // Pairs with transitionListener, which skipped the button if the motion ended while
        // setupDone was still false; the state and progress checks confirm that the motion really
        // finished.
        viewModel.setupDone.observe(viewLifecycleOwner) {
            binding?.motionLayout?.let {
                // show the button right away if setup finished after the motion layout had already ended
                if (it.currentState == it.endState && it.progress >= 1.0) showEnterButton()
            }
        }

        viewModel.allCoinPurchases.observe(viewLifecycleOwner) {
            Timber.i("SplashFragment: purchases fetched")
        }
        // Only the first unfinished purchase of each emission is restored, and an empty list marks
        // restoration finished at once.
        viewModel.billingManager.purchaseListUpdateEvent
            .observe(viewLifecycleOwner) { purchaseList ->
                Timber.i("SplashFragment: not finished purchases fetched ${purchaseList.size}")
                if (purchaseList.isEmpty()) {
                    viewModel.setPurchasesRestored()
                    return@observe
                }
                val purchase = purchaseList.firstOrNull() ?: return@observe
                // The callback receives the registered SKU or null. Restoration is marked done
                // either way, and revenue is logged only for a coin-pack SKU that the view model
                // can map to a CoinPurchase.
                viewModel.restorePurchase(purchase) { sku ->
                    viewModel.setPurchasesRestored()

                    sku?.let {
                        Timber.i("SplashFragment: registered purchase $it")
                        if (CoinPurchase.COIN_PACKS.contains(it)) {
                            val coinPurchase = viewModel.getPurchaseForSku(it) ?: return@let
                            logCoinPurchaseEvent(purchase, coinPurchase)
                        }
                    }
                }
            }
        viewModel.soundSetting.observe(viewLifecycleOwner) { soundEnabled ->
            Timber.d("SplashFragment: soundEnabled $soundEnabled")
        }
        // Runs on every view creation, so the dialog can be offered again after recreation unless
        // lastAskedVersion holds it back.
        checkAppUpdate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Verifies the purchase with Adjust and, if it passes, reports the coin purchase and its revenue.
     */
    fun logCoinPurchaseEvent(purchase: Purchase, coinPurchase: CoinPurchase) {
        // Nothing is sent unless the verification state is Passed; every other state leaves
        // analytics untouched.
        AdjustPurchase.verifyPurchase(
            purchase.sku,
            purchase.purchaseToken,
            purchase.developerPayload
        ) { verificationResult ->
            if (verificationResult.verificationState == ADJPVerificationState.ADJPVerificationStatePassed) {
                val waitSeconds = analytics.getWaitingSecs(System.currentTimeMillis())
                analytics.sendEvent(
                    "Buy Coins Success",
                    coinPurchase.getAnalyticsEventMap(
                        waitSeconds
                    ),
                    true,
                    "Buy coins success"
                )
                // Send Amplitude revenue event
                val skuDetailsAmplitude = coinPurchase.skuDetails.priceAmountMicros.div(1000000.0)
                // The price comes from micros, millionths of the currency unit, so 4990000 becomes
                // 4.99. The same value goes to both trackers, with the currency code only on the
                // second.
                analytics.trackAmplitudeRevenue(coinPurchase.skuDetails.sku, skuDetailsAmplitude)

                // Send Adjust revenue event
                coinPurchase.skuDetails.priceCurrencyCode.let { currencyCode ->
                    analytics.trackAdjustRevenue(
                        "Buy Coins Success",
                        skuDetailsAmplitude,
                        currencyCode
                    )
                }
            }
        }
    }

    /**
     * Adds a text view on top of the motion layout. Connecting all four of its edges to the root
     * centres it, and each tap asks the view model to force a refresh.
     */
    private fun addMagicKey() {
        val v = AppCompatTextView(requireContext()).apply {
            id = Int.MAX_VALUE
            setTextColor(resources.getColor(R.color.ui_blue_dark))
            text = "Press me to refresh token"
            setBackgroundColor(resources.getColor(R.color.bg_color4))
            setPadding(32, 32, 32, 32)
        }
        binding?.let {
            it.motionLayout.addView(v)
            // Cloning the root's current constraints first means that applying the set keeps the
            // existing layout and only adds the new view's connections.
            val set = ConstraintSet()
            set.clone(it.root)
            set.connect(v.id, END, it.root.id, END, 0)
            set.connect(v.id, TOP, it.root.id, TOP, 0)
            set.connect(v.id, BOTTOM, it.root.id, BOTTOM, 0)
            set.connect(v.id, START, it.root.id, START, 0)
            set.applyTo(it.root)
            v.setOnClickListener {
                // Tap trace: the first and second taps (counter 0 and 1) show the refreshing text,
                // the third shows the second message, the fourth shows the third, and the fifth
                // wraps back to the first. The refresh runs on every tap whichever message is
                // shown.
                when (magicCounter % 4) {
                    2 -> Toast.makeText(context, "are you serious?", Toast.LENGTH_LONG).show()
                    3 -> Toast.makeText(context, "stop it!", Toast.LENGTH_LONG).show()
                    else -> Toast.makeText(context, "ok, refreshing...", Toast.LENGTH_LONG).show()
                }
                viewModel.forceRefresh()
                magicCounter++;
            }
        }
    }

    private fun showEnterButton() {

        // If we are transitioning to the splash screen after pressing push notification, we don't need button
        // We immediately navigate user to room list.
        var type: String? = null
        // A "type" extra on the activity intent marks a launch from a push notification. Without
        // an activity, intent or extras, type stays null and the normal button path runs.
        val extras: Bundle? = this.lifecycleActivity?.intent?.extras
        if (extras != null) {
            type = extras.getString("type")
        }
        if (type != null) {
            // The parsed push type is only logged here; the tapped event carries the "analytics"
            // extra, or "unknown" when that is absent.
            val pushType = PushType.byName(type)
            analytics.sendEvent(
                "Push Notification Tapped",
                mapOf("type" to (extras?.getString("analytics")
                    ?: "unknown"))
            )
            Timber.d("SplashFragment: has route from push $pushType")
        }
        // Push launches skip the onboarding check entirely and go to the rooms list even for a
        // user who has not onboarded.
        if (type != null) {
            val navigationAction = SplashFragmentDirections.actionStartToRoomsList()
            findNavController().navigateSafe(navigationAction)
            return
        }

        // Normal path: the start button and policy links replace the progress bar.
        binding?.let {
            it.startButton.visibility = View.VISIBLE
            it.policyLayout.visibility = View.VISIBLE
            it.progressBar.visibility = View.GONE
        }
    }

    private fun checkAppUpdate() {
        val minVersion = Firebase.remoteConfig.getLong("min_version_code")
        val marketVersion = Firebase.remoteConfig.getLong("market_version_code")
        val currentVersion = getAppVersion()

        // Remote Config returns 0 for a missing key, so with no values set this returns at once.
        // Trace with current 10, min 12, market 15: it is a major upgrade, so the dialog shows
        // even if 15 was already asked. With current 13, min 12, market 15 and lastAskedVersion
        // 15, nothing is shown; with lastAskedVersion 14, the dialog shows.
        if (currentVersion >= marketVersion) return

        val isMajorUpgrade = currentVersion < minVersion
        val isMarketUpgrade = viewModel.lastAskedVersion >= marketVersion

        if (isMajorUpgrade || !isMarketUpgrade) {
            val dialog = UpdateAppDialogFragment.newInstance(isMajorUpgrade,
                object : DialogDismissListener {
                    override fun onChildDialogDismiss(positive: Boolean) {
                        // The store opens only after a positive dismissal, and only while the
                        // fragment is still visible.
                        if (positive && this@SplashFragment.isVisible) runUpdateViaMarket()
                    }
                })
            try {
                // The version is recorded before showing, so it stays recorded even if the
                // fragment manager is missing or showing throws. After that, only a major upgrade
                // prompts again for the same market version.
                viewModel.lastAskedVersion = marketVersion
                dialog.show(this@SplashFragment.lifecycleActivity?.supportFragmentManager ?: return, null)
                soundManager.playOpenSound()
            } catch (ex: Exception) {
                // Any exception from showing the dialog is logged to Crashlytics instead of
                // propagating.
                FirebaseCrashlytics.getInstance().log("CheckAppUpdate IllegalStateException exc")
            }
        }
    }

    /**
     * Returns 0 when package info cannot be read, which puts it below any positive remote version.
     */
    private fun getAppVersion(): Int {
        var version = 0
        try {
            version = requireContext().packageManager?.getPackageInfo(
                requireContext().packageName, 0
            )?.versionCode ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return version
    }

    /**
     * The store app URI is tried first, and the web listing is the fallback when no activity
     * handles it.
     */
    private fun runUpdateViaMarket() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=$PACKAGE_NAME")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$PACKAGE_NAME")
                )
            )
        }
    }


    companion object {
        /**
         * Identifies the listing in both the market and the web store URIs.
         */
        private const val PACKAGE_NAME = "com.arcademy.claw"
    }

}
