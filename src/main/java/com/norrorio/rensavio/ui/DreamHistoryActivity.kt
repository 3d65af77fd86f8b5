package com.norrorio.rensavio.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.rensavio.adapter.ResourceAdapter
import com.google.android.gms.internal.ads.i00
import com.norrorio.rensavio.model.ContentResource

/**
 * The history list as a screen of its own (opened from the Input tab): the History tab's job on
 * the same layout.
 */
class DreamHistoryActivity : AppCompatActivity() {
    lateinit var binding: i00

    lateinit var adapter: ResourceAdapter<ContentResource>

    /** The rows shown; HistoryResponseHandler calls the same list records. */
    var items: ArrayList<ContentResource> = ArrayList()

    var records: ArrayList<ContentResource>?
        get() = items
        set(value) {
            items = value ?: ArrayList()
        }

    @JvmField
    var page: Int = 0

    /** Set when a rewarded ad granted its reward, cleared when the next ad request starts. */
    @JvmField
    var rewarded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = i00.b(layoutInflater)
        setContentView(binding.a())
    }

    fun loadHistory(refresh: Boolean) {
    }

    fun deleteRecord(id: Int, position: Int) {
    }

    companion object {
        @JvmField
        val initMarker: Int = 0

        @JvmStatic
        fun openContent(activity: DreamHistoryActivity, id: Int, type: Int, position: Int) {
        }
    }
}
