/*
 * Passes the five feedback strings to UserRepository.postIssue in the same order (email, text,
 * name, techData, problem) and returns its Flow<Boolean> unchanged.
 */
package com.bridatia.claw.usecase.support

import com.bridatia.claw.feature.profile.UserRepository
import kotlinx.coroutines.flow.Flow

class PostFeedbackMessageUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke(
        email: String,
        text: String,
        name: String,
        techData: String,
        problem: String
    ): Flow<Boolean> {
        return userRepository.postIssue(
            email,
            text,
            name,
            techData,
            problem
        )
    }
}
