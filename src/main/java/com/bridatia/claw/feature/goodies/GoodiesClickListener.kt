/*
 * Callbacks a goodies list row raises for the exchange, delivery and tracking actions on one won
 * prize.
 */
package com.bridatia.claw.feature.goodies

import com.bridatia.remote.api.user.entity.WonPrize

interface GoodiesClickListener {
    fun onExchangeClicked(wonPrize: WonPrize)
    fun onDeliveryClicked(wonPrize: WonPrize)
    fun onTrackingDetailClicked(wonPrize: WonPrize)
}
