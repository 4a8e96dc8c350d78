/*
 * Starts Yandex AppMetrica, Firebase Crashlytics, Amplitude, Adjust, the Adjust purchase module
 * and AppsFlyer when constructed, then sends app events and revenue to them through one object.
 * sendAllEvents fans an event out to Adjust and AppsFlyer and then calls sendEvent, which logs to
 * Amplitude and, when asked, to AppMetrica. The revenue helpers go to Adjust or Amplitude alone,
 * and user id and properties reach Amplitude only. The constants supply the event and parameter
 * names that callers pass in. One mutable field holds a wait start time, written by
 * setWaitTimestamp and read by getWaitingSecs.
 */
package com.bridatia.claw.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.purchase.ADJPConfig
import com.adjust.sdk.purchase.ADJPLogLevel
import com.adjust.sdk.purchase.AdjustPurchase
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Revenue
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Every SDK is started inside the constructor, so the logging methods can be called as soon as an
 * instance exists; the Application is used only during init.
 */
class Analytics(application: Application) {
    companion object{
        private const val ADJUST_KEY = "YOUR_ADJUST_APP_TOKEN"
        private const val AMPLITUDE_KEY = "YOUR_AMPLITUDE_API_KEY"
        private const val YA_METRICA_API = "YOUR_APPMETRICA_API_KEY"

        /**
         * sendAllEvents and trackAdjustRevenue look up the Adjust token by the event's exact name,
         * so a key must match its event constant character for character, including the double
         * space in the first store visit success name. Event names that are not keys here give a
         * null lookup result.
         */
        private val adjustTokenMap = mapOf("Buy Coins Click" to "5d1yx9",
            "Buy Coins Success" to "z48la3",
            "Game Busy Now" to "n1ndil",
            "Game Busy Now Left" to "xic2xg",
            "Game over correct" to "kb3i3c",
            "Game over incorrect" to "t7kpbf",
            "Game Start" to "ksxsvl",
            "Low coins to play popup show" to "2sbylw",
            "Prize Categories click" to "di0dos",
            "C1 first store visit  BUY success" to "1t1s99",
            "C1 store visit BUY success" to "4b8w9a",
            "C1 Lose game no money BUY success" to "hye7t7",
            "Cn Lose game no money BUY success" to "yd8pzm",
            "Cn store visit no gold BUY success" to "rrf79l",
            "Cn Win game poor BUY success" to "y0x7vs",
            "Cn Win game rich BUY success" to "bsnbjr")

        //Main
        const val GAME_BUSY_NOW = "Game Busy Now"
        const val BUY_COINS_SUCCESS = "Buy Coins Success"
        const val GAME_START = "Game Start"
        const val GAME_OVER_CORRECT = "Game over correct"
        /**
         * Not a key in adjustTokenMap, like most of the names below, so its Adjust lookup comes
         * back null.
         */
        const val APP_OPEN = "App Open"
        const val APP_FIRST_OPEN = "First App Open"
        const val MOVED_TO_ONBOARDING = "Move to Onboarding"
        const val FEED_OPENED = "Feed Open"
        const val GAME_OVER_INCORRECT = "Game over incorrect"
        const val GAME_BUSY_NOW_LEFT = "Game Busy Now Left"

        //properties
        const val PARAM_DIFFICULTY = "diffuculty lvl"
        /**
         * These keys name entries in the paramsMap given to sendEvent or sendAllEvents, which end
         * up in the Amplitude JSON properties and the AppsFlyer and AppMetrica maps.
         */
        const val PARAM_GAME_COST = "game cost"
        const val PARAM_TYPE = "type"
        const val PARAM_DAY = "day"
        const val PARAM_COINS = "coins"
        const val PARAM_CATEGORY = "cat"
        const val PARAM_USD_COST = "cost usd"
        const val PARAM_RESULT = "result"
        const val PARAM_WAIT = "wait"
        const val PARAM_COINS_LEFT = "coins left"
        const val PARAM_LEVEL = "level"
        const val PARAM_EXP = "exp"
        const val PARAM_EARN = "earn"
        const val PARAM_FROM = "from"
        const val PARAM_REWARD = "reward"
        const val PARAM_WHERE = "where"
        const val PARAM_PROPERTY = "property"

        //push
        const val PUSH_NOTIFICATION_FIRED = "Push Notification Fired"
        const val PUSH_NOTIFICATION_TAPPED = "Push Notification Tapped"

        //order
        const val PRIZE_CLICK = "Prize Click"
        const val ORDER_DELIVERY_SUCCESS = "Delivery Request To Shopify"
        const val SUPPORT_MESSAGE_SENT = "Question to Support Sent"

        //exchange prize
        const val EXCHANGE_CLOSED = "Exchange Popup Close"
        const val EXCHANGE_CLICKED = "Exchange PopUp Click"
        const val PRIZE_EXCHANGE_PROFILE = "Exchange Prize from Profile Click"
        const val PRIZE_EXCHANGE_PROFILE_SUCCESS = "Order Exchange from Profile Success"
        const val PRIZE_ORDER_DELIVERY = "Order Delivery from Profile Click"
        const val PRIZE_ORDER_DELIVERY_SUCCESS = "Order Delivery from Profile Success"

        //tasks
        const val CLAW_GRAB_CLICK = "Claw Button Click"
        const val CLAW_GRAB_CLICK_AUTO = "Claw Button Click Auto"
        const val SWITCH_CAMERA_CLICK = "Switch Camera Click"
        const val TIME_OVER = "Time is over"

        //profile
        const val PRIZE_DETAILS_SHOWN = "Prize Info Popup Shown"
        const val PRIZE_DETAILS_BUTTON_CLICKED = "Prize Info Popup Click"
        const val PRIZE_DETAILS_CLOSED = "Prize Info Popup Close"

        //order delivery
        const val DELIVERY_OPTION_SHOWN = "Delivery option pop up open"
        const val DELIVERY_OPTION_COINS_CLICKED = "Delivery option pop up for coins click"
        const val DELIVERY_OPTION_COINS_CLICKED_SUCCESS = "Delivery option pop up for coins success"
        const val DELIVERY_OPTION_VIP_CLICKED = "Delivery option pop up VIP click"
        const val DELIVERY_OPTION_VIP_CLICKED_SUCCESS = "Delivery option pop up VIP success"
        const val ORDER_TRACKING_POPUP_OPENED = "Prize tracking Popup Shown"

        //address
        const val PROFILE_USER_CLICKED = "Profile User Data Click"

        //rewards
        const val WIN_POPUP_SHOWN = "Win Popup Open"
        const val WIN_POPUP_CLAIM_CLICKED = "Claim the prize click"
        const val WIN_POPUP_CLOSE = "Win popup close"

        //shop
        const val TRY_AGAIN = "Try Again"
        const val TRY_AGAIN_CLOSE = "Try Again Close"
        /**
         * Has the same value as a key in adjustTokenMap, so sending it through sendAllEvents finds
         * an Adjust token.
         */
        const val CATEGORY_CLICKED = "Prize Categories click"
        const val BACK_TO_MENU = "Back to Feed Click"
        const val BUY_COINS_CLICK = "Buy Coins Click"
        const val ADD_COIN_CLICK = "Add Coins Click"
        const val LOW_COINS_POPUP = "Low coins to play popup show"
        const val EXPIRE_TIMER_CLICK = "Showcase Timer Click"
        const val EXPIRE_TIMER_BUY = "Showcase Timer Buy"
        const val EXPIRE_TIMER_BUY_SUCCESS = "Showcase Timer Buy Success"
        const val PLAY_CLICK = "Let's Play Click"

        //profile click
        const val PROFILE_OPENED = "Profile Open"
        const val PROFILE_CLICK = "Profile click"
        const val PROFILE_HISTORY = "Profile History Click"
        const val PROFILE_SUPPORT = "Profile Support Click"
        const val PROFILE_WINS_CLICKED = "Profile Win Prize Click"

        //buy coins
        const val BUY_POPUP_SHOWN = "Buy Popup Shown"

        //accept terms
        const val ACCEPT_TERMS = "Accept Terms"

        //offer
        const val OFFER_STORE_FIRST_SHOWN = "C1 first store visit shown"
        const val OFFER_STORE_FIRST_CLICK = "C1 first store visit click"
        const val OFFER_STORE_FIRST_BUY_SUCCESS = "C1 first store visit  BUY success"
        const val OFFER_STORE_DEFAULT_SHOWN = "C1 store visit shown"
        /**
         * The trailing space is part of the value, so every SDK receives the name with it.
         */
        const val OFFER_STORE_DEFAULT_CLICK = "C1 store visit click "
        const val OFFER_STORE_DEFAULT_BUY_SUCCESS = "C1 store visit BUY success"
        const val OFFER_LOSER_NO_VIP_SHOWN = "C1 Lose game no money shown"
        const val OFFER_LOSER_NO_VIP_CLICK = "C1 Lose game no money click"
        const val OFFER_LOSER_NO_VIP_BUY_SUCCESS = "C1 Lose game no money BUY success"
        const val OFFER_SPECIAL_DEFAULT_SHOWN = "Cn store visit no gold shown"
        const val OFFER_SPECIAL_DEFAULT_CLICK = "Cn store visit no gold click"
        const val OFFER_SPECIAL_DEFAULT_BUY_SUCCESS = "Cn store visit no gold BUY success"
        const val OFFER_WIN_RICH_SHOWN = "Cn Win game rich shown"
        const val OFFER_WIN_RICH_CLICK = "Cn Win game rich click"
        const val OFFER_WIN_RICH_BUY_SUCCESS = "Cn Win game rich BUY success"
        const val OFFER_WIN_POOR_SHOWN = "Cn Win game poor shown"
        const val OFFER_WIN_POOR_CLICK = "Cn Win game poor click"
        const val OFFER_WIN_POOR_BUY_SUCCESS = "Cn Win game poor BUY success"
        const val OFFER_LOSER_VIP_SHOWN = "Cn Lose game no money shown"
        const val OFFER_LOSER_VIP_CLICK = "Cn Lose game no money click"
        const val OFFER_LOSER_VIP_BUY_SUCCESS = "Cn Lose game no money BUY success"

        //welcome bonus
        const val WELCOME_BONUS_RECEIVED = "Welcome Bonus"
        /**
         * The trailing space is part of the value and is sent as is.
         */
        const val SHARE_EXPERIENCE_POPUP_SHOWN = "Share Experience Popup Shown "
        const val SHARE_EXPERIENCE_POPUP_YES_CLICKED = "Share Experience Popup Yes Click"
        const val SHARE_EXPERIENCE_POPUP_NO_CLICKED = "Share Experience Popup No Click"
        const val ASK_REVIEW_POPUP_SHOWN = "Like App Popup Shown"
        const val ASK_REVIEW_POPUP_YES_CLICKED = "Like App Popup Yes Click"
        const val ASK_REVIEW_POPUP_NO_CLICKED = "Like App Popup No Click"
        const val STORE_REVIEW_POPUP_SHOWN = "Google Play Review Popup Shown"

        //sessions and experience
        const val EXPERIENCE_UPDATED = "Experience Got"
        const val EXPERIENCE_LEVEL_UPDATED = "Level Up"
        const val REMARKETING_BONUS_RECEIVED = "Free games come back bonus"

        // Daily bonus
        const val DAILY_BONUS_GET = "Daily Bonus Get"
        const val DAILY_BONUS_GET_CHEST_OPEN = "Daily Bonus Get Chest Open"

        //yandex specific
        const val YANDEX_TRY_AGAIN = "Try again"
        const val YANDEX_PLAY_CLICK = "Lets Play click"
        const val YANDEX_BUY_COINS_CLICK = "Buy coins click"
        const val YANDEX_BUY_COINS_SUCCESS = "Buy coins success"
        const val YANDEX_ADD_COIN_CLICK = "Add coin click"

        // Referral
        const val LINK_REFERRAL_POPUP_SHOWN = "Profile Referral Click"
        const val LINK_REFERRAL_INVITE_CLICKED = "Invite Referral Click"
        const val LINK_REFERRAL_APP_INSTALL = "Referral Open App"

        // Auth
        const val AUTH_SIGN_IN_SHOWCASE = "Showcase Log In"
        const val AUTH_SIGN_IN_POPUP = "Pop Up Login Click"
        const val AUTH_SIGN_IN_SUCCESS = "Login Success"
        const val AUTH_CREATE_ACCOUNT = "Create Account Click"
        const val AUTH_CODE_RESEND = "Confirmation Code Resend"
        const val AUTH_CONFIRM_ACCOUNT = "Confirm Account Click"
        const val AUTH_REWARD_REGISTRATION = "Registration For Reward Click"
        const val AUTH_GOT_REWARD = "Reward For Account Create Got"
        const val AUTH_RESET_PWD = "Reset Password"
        const val AUTH_PWS_RESET = "Password Was Reset"
    }

