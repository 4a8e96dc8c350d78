/*
 * Holds the fields of a support feedback form, each defaulting to an empty string. validate checks
 * them and returns the first error it finds, or null when all checks pass.
 */
package com.bridatia.claw.feature.support.model

import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.input.InputValidator

data class FeedbackMessage(
    val name: String = "",
    val email: String = "",
    val issueType: String = "",
    val message: String = ""
) {
    fun validate(): InputError? {
        // Order matters because only the first failing check is returned, so a bad email hides a
        // blank name, issue type or message.
        return when {
            !InputValidator.isEmailValid(email) -> InputError.Email
            name.isBlank() -> InputError.FullName
            issueType.isBlank() -> InputError.IssueType
            message.isBlank() -> InputError.Question
            else -> null
        }
    }
}
