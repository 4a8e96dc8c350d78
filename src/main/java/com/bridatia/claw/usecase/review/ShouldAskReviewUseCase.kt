package com.bridatia.claw.usecase.review

import com.bridatia.claw.feature.profile.UserRepository

class ShouldAskReviewUseCase(
    private val userRepository: UserRepository
) {
    /**
     * fromWin is passed through; the decision rule lives in UserRepository.
     */
    operator fun invoke(fromWin: Boolean): Boolean =
        userRepository.shouldAskReview(fromWin)
}
