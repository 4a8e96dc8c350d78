/*
 * Gives dialogs a fullscreen, title-less style with the app's dialog theme and window animation,
 * plus lazily injected analytics and sound manager. The style is set in onCreate and the dialog is
 * built in onCreateDialog; once the view exists, a translucent black window background is applied
 * unless a subclass turns hasBackgroundTint off. Toast helpers and a dismissal that plays a click
 * sound first are shared by subclasses.
 */
package com.bridatia.claw.base

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.bridatia.claw.R
import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.feature.sound.SoundManager

import org.koin.android.ext.android.inject

abstract class BaseDialogFragment : ViewModelDialogFragment() {

    protected val analytics by inject<Analytics>()
    protected val soundManager by inject<SoundManager>()

    /**
     * Subclasses override this with false to skip setting the black_60 window background in
     * onViewCreated.
     */
    protected open val hasBackgroundTint = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasBackgroundTint) {
            dialog?.window
                ?.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black_60
                        )
                    )
                )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogTheme).apply {
            window?.attributes?.windowAnimations = R.style.DialogTheme_Window
        }
    }

    /**
     * Resolves the string resource, then shows it through the String overload as a long toast.
     */
    fun showMessage(@StringRes resId: Int) {
        val message = getString(resId)
        showMessage(message)
    }

    fun showMessage(message: String) {
        Toast.makeText(
            context,
            message,
            Toast.LENGTH_LONG
        ).show()
    }

    protected fun dismissWithClickSound() {
        soundManager.playClickSound()
        dismiss()
    }
}
