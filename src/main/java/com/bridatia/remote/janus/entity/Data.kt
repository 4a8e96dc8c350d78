/*
 * Holds an optional id; -1 is the default meaning no id.
 */
package com.bridatia.remote.janus.entity

data class Data(val id: Long = DEFAULT_VALUE) {
    companion object {
        const val DEFAULT_VALUE = -1L
    }
}
