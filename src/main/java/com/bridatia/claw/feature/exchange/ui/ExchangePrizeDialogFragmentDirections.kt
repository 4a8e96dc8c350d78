/*
 * Supplies the navigation out of the exchange dialog. The private constructor leaves only the
 * companion factory for this argument-free action.
 */
package com.bridatia.claw.feature.exchange.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

class ExchangePrizeDialogFragmentDirections private constructor() {
    companion object {
        fun actionExchangeReturnToDevileryIncl(): NavDirections =
            ActionOnlyNavDirections(R.id.action_exchange_return_to_devilery_incl)
    }
}
