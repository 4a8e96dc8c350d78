/*
 * Exposes the won prize list as a Flow taken directly from UserRepository, so collectors receive
 * each emitted list unchanged.
 */
package com.bridatia.claw.usecase.won

import com.bridatia.claw.feature.profile.UserRepository
import com.bridatia.remote.api.user.entity.WonPrize
import kotlinx.coroutines.flow.Flow

class GetWonPrizeListUseCase(
    private val userRepository: UserRepository
) {

    operator fun invoke(): Flow<List<WonPrize>> = userRepository.getWonPrizeList()
}
