package com.bridatia.claw.utils

/**
 * Tells the fragment that opened a child dialog how that dialog was answered.
 */
abstract class DialogDismissListener {
    abstract fun onChildDialogDismiss(positive: Boolean)
}
