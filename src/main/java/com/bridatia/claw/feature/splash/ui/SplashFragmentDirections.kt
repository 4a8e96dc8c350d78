/*
 * Builds the navigation directions for leaving the splash screen: one action to the rooms list
 * that carries an open_goodies boolean argument, and one action to onboarding with no arguments.
 * The constructor is private, so callers use only the companion factories.
 */
package com.bridatia.claw.feature.splash.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

public class SplashFragmentDirections private constructor() {
  private data class ActionStartToRoomsList(
    public val openGoodies: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_start_to_rooms_list

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // This key has to match the argument name the rooms list destination reads; it is false
        // unless the caller passes true.
        result.putBoolean("open_goodies", this.openGoodies)
        return result
      }
  }

  public companion object {
    public fun actionStartToRoomsList(openGoodies: Boolean = false): NavDirections =
        ActionStartToRoomsList(openGoodies)

    public fun actionStartToOnboarding(): NavDirections =
        ActionOnlyNavDirections(R.id.action_start_to_onboarding)
  }
}
