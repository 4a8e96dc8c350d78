// Stand-in for play-services-ads-identifier (com.google.android.gms.ads.identifier): only the members the app calls.
// There is no Google Play services and no device advertising id here: the answer is the one a device gives when the
// user has opted out of ad personalisation: limit ad tracking on, and the all-zero id.
package com.google.android.gms.ads.identifier

import android.content.Context

class AdvertisingIdClient private constructor() {

    class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    companion object {
        private const val ZERO_ID = "00000000-0000-0000-0000-000000000000"

        @JvmStatic
        fun getAdvertisingIdInfo(context: Context): Info = Info(ZERO_ID, true)
    }
}
