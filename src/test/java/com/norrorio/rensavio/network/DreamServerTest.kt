package com.norrorio.rensavio.network

import android.os.Looper.getMainLooper
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.norrorio.rensavio.model.ApplicationInfo
import com.norrorio.rensavio.model.DecodeDreamRecordBody
import com.norrorio.rensavio.model.DeleteDreamRecord
import com.norrorio.rensavio.model.DeleteDreamRecordBody
import com.norrorio.rensavio.model.DreamGgLoginRecord
import com.norrorio.rensavio.model.DreamGgLoginRecordBody
import com.norrorio.rensavio.model.DreamIdRecord
import com.norrorio.rensavio.model.DreamIdRecordBody
import com.norrorio.rensavio.model.DreamLoginRecord
import com.norrorio.rensavio.model.DreamLoginRecordBody
import com.norrorio.rensavio.model.DreamSignupRecord
import com.norrorio.rensavio.model.DreamSignupRecordBody
import com.norrorio.rensavio.model.GrandRecord
import com.norrorio.rensavio.model.GrandRecordBody
import com.norrorio.rensavio.model.HistoryListRecordBody
import com.norrorio.rensavio.model.Page
import com.norrorio.rensavio.model.RequestBody
import com.norrorio.rensavio.model.UserInfo
import com.norrorio.rensavio.model.google.Userinfo as GoogleUserinfo
import com.norrorio.rensavio.model.signup.Userinfo as SignupUserinfo
import com.norrorio.rensavio.response.DecodeDreamResponse
import com.norrorio.rensavio.response.DecodeListResponse
import com.norrorio.rensavio.response.DreamIdResponse
import com.norrorio.rensavio.response.GrandListResponse
import com.norrorio.rensavio.response.HistoryListResponse
import com.norrorio.rensavio.response.LoginResponse
import com.norrorio.rensavio.response.SignupResponse
import com.norrorio.rensavio.response.UserResponse
import com.norrorio.rensavio.response.Userinfo as LoginUserinfo
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.DreamServer

/** The server stand-in's commands, sent through MRequest and ResponseCallback as the app's handlers receive them. */
@RunWith(RobolectricTestRunner::class)
class DreamServerTest {
    private lateinit var server: DreamServer
    private val gson = Gson()
    private val app = ApplicationInfo("1.0")
    private val device = UserInfo("device-1", 0, "")

    @Before
    fun start() {
        server = DreamServer.start(0)
        System.setProperty("dream.server", server.url())
    }

    @After
    fun stop() {
        System.clearProperty("dream.server")
        server.stop()
    }

    /** Sends the body to the URL the code names and runs the main looper until the handler is called. */
    private fun send(body: Any): Any? {
        var outcome: Any? = null
        var done = false
        MRequest("https://www.service.example/openai-api/app", gson.toJson(body), object : ResponseHandler {
            override fun onSuccess(result: Any?) { outcome = result; done = true }
            override fun onFailure(code: String?, msg: String?) { outcome = listOf(code, msg); done = true }
        }).execute()
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("no reply", done)
        return outcome
    }

    /** The handlers' way: the untyped map written back to JSON and read as the reply class. */
    private fun <T> reply(body: Any, type: Class<T>): T = gson.fromJson(gson.toJson(send(body) as LinkedTreeMap<*, *>), type)

    private fun dream(text: String): Int =
        reply(DreamIdRecord(DreamIdRecordBody("dreamId", "1.0", text, app, device)), DreamIdResponse::class.java).data.dreamRecord.id

    // The wrappers HistoryListRecord and DecodeDreamRecord are not in the build yet: their JSON is {"data": body}.
    private fun list(user: UserInfo) = reply(
        mapOf("data" to HistoryListRecordBody("dreamList", "1.0", app, user, Page(0, 10))), HistoryListResponse::class.java)

    private fun decode(id: Int, type: Int) = reply(
        mapOf("data" to DecodeDreamRecordBody("decodeDream", "1.0", id, type, false, app, device)), DecodeDreamResponse::class.java
    ).data.response.choices[0].message.content

