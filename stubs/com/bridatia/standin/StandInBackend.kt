// Stand-in for the app's servers, which are not reachable here: one plain in-process backend on this
// machine's loopback address, built on okhttp3 mockwebserver, keeping in-memory state
// (StandInState) that every answer is computed from. The app's URLs stay as written: the test JVM maps
// their host names to the loopback address (-Djdk.net.hosts.file=build-tools/standin-hosts) and
// trusts the stand-in's self-signed certificate (-Djavax.net.ssl.trustStore=target/standin/...,
// made by build-tools/standin-cert.sh).
//
//   port 44310  https  auth service                  backend.service.example
//   port 44330  https  user + showcase services      backend.service.example (+ /images/*.png)
//   port 44350  https  game REST + wss /ws/game      backend.service.example, claw-backend.example
//   port 8989   wss    Janus video gateway           janus.service.example (the claws' videoUri)
//   port 443    https  Shopify, Magnus, Tracktor     store.example, subscriptions.example, www.theshoppad.com
//   port 80     http   geo-IP                        ip-api.com
//
// Tests: StandInBackend.start() (once per JVM; idempotent), StandInBackend.reset() between tests,
// StandInBackend.state to read or seed. Standalone: run main() (same system properties).
package com.bridatia.standin

import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.Protocol
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

object StandInBackend {
    const val AUTH_PORT = 44310
    const val USER_PORT = 44330
    const val GAME_PORT = 44350
    const val JANUS_PORT = 8989
    const val HTTPS_PORT = 443
    const val HTTP_PORT = 80
    const val JANUS_HOST = "janus.service.example"
    /** The Janus URL the claw answers carry as videoUri. */
    const val JANUS_URL = "wss://$JANUS_HOST:$JANUS_PORT/"
    const val IMAGE_BASE = "https://backend.service.example:$USER_PORT/images/"

    /** System properties naming the key store (defaults: target/standin/standin-keystore.p12, "standin"). */
    const val KEY_STORE_PROPERTY = "standin.keyStore"
    const val KEY_STORE_PASSWORD_PROPERTY = "standin.keyStorePassword"

    /** Everything the stand-in knows; reset() empties and reseeds it in place. */
    @JvmStatic
    val state = StandInState()

    private val servers = mutableListOf<MockWebServer>()
    private var scheduler: ScheduledExecutorService? = null
    private var owner: Thread? = null
    private var certificate: X509Certificate? = null

    private val auth = AuthRoutes(state)
    private val user = UserRoutes(state)
    private val thirdParty = ThirdPartyRoutes(state)
    private val game = GameService(state, ::schedule)
    private val janus = JanusGateway(state) { fingerprint() }

    val isRunning: Boolean @Synchronized get() = servers.isNotEmpty()

    /**
     * Starts every listener once per JVM; later calls do nothing. If another class loader's copy of
     * this class (another Robolectric sandbox) holds the ports, that copy stops and this one serves.
     */
    @JvmStatic
    @Synchronized
    fun start() {
        if (servers.isNotEmpty()) return
        Thread.getAllStackTraces().keys.filter { it.name == OWNER_THREAD && it.isAlive }.forEach {
            it.interrupt()
            it.join(10_000)
        }
        val tls = sslContext()
        // The address that the hosts file gives the backend's name (127.0.0.1 unless a run picks
        // another loopback address), so separate test JVMs on one machine can run side by side.
        val loopback = runCatching { InetAddress.getByName("backend.service.example") }
            .getOrNull()?.takeIf { it.isLoopbackAddress } ?: InetAddress.getLoopbackAddress()
        val pool = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "standin-scheduler").apply { isDaemon = true } }
        scheduler = pool
        try {
            listen(AUTH_PORT, tls, loopback, auth::handle)
            listen(USER_PORT, tls, loopback, user::handle)
            listen(GAME_PORT, tls, loopback, game::handle)
            listen(JANUS_PORT, tls, loopback, janus::handle)
            listen(HTTPS_PORT, tls, loopback, thirdParty::handleHttps)
            listen(HTTP_PORT, null, loopback, thirdParty::handleHttp)
        } catch (e: Exception) {
            stopListeners()
            throw IllegalStateException("stand-in backend: cannot listen on ${loopback.hostAddress} ($e)", e)
        }
        // a thread other class loaders' copies can find by name and interrupt to take the ports over
        owner = Thread({
            try {
                Thread.sleep(Long.MAX_VALUE)
            } catch (e: InterruptedException) {
                stop()
            }
        }, OWNER_THREAD).apply { isDaemon = true; start() }
    }

    /** Forgets all state (and reseeds the showcase), closes open game and Janus sockets. */
    @JvmStatic
    fun reset() {
        game.closeAll()
        janus.closeAll()
        state.reset()
    }

    /** Stops every listener (start() may be called again). */
    @JvmStatic
    @Synchronized
    fun stop() {
        val thread = owner
        owner = null
        if (thread != null && thread !== Thread.currentThread()) thread.interrupt()
        stopListeners()
    }

    @JvmStatic
    fun main(args: Array<String>) {
        start()
        println("stand-in backend listening: auth $AUTH_PORT, user/showcase $USER_PORT, game $GAME_PORT, " +
            "janus $JANUS_PORT, https $HTTPS_PORT, http $HTTP_PORT")
        owner?.join()
    }

    private fun stopListeners() {
        game.closeAll()
        janus.closeAll()
        servers.forEach { runCatching { it.shutdown() } }
        servers.clear()
        scheduler?.shutdownNow()
        scheduler = null
    }

    private fun listen(port: Int, tls: SSLContext?, address: InetAddress, handle: (Call) -> MockResponse) {
        val server = MockWebServer()
        server.protocols = listOf(Protocol.HTTP_1_1)
        // the server keeps every request it served; drop it once answered
        server.dispatcher = Routes({ server.takeRequest(0, TimeUnit.NANOSECONDS) }, handle)
        if (tls != null) server.useHttps(tls.socketFactory, false)
        servers += server
        server.start(address, port)
    }

    /** Runs [block] after [delayMillis] holding the state's monitor, unless reset() came in between. */
    private fun schedule(delayMillis: Long, block: () -> Unit) {
        val epoch = state.epoch
        scheduler?.schedule({
            synchronized(state) { if (state.epoch == epoch) block() }
        }, delayMillis, TimeUnit.MILLISECONDS)
    }

    private fun sslContext(): SSLContext {
        val path = System.getProperty(KEY_STORE_PROPERTY) ?: "target/standin/standin-keystore.p12"
        val password = (System.getProperty(KEY_STORE_PASSWORD_PROPERTY) ?: "standin").toCharArray()
        val file = File(path)
        check(file.isFile) {
            "stand-in backend: no key store at ${file.absolutePath}; build-tools/standin-cert.sh <build dir> makes it " +
                "(mvn runs it in generate-resources), -D$KEY_STORE_PROPERTY=<file> names it"
        }
        val keyStore = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password) } }
        certificate = keyStore.aliases().toList().firstNotNullOfOrNull { keyStore.getCertificate(it) as? X509Certificate }
        // the first security provider's TLS: Robolectric installs Conscrypt first, and then the JDK's
        // own TLS cannot start (its EC groups fail under Conscrypt's AlgorithmParameters)
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
    }

    private fun fingerprint(): String {
        val der = certificate?.encoded ?: ByteArray(0)
        return "sha-256 " + MessageDigest.getInstance("SHA-256").digest(der).joinToString(":") { "%02X".format(it) }
    }

    private const val OWNER_THREAD = "standin-backend-owner"
}
