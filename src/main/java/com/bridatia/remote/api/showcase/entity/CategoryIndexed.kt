/*
 * Pairs a Category with an integer index; equality compares both.
 */
package com.bridatia.remote.api.showcase.entity

data class CategoryIndexed(
    val category: Category,
    val index: Int
)
