/*
 * Geo-IP reply; status and countryCode are both nullable, so either may be missing.
 */
package com.bridatia.remote.api.geoip.entity

data class GeoInfo(val status: String?, val countryCode: String?)
