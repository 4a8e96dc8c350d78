// Stand-in for the app's servers (see StandInBackend): the in-memory state every answer is computed
// from: devices, tokens, accounts with passwords and confirmation codes, profiles, wallets,
// transactions, categories, prizes, claws and games, won prizes, delivery orders, support messages,
// daily bonus windows, purchases. Tests read and seed it through StandInBackend.state; every access
// from the servers holds this object's monitor, so tests that change it should do so inside
// synchronized(state) { ... } while the app runs.
package com.bridatia.standin

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class Device(val hid: String, var accountId: String, val refId: String?, val applicationType: Int, val deviceType: Int)

class Transaction(val amount: Long, val couponAmount: Long, val transactionType: Int, val createdAt: Long)

class WonPrize(
    val id: String,
    val prizeId: String,
    val gameId: String,
    val name: String?,
    val imageUri: String?,
    val exchangePrice: Long,
    val prizeType: Int,
    val createdAt: Long,
    val expiresAt: Long,
) {
    /** 1 WON, 2 EXCHANGED, 3 ORDERED, 4 DELIVERED, 5 WAITING, 6 MAN_DELIVERED, 7 EXPIRED (as stored; see StandInState.statusOf). */
    var status = StandInState.WON
    var shopifyOrderId = 0L
}

class Account(val id: String, val refId: String, val createdAt: Long) {
    /** Login (email) once signed up, its password, and whether the email was confirmed. */
    var login: String? = null
    var password: String? = null
    var emailConfirmed = false

    // profile fields (PUT /api/users)
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phone: String? = null
    var address: String? = null
    var city: String? = null
    var country: String? = null
    var state: String? = null
    var zip: String? = null
    var countryCode: String? = null
    var provinceCode: String? = null

    var wallet = 0L
    var freeDeliveryCount = 0
    var isVip = false
    var isBlocked = false
    var isFirstTime = true
    var isEmailRewarded = false
    var experience = 0
    var profileVersion = 2
    var welcomeBonusReceived = false
    var referredBy: String? = null
    val claimedMarketingCompanies = mutableSetOf<String>()
    val transactions = mutableListOf<Transaction>()
    val wonPrizes = mutableListOf<WonPrize>()

    /** Daily bonus: the last collected day (0..7) and the start of the next day's window. */
    var bonusDay = 0
    var bonusAvailableFrom = createdAt - 60_000L

    /** The claw this account watches (starttracking), cleared by stoptracking. */
    var trackingClawId: String? = null

    /** The contact email, else the login. */
    val contactEmail: String? get() = email ?: login
}

class Category(val id: String, val name: String?, val arcademyId: String?)

class Prize(
    val id: String,
    val name: String,
    val description: String,
    val price: Long,
    val difficulty: String,
    /** 0 REGULAR, 1 DIGITAL, 2 FAST */
    val prizeType: Int,
    val exchangePrice: Long,
    /** arcademyIds of the categories that show it */
    val categories: List<String>,
    val shopifyId: Long,
    val shopifyVariantId: Long,
)

class Claw(
    val id: String,
    val prizeId: String,
    val firstStreamNumber: Long,
    val secondStreamNumber: Long,
    var prizeX: Int,
    var prizeY: Int,
) {
    /** The claw's place on the GRID x GRID floor; a try starts at (0, 0). */
    var x = 0
    var y = 0
    /** The account playing it, or holding it between a lost try and try-again / leave. */
    var occupantId: String? = null
    /** The try in progress (state Playing or Processing). */
    var game: Game? = null
}

class Game(
    val id: String,
    val accountId: String,
    val clawId: String,
    val prizeId: String,
    val categoryId: String?,
    val prizePosition: Int,
    val price: Long,
    val startedAt: Long,
) {
    /** Playing, Processing, Won, Lost */
    var state = "Playing"
    var wonPrizeId: String? = null
    /** The control methods (Left, Right, Up, Down, Stop, Grab) the player sent during the try, in arrival order. */
    val controls = mutableListOf<String>()
}

class DeliveryOrder(
    val shopifyOrderId: Long,
    val accountId: String,
    val wonPrizeId: String,
    val prizeName: String?,
    val prizeType: Int,
    val costInCoins: Long,
    val createdAt: Long,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val address: String?,
    val city: String?,
    val country: String?,
    val countryCode: String?,
    val state: String?,
    val zip: String?,
)

