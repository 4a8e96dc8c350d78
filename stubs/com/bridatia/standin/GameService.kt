// Stand-in for the app's game server (see StandInBackend): the game REST API and the game WebSocket
// (JSON-RPC) on port 44350. A claw moves one cell on a StandInState.GRID floor per move message; a
// Grab wins when the claw stands over its prize. Answers and pushes are computed from StandInState.
package com.bridatia.standin

import com.bridatia.standin.StandInState.Companion.GRID
import com.bridatia.standin.StandInState.Companion.date7
import com.google.gson.JsonParser
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

internal class GameService(
    private val state: StandInState,
    /** Runs the block after the delay (ms), holding the state's monitor, unless state.reset() came first. */
    private val schedule: (Long, () -> Unit) -> Unit,
) {
    private class Connection(val opaqueToken: String, val socket: WebSocket)

    private val connections = CopyOnWriteArrayList<Connection>()

    fun handle(call: Call): MockResponse {
        if (call.path == "/ws/game") return openSocket(call)
        return synchronized(state) {
            val me = state.caller(call)
            when ("${call.method} ${call.path}") {
                "GET /api/game/getclawbyprizeidprovidingposition-ar1332" -> getClaw(call, me)
                "POST /api/game/trystart-ar1332" -> tryStart(call, me)
                "POST /api/game/starttracking" -> {
                    val claw = state.claw(call.query("id")) ?: fail(404, "no such claw")
                    me.trackingClawId = claw.id
                    pushClawState(claw, onlyTo = me.id)
                    empty(200)
                }
                "PATCH /api/game/stoptracking" -> {
                    me.trackingClawId = null
                    empty(200)
                }
                "PATCH /api/game/tryleave" -> {
                    val held = state.claws.filter { it.occupantId == me.id }
                    if (held.any { it.game != null }) fail(409, "a try is in progress")
                    held.forEach(::release)
                    empty(200)
                }
                else -> fail(404, "game service: no route for ${call.method} ${call.path}")
            }
        }
    }

    /** Closes every game socket (StandInBackend.reset). */
    fun closeAll() {
        connections.forEach { it.socket.close(1001, "stand-in reset") }
        connections.clear()
    }

    private fun openSocket(call: Call): MockResponse {
        if (!"websocket".equals(call.header("Upgrade"), ignoreCase = true)) fail(400, "the game socket is a WebSocket")
        val opaque = StandInState.opaque(call.query("access_token"))
        if (opaque == null || synchronized(state) { state.tokens[opaque] } == null) fail(401, "unknown or missing access_token")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                connections += Connection(opaque, webSocket)
            }

            override fun onMessage(webSocket: WebSocket, text: String) = synchronized(state) {
                onRpc(opaque, webSocket, text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                connections.removeIf { it.socket === webSocket }
                webSocket.close(1000, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                connections.removeIf { it.socket === webSocket }
            }
        })
    }

    private fun getClaw(call: Call, me: Account): MockResponse {
        val prize = state.prize(call.query("id")) ?: fail(404, "no such prize")
        call.query("categoryId")?.let { state.category(it) ?: fail(404, "no such category") }
        val claws = state.claws.filter { it.prizeId == prize.id }
        if (claws.isEmpty()) fail(404, "no claw holds ${prize.id}")
        val claw = claws[Math.floorMod(call.query("prizePosition")?.toIntOrNull() ?: 0, claws.size)]
        me.trackingClawId = claw.id
        schedule(state.clawStateAfterGetClawMillis) { pushClawState(claw, onlyTo = me.id) }
        return json(linkedMapOf("id" to claw.id, "firstStreamNumber" to claw.firstStreamNumber,
            "secondStreamNumber" to claw.secondStreamNumber, "videoUri" to StandInBackend.JANUS_URL))
    }

    private fun tryStart(call: Call, me: Account): MockResponse {
        val claw = state.claw(call.query("clawId")) ?: fail(404, "no such claw")
        val prize = state.prize(call.query("prizeId")) ?: fail(404, "no such prize")
        if (claw.prizeId != prize.id) fail(400, "claw ${claw.id} does not hold ${prize.id}")
        val categoryId = call.query("categoryId")
        categoryId?.let { state.category(it) ?: fail(404, "no such category") }
        if (claw.occupantId != null && claw.occupantId != me.id) fail(409, "the claw is busy")
        if (claw.game != null) fail(409, "a try is in progress")
        if (me.wallet < prize.price) fail(402, "not enough money")
        state.claws.filter { it !== claw && it.occupantId == me.id && it.game == null }.forEach(::release)
        me.wallet -= prize.price
        me.transactions += Transaction(-prize.price, 0L, StandInState.TX_DEBIT, state.now())
        me.isFirstTime = false
        val game = Game(state.newId("game"), me.id, claw.id, prize.id, categoryId,
            call.query("prizePosition")?.toIntOrNull() ?: 0, prize.price, state.now())
        state.games += game
        claw.game = game
        claw.occupantId = me.id
        claw.x = 0
        claw.y = 0
        pushClawState(claw)
        schedule(state.gameTimeoutMillis) { if (claw.game === game && game.state == "Playing") grab(claw) }
        return json(mapOf("id" to game.id, "wallet" to me.wallet))
    }

    private fun onRpc(opaque: String, socket: WebSocket, text: String) {
        val message = try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: RuntimeException) {
            socket.send(GSON.toJson(mapOf("jsonrpc" to "2.0", "error" to mapOf("code" to -32700, "message" to "parse error"))))
            return
        }
        val id = message.get("id")?.takeIf { it.isJsonPrimitive }?.asInt
        fun reply(result: Any?, error: String? = null) {
            if (id == null) return
            val body = if (error == null) mapOf("jsonrpc" to "2.0", "id" to id, "result" to result)
            else mapOf("jsonrpc" to "2.0", "id" to id, "error" to mapOf("code" to -32000, "message" to error))
            socket.send(GSON.toJson(body))
        }
        val me = state.tokens[opaque]?.let { state.accounts[it] } ?: return reply(null, "unknown token")
        val playing = state.claws.firstOrNull { it.game?.accountId == me.id && it.game?.state == "Playing" }
        val method = message.get("method").text()
        if (method in CONTROLS) state.claws.firstOrNull { it.game?.accountId == me.id }?.game?.controls?.add(method!!)
        when (method) {
            "Ping" -> reply("Pong")
            "Left", "Right", "Up", "Down" -> {
                val claw = playing ?: return reply(null, "no try in progress")
                when (method) {
                    "Left" -> claw.x = maxOf(0, claw.x - 1)
                    "Right" -> claw.x = minOf(GRID - 1, claw.x + 1)
                    "Up" -> claw.y = minOf(GRID - 1, claw.y + 1)
                    else -> claw.y = maxOf(0, claw.y - 1)
                }
                reply(mapOf("X" to claw.x, "Y" to claw.y))
            }
            "Stop" -> reply(playing?.let { mapOf("X" to it.x, "Y" to it.y) })
            "Grab" -> {
                val claw = playing ?: return reply(null, "no try in progress")
                grab(claw)
                reply(mapOf("X" to claw.x, "Y" to claw.y))
            }
            "Reset" -> {
                state.claws.filter { it.occupantId == me.id && it.game == null }.forEach(::release)
                reply("Reset")
            }
            else -> reply(null, "unknown method $method")
        }
    }

    private companion object {
        val CONTROLS = setOf("Left", "Right", "Up", "Down", "Stop", "Grab")
    }

    private fun grab(claw: Claw) {
        val game = claw.game ?: return
        if (game.state != "Playing") return
        game.state = "Processing"
        pushClawState(claw)
        finishWhenReleased(claw, game)
    }

    private fun finishWhenReleased(claw: Claw, game: Game) {
        schedule(state.grabResultDelayMillis) {
            if (claw.game === game) {
                if (state.holdGrabResults) finishWhenReleased(claw, game) else finish(claw, game)
            }
        }
    }

    private fun finish(claw: Claw, game: Game) {
        val me = state.accounts[game.accountId] ?: return
        val won = claw.x == claw.prizeX && claw.y == claw.prizeY
        val levelBefore = state.levelOf(me.experience)
        me.experience += if (won) 50 else 10
        val level = state.levelOf(me.experience)
        val levelBonus = (levelBefore + 1..level).sumOf { 25L * it }
        if (levelBonus > 0) state.credit(me, levelBonus, StandInState.TX_LEVEL_BONUS)
        claw.game = null
        val prize = state.prize(game.prizeId)
        val result = linkedMapOf<String, Any?>("ClawId" to claw.id, "GameId" to game.id, "PrizeId" to game.prizeId,
            "Name" to prize?.name, "ImageUri" to prize?.let { imageUri(it.id) }, "Result" to won,
            "LevelBonus" to levelBonus, "UserLevel" to level, "UserExperience" to me.experience)
        if (won && prize != null) {
            val now = state.now()
            val wonPrize = WonPrize(state.newId("won"), prize.id, game.id, prize.name, imageUri(prize.id),
                prize.exchangePrice, prize.prizeType, now, now + state.prizeLifetimeMillis)
            me.wonPrizes += wonPrize
            game.state = "Won"
            game.wonPrizeId = wonPrize.id
            result += mapOf("WonPrizeId" to wonPrize.id, "ExchangePrice" to prize.exchangePrice,
                "PrizeExpiresAt" to date7(wonPrize.expiresAt))
            // the prize is out; the next one lies elsewhere
            claw.prizeX = (claw.prizeX + 2) % GRID
            claw.prizeY = (claw.prizeY + 3) % GRID
            claw.occupantId = null
            claw.x = 0
            claw.y = 0
        } else {
            game.state = "Lost"
            // the claw stays held for a try again until tryleave, Reset or this timeout
            schedule(state.tryAgainHoldMillis) {
                if (claw.occupantId == me.id && claw.game == null && state.games.lastOrNull { it.clawId == claw.id } === game) release(claw)
            }
        }
        send(me.id, mapOf("jsonrpc" to "2.0", "method" to "GameResultNotify", "params" to listOf(result)))
        // the winner's screen moves on to the win dialog: only the others learn the claw is free
        pushClawState(claw, except = if (won) me.id else null)
    }

    private fun release(claw: Claw) {
        claw.occupantId = null
        claw.x = 0
        claw.y = 0
        pushClawState(claw)
    }

    /** ClawStateNotify to every socket (or only one account's, or all but one), as each recipient sees it. */
    private fun pushClawState(claw: Claw, onlyTo: String? = null, except: String? = null) {
        for (connection in connections) {
            val accountId = state.tokens[connection.opaqueToken] ?: continue
            if (onlyTo != null && accountId != onlyTo || accountId == except) continue
            val params = linkedMapOf("ClawId" to claw.id, "PrizeId" to claw.prizeId,
                "State" to (claw.game?.state ?: if (claw.occupantId != null) "Reserved" else "Available"),
                "Occupied" to (claw.occupantId != null), "UserIsOccupant" to (claw.occupantId == accountId))
            connection.socket.send(GSON.toJson(mapOf("jsonrpc" to "2.0", "method" to "ClawStateNotify", "params" to listOf(params))))
        }
    }

    private fun send(accountId: String, message: Any) {
        val text = GSON.toJson(message)
        for (connection in connections) if (state.tokens[connection.opaqueToken] == accountId) connection.socket.send(text)
    }
}
