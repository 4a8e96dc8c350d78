/*
 * Builds the two navigation actions that lead from the game screen to the coin dialog and to the
 * win dialog. Each action is a private data class that packs its fields into a Bundle under
 * snake_case keys and reports its resource action id. Callers reach the actions only through the
 * companion factories, which return the NavDirections interface. Because they are data classes,
 * two actions with equal fields compare equal.
 */
package com.bridatia.claw.feature.claw

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * The private constructor leaves the companion factories as the only entry point, and no instance
 * of this outer class is ever made.
 */
class GameFragmentDirections private constructor() {
    /**
     * prizeId may be null and is then stored as a null string; from and newbieWinFlow have no
     * default and must always be given.
     */
    private data class ActionGameToCoinDialog(
        val prizeId: String?,
        val prizePosition: Int,
        val newbieTitle: Boolean = false,
        val from: String,
        val canShowSpecialOffer: Boolean = true,
        val returnToRooms: Boolean = false,
        val newbieWinFlow: Boolean,
    ) : NavDirections {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("prize_id", this.prizeId)
            result.putInt("prize_position", this.prizePosition)
            result.putBoolean("newbie_title", this.newbieTitle)
            result.putString("from", this.from)
            result.putBoolean("can_show_special_offer", this.canShowSpecialOffer)
            result.putBoolean("return_to_rooms", this.returnToRooms)
            result.putBoolean("newbie_win_flow", this.newbieWinFlow)
            return result
        }

        /**
         * Navigation looks up the destination through this id, so it must name an action defined
         * in the navigation graph.
         */
        override fun getActionId(): Int = R.id.action_game_to_coin_dialog
    }

    /**
     * Every field is non-null and maps to one key. Values pass through as given, with no check
     * that oldProgress or newProgress lie between progressMin and progressMax.
     */
    private data class ActionGameToWinDialog(
        val gameId: String,
        val prizeId: String,
        val prizePosition: Int,
        val exchangeAmount: Int,
        val imageUri: String,
        val isVip: Boolean,
        val experienceX: Int,
        val experienceY: Int,
        val level: Int,
        val newProgress: Int,
        val oldProgress: Int,
        val progressMin: Int,
        val progressMax: Int,
        val levelBonus: Int,
    ) : NavDirections {
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("game_id", this.gameId)
            result.putString("prize_id", this.prizeId)
            result.putInt("prize_position", this.prizePosition)
            result.putInt("exchange_amount", this.exchangeAmount)
            result.putString("image_uri", this.imageUri)
            result.putBoolean("is_vip", this.isVip)
            result.putInt("experience_x", this.experienceX)
            result.putInt("experience_y", this.experienceY)
            result.putInt("level", this.level)
            result.putInt("new_progress", this.newProgress)
            result.putInt("old_progress", this.oldProgress)
            result.putInt("progress_min", this.progressMin)
            result.putInt("progress_max", this.progressMax)
            result.putInt("level_bonus", this.levelBonus)
            return result
        }

        override fun getActionId(): Int = R.id.action_game_to_win_dialog
    }

    companion object {
        /**
         * Repeats the defaults of the data class, so a caller can omit newbieTitle,
         * canShowSpecialOffer and returnToRooms and get false, true and false.
         */
        fun actionGameToCoinDialog(
            prizeId: String?,
            prizePosition: Int,
            newbieTitle: Boolean = false,
            from: String,
            canShowSpecialOffer: Boolean = true,
            returnToRooms: Boolean = false,
            newbieWinFlow: Boolean,
        ): NavDirections = ActionGameToCoinDialog(prizeId, prizePosition, newbieTitle, from,
            canShowSpecialOffer, returnToRooms, newbieWinFlow)

        fun actionGameToWinDialog(
            gameId: String,
            prizeId: String,
            prizePosition: Int,
            exchangeAmount: Int,
            imageUri: String,
            isVip: Boolean,
            experienceX: Int,
            experienceY: Int,
            level: Int,
            newProgress: Int,
            oldProgress: Int,
            progressMin: Int,
            progressMax: Int,
            levelBonus: Int,
        ): NavDirections = ActionGameToWinDialog(gameId, prizeId, prizePosition, exchangeAmount,
            imageUri, isVip, experienceX, experienceY, level, newProgress, oldProgress,
            progressMin, progressMax, levelBonus)
    }
}
