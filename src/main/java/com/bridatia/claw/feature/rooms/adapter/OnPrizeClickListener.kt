/*
 * Callbacks for a prize row: a plain tap, and a request for that prize's info, each with its list
 * position.
 */
package com.bridatia.claw.feature.rooms.adapter

import com.bridatia.remote.api.showcase.entity.Prize

interface OnPrizeClickListener {

    fun onPrizeClick(prize: Prize, position: Int)

    fun onPrizeInfoClick(prize: Prize, position: Int)
}
