/*
 * Extension helpers used across the app: guards for navigation and channels, SharedPreferences
 * writes, SHA-256 hex hashing, styled TextView text, merged LiveData, keyboard hiding, time
 * handling, resource and image loading, and experience bars. Most of them stand alone. The linked
 * path is experience display: setProfileExperienceProgress reads level bounds from a Profile,
 * setExperienceProgress turns them into a percentage, and ProgressBarAnimation moves the bar
 * there.
 */
package com.bridatia.claw.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.bumptech.glide.Glide
import com.bridatia.claw.feature.profile.model.Profile
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import kotlin.math.min
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import timber.log.Timber

/**
 * Navigates only when the current destination defines the action, so a repeated call after the
 * first one has already left that destination is ignored instead of throwing.
 */
fun NavController.navigateSafe(direction: NavDirections) {
    if (currentDestination?.getAction(direction.actionId) != null) navigate(direction)
}

/**
 * The catch covers a channel that closes between the isClosedForSend check and send; the value is
 * then dropped and only logged.
 */
suspend fun <E> Channel<E>.sendIfPossible(value: E) {
    try {
        if (!isClosedForSend) send(value)
    } catch (ex: ClosedSendChannelException) {
        Timber.d("ClosedSendChannelException")
    }
}

/**
 * A null value is stored as false.
 */
fun SharedPreferences.applyBoolean(key: String, value: Boolean?) {
    edit().putBoolean(key, value == true).apply()
}

fun SharedPreferences.applyLong(key: String, value: Long) {
    edit().putLong(key, value).apply()
}

/**
 * A null value removes the key, per the SharedPreferences editor contract.
 */
fun SharedPreferences.applyString(key: String, value: String?) {
    edit().putString(key, value).apply()
}

/**
 * A null value is stored as 0.
 */
fun SharedPreferences.applyInt(key: String, value: Int?) {
    edit().putInt(key, value ?: 0).apply()
}

fun String.sha256Bytes() =
    MessageDigest.getInstance("SHA-256").digest(toByteArray())

@Throws(IOException::class, NoSuchAlgorithmException::class)
fun String.sha256() =
    MessageDigest.getInstance("SHA-256")
        .digest(toByteArray())
        .toHex()

/**
 * Each byte becomes two lowercase hex digits, with negative bytes shown unsigned (-1 gives ff), so
 * a SHA-256 digest becomes 64 characters.
 */
@Throws(IOException::class)
fun ByteArray.toHex() =
    joinToString("") { "%02x".format(it) }

fun TextView.setTextWithSpan(text: String, spanText: String, span: ParcelableSpan) {
    val builder = SpannableStringBuilder(text)
    // Only the first occurrence of spanText is styled.
    val idxStart = text.indexOf(spanText)
    val idxEnd = min(idxStart + spanText.length, text.length)

    builder.setSpan(
        span,
        idxStart,
        idxEnd,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )

    this.text = builder
}

