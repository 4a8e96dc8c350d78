/*
 * Copies a claw response's id, both stream numbers and its video URI, unchanged, into a Claw
 * entity.
 */
package com.bridatia.claw.api.mapper

import com.bridatia.remote.api.game.entity.Claw
import com.bridatia.remote.api.game.response.ClawResponse

class ClawMapper {

    fun map(response: ClawResponse): Claw = Claw(
        id = response.id,
        firstStreamNumber = response.firstStreamNumber,
        secondStreamNumber = response.secondStreamNumber,
        videoUri = response.videoUri
    )
}
