package com.bridatia.claw.feature.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import androidx.annotation.RawRes
import com.bridatia.claw.R
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import timber.log.Timber

/**
 * Plays the app's short effects through a SoundPool and its looping music through a MediaPlayer.
 * Nothing is played while the stored sound setting is off.
 */
class SoundManager(
    private val context: Context,
    private val localDataSource: UserLocalDataSource
) {

    private var soundPool: SoundPool? = null
    private val soundIds = mutableMapOf<Int, Int>()
    private var clawStreamId = 0

    private var musicPlayer: MediaPlayer? = null
    private var gameMusicTheme = false

    private val soundEnabled: Boolean
        get() = localDataSource.soundSettingPref.get()

    /**
     * Loads every effect into the pool. Loading is asynchronous, so it is done early; a second call
     * does nothing.
     */
    fun load() {
        if (soundPool != null) return
        val pool = SoundPool.Builder()
            .setMaxStreams(MAX_STREAMS)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
        EFFECTS.forEach { res -> soundIds[res] = pool.load(context, res, 1) }
        soundPool = pool
    }

    fun startBackgroundMusic() {
        if (!soundEnabled) return
        val player = musicPlayer
        if (player == null) startMusic() else if (!player.isPlaying) player.start()
    }

    fun stopBackgroundMusic() {
        musicPlayer?.run {
            stop()
            release()
        }
        musicPlayer = null
    }

    fun pauseMusicOnAppHide() {
        stopClawSound()
        musicPlayer?.takeIf { it.isPlaying }?.pause()
    }

    fun resumeMusicOnAppResume() {
        if (!soundEnabled) return
        musicPlayer?.takeIf { !it.isPlaying }?.start()
    }

    /**
     * Switches between the game theme and the background theme. Music that is playing changes
     * track at once; otherwise the choice applies the next time music starts.
     */
    fun setGameMusicTheme(enabled: Boolean) {
        if (gameMusicTheme == enabled) return
        gameMusicTheme = enabled
        if (musicPlayer != null) {
            stopBackgroundMusic()
            if (soundEnabled) startMusic()
        }
    }

    fun playClickSound() {
        play(R.raw.snd_click)
    }

    fun playOpenSound() {
        play(R.raw.snd_open)
    }

    fun playErrorSound() {
        play(R.raw.snd_error)
    }

    /**
     * Loops the claw motor sound until stopClawSound is called.
     */
    fun playClawSound() {
        stopClawSound()
        clawStreamId = play(R.raw.snd_claw, loop = -1)
    }

    fun stopClawSound() {
        if (clawStreamId != 0) soundPool?.stop(clawStreamId)
        clawStreamId = 0
    }

    fun playClawDownSound() {
        play(R.raw.snd_claw_down)
    }

    fun playCoinsSound() {
        play(R.raw.snd_coins)
    }

    fun playGameStartSound() {
        play(R.raw.snd_game_start)
    }

    fun playLoseSound() {
        play(R.raw.snd_lose)
    }

    fun playWinSound() {
        play(R.raw.snd_win)
    }

    private fun startMusic() {
        val track = if (gameMusicTheme) R.raw.music_game else R.raw.music_background
        // create returns null when the track cannot be opened; the app then stays silent.
        musicPlayer = MediaPlayer.create(context, track)?.apply {
            isLooping = true
            setVolume(MUSIC_VOLUME, MUSIC_VOLUME)
            start()
        }
        if (musicPlayer == null) Timber.d("SoundManager: music track could not be opened")
    }

    /**
     * Returns the stream id, or 0 when nothing was played.
     */
    private fun play(@RawRes res: Int, loop: Int = 0): Int {
        if (!soundEnabled) return 0
        load()
        val soundId = soundIds[res] ?: return 0
        return soundPool?.play(soundId, EFFECT_VOLUME, EFFECT_VOLUME, 1, loop, 1f) ?: 0
    }

    companion object {
        private const val MAX_STREAMS = 4
        private const val EFFECT_VOLUME = 1f
        private const val MUSIC_VOLUME = 0.5f

        private val EFFECTS = listOf(
            R.raw.snd_click,
            R.raw.snd_open,
            R.raw.snd_error,
            R.raw.snd_claw,
            R.raw.snd_claw_down,
            R.raw.snd_coins,
            R.raw.snd_game_start,
            R.raw.snd_lose,
            R.raw.snd_win
        )
    }
}
