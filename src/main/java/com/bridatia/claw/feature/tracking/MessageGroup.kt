/*
 * Holds one display date and the tracking messages grouped under it.
 */
package com.bridatia.claw.feature.tracking

data class MessageGroup(val date: String, val messages: List<String>)
