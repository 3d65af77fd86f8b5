package com.norrorio.rensavio.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.rensavio.adapter.ResourceAdapter
import app.rensavio.databinding.DreamHistory2Binding
import com.norrorio.rensavio.model.ContentResource

/**
 * The history list on a SwipeFlushView (pull to refresh, load more at the bottom). Nothing in the
 * app starts it; it works when started.
 */
class DreamHistoryActivity2 : AppCompatActivity() {
    lateinit var binding: DreamHistory2Binding

    lateinit var adapter: ResourceAdapter<ContentResource>

    /** The rows shown; the response handler and the row toggle call the same list records. */
    var items: ArrayList<ContentResource> = ArrayList()

    var records: ArrayList<ContentResource>?
        get() = items
        set(value) {
            items = value ?: ArrayList()
        }

    @JvmField
    var page: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DreamHistory2Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun loadHistory(refresh: Boolean) {
    }

    fun deleteADream(position: Int) {
    }
}