class SupportMessage(
    val accountId: String, val email: String?, val name: String?, val body: String?,
    val techData: String?, val version: String?, val problem: String?, val createdAt: Long,
)

class Purchase(
    val accountId: String, val productId: String, val purchaseToken: String, val coins: Long,
    val prizeId: String?, val prizePosition: Int?, val createdAt: Long,
)

class MagnusReport(val productId: String?, val purchaseToken: String?, val orderId: String?, val revenue: Double, val success: Boolean)

/** One streaming-plugin handle of the Janus gateway (JanusGateway): the mountpoint it watches and what the client sent. */
class JanusHandle(val sessionId: Long, val id: Long) {
    /** The mountpoint watched (watch, switch) and the offer SDP sent for it. */
    var streamId: Long? = null
    var offer: String? = null
    /** The answer SDP that came with "start"; started once the gateway accepted it. */
    var answer: String? = null
    var started = false
    /** Candidate lines trickled by the client. */
    val candidates = mutableListOf<String>()
    var detached = false
}

class ShopCountry(val id: String, val name: String, val code: String, val provinces: List<ShopProvince>)

class ShopProvince(val id: String, val name: String, val code: String)

class StandInState {

    // ---- settings (tests may change them) ----
    var welcomeBonus = 100L
    var emailRegistrationBonus = 50L
    var referralReward = 100L
    var marketingReward = 50L
    var deliveryCostInCoins = 150L
    var prizeLifetimeMillis = 14 * DAY
    /** Delay between a Grab and its GameResultNotify. */
    var grabResultDelayMillis = 1_000L
    /** While true, GameResultNotify is held back (the try stays Processing) until it is false again. */
    var holdGrabResults = false
    /** After a lost try the claw stays held for its player this long (try again / tryleave). */
    var tryAgainHoldMillis = 15_000L
    /** A try not grabbed this long after trystart is grabbed by the server. */
    var gameTimeoutMillis = 45_000L
    /** Delay before the claw state is pushed after the claw request (the app sets its claw from its answer). */
    var clawStateAfterGetClawMillis = 500L
    /** What ip-api answers for this machine. */
    var geoCountryCode = "US"
    var geoCountry = "United States"
    val dailyBonusAmounts = mutableListOf(20L, 30L, 40L, 50L, 60L, 80L, 100L)
    val dailyBonusChests = mutableListOf(0, 0, 50, 0, 0, 0, 200)
    /** Coins each Play SKU credits (pack + bonus); a purchase also makes the account VIP. */
    val skuCoins = linkedMapOf(
        "250_coins_new" to 250L, "500_coins_new" to 500L, "1000_coins_new" to 1075L,
        "2500_coins_new" to 2750L, "5000_coins_new" to 5750L, "400_coins" to 400L,
        "500_coins_offer_tree_c1" to 500L, "600_coins_offer_tree_c1" to 600L,
        "500_coins_offer_tree_c1_lose_game" to 500L, "200_coins_offer_tree_c2_lose_no_money" to 200L,
        "650_coins_offer_tree_c2_lose_no_money" to 650L, "650_coins_offer_tree_c2_no_gold" to 650L,
        "1000_coins_offer_tree_c2_win_rich" to 1000L, "650_coins_offer_tree_c2_win_poor" to 650L,
    )
    /** Wallet from which isUserRich is true. */
    var richWallet = 1000L

    // ---- clock: now() = system time + clockOffsetMillis ----
    @Volatile
    var clockOffsetMillis = 0L

    fun now(): Long = System.currentTimeMillis() + clockOffsetMillis

    fun advanceClock(millis: Long) {
        clockOffsetMillis += millis
    }

