/*
 * Runs AuthRemoteDataSource over a real Retrofit client pointed at a local MockWebServer and
 * checks how each call becomes a Result. Success carries the body, an HTTP error carries its
 * status code and error body, and a failed connection gives a message with no status code. A
 * cancelled caller gets no Result at all. Each test queues one scripted response, or shuts the
 * server down, before calling.
 */
package com.bridatia.remote.api

import com.bridatia.remote.api.auth.AuthApi
import com.bridatia.remote.datasource.auth.AuthRemoteDataSource
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** The rules of BaseDataSource.getResult, through AuthRemoteDataSource and a real Retrofit call. */
@RunWith(RobolectricTestRunner::class)
class BaseDataSourceTest {

    private val server = MockWebServer()
    private lateinit var dataSource: AuthRemoteDataSource

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port on loopback, and server.url then gives the
        // matching base URL.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AuthApi::class.java)
        dataSource = AuthRemoteDataSource(api)
    }

    @After
    fun tearDown() {
        // runCatching covers tests that have already shut the server down.
        runCatching { server.shutdown() }
        stopKoin()
    }

    @Test
    fun successCarriesTheBody() = runBlocking {
        server.enqueue(MockResponse().setBody("Bearer abc"))
        val result = dataSource.signIn("a@b.example", "pwd")
        assertEquals(Result.Status.SUCCESS, result.status)
        assertEquals("Bearer abc", result.data)
        assertNull(result.statusCode)
    }

    @Test
    fun httpErrorCarriesStatusCodeAndErrorBody() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500).setBody("email not confirmed"))
        val result = dataSource.signIn("a@b.example", "pwd")
        assertEquals(Result.Status.ERROR, result.status)
        assertEquals(500, result.statusCode)
        assertEquals("email not confirmed", result.message)
        assertNull(result.data)
    }

    @Test
    fun exceptionBecomesAnErrorWithoutStatusCode() = runBlocking {
        // With the server down the connection fails, so the result comes from the exception path,
        // which carries no HTTP status.
        server.shutdown()
        val result = dataSource.checkToken()
        assertEquals(Result.Status.ERROR, result.status)
        assertNull(result.statusCode)
        assertNotNull(result.message)
    }

    @Test
    fun aCancelledCallerGetsNoResult() = runBlocking {
        // the server takes the request and never answers; the caller is cancelled meanwhile (its screen closed)
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        var result: Result<String>? = null
        // UNDISPATCHED runs the call right away up to its first suspension, so the request is sent
        // before takeRequest is reached.
        val caller = launch(start = CoroutineStart.UNDISPATCHED) { result = dataSource.signIn("a@b.example", "pwd") }
        // takeRequest blocks until the request arrives, so the cancel below happens while the call
        // is waiting for an answer.
        assertNotNull(server.takeRequest())
        caller.cancelAndJoin()
        assertTrue(caller.isCancelled)
        // result stays null: the cancellation ends the caller instead of being turned into an
        // error Result.
        assertNull(result)
    }
}
