// Stand-in for the Adjust purchase SDK (com.adjust.sdk.purchase): only the members the app calls. Verification asks
// the Play Store stand-in (PlayStoreStandIn) instead of Adjust's servers: only a purchase that store sold for this
// SKU and token passes; anything else fails, and before init nothing is verified. The answer arrives on the main thread.
package com.adjust.sdk.purchase

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.PlayStoreStandIn

enum class ADJPLogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT }

class ADJPConfig(val appToken: String, val environment: String) {
    internal var logLevel = ADJPLogLevel.INFO

    fun setLogLevel(logLevel: ADJPLogLevel) {
        this.logLevel = logLevel
    }
}

enum class ADJPVerificationState {
    ADJPVerificationStatePassed,
    ADJPVerificationStateFailed,
    ADJPVerificationStateUnknown,
    ADJPVerificationStateNotVerified,
}

class ADJPVerificationInfo internal constructor(val verificationState: ADJPVerificationState, val message: String)

fun interface OnADJPVerificationFinished {
    fun onVerificationFinished(info: ADJPVerificationInfo)
}

object AdjustPurchase {
    private var config: ADJPConfig? = null

    @JvmStatic
    fun init(config: ADJPConfig) {
        this.config = config
    }

    @JvmStatic
    fun verifyPurchase(
        sku: String?,
        purchaseToken: String?,
        developerPayload: String?,
        callback: OnADJPVerificationFinished,
    ) {
        val info = when {
            config == null -> ADJPVerificationInfo(
                ADJPVerificationState.ADJPVerificationStateNotVerified, "AdjustPurchase is not initialised"
            )
            PlayStoreStandIn.isPaidPurchase(sku, purchaseToken) -> ADJPVerificationInfo(
                ADJPVerificationState.ADJPVerificationStatePassed, "Purchase verified"
            )
            else -> ADJPVerificationInfo(ADJPVerificationState.ADJPVerificationStateFailed, "Purchase not found in store")
        }
        Handler(Looper.getMainLooper()).post { callback.onVerificationFinished(info) }
    }
}
