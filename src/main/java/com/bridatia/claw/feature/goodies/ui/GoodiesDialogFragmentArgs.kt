/*
 * Holds the goodies dialog's one navigation argument and converts it to and from a Bundle under
 * the key "newbie_prize_claim_flow".
 */
package com.bridatia.claw.feature.goodies.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class GoodiesDialogFragmentArgs(
    val newbiePrizeClaimFlow: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("newbie_prize_claim_flow", this.newbiePrizeClaimFlow)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoodiesDialogFragmentArgs {
            bundle.classLoader = GoodiesDialogFragmentArgs::class.java.classLoader
            val __newbiePrizeClaimFlow : Boolean
            // A bundle without the key yields false, the same as the constructor default, so
            // fromBundle(toBundle(args)) equals args.
            if (bundle.containsKey("newbie_prize_claim_flow")) {
                __newbiePrizeClaimFlow = bundle.getBoolean("newbie_prize_claim_flow")
            } else {
                __newbiePrizeClaimFlow = false
            }
            return GoodiesDialogFragmentArgs(__newbiePrizeClaimFlow)
        }
    }
}