fun TextView.setTextWithSpans(text: String, spanTexts: List<String>, span: ParcelableSpan) {
    val builder = SpannableStringBuilder(text)

    for (spanText in spanTexts) {
        val idxStart = text.indexOf(spanText)
        val idxEnd = min(idxStart + spanText.length, text.length)

        // Setting the same span object twice moves it instead of adding a second range, so
        // CharacterStyle spans are wrapped into a new object for each entry to keep every
        // occurrence styled.
        builder.setSpan(
            if (span is CharacterStyle) CharacterStyle.wrap(span) else span,
            idxStart,
            idxEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    this.text = builder
}

fun TextView.setTextWithSpans(text: String, spanText: String, spans: List<ParcelableSpan>) {
    val builder = SpannableStringBuilder(text)
    val idxStart = text.indexOf(spanText)
    val idxEnd = min(idxStart + spanText.length, text.length)

    for (span in spans) {
        builder.setSpan(
            span,
            idxStart,
            idxEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    this.text = builder
}

/**
 * Recomputes block whenever either source emits, reading both current values; a source that has
 * not emitted yet gives null, hence the nullable parameters.
 */
fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (T?, K?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { result.value = block(this.value, liveData.value) }
    result.addSource(liveData) { result.value = block(this.value, liveData.value) }
    return result
}

/** The activity the fragment's lifecycle runs in, or null while it is not attached. */
val Fragment.lifecycleActivity: FragmentActivity?
    get() = activity

fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}

fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

private val FRACTION_BEYOND_MILLIS = Regex("(\\.\\d{3})\\d+")

/**
 * The server's times carry six or seven fraction digits; SimpleDateFormat reads them all as
 * milliseconds, so only the first three are kept.
 */
fun String.withMillisFraction(): String = replace(FRACTION_BEYOND_MILLIS, "$1")

/**
 * Compares calendar days in the default time zone; the year check stops the same day of year in
 * different years from matching.
 */
fun Long.isSameDayTsWith(other: Long): Boolean {
    val calendar1 = Calendar.getInstance()
    calendar1.timeInMillis = this
    val calendar2 = Calendar.getInstance()
    calendar2.timeInMillis = other

    return calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) &&
            calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
}

/**
 * Returns null for an unknown name instead of throwing as valueOf does; matching is
 * case-sensitive.
 */
inline fun <reified T : Enum<T>> enumValueOrNull(name: String): T? =
    T::class.java.enumConstants.find { it.name == name }

/**
 * Reads the raw resource into a buffer sized by available() and decodes it with the default
 * charset; any IOException yields null.
 */
fun Context.loadStringFromAsset(id: Int): String? {
    var result: String? = null
    try {
        val inputStream: InputStream = resources.openRawResource(id)
        val size: Int = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        result = String(buffer)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return result
}

/**
 * Using the application context keeps the Glide request off any activity or fragment lifecycle.
 */
fun ImageView.load(context: Context, url: String?) {
    Glide.with(context.applicationContext)
        .load(url)
        .centerCrop()
        .into(this)
}

fun ProgressBar.setProfileExperienceProgress(
    profile: Profile,
    useSecondary: Boolean = false,
    animated: Boolean = false
) {
    val levelMin = profile.levelExperience ?: 0
    val levelMax = profile.nextLevelExperience ?: 0
    setExperienceProgress(profile.experience, levelMin, levelMax, useSecondary, animated)
}

fun ProgressBar.setExperienceProgress(
    current: Int,
    levelMin: Int,
    levelMax: Int,
    useSecondary: Boolean,
    animated: Boolean
) {
    // Percentage within the level: experience 150 between 100 and 200 gives 50, and 250 gives 150,
    // which the step below turns into 50 of the next level.
    var to = ((current - levelMin).toFloat() / (levelMax - levelMin) * 100).toInt()
    // Fill up to 100 first when progress goes backwards or overflows into the next level
    val needPrefillAnimation = to < progress || to > 100
    if (to > 100) {
        to -= 100
    }

    if (animated) {
        // The prefill runs the bar to 100, onAnimationEnd empties it, and then it fills to the
        // target; going from 80 to 30 shows a full bar first.
        if (needPrefillAnimation) {
            val animation = ProgressBarAnimation(this, 1500L, 100, useSecondary)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    // pass
                }

                override fun onAnimationEnd(p0: Animation?) {
                    // Reset first because ProgressBarAnimation takes its start value from the
                    // current progress when it is constructed.
                    progress = 0
                    secondaryProgress = 0
                    runFillAnimation(to, useSecondary)
                }

                override fun onAnimationRepeat(p0: Animation?) {
                    // pass
                }
            })
            animation.start()
        } else
            runFillAnimation(to, useSecondary)
    } else {
        progress = to
        if (useSecondary) {
            secondaryProgress = to
        }
    }
}

/**
 * Constructing ProgressBarAnimation starts it, so nothing else needs calling.
 */
fun ProgressBar.runFillAnimation(to: Int, useSecondary: Boolean) {
    ProgressBarAnimation(
        this,
        1500L,
        to,
        useSecondary
    ).start()
}
