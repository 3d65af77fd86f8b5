/*
 * Checks MRequest.parseResult on its own. A reply with code and message comes back as a Gson
 * LinkedTreeMap, and a reply lacking those fields throws JSONException.
 */
package com.norrorio.rensavio.network

import com.google.gson.internal.LinkedTreeMap
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MRequestTest {
    private val request = MRequest("https://www.service.example/openai-api/app", "{}", object : ResponseHandler {
        override fun onSuccess(result: Any?) {}
        override fun onFailure(code: String?, msg: String?) {}
    })

    @Test
    fun parseResultGivesTheReplyAsAMap() {
        val result = request.parseResult("""{"code":200,"errorCode":0,"message":"ok","data":{"dreamRecord":{"id":7}}}""")
        val map = result as LinkedTreeMap<*, *>
        // Gson reads every JSON number into a map as a Double, hence 200.0 and 7.0.
        assertEquals(200.0, map["code"])
        assertEquals(7.0, ((map["data"] as Map<*, *>)["dreamRecord"] as Map<*, *>)["id"])
    }

    @Test(expected = JSONException::class)
    fun aReplyWithoutCodeAndMessageThrows() {
        request.parseResult("""{"data":{}}""")
    }
}
