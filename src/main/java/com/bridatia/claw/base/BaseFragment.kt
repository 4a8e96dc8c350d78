/*
 * Fragment base that takes its layout resource id in the constructor and gives subclasses lazily
 * injected analytics and sound manager from Koin.
 */
package com.bridatia.claw.base

import androidx.annotation.LayoutRes

import com.bridatia.claw.analytics.Analytics
import com.bridatia.claw.feature.sound.SoundManager

import org.koin.android.ext.android.inject

abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : ViewModelFragment(contentLayoutId) {

    protected val analytics by inject<Analytics>()
    protected val soundManager by inject<SoundManager>()
}
