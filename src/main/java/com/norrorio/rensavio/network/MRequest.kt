/*
 * Wraps one JSON POST (URL, body, handler): execute passes it to the shared NetManager, and
 * parseResult decodes the reply with Gson into the class given as the generic argument two levels
 * up the subclass's hierarchy.
 */
package com.norrorio.rensavio.network

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import org.json.JSONObject
import java.io.StringReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class MRequest(val url: String, val body: String, val handler: ResponseHandler) {
    /**
     * Set while the field is still null, so each instance builds its own Gson that keeps null
     * fields.
     */
    private val sGson: Gson? = createGson()

    private fun createGson(): Gson? {
        synchronized(Gson::class.java) {
            return sGson ?: GsonBuilder().serializeNulls().create()
        }
    }

    fun execute() {
        NetManager.netManager.sendRequest(this)
    }

    /**
     * 字符串转对象
     */
    @Throws(JsonSyntaxException::class)
    fun <T> fromJson(json: String?, classOfT: Class<T>): T {
        // Gson returns null for null input, which the !! turns into a NullPointerException.
        return createGson()?.fromJson(json, classOfT)!!
    }

    /**
     * json字符串转成list
     */
    @Throws(JsonSyntaxException::class)
    fun <T> fromJson(json: String?, typeOfT: Type): List<T> {
        val gson = createGson()
        if (gson != null) {
            return json?.let { gson.fromJson<List<T>>(StringReader(it), typeOfT) } ?: emptyList()
        }
        return emptyList()
    }

    fun parseResult(result: String?): Any? {
        Log.d("MRequest", "result:" + result)
        result?.apply {
            val jsonObject = JSONObject(this)
            Log.d("MRequest", "result code:" + jsonObject.getInt("code") + "message:" + jsonObject.getString("message"))
        }

        // If C extends B and B extends Base<Foo>, cls becomes Foo; a direct MRequest subclass
        // finds Object here and falls back to Any.
        val type = (javaClass.genericSuperclass as Class<*>).genericSuperclass
        var cls: Class<*> = Any::class.java
        if (type is ParameterizedType) {
            if (type.actualTypeArguments.isNotEmpty()) {
                val actualType = type.actualTypeArguments[0]
                if (actualType is Class<*>) {
                    cls = actualType
                }
            }
        }
        return fromJson(result, cls)
    }

}
