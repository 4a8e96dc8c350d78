/*
 * Gathers stateless Android UI helpers used from screens: opening a web link in an external app,
 * looking up resource ids by name, making the status bar transparent, setting a top margin,
 * converting sp and dp to pixels, animating a view's height, and formatting durations as text.
 * Each function works only from its arguments and shares no state, so they can be called in any
 * order. The view and window helpers change the objects passed in, so they belong on the main
 * thread.
 */
package com.bridatia.claw.utils

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.util.concurrent.TimeUnit

object ViewUtils {

    /**
     * Rejects malformed URLs with a toast before parsing, then starts an ACTION_VIEW intent only
     * if some installed activity can handle it; otherwise a toast says no browser is available
     * instead of letting startActivity throw.
     */
    fun startLink(context: Context, uriString: String) {
        if (!URLUtil.isValidUrl(uriString)) {
            Toast.makeText(context, "Url is invalid", Toast.LENGTH_LONG).show()
            return
        }
        val uri = Uri.parse(uriString)

        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(context.packageManager) != null) {
            ContextCompat.startActivity(context, intent, null)
        } else
            Toast.makeText(
                context,
                "You don't have any browser to open web page",
                Toast.LENGTH_LONG
            ).show()
    }

    /**
     * Delegates to getResourceId with the "drawable" type; a name that matches no resource gives 0
     * from getIdentifier rather than null, so callers should check for both.
     */
    fun getDrawableId(context: Context, resourceName: String): Int? {
        try {
            return getResourceId(context, resourceName, "drawable")
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Looks the name up in this app's own package; null comes back only if the lookup throws.
     */
    fun getResourceId(context: Context, resourceName: String, resourceTypeName: String): Int? {
        try {
            return context.resources.getIdentifier(
                resourceName,
                resourceTypeName,
                context.packageName
            )
        } catch (e: Exception) {
        }
        return null
    }


    /**
     * Runs only on API 21 and later; below that the call does nothing.
     */
    fun makeStatusBarTransparent(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            // The translucent-status flag has to be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // set, or the window ignores statusBarColor.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Layout-fullscreen lets content draw under the status bar, so callers usually pad
                // their top views, for example with setMarginTop.
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            } else {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * The cast throws if the view's parent does not give it MarginLayoutParams; left, right and
     * bottom margins are reset to 0, not kept.
     */
    fun setMarginTop(view: View, marginTop: Int) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, marginTop, 0, 0)
        // Setting the params back makes the view lay itself out again with the new margin.
        view.layoutParams = layoutParams
    }

    /**
     * Converts using the device's display metrics and cuts off the fraction, so 3 sp at scale 1.5
     * gives 4, not 5.
     */
    fun spToPx(sp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Same truncation as spToPx: 3 dp at density 1.5 is 4.5 and comes back as 4.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Animates the height from currentHeight to newHeight over 150 ms; the view's layout params
     * must already exist, or the update listener throws.
     */
    fun slideView(view: View, currentHeight: Int, newHeight: Int) {
        val slideAnimator = ValueAnimator
            .ofInt(currentHeight, newHeight)
            .setDuration(150)
        // Update Height
        slideAnimator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int

            // The params object is changed in place on each frame, and requestLayout is what makes
            // the new height show.
            val layoutParams = view.layoutParams
            layoutParams.height = value
            view.requestLayout()
        }
        // An interpolator set on the AnimatorSet is passed down to the animators it plays, so the
        // slide eases in and out.
        val animationSet = AnimatorSet()
        animationSet
            .interpolator = AccelerateDecelerateInterpolator()
        animationSet
            .play(slideAnimator)
        animationSet
            .start()
    }


    /**
     * Minutes are not wrapped at an hour: 125 gives "02:05" and 3725 gives "62:05".
     */
    fun secondsToTimeString(seconds: Long): String =
        String.format(
            "%02d:%02d",
            TimeUnit.SECONDS.toMinutes(seconds),  //minutes
            seconds - TimeUnit.SECONDS.toMinutes(seconds) * 60 //sec
        )

    /**
     * Takes away whole days and converts the rest to hours, dropping minutes: 90,000,000 ms is 1
     * day plus 3,600,000 ms, so "1 days 1 h".
     */
    fun msToDaysStringFull(ms: Long): String =
        String.format(
            "%d days %d h",
            TimeUnit.MILLISECONDS.toDays(ms),  //days
            TimeUnit.MILLISECONDS.toHours(
                ms - 24 * TimeUnit.MILLISECONDS.toDays(ms) * 60 * 60 * 1000
            )
        )

    /**
     * Same sum as msToDaysStringFull with shorter unit labels, so 90,000,000 ms gives "1 d 1 h".
     */
    fun msToDaysStringShort(ms: Long): String =
        String.format(
            "%d d %d h",
            TimeUnit.MILLISECONDS.toDays(ms),  //days
            TimeUnit.MILLISECONDS.toHours(
                ms - 24 * TimeUnit.MILLISECONDS.toDays(ms) * 60 * 60 * 1000
            )
        )
}