    // ---- data ----
    val devices = linkedMapOf<String, Device>()
    /** opaque token (the part after "Bearer ") -> account id */
    val tokens = linkedMapOf<String, String>()
    val accounts = linkedMapOf<String, Account>()
    /** email (lower case) -> the last confirmation / password code sent to it */
    val codes = linkedMapOf<String, String>()
    val categories = mutableListOf<Category>()
    val prizes = mutableListOf<Prize>()
    val claws = mutableListOf<Claw>()
    val games = mutableListOf<Game>()
    val orders = mutableListOf<DeliveryOrder>()
    val supportMessages = mutableListOf<SupportMessage>()
    val purchases = mutableListOf<Purchase>()
    val magnusReports = mutableListOf<MagnusReport>()
    /** Janus handles in the order attached, and the session ids of the keepalives received. */
    val janusHandles = mutableListOf<JanusHandle>()
    val janusKeepalives = mutableListOf<Long>()
    val countries = mutableListOf<ShopCountry>()

    /** Bumped by reset(): scheduled work of an earlier epoch does nothing. */
    @Volatile
    var epoch = 0
        private set

    private var sequence = 0L
    private val random = SecureRandom()

    init {
        seed()
    }

    /** Forgets everything and seeds the showcase again; settings go back to their defaults. */
    @Synchronized
    fun reset() {
        val fresh = StandInState()
        welcomeBonus = fresh.welcomeBonus
        emailRegistrationBonus = fresh.emailRegistrationBonus
        referralReward = fresh.referralReward
        marketingReward = fresh.marketingReward
        deliveryCostInCoins = fresh.deliveryCostInCoins
        prizeLifetimeMillis = fresh.prizeLifetimeMillis
        grabResultDelayMillis = fresh.grabResultDelayMillis
        holdGrabResults = fresh.holdGrabResults
        tryAgainHoldMillis = fresh.tryAgainHoldMillis
        gameTimeoutMillis = fresh.gameTimeoutMillis
        clawStateAfterGetClawMillis = fresh.clawStateAfterGetClawMillis
        geoCountryCode = fresh.geoCountryCode
        geoCountry = fresh.geoCountry
        richWallet = fresh.richWallet
        dailyBonusAmounts.apply { clear(); addAll(fresh.dailyBonusAmounts) }
        dailyBonusChests.apply { clear(); addAll(fresh.dailyBonusChests) }
        skuCoins.apply { clear(); putAll(fresh.skuCoins) }
        clockOffsetMillis = 0L
        listOf(devices, tokens, accounts, codes).forEach { it.clear() }
        listOf(categories, prizes, claws, games, orders, supportMessages, purchases, magnusReports, countries,
            janusHandles, janusKeepalives)
            .forEach { it.clear() }
        sequence = 0L
        epoch++
        seed()
    }

    // ---- look-ups for tests ----

    /** The last code sent to this email (sign-up, resend, password code), or null. */
    @Synchronized
    fun lastCodeFor(email: String): String? = codes[email.trim().lowercase()]

    @Synchronized
    fun accountByEmail(email: String): Account? =
        accounts.values.firstOrNull { it.login.equals(email.trim(), ignoreCase = true) }

    /** The account of a token: "Bearer <opaque>", "Bearer%20<opaque>" or the opaque part alone. */
    @Synchronized
    fun accountForToken(token: String?): Account? = tokens[opaque(token)]?.let { accounts[it] }

    /** The account created last (a fresh app start registers one). */
    @Synchronized
    fun latestAccount(): Account? = accounts.values.lastOrNull()

    fun category(id: String?): Category? = categories.firstOrNull { it.id == id }
    fun prize(id: String?): Prize? = prizes.firstOrNull { it.id == id }
    fun claw(id: String?): Claw? = claws.firstOrNull { it.id == id }

    // ---- accounts, tokens, codes ----

    fun newId(prefix: String) = "$prefix-${++sequence}"

    fun newAccount(): Account {
        val account = Account(newId("acc"), randomText(8, UPPER_ALNUM), now())
        accounts[account.id] = account
        return account
    }

    /** A new token for the account; answers it as the app stores it: "Bearer <opaque>". */
    fun issueToken(account: Account): String {
        val opaque = randomText(40, ALNUM)
        tokens[opaque] = account.id
        return "Bearer $opaque"
    }

    /** Binds every token of [from] to [to] (a confirmed email moves the device to its account). */
    fun moveTokens(from: Account, to: Account) {
        for (entry in tokens.entries) if (entry.value == from.id) entry.setValue(to.id)
    }

