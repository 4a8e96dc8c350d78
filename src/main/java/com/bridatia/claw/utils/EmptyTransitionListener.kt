package com.bridatia.claw.utils

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * MotionLayout.TransitionListener with empty callbacks, so a subclass overrides only the ones it
 * needs.
 */
abstract class EmptyTransitionListener : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
