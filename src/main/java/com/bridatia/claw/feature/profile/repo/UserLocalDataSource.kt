/*
 * Keeps the user's local state in one encrypted SharedPreferences file. Most values are plain
 * get/set properties over primitive keys; the profile, sound setting and referral id are reactive
 * Preferences whose Flows emit as they change. The init block opens the encrypted file and wraps
 * that same instance in FlowSharedPreferences, so both kinds of access read and write one store.
 * If opening fails, the file is wiped and opened once more. Profile updates read the stored
 * Profile, copy it with new fields and write it back.
 */
package com.bridatia.claw.feature.profile.repo

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.bridatia.claw.feature.profile.model.Profile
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
 * Gson is used only by profileSerializer to turn the stored Profile to and from a JSON string.
 */
class UserLocalDataSource(
    private val context: Context,
    private val gson: Gson
) {

    /**
     * Both fields are assigned only in initPrefs, which init runs before the constructor returns,
     * so they are set on every constructed instance; flowSharedPreferences wraps the very object
     * held in secureSharedPreferences.
     */
    private lateinit var flowSharedPreferences: FlowSharedPreferences
    private lateinit var secureSharedPreferences: SharedPreferences


    /**
     * The retry in the catch block is not itself guarded, so a second failure to open the
     * encrypted file propagates out of the constructor.
     */
    init {
        try {
            initPrefs()
        } catch (e: Exception) {
            // Encrypted storage could not be opened: wipe it and create it again
            Timber.e("Shared preferences creation failed: $e")
            // After the wipe, every value saved earlier is gone and the getters fall back to their
            // defaults.
            deleteSharedPreferences()
            initPrefs()
        }
    }


    /**
     * Returns null until a token is written; the setter delegates to the applyString helper on the
     * encrypted store.
     */
    var token: String?
        get() = secureSharedPreferences.getString(KEY_TOKEN, null)
        set(newValue) {
            secureSharedPreferences.applyString(KEY_TOKEN, newValue)
        }

    var onboardingPassed: Boolean
        get() = secureSharedPreferences.getBoolean(KEY_ONBOARDING_PASSED, false)
        set(newValue) {
            secureSharedPreferences.applyBoolean(KEY_ONBOARDING_PASSED, newValue)
        }



    var welcomeCoinsReceived: Boolean
        get() = secureSharedPreferences.getBoolean(KEY_WELCOME_BONUS_RECEIVED, false)
        set(newValue) {
            secureSharedPreferences.applyBoolean(KEY_WELCOME_BONUS_RECEIVED, newValue)
        }

    var reviewAsked: Boolean
        get() = secureSharedPreferences.getBoolean(KEY_REVIEW_ASKED, false)
        set(newValue) {
            secureSharedPreferences.applyBoolean(KEY_REVIEW_ASKED, newValue)
        }

    /**
     * Reads 0 when no count has been stored yet.
     */
    var sessionTries: Int
        get() = secureSharedPreferences.getInt(KEY_SESSION_TRIES_COUNT, 0)
        set(newValue) {
            secureSharedPreferences.applyInt(KEY_SESSION_TRIES_COUNT, newValue)
        }

    var storeOfferFirstStartTs: Long
        get() = secureSharedPreferences.getLong(KEY_STORE_OFFER_FIRST_START_TS, 0)
        set(newValue) {
            secureSharedPreferences.applyLong(KEY_STORE_OFFER_FIRST_START_TS, newValue)
        }

    /**
     * The key constant used here stores under text ending in "second_start_ts", so renaming that
     * text would leave values already saved unreachable.
     */
    var storeOfferDefaultStartTs: Long
        get() = secureSharedPreferences.getLong(KEY_STORE_OFFER_DEFAULT_START_TS, 0)
        set(newValue) {
            secureSharedPreferences.applyLong(KEY_STORE_OFFER_DEFAULT_START_TS, newValue)
        }

    var vipLoserOfferAvailableTs: Long
        get() = secureSharedPreferences.getLong(KEY_VIP_LOSER_OFFER_AVAILABLE_TS, 0)
        set(newValue) {
            secureSharedPreferences.applyLong(KEY_VIP_LOSER_OFFER_AVAILABLE_TS, newValue)
        }

    var winOfferTrigger: Boolean
        get() = secureSharedPreferences.getBoolean(KEY_WIN_OFFER_TRIGGER, false)
        set(newValue) {
            secureSharedPreferences.applyBoolean(KEY_WIN_OFFER_TRIGGER, newValue)
        }

    var winRichOfferAvailableTs: Long
        get() = secureSharedPreferences.getLong(KEY_WIN_RICH_OFFER_AVAILABLE_TS, 0)
        set(newValue) {
            secureSharedPreferences.applyLong(KEY_WIN_RICH_OFFER_AVAILABLE_TS, newValue)
        }

    var winPoorOfferAvailableTs: Long
        get() = secureSharedPreferences.getLong(KEY_WIN_POOR_OFFER_AVAILABLE_TS, 0)
        set(newValue) {
            secureSharedPreferences.applyLong(KEY_WIN_POOR_OFFER_AVAILABLE_TS, newValue)
        }

    var defaultOfferAvailableTs: Long
        get() = secureSharedPreferences.getLong(KEY_DEFAULT_OFFER_AVAILABLE_TS, 0)
        set(newValue) {
            secureSharedPreferences.applyLong(KEY_DEFAULT_OFFER_AVAILABLE_TS, newValue)
        }

    var lastPurchaseSku: String?
        get() = secureSharedPreferences.getString(KEY_LAST_PURCHASE, null)
        set(newValue) {
            secureSharedPreferences.applyString(KEY_LAST_PURCHASE, newValue)
        }

    /**
     * Defaults to -1 rather than 0 like most timestamps here, so callers can tell "never recorded"
     * apart from a stored epoch value.
     */
    var onboardingPassedTs: Long
        get() = secureSharedPreferences.getLong(KEY_ONBOARDING_PASSED_TS, -1)
        set(newValue) {
            secureSharedPreferences.applyLong(KEY_ONBOARDING_PASSED_TS, newValue)
        }

    /**
     * Same -1 default as onboardingPassedTs; reads before the first write return -1.
     */
    var lastGamePlayedTs: Long
        get() = secureSharedPreferences.getLong(KEY_LAST_GAME_PLAYED_TS, -1)
        set(newValue) {
            secureSharedPreferences.applyLong(KEY_LAST_GAME_PLAYED_TS, newValue)
        }

    var marketingCompanyId: String?
        get() = secureSharedPreferences.getString(KEY_MARKETING_COMPANY_ID, null)
        set(newValue) {
            secureSharedPreferences.applyString(KEY_MARKETING_COMPANY_ID, newValue)
        }

    var lastAskedUpdateVersion: Long
        get() = secureSharedPreferences.getLong(KEY_LAST_ASKED_UPDATE_VERSION, 0)
        set(newValue) {
            secureSharedPreferences.applyLong(KEY_LAST_ASKED_UPDATE_VERSION, newValue)
        }

    var dailyBonusStartTs: Long
        get() = secureSharedPreferences.getLong(KEY_DAILY_BONUS_START_TS, 0)
        set(newValue) {
            secureSharedPreferences.applyLong(KEY_DAILY_BONUS_START_TS, newValue)
        }

    var dailyBonusChainStartTs: Long
        get() = secureSharedPreferences.getLong(KEY_DAILY_BONUS_CHAIN_START_TS, 0)
        set(newValue) {
            secureSharedPreferences.applyLong(KEY_DAILY_BONUS_CHAIN_START_TS, newValue)
        }

    var lastOneHourPushTs: Long
        get() = secureSharedPreferences.getLong(KEY_LAST_ONE_HOUR_PUSH_TS, 0)
        set(newValue) {
            secureSharedPreferences.applyLong(KEY_LAST_ONE_HOUR_PUSH_TS, newValue)
        }

    var userAuthed: Boolean
        get() = secureSharedPreferences.getBoolean(KEY_USER_AUTHED, false)
        set(newValue) {
            secureSharedPreferences.applyBoolean(KEY_USER_AUTHED, newValue)
        }

    var fastestExpiringPrizeTs: Long
        get() = secureSharedPreferences.getLong(KEY_FASTEST_EXPIRING_PRIZE_TS, 0)
        set(newValue) {
            secureSharedPreferences.applyLong(KEY_FASTEST_EXPIRING_PRIZE_TS, newValue)
        }

    var firebaseAppID: String?
        get() = secureSharedPreferences.getString(KEY_FIREBASE_APP_ID, null)
        set(newValue) {
            secureSharedPreferences.applyString(KEY_FIREBASE_APP_ID, newValue)
        }






    /**
     * Converts Profile to and from JSON with Gson so FlowSharedPreferences can keep it under a
     * single string key.
     */
    private val profileSerializer = object : Serializer<Profile> {
        override fun deserialize(serialized: String): Profile =
            gson.fromJson(serialized, Profile::class.java)


        override fun serialize(value: Profile): String = gson.toJson(value)
    }


    /**
     * Builds a new Preference on each call; when KEY_PROFILE_DATA is absent, get() yields a fresh
     * default Profile().
     */
    fun getProfilePref(): Preference<Profile> =
        flowSharedPreferences.getObject(KEY_PROFILE_DATA, profileSerializer, Profile())

    /**
     * Each access creates a new Flow from a new Preference; collectors receive the current profile
     * and then every later save.
     */
    val profileFlow: Flow<Profile>
        get() = getProfilePref().asFlow()

    /**
     * Sound is on by default, so with nothing stored get() returns true.
     */
    val soundSettingPref: Preference<Boolean>
        get() = flowSharedPreferences.getBoolean(KEY_SOUND_SETTING, true)

    val soundSettingFlow: Flow<Boolean>
        get() = soundSettingPref.asFlow()

    /**
     * Nullable string preference; null means no referral id has been set.
     */
    val refIdPref: Preference<String?>
        get() = flowSharedPreferences.getNullableString(KEY_INVITED_REF_ID, null)

    val refIdFlow: Flow<String?>
        get() = refIdPref.asFlow()

    private fun initPrefs() {
        // The encrypted store has to exist before it can be wrapped, so this order cannot be
        // swapped.
        secureSharedPreferences = getBoringPrefs()
        flowSharedPreferences = FlowSharedPreferences(secureSharedPreferences)
    }

    private fun getBoringPrefs(): SharedPreferences {
        // The master key is created in, or fetched from, the Android Keystore under an alias for
        // the AES256-GCM spec, so the same key is reused across launches.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Key names are encrypted with deterministic AES256-SIV, so one plain key always maps to
        // the same stored name and lookups work; values use AES256-GCM.
        return EncryptedSharedPreferences.create(
            ENCRYPTED_PREFS_FILE_NAME,
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private fun deleteSharedPreferences() {
        try {
            // The directory is built from the parent of the app's files directory plus
            // shared_prefs, where Android keeps preference XML files.
            val dir = File(context.filesDir?.parent.toString().plus("/shared_prefs/"))
            // Opening the same file name as plain preferences and clearing it empties the
            // encrypted entries without needing the key that failed.
            context.getSharedPreferences(ENCRYPTED_PREFS_FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()

            // The backing XML file is also removed, so the retry in init starts from a file that
            // does not exist.
            val file = File(dir, "$ENCRYPTED_PREFS_FILE_NAME.xml")
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            // Failures here are only logged, so init still goes on to its second initPrefs call.
            FirebaseCrashlytics.getInstance().log("SharedPreferences creation exc $e")
        }
    }


    /**
     * Writing through the Preference updates storage and makes profileFlow collectors emit the new
     * value.
     */
    fun saveProfile(updatedProfile: Profile) {
        getProfilePref().set(updatedProfile)
    }

    /**
     * Only wallet and isVip change; every other field keeps its stored value, or the Profile()
     * default if none was saved.
     */
    fun updateProfile(wallet: Long, vip: Boolean) {
        saveProfile(getProfilePref().get().copy(wallet = wallet, isVip = vip))
    }

    /**
     * Same read-copy-write as above, touching only wallet; for example a stored wallet of 100
     * becomes the new value and vip stays as stored.
     */
    fun updateProfile(wallet: Long) {
        saveProfile(getProfilePref().get().copy(wallet = wallet))
    }

    /**
     * Replaces level and experience together and leaves wallet and VIP state untouched.
     */
    fun updateProfile(level: Int, experience: Int) {
        saveProfile(getProfilePref().get().copy(level = level, experience = experience))
    }

    fun switchSoundSetting() {
        // Inverts the stored value; with nothing stored the first call reads the default true and
        // writes false.
        soundSettingPref.set(!soundSettingPref.get())
    }

    fun setRefId(refId: String) {
        // Collectors of refIdFlow receive the new id once it is written.
        refIdPref.set(refId)
    }

    fun logout(){
        // Clears every key in the encrypted file, profile, sound and ref id included, so
        // afterwards sound reads true, profile reads Profile() and onboardingPassedTs reads -1.
        secureSharedPreferences.edit().clear().apply()
    }


    companion object {
        /**
         * This name is shared by creation and by deleteSharedPreferences; these key strings are
         * what is persisted, so changing any of them orphans data already saved.
         */
        private const val ENCRYPTED_PREFS_FILE_NAME = "com.bridatia.claw.enc_prefs"
        private const val KEY_TOKEN = "com.bridatia.claw.token"
        private const val KEY_ONBOARDING_PASSED = "com.bridatia.claw.onboarding_passed"
        private const val KEY_SOUND_SETTING = "com.bridatia.claw.sound_setting"
        private const val KEY_WELCOME_BONUS_RECEIVED = "com.bridatia.claw.welcome_bonus_received"
        private const val KEY_REVIEW_ASKED = "com.bridatia.claw.review_asked"
        private const val KEY_PROFILE_DATA = "com.bridatia.claw.profile_data"
        private const val KEY_INVITED_REF_ID = "com.bridatia.claw.ref_id"
        private const val KEY_SESSION_TRIES_COUNT = "com.bridatia.claw.session_tries_count"
        private const val KEY_STORE_OFFER_FIRST_START_TS =
            "com.bridatia.claw.store_offer_first_start_ts"
        private const val KEY_STORE_OFFER_DEFAULT_START_TS =
            "com.bridatia.claw.store_offer_second_start_ts"
        private const val KEY_VIP_LOSER_OFFER_AVAILABLE_TS =
            "com.bridatia.claw.vip_loser_offer_available_ts"
        private const val KEY_WIN_OFFER_TRIGGER = "com.bridatia.claw.win_offer_trigger"
        private const val KEY_WIN_RICH_OFFER_AVAILABLE_TS =
            "com.bridatia.claw.win_rich_offer_available_ts"
        private const val KEY_WIN_POOR_OFFER_AVAILABLE_TS =
            "com.bridatia.claw.win_poor_offer_available_ts"
        private const val KEY_DEFAULT_OFFER_AVAILABLE_TS =
            "com.bridatia.claw.default_offer_available_ts"
        private const val KEY_LAST_PURCHASE = "com.bridatia.claw.last_purchase"
        private const val KEY_ONBOARDING_PASSED_TS = "com.bridatia.claw.onboarding_passed_ts"
        private const val KEY_LAST_GAME_PLAYED_TS = "com.bridatia.claw.last_game_played_ts"
        private const val KEY_MARKETING_COMPANY_ID = "com.bridatia.claw.marketing_company_id"
        private const val KEY_LAST_ASKED_UPDATE_VERSION =
            "com.bridatia.claw.last_asked_update_version"
        private const val KEY_DAILY_BONUS_START_TS = "com.bridatia.claw.daily_bonus_start_ts"
        private const val KEY_DAILY_BONUS_CHAIN_START_TS =
            "com.bridatia.claw.daily_bonus_chain_start_ts"
        private const val KEY_LAST_ONE_HOUR_PUSH_TS = "com.bridatia.claw.last_one_hour_push_ts"
        private const val KEY_USER_AUTHED = "com.bridatia.claw.user_authed"
        private const val KEY_FASTEST_EXPIRING_PRIZE_TS =
            "com.bridatia.claw.fastest_expiring_prize_ts"
        private const val KEY_FIREBASE_APP_ID = "com.bridatia.claw.firebase_app_id"
    }
}