    fun newCode(email: String): String {
        var code: String
        do code = randomText(6, DIGITS) while (codes.containsValue(code))
        codes[email.trim().lowercase()] = code
        return code
    }

    fun credit(account: Account, amount: Long, transactionType: Int) {
        account.wallet += amount
        account.transactions += Transaction(amount, 0L, transactionType, now())
    }

    // ---- levels: level L starts at 50 * L * (L - 1) experience ----

    fun levelOf(experience: Int): Int {
        var level = 1
        while (levelStart(level + 1) <= experience) level++
        return level
    }

    fun levelStart(level: Int): Int = 50 * level * (level - 1)

    // ---- won prizes ----

    /** The status as the app sees it now: a WON prize past its expiry is EXPIRED, an order delivered. */
    fun statusOf(prize: WonPrize): Int = when {
        prize.status == WON && now() > prize.expiresAt -> EXPIRED
        prize.status == ORDERED && orders.firstOrNull { it.wonPrizeId == prize.id }
            ?.let { trackingStage(it) == "delivered" } == true -> DELIVERED
        else -> prize.status
    }

    // ---- daily bonus ----

    /** A window missed (not collected before it closed) starts the 7 days over from now. */
    fun rollDailyBonus(account: Account) {
        if (account.bonusDay in 1..6 && now() >= account.bonusAvailableFrom + DAY) {
            account.bonusDay = 0
            account.bonusAvailableFrom = now() - 60_000L
        } else if (account.bonusDay == 0 && now() >= account.bonusAvailableFrom + DAY) {
            account.bonusAvailableFrom = now() - 60_000L
        }
    }

    fun bonusWindowOpen(account: Account): Boolean =
        now() >= account.bonusAvailableFrom && now() < account.bonusAvailableFrom + DAY

    // ---- order tracking: ordered, order_ready (+1 day), in_transit (+2), out_for_delivery (+6),
    // delivered (+7); fast prizes twice as fast ----

    fun trackingTimeline(order: DeliveryOrder): List<Triple<String, String, Long>> {
        val step = if (order.prizeType == 2) DAY / 2 else DAY
        val t = order.createdAt
        return listOf(
            Triple("ordered", "Ordered", t),
            Triple("order_ready", "Order Ready", t + step),
            Triple("in_transit", "Accepted By Carrier", t + 2 * step),
            Triple("in_transit", "Inbound In Sorting Center", t + 2 * step + step / 4),
            Triple("in_transit", "Arrive At Destination", t + 4 * step),
            Triple("out_for_delivery", "Out For Delivery", t + 6 * step),
            Triple("delivered", "Delivered", t + 7 * step),
        ).filter { it.third <= now() }
    }

    fun trackingStage(order: DeliveryOrder): String = trackingTimeline(order).last().first

    // ---- helpers ----

    fun randomText(length: Int, alphabet: String): String =
        String(CharArray(length) { alphabet[random.nextInt(alphabet.length)] })

    fun randomLong(): Long = 1L + (random.nextLong() ushr 12) // positive, fits a JSON number exactly

