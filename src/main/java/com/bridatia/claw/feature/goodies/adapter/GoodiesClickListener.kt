/*
 * Callbacks the goodies list raises when a won prize's delivery, exchange or tracking button is
 * tapped.
 */
package com.bridatia.claw.feature.goodies.adapter

import com.bridatia.remote.api.user.entity.WonPrize

interface GoodiesClickListener {
    fun onDeliveryClicked(wonPrize: WonPrize)
    fun onExchangeClicked(wonPrize: WonPrize)
    fun onTrackingDetailClicked(wonPrize: WonPrize)
}
