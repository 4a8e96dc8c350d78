// Stand-in for the app's servers (see StandInBackend): the auth service (port 44310) and the user and
// showcase services (port 44330), answering from StandInState.
package com.bridatia.standin

import com.bridatia.standin.StandInState.Companion.EXCHANGED
import com.bridatia.standin.StandInState.Companion.EXPIRED
import com.bridatia.standin.StandInState.Companion.ORDERED
import com.bridatia.standin.StandInState.Companion.WAITING
import com.bridatia.standin.StandInState.Companion.WON
import com.bridatia.standin.StandInState.Companion.date6
import com.bridatia.standin.StandInState.Companion.date7
import com.android.billingclient.api.PlayStoreStandIn
import okhttp3.mockwebserver.MockResponse

/** The account whose token the Authorization header holds, else 401. */
internal fun StandInState.caller(call: Call): Account =
    accountForToken(call.header("Authorization")) ?: fail(401, "unknown or missing token")

internal fun imageUri(name: String) = "${StandInBackend.IMAGE_BASE}$name.png"

/** Auth service: tokens, sign-in, password codes. */
internal class AuthRoutes(private val state: StandInState) {

    fun handle(call: Call): MockResponse = synchronized(state) {
        when ("${call.method} ${call.path}") {
            "GET /api/auth/token/check" -> state.caller(call).let { empty(200) }
            "POST /api/auth/token" -> postToken(call)
            "POST /api/auth/password/code" -> {
                val email = call.str("email")?.trim().orEmpty()
                state.accountByEmail(email) ?: fail(404, "no account with this email")
                state.newCode(email)
                empty(200)
            }
            "POST /api/auth/password/change" -> changePassword(call)
            "POST /api/auth/signin" -> {
                val account = state.accountByEmail(call.str("login")?.trim().orEmpty())
                if (account == null || account.password != call.str("password")) fail(401, "wrong login or password")
                if (!account.emailConfirmed) fail(500, "email is not confirmed")
                text(state.issueToken(account))
            }
            else -> fail(404, "auth: no route for ${call.method} ${call.path}")
        }
    }

    /** Registers the device (its account persists across installs) and answers a new token. */
    private fun postToken(call: Call): MockResponse {
        val hid = call.str("hid")?.takeIf { it.isNotBlank() } ?: fail(400, "hid is required")
        val refId = call.str("refId")?.takeIf { it.isNotBlank() }
        val known = state.devices[hid]?.let { state.accounts[it.accountId] }
        val account = known ?: state.newAccount().also { account ->
            state.devices[hid] = Device(hid, account.id, refId,
                call.str("applicationType")?.toIntOrNull() ?: 0, call.str("deviceType")?.toIntOrNull() ?: 0)
            val referrer = refId?.let { ref -> state.accounts.values.firstOrNull { it !== account && it.refId.equals(ref, true) } }
            if (referrer != null) {
                account.referredBy = referrer.refId
                state.credit(referrer, state.referralReward, StandInState.TX_REFERRAL)
            }
        }
        return text(state.issueToken(account))
    }

    private fun changePassword(call: Call): MockResponse {
        val email = call.str("email")?.trim().orEmpty()
        val account = state.accountByEmail(email) ?: fail(404, "no account with this email")
        val code = call.str("confirmationCode")?.trim()
        if (code.isNullOrEmpty() || state.lastCodeFor(email) != code) fail(400, "invalid confirmation code")
        val password = call.str("password").orEmpty()
        checkPassword(password, call.str("passwordConfirm"))
        account.password = password
        state.codes.remove(email.lowercase())
        return empty(200)
    }
}

internal fun checkPassword(password: String, confirm: String?) {
    if (password.length !in 8..64) fail(400, "password must have 8 to 64 characters")
    if (password != confirm) fail(400, "passwords do not match")
}

/** User service and showcase service (one port). */
internal class UserRoutes(private val state: StandInState) {

    private val wonPrizePath = Regex("/api/wonprizes/([^/]+)/(exchangecheckvip|deliverycheckvip-v-ar-767)")
    private val detailsPath = Regex("/api/showcase/v1332/([^/]+)/details")
    private val imagePath = Regex("/images/([A-Za-z0-9._-]+)\\.png")

    fun handle(call: Call): MockResponse {
        imagePath.matchEntire(call.path)?.let { match ->
            if (call.method != "GET") fail(405, "images are read only")
            return png(solidPng(colourOf(match.groupValues[1])))
        }
        return synchronized(state) { route(call, state.caller(call)) }
    }