    private fun seed() {
        categories += listOf(
            Category("cat-newbies", "Newbies", "newbies"),
            Category("cat-toys", "Toys", "toys"),
            Category("cat-gadgets", "Gadgets", "gadgets"),
            Category("cat-fast", "Fast delivery", "fast_delivery"),
            Category("cat-vip", "VIP", "vip"),
            Category("cat-digital", "Digital goods", "digital_goods"),
        )
        fun prize(id: String, name: String, price: Long, difficulty: String, type: Int, exchange: Long, vararg cats: String) {
            val n = prizes.size + 1L
            prizes += Prize(id, name, "$name: a prize of the stand-in showcase.", price, difficulty, type, exchange,
                cats.toList(), 6_161_560_600_700L + n, 37_906_964_086_900L + n)
        }
        prize("prize-duck", "Rubber duck", 20, "ForNewbies", 0, 30, "newbies", "toys")
        prize("prize-chicken", "Antistress chicken", 20, "ForNewbies", 0, 30, "newbies")
        prize("prize-bear", "Teddy bear", 60, "Easy", 0, 80, "toys")
        prize("prize-robot", "Wind-up robot", 80, "Medium", 0, 110, "toys")
        prize("prize-speaker", "Mini speaker", 120, "Medium", 0, 160, "gadgets")
        prize("prize-earbuds", "Wireless earbuds", 150, "Hard", 2, 200, "gadgets", "fast_delivery")
        prize("prize-watch", "Smart watch", 300, "UltraHard", 0, 400, "vip")
        prize("prize-giftcard", "Gift card", 100, "Medium", 1, 120, "digital_goods")
        prize("prize-gamekey", "Game key", 90, "Medium", 1, 110, "digital_goods")
        // one claw per prize (the duck has two); claw-3 has a single camera
        var stream = 100L
        listOf(
            "prize-duck" to (2 to 1), "prize-duck" to (1 to 3), "prize-chicken" to (0 to 2),
            "prize-bear" to (3 to 3), "prize-robot" to (4 to 1), "prize-speaker" to (2 to 4),
            "prize-earbuds" to (1 to 1), "prize-watch" to (4 to 4), "prize-giftcard" to (3 to 0),
            "prize-gamekey" to (0 to 4),
        ).forEachIndexed { i, (prizeId, pos) ->
            stream += 100
            val second = if (i == 2) stream + 1 else stream + 2
            claws += Claw("claw-${i + 1}", prizeId, stream + 1, second, pos.first, pos.second)
        }
        countries += listOf(
            ShopCountry("1", "United States", "US", listOf(
                ShopProvince("11", "California", "CA"), ShopProvince("12", "Florida", "FL"),
                ShopProvince("13", "New York", "NY"), ShopProvince("14", "Texas", "TX"),
                ShopProvince("15", "Washington", "WA"))),
            ShopCountry("2", "Canada", "CA", listOf(
                ShopProvince("21", "British Columbia", "BC"), ShopProvince("22", "Ontario", "ON"),
                ShopProvince("23", "Quebec", "QC"))),
            ShopCountry("3", "United Kingdom", "GB", emptyList()),
            ShopCountry("4", "Germany", "DE", emptyList()),
            ShopCountry("5", "France", "FR", emptyList()),
            ShopCountry("6", "Australia", "AU", listOf(
                ShopProvince("61", "New South Wales", "NSW"), ShopProvince("62", "Victoria", "VIC"))),
        )
    }

    companion object {
        const val DAY = 24 * 60 * 60 * 1000L
        const val GRID = 5

        const val WON = 1
        const val EXCHANGED = 2
        const val ORDERED = 3
        const val DELIVERED = 4
        const val WAITING = 5
        const val MAN_DELIVERED = 6
        const val EXPIRED = 7

        // transaction types
        const val TX_WELCOME = 1
        const val TX_PAYMENT = 2
        const val TX_EXCHANGE = 3
        const val TX_MARKETING = 9
        const val TX_REFERRAL = 8
        const val TX_DEBIT = 11
        const val TX_DELIVERY = 13
        const val TX_DAILY_BONUS = 15
        const val TX_LEVEL_BONUS = 16
        const val TX_EMAIL_REGISTRATION = 17

        private const val DIGITS = "0123456789"
        private const val UPPER_ALNUM = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        private const val ALNUM = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

        /** The opaque part of "Bearer <opaque>" (also URL-encoded, or without the scheme). */
        fun opaque(token: String?): String? {
            val t = token?.replace("%20", " ")?.trim() ?: return null
            return t.substringAfterLast(' ').ifEmpty { null }
        }

        private fun format(pattern: String, millis: Long): String =
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(java.util.Date(millis))

        /** Won prizes, transactions, PrizeExpiresAt: yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ (a fraction of seven digits). */
        fun date7(millis: Long) = format("yyyy-MM-dd'T'HH:mm:ss.SSS'0000'Z", millis)

        /** Daily bonus: yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ (a fraction of six digits). */
        fun date6(millis: Long) = format("yyyy-MM-dd'T'HH:mm:ss.SSS'000'Z", millis)

        /** Tracktor: yyyy-MM-dd'T'HH:mm:ssXXX in UTC. */
        fun dateTracktor(millis: Long) = format("yyyy-MM-dd'T'HH:mm:ss'+00:00'", millis)
    }
}
