/*
 * Returns getDepositHistory from the user repository directly, without suspending or changing it.
 */
package com.bridatia.claw.usecase.history

import com.bridatia.claw.feature.profile.UserRepository

class GetDepositHistoryUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke() = userRepository.getDepositHistory()
}
