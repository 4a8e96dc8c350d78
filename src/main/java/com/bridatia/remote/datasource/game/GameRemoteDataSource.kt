/*
 * Thin remote layer over GameApi in which each method wraps exactly one API call in getResult from
 * BaseDataSource. Arguments are forwarded unchanged, including a null categoryId.
 */
package com.bridatia.remote.datasource.game

import com.bridatia.remote.api.BaseDataSource
import com.bridatia.remote.api.game.GameApi

class GameRemoteDataSource(private val gameApi: GameApi) : BaseDataSource() {

    suspend fun getClawWithPosition(
        prizeId: String,
        position: Int,
        categoryId: String?
    ) = getResult {
        gameApi.getClawWithPosition(
            prizeId,
            position,
            categoryId
        )
    }

    suspend fun startTracking(clawId: String) =
            getResult { gameApi.startTracking(clawId) }

    suspend fun stopTracking() = getResult { gameApi.stopTracking() }

    /**
     * Booking is done through GameApi.startClaw, with prizeId, clawId, position and categoryId in
     * that order.
     */
    suspend fun bookClaw(
        prizeId: String,
        clawId: String,
        position: Int,
        categoryId: String?
    ) = getResult {
        gameApi.startClaw(
            prizeId,
            clawId,
            position,
            categoryId
        )
    }

    /**
     * Like stopTracking, this takes no claw id.
     */
    suspend fun leaveClaw() = getResult { gameApi.leaveClaw() }

}
