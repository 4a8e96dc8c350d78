/*
 * Forwards a single call to UserRepository.setReviewAsked, with no arguments and no result.
 */
package com.bridatia.claw.feature.win.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class ReviewAskedUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke() {
        userRepository.setReviewAsked()
    }
}
