/*
 * Serves one list to either a RecyclerView or a ListView by implementing both adapter contracts
 * over the same dataList. Every row is inflated from one layout and bound through the single
 * binder, so binder code must accept either kind of second argument. RecyclerView change notices
 * reach ListView observers only through the bridge set up in init.
 */
package app.rensavio.adapter

import adapter.ItemViewHolder
import android.database.DataSetObservable
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lexing.dream.interpretation.R

/**
 * Adapter of the history rows (layout item_dream_history), for a RecyclerView and for a ListView
 * alike. [binder] fills a row: it gets the item, the row and the position. A RecyclerView hands it
 * the row's View, a ListView the row's [ItemViewHolder]. The rows' items are [dataList].
 */
class ResourceAdapter<T>(list: ArrayList<T>, private val binder: Function3<Any?, Any?, Any?, Unit>) :
    RecyclerView.Adapter<ItemViewHolder>(), ListAdapter {

    /**
     * After replacing or mutating the list, call notifyDataSetChanged() so both kinds of observer
     * hear of it. The finer notifyItem calls are not forwarded to ListView observers.
     */
    var dataList: ArrayList<T> = list

    private val listObservers = DataSetObservable()

    init {
        // notifyDataSetChanged() reaches RecyclerView observers only; a ListView's are told here.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                listObservers.notifyChanged()
            }
        })
    }

    private fun inflateRow(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.item_dream_history, parent, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = ItemViewHolder(inflateRow(parent))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        binder.invoke(dataList[position], holder.itemView, position)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Ids are positions, so an item's id changes when it moves.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = dataList.size

    override fun getItem(position: Int): Any? = dataList[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row carries its holder in the view tag, which was set when the row was first
        // inflated here. A convertView with no tag falls through to a newly inflated row.
        val holder = convertView?.tag as ItemViewHolder? ?: ItemViewHolder(inflateRow(parent)).also { it.itemView.tag = it }
        binder.invoke(dataList[position], holder, position)
        return holder.itemView
    }

    override fun getViewTypeCount(): Int = 1

    override fun isEmpty(): Boolean = dataList.isEmpty()

    override fun areAllItemsEnabled(): Boolean = true

    override fun isEnabled(position: Int): Boolean = true

    override fun registerDataSetObserver(observer: DataSetObserver) {
        listObservers.registerObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        listObservers.unregisterObserver(observer)
    }
}
