/*
 * Holds one StatusData per named stage, six in all, with field names in snake_case.
 */
package com.bridatia.remote.api.user.response

data class Status(
    val ordered: StatusData,
    val order_ready: StatusData,
    val in_transit: StatusData,
    val out_for_delivery: StatusData,
    val delivered: StatusData,
    val exception: StatusData
)
