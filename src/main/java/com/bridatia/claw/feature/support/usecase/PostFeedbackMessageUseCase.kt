/*
 * Passes the feedback fields unchanged to UserRepository.postIssue and returns its Boolean result.
 */
package com.bridatia.claw.feature.support.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class PostFeedbackMessageUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(email: String, text: String, name: String, techData: String, problem: String): Boolean {
        return userRepository.postIssue(email, text, name, techData, problem)
    }
}
