/*
 * Drives the dream server for Robolectric history tests. Constructing it points the app globals at
 * one fixed device with the network marked available. submit and storedIds post JSON straight to
 * the server on the calling thread, and waitFor pumps the main looper while replies from OkHttp
 * threads arrive. Call stop after each test so pending main-thread work runs and the server shuts
 * down.
 */
package app.dream.history

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.ServerStandIns
import com.norrorio.rensavio.model.ApplicationInfo
import com.norrorio.rensavio.model.DreamIdRecord
import com.norrorio.rensavio.model.DreamIdRecordBody
import com.norrorio.rensavio.model.HistoryListRecord
import com.norrorio.rensavio.model.HistoryListRecordBody
import com.norrorio.rensavio.model.Page
import com.norrorio.rensavio.model.UserInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The server stand-in for the history tests: the app's device user, dreams made and listed directly. */
class HistoryTestSupport {
    private val standIns = ServerStandIns()
    /**
     * The user every request here is made for, built on DEVICE, the same id that init puts into
     * AppGlobals.deviceId.
     */
    private val user = UserInfo(DEVICE, 0, "")

    /**
     * Runs on construction, so the object has to exist before any screen that reads the context
     * provider or these globals starts.
     */
    init {
        appcontext.ContextProvider.set(RuntimeEnvironment.getApplication())
        AppGlobals.deviceId = DEVICE
        AppGlobals.networkAvailable = true
    }

    fun stop() {
        // Ad requests the screens started (banner, rewarded) end before the next test: their
        // tracker and cache are shared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        standIns.stop()
    }

    private fun post(body: Any): JsonObject {
        val request = Request.Builder().url(standIns.server.url() + "/openai-api/app")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        // Runs synchronously and closes the response through use. A reply without a body fails at
        // the !!, and a body that is not a JSON object fails in asJsonObject, so a broken reply
        // surfaces as an exception in the test.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Submits a dream for the device user; returns its id. */
    fun submit(text: String): Int =
        post(DreamIdRecord(DreamIdRecordBody("dreamId", "1.0", text, ApplicationInfo("1.0"), user)))
            .getAsJsonObject("data").getAsJsonObject("dreamRecord")["id"].asInt

    /** The ids the server holds for the device user, newest first. */
    fun storedIds(): List<Int> =
        post(HistoryListRecord(HistoryListRecordBody("dreamList", "1.0", ApplicationInfo("1.0"), user, Page(0, 100))))
            .getAsJsonObject("data").getAsJsonObject("pageData").getAsJsonArray("content").map { it.asJsonObject["id"].asInt }

    companion object {
        const val DEVICE = "device-history"

        /** Runs posted work until the condition holds (replies arrive from OkHttp's threads). */
        fun waitFor(condition: () -> Boolean) {
            // Polls every 5 ms for up to 10 s, idling the main looper each round so callbacks
            // posted from OkHttp threads get to run.
            val deadline = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            // One more idle after the loop runs work posted since the last check. If the condition
            // still fails, the test fails with timed out.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", condition())
        }
    }
}
