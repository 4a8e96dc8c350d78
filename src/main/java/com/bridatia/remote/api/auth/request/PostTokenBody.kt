/*
 * Type code constants and a token request body whose refId may be null.
 */
package com.bridatia.remote.api.auth.request

const val APPLICATION_TYPE_ARACADEMY = 1

const val DEVICE_TYPE_ANDROID = 1

data class PostTokenBody(
    val hid: String,
    val applicationType: Int,
    val deviceType: Int,
    val refId: String?
)