    private fun route(call: Call, me: Account): MockResponse {
        wonPrizePath.matchEntire(call.path)?.let { match ->
            val prize = me.wonPrizes.firstOrNull { it.id == match.groupValues[1] } ?: fail(404, "no such won prize")
            return when {
                call.method == "PATCH" && match.groupValues[2] == "exchangecheckvip" -> exchange(me, prize)
                call.method == "POST" && match.groupValues[2] != "exchangecheckvip" -> deliver(me, prize)
                else -> fail(405, "method not allowed")
            }
        }
        detailsPath.matchEntire(call.path)?.let { match ->
            if (call.method != "GET") fail(405, "method not allowed")
            return prizeDetails(match.groupValues[1], call.query("categoryId"))
        }
        return when ("${call.method} ${call.path}") {
            "POST /api/users/loginpassword/credentials" -> signUp(call, me)
            "POST /api/users/loginpassword/confirm" -> confirm(call, me)
            "POST /api/users/loginpassword/resendconfirmationcode" -> {
                val login = me.login ?: fail(400, "no email to confirm: sign up first")
                if (me.emailConfirmed) fail(400, "email already confirmed")
                state.newCode(login)
                empty(200)
            }
            "GET /api/users/profile-v2" -> json(profile(me))
            "POST /api/users/reward-for-marketing-company" -> marketingReward(call, me)
            "GET /api/arcademy-daily-bonus" -> {
                state.rollDailyBonus(me)
                // isAvailable: the day can still be collected in this run (the app draws a day that
                // is neither accrued nor available as missed); a missed window restarts the run
                json((1..7).map {
                    mapOf("dayNumber" to it, "isAccrued" to (it <= me.bonusDay), "isAvailable" to (it > me.bonusDay))
                })
            }
            "GET /api/arcademy-daily-bonus/next-bonus" -> nextBonus(me)
            "PATCH /api/arcademy-daily-bonus/accrue" -> accrueBonus(me)
            "PUT /api/users" -> {
                for (key in PROFILE_KEYS) call.json.get(key)?.takeUnless { it.isJsonNull }?.let { setProfile(me, key, it.asString) }
                empty(200)
            }
            "GET /api/transactions/v-ar-1342" -> json(me.transactions.asReversed().map {
                mapOf("amount" to it.amount.toString(), "couponAmount" to it.couponAmount.toString(),
                    "transactionType" to it.transactionType, "createdAt" to date7(it.createdAt))
            })
            "POST /api/issues-v2" -> {
                if (call.str("body").isNullOrBlank()) fail(400, "the message is empty")
                state.supportMessages += SupportMessage(me.id, call.str("email"), call.str("name"), call.str("body"),
                    call.str("techData"), call.str("version"), call.str("problem"), state.now())
                empty(200)
            }
            "GET /api/wonprizes" -> json(me.wonPrizes.asReversed().map { wonPrize(it) })
            "GET /api/users/economic-settings-v-ar-767" -> json(mapOf("deliveryCostInCoins" to state.deliveryCostInCoins))
            "POST /api/transactions/purchasegoogle-v-ar-767" -> purchase(call, me)
            "PATCH /api/users/onboarding-ended-v2" -> {
                var amount = 0L
                if (!me.welcomeBonusReceived) {
                    me.welcomeBonusReceived = true
                    amount = state.welcomeBonus
                    state.credit(me, amount, StandInState.TX_WELCOME)
                    if (me.country == null) me.country = call.str("country")
                }
                json(mapOf("welcomeBonusAmount" to amount, "profile" to profile(me)))
            }
            "PATCH /api/users/profile/upgrade-v2" -> {
                me.profileVersion = maxOf(me.profileVersion, 2)
                empty(200)
            }
            "GET /api/showcase/categories-v-ar-1191" -> json(state.categories.map {
                mapOf("id" to it.id, "name" to it.name, "arcademyId" to it.arcademyId)
            })
            "GET /api/showcase/v1332" -> prizeList(call.query("category"))
            else -> fail(404, "user service: no route for ${call.method} ${call.path}")
        }
    }

    fun profile(a: Account): Map<String, Any?> {
        val level = state.levelOf(a.experience)
        return linkedMapOf(
            "firstName" to a.firstName, "lastName" to a.lastName, "email" to a.contactEmail, "phone" to a.phone,
            "address" to a.address, "city" to a.city, "country" to a.country, "state" to a.state, "zip" to a.zip,
            "countryCode" to a.countryCode, "provinceCode" to a.provinceCode,
            "wallet" to a.wallet, "freeDeliveryCount" to a.freeDeliveryCount, "isVip" to a.isVip,
            "isBlocked" to a.isBlocked, "isFirstTime" to a.isFirstTime, "isEmailRewarded" to a.isEmailRewarded,
            "refId" to a.refId, "experience" to a.experience, "level" to level,
            "levelExperience" to state.levelStart(level), "nextLevelExperience" to state.levelStart(level + 1),
            "profileVersion" to a.profileVersion, "isUserRich" to (a.wallet >= state.richWallet),
        )
    }

