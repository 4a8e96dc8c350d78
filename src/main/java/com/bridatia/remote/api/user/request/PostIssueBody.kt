/*
 * Holds the six fields of an issue report, and each of them may be null.
 */
package com.bridatia.remote.api.user.request

data class PostIssueBody (
        val email: String?,
        val body: String?,
        val name: String?,
        val techData: String?,
        val version: String?,
        val problem: String?
)
