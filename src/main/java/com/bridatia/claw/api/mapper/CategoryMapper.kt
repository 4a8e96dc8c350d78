/*
 * Copies category responses field by field into Category entities; the list overload maps each
 * element in order, so an empty list gives an empty list.
 */
package com.bridatia.claw.api.mapper

import com.bridatia.remote.api.showcase.entity.Category
import com.bridatia.remote.api.showcase.response.CategoryResponse

class CategoryMapper {

    fun map(response: List<CategoryResponse>): List<Category> = response.map { map(it) }

    fun map(response: CategoryResponse): Category = Category(
        id = response.id,
        name = response.name,
        arcademyId = response.arcademyId
    )
}
