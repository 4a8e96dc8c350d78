/*
 * Holds a claw's two camera stream numbers and its video URI, and alternates between the streams
 * each time nextStream is read.
 */
package com.bridatia.remote.api.game.entity

data class Claw(val id: String, val firstStreamNumber: Long?, val secondStreamNumber: Long?, val videoUri: String?) {

    /**
     * Because this is not a constructor property, it is left out of equals and hashCode, and
     * copy() resets it to EMPTY. Example: with streams 10 and 20, successive reads of nextStream
     * give 10, 20, 10.
     */
    private var activeStream: Long? = EMPTY

    val isSingleCamera: Boolean
        get() = firstStreamNumber == secondStreamNumber

    // Switches between the two camera streams on each call.
    val nextStream: Long?
        get() {
            activeStream = if (activeStream == firstStreamNumber) secondStreamNumber else firstStreamNumber
            return activeStream
        }

    companion object {
        const val EMPTY: Long = -1
    }

}
