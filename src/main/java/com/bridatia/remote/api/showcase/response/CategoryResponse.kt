/*
 * Holds a category with a required id and nullable name and arcademyId.
 */
package com.bridatia.remote.api.showcase.response

data class CategoryResponse(
    val id: String,
    val name: String?,
    val arcademyId: String?
)
