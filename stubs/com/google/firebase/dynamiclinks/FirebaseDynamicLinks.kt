// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks): only the members the app calls. It is the
// link service of this machine: a short link is domainUriPrefix + "/" + a short hash of the long link, and is
// remembered so getDynamicLink resolves it back to its deep link; any other http(s) intent data is the link itself.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

class PendingDynamicLinkData internal constructor(val link: Uri?)

class ShortDynamicLink internal constructor(val shortLink: Uri?) {
    /** The link's preview page: the short link with d=1. */
    val previewLink: Uri?
        get() = shortLink?.buildUpon()?.appendQueryParameter("d", "1")?.build()

    /** A member (the ktx file has component1): Kotlin 2 resolves component2 even for a skipped `_` entry. */
    operator fun component2() = previewLink
}

class DynamicLink private constructor() {

    class AndroidParameters internal constructor(internal val packageName: String) {
        class Builder(private val packageName: String) {
            fun build() = AndroidParameters(packageName)
        }
    }

    class IosParameters internal constructor(internal val bundleId: String) {
        class Builder(private val bundleId: String) {
            fun build() = IosParameters(bundleId)
        }
    }

    class Builder internal constructor(private val service: FirebaseDynamicLinks) {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        private var android: AndroidParameters? = null
        private var ios: IosParameters? = null

        fun setAndroidParameters(parameters: AndroidParameters) = apply { android = parameters }

        fun setIosParameters(parameters: IosParameters) = apply { ios = parameters }

        fun buildShortDynamicLink(): Task<ShortDynamicLink> {
            val deepLink = link ?: return Tasks.forException(IllegalArgumentException("Link must be set"))
            val prefix = domainUriPrefix?.trimEnd('/')
                ?: return Tasks.forException(IllegalArgumentException("Domain URI prefix must be set"))
            val longLink = Uri.parse(prefix).buildUpon()
                .appendQueryParameter("link", deepLink.toString())
                .apply { android?.let { appendQueryParameter("apn", it.packageName) } }
                .apply { ios?.let { appendQueryParameter("ibi", it.bundleId) } }
                .build().toString()
            val digest = MessageDigest.getInstance("SHA-256").digest(longLink.toByteArray())
            val shortLink = Uri.parse(prefix + "/" + digest.take(5).joinToString("") { "%02x".format(it) })
            service.shortLinks[shortLink.toString()] = deepLink
            return Tasks.forResult(ShortDynamicLink(shortLink))
        }
    }
}

class FirebaseDynamicLinks private constructor() {

    internal val shortLinks = ConcurrentHashMap<String, Uri>()

    fun createDynamicLink() = DynamicLink.Builder(this)

    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        val data = intent?.data
        val link = data?.let { shortLinks[it.toString()] ?: it.takeIf { d -> d.scheme == "http" || d.scheme == "https" } }
        return Tasks.forResult(link?.let { PendingDynamicLinkData(it) })
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance() = instance
    }
}