    private fun setProfile(a: Account, key: String, value: String) = when (key) {
        "firstName" -> a.firstName = value
        "lastName" -> a.lastName = value
        "email" -> a.email = value
        "phone" -> a.phone = value
        "address" -> a.address = value
        "city" -> a.city = value
        "country" -> a.country = value
        "state" -> a.state = value
        "zip" -> a.zip = value
        "countryCode" -> a.countryCode = value
        else -> a.provinceCode = value
    }

    private fun signUp(call: Call, me: Account): MockResponse {
        val login = call.str("login")?.trim().orEmpty()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(login)) fail(400, "invalid email")
        val password = call.str("password").orEmpty()
        checkPassword(password, call.str("passwordConfirm"))
        if (me.login != null && me.emailConfirmed) fail(400, "User have confirmed login already (${me.login})")
        val owner = state.accountByEmail(login)
        if (owner != null && owner !== me) fail(409, "email already registered")
        me.login = login
        me.password = password
        me.emailConfirmed = false
        state.newCode(login)
        return empty(200)
    }

    /** The code names its email; the caller's device moves to that email's account. */
    private fun confirm(call: Call, me: Account): MockResponse {
        val code = call.str("confirmationCode")?.trim()
        val email = state.codes.entries.firstOrNull { it.value == code }?.key ?: fail(400, "invalid confirmation code")
        val owner = state.accountByEmail(email) ?: fail(400, "invalid confirmation code")
        if (owner.emailConfirmed) fail(400, "email already confirmed")
        owner.emailConfirmed = true
        state.codes.remove(email)
        if (!owner.isEmailRewarded) {
            owner.isEmailRewarded = true
            state.credit(owner, state.emailRegistrationBonus, StandInState.TX_EMAIL_REGISTRATION)
        }
        if (owner !== me) state.moveTokens(me, owner)
        return empty(200)
    }

    private fun marketingReward(call: Call, me: Account): MockResponse {
        val mcId = call.query("mcId")?.takeIf { it.isNotBlank() } ?: fail(400, "mcId is required")
        var coins = 0L
        if (me.claimedMarketingCompanies.add(mcId)) {
            coins = state.marketingReward
            state.credit(me, coins, StandInState.TX_MARKETING)
        }
        return json(mapOf("coins" to coins, "deliveryCouponsCount" to 0, "profile" to profile(me)))
    }

    private fun nextBonus(me: Account): MockResponse {
        state.rollDailyBonus(me)
        if (me.bonusDay >= 7) fail(400, "no more bonuses")
        val day = me.bonusDay + 1
        return json(mapOf(
            "dayNumber" to day, "lastBonusDayNumber" to me.bonusDay, "amount" to state.dailyBonusAmounts[day - 1],
            "chest" to state.dailyBonusChests[day - 1], "availableFrom" to date6(me.bonusAvailableFrom),
            "availableTo" to date6(me.bonusAvailableFrom + StandInState.DAY),
        ))
    }

    private fun accrueBonus(me: Account): MockResponse {
        state.rollDailyBonus(me)
        if (me.bonusDay >= 7) fail(400, "no more bonuses")
        if (!state.bonusWindowOpen(me)) fail(400, "the next bonus is not available yet")
        val day = me.bonusDay + 1
        val amount = state.dailyBonusAmounts[day - 1]
        val chest = state.dailyBonusChests[day - 1]
        state.credit(me, amount + chest, StandInState.TX_DAILY_BONUS)
        me.bonusDay = day
        me.bonusAvailableFrom = state.now() + StandInState.DAY
        return json(mapOf("dayNumber" to day, "amount" to amount, "wallet" to me.wallet, "chest" to chest))
    }

    private fun wonPrize(p: WonPrize): Map<String, Any?> {
        val status = state.statusOf(p)
        return linkedMapOf(
            "id" to p.id, "exchangePrice" to p.exchangePrice, "name" to p.name, "imageUri" to p.imageUri,
            "status" to status, "createdAt" to date7(p.createdAt), "shopifyOrderId" to p.shopifyOrderId,
            "prizeType" to p.prizeType, "expiresAt" to date7(p.expiresAt), "isExpired" to (status == EXPIRED),
        )
    }

    private fun exchange(me: Account, prize: WonPrize): MockResponse {
        if (!me.isVip) fail(403, "exchange is for VIP members")
        when (state.statusOf(prize)) {
            WON -> Unit
            EXPIRED -> fail(409, "the prize has expired")
            else -> fail(409, "the prize was already exchanged or ordered")
        }
        prize.status = EXCHANGED
        state.credit(me, prize.exchangePrice, StandInState.TX_EXCHANGE)
        return json(mapOf("wallet" to me.wallet))
    }

    /** Errors the player can act on come back as 200 with "err", as the app reads them. */
    private fun deliver(me: Account, prize: WonPrize): MockResponse {
        fun err(text: String) = json(mapOf("err" to text))
        when (state.statusOf(prize)) {
            WON -> Unit
            EXPIRED -> return err("The prize has expired")
            else -> return err("The prize was already exchanged or ordered")
        }
        val digital = prize.prizeType == 1
        val missing = if (digital) listOf(me.firstName, me.lastName, me.contactEmail)
        else listOf(me.firstName, me.lastName, me.address, me.city, me.country, me.zip)
        if (missing.any { it.isNullOrBlank() }) return err("Please fill in your delivery details")
        var cost = 0L
        if (!me.isVip) {
            if (me.freeDeliveryCount > 0) me.freeDeliveryCount--
            else {
                cost = state.deliveryCostInCoins
                if (me.wallet < cost) return err("Not enough coins for delivery")
                me.wallet -= cost
                me.transactions += Transaction(-cost, 0L, StandInState.TX_DELIVERY, state.now())
            }
        }
        val orderId = 3_735_347_232_000L + state.orders.size + 1
        state.orders += DeliveryOrder(orderId, me.id, prize.id, prize.name, prize.prizeType, cost, state.now(),
            me.firstName, me.lastName, me.contactEmail, me.phone, me.address, me.city, me.country, me.countryCode,
            me.state, me.zip)
        prize.shopifyOrderId = orderId
        prize.status = if (digital) WAITING else ORDERED
        return json(mapOf("result" to mapOf("order" to mapOf("id" to orderId))))
    }

    private fun purchase(call: Call, me: Account): MockResponse {
        val productId = call.str("productId")?.takeIf { it.isNotBlank() } ?: fail(400, "productId is required")
        val token = call.str("purchaseToken")?.takeIf { it.isNotBlank() } ?: fail(400, "purchaseToken is required")
        // as the real backend asks Google Play: only a purchase the store sold for this SKU counts
        if (!PlayStoreStandIn.isPaidPurchase(productId, token)) fail(400, "no paid purchase $productId with this token")
        val known = state.purchases.firstOrNull { it.purchaseToken == token }
        if (known != null) {
            // the same purchase verified again (a restore): nothing more is credited
            if (known.accountId != me.id || known.productId != productId) fail(409, "purchase token already used")
        } else {
            val coins = state.skuCoins[productId] ?: fail(400, "unknown product $productId")
            state.purchases += Purchase(me.id, productId, token, coins, call.str("prizeId"),
                call.str("prizePosition")?.toIntOrNull(), state.now())
            state.credit(me, coins, StandInState.TX_PAYMENT)
            me.isVip = true
        }
        return json(mapOf("wallet" to me.wallet, "isVip" to me.isVip))
    }

    private fun prizeList(category: String?): MockResponse {
        val list = if (category.isNullOrEmpty() || category == "top") state.prizes else {
            if (state.categories.none { it.arcademyId == category }) fail(404, "no category $category")
            state.prizes.filter { category in it.categories }
        }
        return json(list.map {
            linkedMapOf("id" to it.id, "shopifyId" to it.shopifyId, "shopifyVariantId" to it.shopifyVariantId,
                "name" to it.name, "imageUri" to imageUri(it.id), "price" to it.price,
                "difficulty" to it.difficulty, "prizeType" to it.prizeType)
        })
    }

    private fun prizeDetails(id: String, categoryId: String?): MockResponse {
        val prize = state.prize(id) ?: fail(404, "no prize $id")
        if (categoryId != null) {
            val category = state.category(categoryId) ?: fail(404, "no category $categoryId")
            if (category.arcademyId !in prize.categories) fail(404, "prize $id is not in category $categoryId")
        }
        return json(linkedMapOf(
            "id" to prize.id, "name" to prize.name, "description" to prize.description,
            "imageUri" to listOf(imageUri("${prize.id}-1"), imageUri("${prize.id}-2")),
            "image2Uri" to listOf(imageUri("${prize.id}-box")), "price" to prize.price,
            "difficulty" to prize.difficulty,
        ))
    }

    private fun colourOf(name: String): Int = (name.hashCode() and 0x7F7F7F) + 0x404040

    companion object {
        private val PROFILE_KEYS = listOf("firstName", "lastName", "email", "phone", "address", "city", "country",
            "state", "zip", "countryCode", "provinceCode")
    }
}
