/*
 * Returns UserRepository.shouldAskReview for the given fromWin flag, passing both the flag and the
 * answer through unchanged.
 */
package com.bridatia.claw.feature.win.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class ShouldAskReviewUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke(fromWin: Boolean): Boolean =
        userRepository.shouldAskReview(fromWin)
}
