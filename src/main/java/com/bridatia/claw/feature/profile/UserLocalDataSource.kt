/*
 * Keeps the user's local state in one encrypted SharedPreferences file. Simple getter and setter
 * properties read and write their keys directly, while the profile, the sound setting and the
 * referral id are exposed as reactive Preference objects and Flows through a FlowSharedPreferences
 * wrapper around the same encrypted store. Construction builds both stores; if that throws, the
 * file is cleared and deleted, and creation runs one more time. Profile updates read the stored
 * Profile, copy in the changed fields and write it back as Gson JSON, and logout clears every key
 * in the file.
 */
package com.bridatia.claw.feature.profile

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.bridatia.claw.feature.profile.entity.Profile
import com.bridatia.claw.utils.applyBoolean
import com.bridatia.claw.utils.applyInt
import com.bridatia.claw.utils.applyLong
import com.bridatia.claw.utils.applyString
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.fredporciuncula.flow.preferences.Preference
import com.fredporciuncula.flow.preferences.Serializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.io.File

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

/**
 * The Gson instance is used only by the profile serializer, to turn Profile into JSON and back.
 */
class UserLocalDataSource(
		private val context: Context,
		private val gson: Gson
) {

	companion object {
		private const val KEY_PROFILE_DATA = "com.bridatia.claw.profile_data"
		private const val KEY_SOUND_SETTING = "com.bridatia.claw.sound_setting"
		private const val KEY_INVITED_REF_ID = "com.bridatia.claw.ref_id"
		private const val KEY_TOKEN = "com.bridatia.claw.token"
		private const val KEY_ONBOARDING_PASSED = "com.bridatia.claw.onboarding_passed"
		private const val KEY_WELCOME_BONUS_RECEIVED = "com.bridatia.claw.welcome_bonus_received"
		private const val KEY_REVIEW_ASKED = "com.bridatia.claw.review_asked"
		private const val KEY_SESSION_TRIES_COUNT = "com.bridatia.claw.session_tries_count"
		private const val KEY_SPECIAL_OFFER_SHOWN_TS = "com.bridatia.claw.special_offer_shown_ts.v2"
		private const val KEY_SPECIAL_OFFER_USER = "com.bridatia.claw.special_offer_used"
		private const val KEY_LAST_PURCHASE = "com.bridatia.claw.last_purchase"
		private const val KEY_LAST_GAME_PLAYED_TS = "com.bridatia.claw.last_game_played_ts"
		private const val KEY_ONBOARDING_PASSED_TS = "com.bridatia.claw.onboarding_passed_ts"
		private const val KEY_MARKETING_COMPANY_ID = "com.bridatia.claw.marketing_company_id"
		private const val KEY_EMAIL_REWARD_ASKED = "com.bridatia.claw.email_reward_asked"
		private const val KEY_LAST_ASKED_UPDATE_VERSION = "com.bridatia.claw.last_asked_update_version"
		private const val KEY_LAST_ONE_HOUR_PUSH_TS = "com.bridatia.claw.last_one_hour_push_ts"
		private const val KEY_DAILY_BONUS_START_TS = "com.bridatia.claw.daily_bonus_start_ts"
		private const val KEY_DAILY_BONUS_CHAIN_START_TS = "com.bridatia.claw.daily_bonus_chain_start_ts"
		private const val KEY_DAILY_BONUS_MASK = "com.bridatia.claw.daily_bonus_mask"

		private const val ENCRYPTED_PREFS_FILE_NAME = "com.bridatia.claw.enc_prefs"
	}

	/**
	 * Both stores are assigned only in initPrefs during construction, so they are set before any
	 * property can be read. The flow wrapper sits on top of this object, so both views share one
	 * file.
	 */
	private lateinit var secureSharedPreferences: SharedPreferences
	private lateinit var flowSharedPreferences: FlowSharedPreferences

	/**
	 * This block runs before the profileSerializer initializer further down. That order is fine
	 * because initPrefs never touches the serializer.
	 */
	init {
		try {
			initPrefs()
		} catch (e: Exception) {
			Timber.e("Shared preferences creation failed: $e")
			// Wipe the stored encrypted prefs file and try once more
			deleteSharedPreferences()
			// The retry is not wrapped in a try, so a second failure propagates out of the
			// constructor.
			initPrefs()
		}
	}

	var token: String?
		get() = secureSharedPreferences.getString(KEY_TOKEN, null)
		set(value) = secureSharedPreferences.applyString(KEY_TOKEN, value)

	var onboardingPassed: Boolean
		get() = secureSharedPreferences.getBoolean(KEY_ONBOARDING_PASSED, false)
		set(value) = secureSharedPreferences.applyBoolean(KEY_ONBOARDING_PASSED, value)

	var welcomeCoinsReceived: Boolean
		get() = secureSharedPreferences.getBoolean(KEY_WELCOME_BONUS_RECEIVED, false)
		set(value) = secureSharedPreferences.applyBoolean(KEY_WELCOME_BONUS_RECEIVED, value)

	var reviewAsked: Boolean
		get() = secureSharedPreferences.getBoolean(KEY_REVIEW_ASKED, false)
		set(value) = secureSharedPreferences.applyBoolean(KEY_REVIEW_ASKED, value)

	var sessionTries: Int
		get() = secureSharedPreferences.getInt(KEY_SESSION_TRIES_COUNT, 0)
		set(value) = secureSharedPreferences.applyInt(KEY_SESSION_TRIES_COUNT, value)

	var specialOfferShownTs: Long
		get() = secureSharedPreferences.getLong(KEY_SPECIAL_OFFER_SHOWN_TS, 0L)
		set(value) = secureSharedPreferences.applyLong(KEY_SPECIAL_OFFER_SHOWN_TS, value)

	var specialOfferUsed: Boolean
		get() = secureSharedPreferences.getBoolean(KEY_SPECIAL_OFFER_USER, false)
		set(value) = secureSharedPreferences.applyBoolean(KEY_SPECIAL_OFFER_USER, value)

	var lastPurchaseSku: String?
		get() = secureSharedPreferences.getString(KEY_LAST_PURCHASE, null)
		set(value) = secureSharedPreferences.applyString(KEY_LAST_PURCHASE, value)

	/**
	 * When the key is absent this returns -1, while most other timestamps here fall back to 0.
	 * Callers must compare against the matching default.
	 */
	var onboardingPassedTs: Long
		get() = secureSharedPreferences.getLong(KEY_ONBOARDING_PASSED_TS, -1L)
		set(value) = secureSharedPreferences.applyLong(KEY_ONBOARDING_PASSED_TS, value)

	/**
	 * Like onboardingPassedTs, an unset value reads as -1 rather than 0.
	 */
	var lastGamePlayedTs: Long
		get() = secureSharedPreferences.getLong(KEY_LAST_GAME_PLAYED_TS, -1L)
		set(value) = secureSharedPreferences.applyLong(KEY_LAST_GAME_PLAYED_TS, value)

	var marketingCompanyId: String?
		get() = secureSharedPreferences.getString(KEY_MARKETING_COMPANY_ID, null)
		set(value) = secureSharedPreferences.applyString(KEY_MARKETING_COMPANY_ID, value)

	var emailRewardAsked: Boolean
		get() = secureSharedPreferences.getBoolean(KEY_EMAIL_REWARD_ASKED, false)
		set(value) = secureSharedPreferences.applyBoolean(KEY_EMAIL_REWARD_ASKED, value)

	var lastAskedUpdateVersion: Long
		get() = secureSharedPreferences.getLong(KEY_LAST_ASKED_UPDATE_VERSION, 0L)
		set(value) = secureSharedPreferences.applyLong(KEY_LAST_ASKED_UPDATE_VERSION, value)

	var dailyBonusStartTs: Long
		get() = secureSharedPreferences.getLong(KEY_DAILY_BONUS_START_TS, 0L)
		set(value) = secureSharedPreferences.applyLong(KEY_DAILY_BONUS_START_TS, value)

	var dailyBonusChainStartTs: Long
		get() = secureSharedPreferences.getLong(KEY_DAILY_BONUS_CHAIN_START_TS, 0L)
		set(value) = secureSharedPreferences.applyLong(KEY_DAILY_BONUS_CHAIN_START_TS, value)

	var dailyBonusMask: String?
		get() = secureSharedPreferences.getString(KEY_DAILY_BONUS_MASK, null)
		set(value) = secureSharedPreferences.applyString(KEY_DAILY_BONUS_MASK, value)

	var lastOneHourPushTs: Long
		get() = secureSharedPreferences.getLong(KEY_LAST_ONE_HOUR_PUSH_TS, 0L)
		set(value) = secureSharedPreferences.applyLong(KEY_LAST_ONE_HOUR_PUSH_TS, value)

	/**
	 * Each access builds a new Preference object for the same key, so all instances see the same
	 * stored value. A missing key yields a default Profile().
	 */
	val profilePref: Preference<Profile>
		get() = flowSharedPreferences.getObject(KEY_PROFILE_DATA, profileSerializer, Profile())


	/**
	 * Gson's fromJson throws on malformed JSON, so a corrupt stored profile surfaces as an
	 * exception from get().
	 */
	private val profileSerializer = object : Serializer<Profile> {
		override fun deserialize(serialized: String): Profile {
			return gson.fromJson(serialized, Profile::class.java)
		}

		override fun serialize(value: Profile): String = gson.toJson(value)
	}

	val profileFlow: Flow<Profile>
		get() = profilePref.asFlow()

	/**
	 * An absent key reads as true. The first switchSoundSetting call therefore stores false.
	 */
	val soundSettingPref: Preference<Boolean>
		get() = flowSharedPreferences.getBoolean(KEY_SOUND_SETTING, true)

	val soundSettingFlow: Flow<Boolean>
		get() = soundSettingPref.asFlow()

	/**
	 * The value stays null until setRefId writes one. refIdFlow emits that null first.
	 */
	val refIdPref: Preference<String?>
		get() = flowSharedPreferences.getNullableString(KEY_INVITED_REF_ID, null)

	val refIdFlow: Flow<String?>
		get() = refIdPref.asFlow()

	/**
	 * The encrypted store must exist before it can be wrapped, so the two assignments cannot swap
	 * places.
	 */
	private fun initPrefs() {
		secureSharedPreferences = createPrefs()
		flowSharedPreferences = FlowSharedPreferences(secureSharedPreferences)
	}

	private fun createPrefs(): SharedPreferences {
		// This returns the alias of an AES-256-GCM master key in the Android Keystore, creating
		// the key on the first call.
		val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

		// Key names are encrypted with AES256-SIV, which is deterministic, so the same name always
		// maps to the same stored key and lookups work. Values use AES256-GCM.
		return EncryptedSharedPreferences.create(
				ENCRYPTED_PREFS_FILE_NAME,
				masterKeyAlias,
				context,
				EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
				EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
	}

	private fun deleteSharedPreferences() {
		try {
			// SharedPreferences XML files live in a shared_prefs folder beside filesDir inside the
			// app data directory.
			val path = context.filesDir?.parent.toString() + "/shared_prefs/"
			val directory = File(path)
			// The file is first opened as plain SharedPreferences and emptied, so the cached
			// instance holds no stale entries. The XML file is then removed from disk.
			val sharedPreferences = context.getSharedPreferences(ENCRYPTED_PREFS_FILE_NAME, Context.MODE_PRIVATE)
			sharedPreferences.edit().clear().apply()
			val preferences = File(directory, "$ENCRYPTED_PREFS_FILE_NAME.xml")
			if (preferences.exists()) {
				preferences.delete()
			}
		} catch (e: Exception) {
			// Errors are logged to Crashlytics and swallowed, so the constructor still goes on to
			// its second initPrefs attempt.
			FirebaseCrashlytics.getInstance().log("SharedPreferences creation exc $e")
		}
	}

	fun saveProfile(updatedProfile: Profile) {
		profilePref.set(updatedProfile)
	}

	/**
	 * This is a read-modify-write of the whole profile. For example, if the stored profile has
	 * wallet 100 and level 3, calling it with (250, true) keeps level 3 and saves wallet 250 with
	 * vip set.
	 */
	fun updateProfile(wallet: Long, vip: Boolean) {
		val updatedProfile = profilePref.get()
				.copy(wallet = wallet, vip = vip)
		saveProfile(updatedProfile)
	}

	fun updateProfile(wallet: Long) {
		val updatedProfile = profilePref.get()
				.copy(wallet = wallet)
		saveProfile(updatedProfile)
	}

	/**
	 * Only level and experience change. Wallet, vip and any other fields keep their stored values.
	 */
	fun updateProfile(level: Int, experience: Int) {
		val updatedProfile = profilePref.get()
				.copy(level = level, experience = experience)
		saveProfile(updatedProfile)
	}

	/**
	 * The new value is derived from the current one. From the default true, one call stores false
	 * and the next call stores true.
	 */
	fun switchSoundSetting() {
		soundSettingPref.set(!soundSettingPref.get())
	}

	fun setRefId(refId: String) {
		refIdPref.set(refId)
	}

	/**
	 * The flow-backed preferences live in the same file, so this also removes the profile, the
	 * sound setting and the ref id. Later reads then return their defaults.
	 */
	fun logout() {
		secureSharedPreferences.edit().clear().apply()
	}
}
