/*
 * Callback a category list uses to report which category was tapped.
 */
package com.bridatia.claw.feature.rooms.adapter

import com.bridatia.remote.api.showcase.entity.Category

interface OnCategoryClickListener {

    fun onCategoryClick(category: Category)
}