    /**
     * Assigned once in init from the shared Amplitude instance; every Amplitude call in this class
     * goes through it.
     */
    private val client: AmplitudeClient
    /**
     * Inside init, the later local val config built for the Adjust purchase module shadows this
     * field, so that statement does not change it.
     */
    private val config : YandexMetricaConfig

    /**
     * Start of a wait in milliseconds, since getWaitingSecs divides the difference by 1000; null
     * means no wait is being timed.
     */
    private var waitingBusyTimestamp : Long? = null

    /**
     * The AppMetrica config must be built before activate can use it; Crashlytics collection is
     * switched on before the other SDKs start.
     */
    init {
        config = YandexMetricaConfig.newConfigBuilder(YA_METRICA_API).build()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        YandexMetrica.activate(application, config)
        // Auto tracking is turned on only after activate has been given the config.
        YandexMetrica.enableActivityAutoTracking(application)

        // initialize and enableForegroundTracking each return the client, so the chain's result
        // can be kept as the field.
        client = Amplitude.getInstance()
            .initialize(application, AMPLITUDE_KEY)
            .enableForegroundTracking(application)

        // Uses the production environment and logs only errors.
        val adjustConfig = AdjustConfig(application, ADJUST_KEY, AdjustConfig.ENVIRONMENT_PRODUCTION)
        adjustConfig.setLogLevel(LogLevel.ERROR)
        Adjust.onCreate(adjustConfig)
        // Adjust is created first; from then on these callbacks forward each activity's pause and
        // resume to it.
        application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        // Shares the Adjust app token and production environment with the main Adjust setup.
        val config = ADJPConfig(ADJUST_KEY, AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(ADJPLogLevel.ERROR)
        AdjustPurchase.init(config)

        // Initialised with no conversion listener and then started; debug logging is switched off
        // after start.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, application)
        AppsFlyerLib.getInstance().start(application)
        AppsFlyerLib.getInstance().setDebugLog(false)
    }

    /**
     * Sets the id on Amplitude only; no other SDK here gets a user id.
     */
    fun setAmpUserId(userId: String) {
        client.userId = userId
        Timber.d("ClawAnalytics: user id set: $userId")
    }

    fun setUserType(userType: String) = setUserProperty("userType", userType)

    /**
     * The Boolean becomes the text "true" or "false" before it is stored as the isRegistered
     * property.
     */
    fun setRegistered(isRegistered: Boolean) = setUserProperty("isRegistered", if (isRegistered) "true" else "false")

    /**
     * Each call sends a one-key JSON object, so each property goes out on its own. If put throws
     * JSONException, the trace is printed and the property is not sent.
     */
    private fun setUserProperty(property: String, value: String) {
        val jObj = JSONObject()
        try {
            jObj.put(property, value)
            Timber.d("ClawAnalytics: user property set: $property : $value")
            client.setUserProperties(jObj)
        } catch (e: JSONException) {
            e.printStackTrace()
            System.err.println("ClawAnalytics: Invalid userProperties JSON")
        }
    }

    /**
     * Adjust is tracked first, then AppsFlyer, then sendEvent handles Amplitude and, if yandex is
     * true, AppMetrica. For example, sendAllEvents(context, GAME_START, mapOf(PARAM_GAME_COST to
     * 10)) sends an Adjust event with GAME_START's token, an AppsFlyer event with the map, and an
     * Amplitude event with {"game cost":10}.
     */
    fun sendAllEvents(
        context: Context,
        event: String,
        paramsMap: Map<String, Any> = mapOf(),
        yandex: Boolean = false,
        yandexEvent: String? = null
    ) {
        val adjEvent = AdjustEvent(adjustTokenMap[event])
        // The partner parameter uses the event name as its key and the literal "event" as its
        // value. paramsMap is not passed to Adjust.
        adjEvent.addPartnerParameter(event, "event")
        Adjust.trackEvent(adjEvent)

        AppsFlyerLib.getInstance().logEvent(context, event, paramsMap)

        sendEvent(event, paramsMap, yandex, yandexEvent)
    }

    /**
     * Amplitude always gets the event, while AppMetrica gets it only when yandex is true, named
     * yandexEvent if that is non-null and event otherwise. For example, sendEvent(TRY_AGAIN,
     * yandex = true, yandexEvent = YANDEX_TRY_AGAIN) logs "Try Again" to Amplitude and "Try again"
     * to AppMetrica. An empty map gives an empty JSON object.
     */
    fun sendEvent(
        event: String,
        paramsMap: Map<String, Any> = mapOf(),
        yandex: Boolean = false,
        yandexEvent: String? = null
    ) {
        val jObj = JSONObject()
        // Map keys are unique, so each entry becomes one JSON property with the same key.
        paramsMap.forEach { (k, v) -> jObj.put(k, v) }
        client.logEvent(event, jObj)
        if(yandex) {
            YandexMetrica.reportEvent(yandexEvent?: event, paramsMap)
        }
    }

    /**
     * Only Adjust is told about this revenue; the token comes from adjustTokenMap by event name.
     * For example, trackAdjustRevenue(BUY_COINS_SUCCESS, 4.99, "USD") tracks 4.99 USD under that
     * event's token.
     */
    fun trackAdjustRevenue(event: String, revenue: Double, currency: String) {
        val adjustEvent = AdjustEvent(adjustTokenMap[event])
        adjustEvent.setRevenue(revenue, currency)
        Adjust.trackEvent(adjustEvent)
    }

    /**
     * Quantity is fixed at 1, so the logged revenue equals revenue. For example, productId
     * "coins_100" with 4.99 logs one unit at 4.99.
     */
    fun trackAmplitudeRevenue(productId: String, revenue: Double) {
        val amplitudeRevenue = Revenue()
            .setProductId(productId)
            .setPrice(revenue)
            .setQuantity(1)
        client.logRevenueV2(amplitudeRevenue)
    }

    /**
     * Passing null clears the stored start time, and getWaitingSecs then returns 0.
     */
    fun setWaitTimestamp(timestamp: Long?) {
        waitingBusyTimestamp = timestamp
    }

    // Seconds elapsed since the stored wait timestamp, or 0 when none is set
    fun getWaitingSecs(now: Long) : Long {
        val timestamp = waitingBusyTimestamp ?: return 0
        // Integer division truncates. A stored 10_000 with now = 25_500 gives 15_500 / 1000 = 15,
        // and a now earlier than the stored value gives a negative count.
        return (now - timestamp) / 1000
    }

    /**
     * Only pause and resume are forwarded to Adjust; the other lifecycle callbacks do nothing.
     */
    private class AdjustLifecycleCallbacks:  Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        /**
         * Empty, because Adjust needs only the pause and resume signals above.
         */
        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }
    }
}
