/*
 * Wraps UserRepository.getDepositHistory so callers run it by calling the instance, as
 * getDepositHistoryUseCase().
 */
package com.bridatia.claw.feature.history.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.user.entity.Transaction

class GetDepositHistoryUseCase(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(): List<Transaction> {
        return userRepository.getDepositHistory()
    }
}