    @Test
    fun aDreamIsStoredAndListedBackNewestFirst() {
        val first = dream("I was flying over a dark sea. Then I woke.")
        val second = dream("My teeth fell out at school")
        val page = list(device).data.pageData.content
        assertEquals(listOf(second, first), page.map { it.id })
        assertEquals("I was flying over a dark sea.", page[1].title)
        assertTrue(list(UserInfo("device-2", 0, "")).data.pageData.content.isEmpty())
    }

    @Test
    fun aReadingIsComputedFromTheDreamStoredAndReadBack() {
        val id = dream("A snake chased me through my mother's house, and the snake spoke.")
        val freud = decode(id, 1)
        assertTrue(freud, freud.contains("snake"))
        assertNotEquals(freud, decode(dream("Swimming in warm water under the sun"), 1))
        val general = decode(id, 0)
        val records = reply(DeleteDreamRecord(DeleteDreamRecordBody("dreamDecodeRecord", "1.0", id, app, device)),
            DecodeListResponse::class.java).data.mapRecords
        assertEquals(setOf("0", "1"), records.keys)
        assertEquals(freud, records["1"]!!.decodeContent)
        assertEquals(general, records["0"]!!.decodeContent)
    }

    @Test
    fun signUpThenLoginWithAWrongAndARightPassword() {
        val signUp = DreamSignupRecord(DreamSignupRecordBody("dreamUserRegistry", "1.0", app,
            SignupUserinfo("ann@example.com", "secret1", "Ann", "device-1")))
        assertEquals(0, reply(signUp, SignupResponse::class.java).errorCode)
        assertEquals(DreamServer.EMAIL_TAKEN, reply(signUp, SignupResponse::class.java).errorCode)
        fun login(password: String) = reply(DreamLoginRecord(DreamLoginRecordBody("dreamUserLogin", "1.0", app,
            LoginUserinfo("ann@example.com", password, "device-1"))), LoginResponse::class.java)
        assertEquals(DreamServer.WRONG_LOGIN, login("secret2").errorCode)
        val right = login("secret1")
        assertEquals(0, right.errorCode)
        assertEquals("Ann", right.data.userinfo.nickname)
    }

    @Test
    fun googleLoginMakesTheAccountOnFirstUse() {
        val body = DreamGgLoginRecord(DreamGgLoginRecordBody("dreamUserGgLogin", "1.0", app,
            GoogleUserinfo("google:bob@example.com", "", "device-1")))
        val first = reply(body, LoginResponse::class.java).data.userinfo
        val again = reply(body, LoginResponse::class.java).data.userinfo
        assertEquals(listOf("bob", 1), listOf(first.nickname, first.userType))
        assertEquals(first.nickname, again.nickname)
        assertNotEquals(first.token, again.token)
    }

    @Test
    fun aBadTokenIsRefused() {
        val reply = reply(mapOf("data" to HistoryListRecordBody("dreamList", "1.0", app, UserInfo("device-1", 0, "stale"),
            Page(0, 10))), UserResponse::class.java)
        assertEquals(listOf(401, DreamServer.UNKNOWN_USER), listOf(reply.code, reply.errorCode))
    }

    @Test
    fun anUnknownCommandReachesTheHandlersOnFailure() {
        assertEquals("400", (send(mapOf("data" to RequestBody("dreamNothing", "1.0", app, device))) as List<*>)[0])
    }

    @Test
    fun theGrandmastersComeWithPhotosThisServerServes() {
        val grandmasters = reply(GrandRecord(GrandRecordBody("dreamGrandmasters", "1.0", "en", app, device)),
            GrandListResponse::class.java).data.grandmasters
        assertEquals(listOf(1, 2, 3), grandmasters.map { it.decodeType })
        OkHttpClient().newCall(Request.Builder().url(grandmasters[0].photo).build()).execute().use {
            assertEquals("image/png", it.header("Content-Type"))
            assertEquals("PNG", String(it.body!!.bytes(), 1, 3))
        }
    }
}
