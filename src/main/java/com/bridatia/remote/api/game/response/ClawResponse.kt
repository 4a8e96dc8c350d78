/*
 * Body of getClawWithPosition's reply; the stream numbers and the video URI may be null.
 */
package com.bridatia.remote.api.game.response

data class ClawResponse(val id: String, val firstStreamNumber: Long?, val secondStreamNumber: Long?, val videoUri: String?)
