package com.bridatia.claw.usecase.review

import com.bridatia.claw.feature.profile.UserRepository

class ReviewAskedUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Records that review was asked, in the repository ShouldAskReviewUseCase reads.
     */
    operator fun invoke() {
        userRepository.setReviewAsked()
    }
}
