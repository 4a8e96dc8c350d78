/*
 * Turns daily-bonus server responses into app models: the bonus info, with day number, amount,
 * availability window and last bonus day number, and the result of collecting a bonus.
 */
package com.bridatia.claw.api.mapper

import com.bridatia.claw.feature.daily_bonus.DailyBonusInfo
import com.bridatia.claw.feature.daily_bonus.model.DailyBonusCollected
import com.bridatia.remote.api.user.response.DailyBonusCollectResponse
import com.bridatia.remote.api.user.response.DailyBonusInfoResponse

class DailyBonusMapper {

    fun map(response: DailyBonusInfoResponse): DailyBonusInfo = DailyBonusInfo(
        dayNumber = response.dayNumber,
        amount = response.amount,
        availableFrom = response.availableFrom,
        availableTo = response.availableTo,
        lastBonusDayNumber = response.lastBonusDayNumber
    )

    /**
     * The collect result also carries the wallet and chest values, copied as the server sent them.
     */
    fun mapCollected(response: DailyBonusCollectResponse): DailyBonusCollected = DailyBonusCollected(
        dayNumber = response.dayNumber,
        amount = response.amount,
        wallet = response.wallet,
        chest = response.chest
    )
}
