/*
 * Looks up the device's country name: getDeviceCountryIso reads a two-letter code from the SIM, or
 * from the network on non-CDMA phones. getCountryByIso then finds that code in a JSON list of
 * code/name pairs read from a raw resource. Missing data or an exception gives null.
 */
package com.bridatia.claw.feature.address

import android.content.Context
import android.telephony.TelephonyManager
import com.bridatia.claw.R
import com.bridatia.claw.feature.address.model.CountryCodeISO
import com.bridatia.claw.utils.loadStringFromAsset
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

class DeviceCountryRevealer(
    private val gson: Gson,
) {

    fun getCountry(context: Context): String? {
        return getCountryByIso(context, getDeviceCountryIso(context))
    }

    fun getCountryByIso(context: Context, deviceCountryIso: String?): String? {
        // The JSON resource is read and parsed on every call, since the list is not kept between
        // calls.
        val items: List<CountryCodeISO> = gson.fromJson(
            context.loadStringFromAsset(R.raw.countries),
            object : TypeToken<List<CountryCodeISO?>?>() {}.type
        )
        // The comparison is exact, so the code must match the list's spelling; with no match, the
        // result is null.
        val countryRevealed = items.firstOrNull { it.Code == deviceCountryIso }
        return countryRevealed?.Name
    }

    private fun getDeviceCountryIso(context: Context): String? {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                ?: return null
            val simCountry = tm.simCountryIso
            if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                return simCountry.uppercase(Locale.US)
            } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkCountry = tm.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                    return networkCountry.uppercase(Locale.US)
                }
            }
        } catch (e: Exception) {
        }
        return null
    }
}
