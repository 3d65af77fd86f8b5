package app.rensavio.listeners

import android.view.View
import androidx.privacysandbox.ads.adservices.java.internal.CallbackDispatcher
import app.ui.DealDialog
import app.ui.LoadingShareDialog
import com.lexing.dream.interpretation.R
import com.norrorio.rensavio.ui.DreamHistoryActivity
import kotlin.jvm.internal.Ref

// mode 0 toggles the item's load flag, mode 1 asks to delete it, any other mode opens the share dialog
class DreamHistoryClickListener(
    private val activity: DreamHistoryActivity,
    private val position: Ref.IntRef,
    private val mode: Int
) :
    View.OnClickListener {

    /**
     * Wraps a plain index in a fresh Ref.IntRef so both constructors read the index through
     * position.element at click time.
     */
    constructor(activity: DreamHistoryActivity, position: Int, mode: Int) : this(activity, Ref.IntRef().apply { element = position }, mode)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The new flag is the old value negated; a null list or null flag reads as false,
                // so the item becomes true.
                activity.items?.get(position.element)?.let { resource ->
                    resource.isLoad = !(activity.items?.get(position.element)?.isLoad ?: false)
                }
                // The header is hidden on every toggle, whatever the new flag value.
                activity.binding.historyHeader.visibility = View.GONE
                // items must be a non-null ArrayList here, or the cast throws. Every row is
                // redrawn, not only the toggled one.
                activity.adapter.dataList = activity.items
                activity.adapter.notifyDataSetChanged()
            }

            1 -> {
                DealDialog(
                    activity, activity.getString(R.string.dialog_delete_dream_text)
                ).apply {
                    // The confirm listener gets the same position reference, not a copied index.
                    confirmListener = CallbackDispatcher(7, activity, position)
                }.show()
            }

            else -> {
                activity.items.also { h ->
                    val contents = h?.get(position.element)?.content.let {
                        // Null, empty or the literal text "null" all become "", so a stored value
                        // of "null" is never shared as that word.
                        if (it.isNullOrEmpty() || (it == "null")) "" else it
                    }
                    // Unlike content, these reads use !!, so a null items list throws a
                    // NullPointerException here instead of yielding "".
                    val f1 = h?.get(position.element)!!.grandcontent1.let {
                        if (it.isNullOrEmpty() || (it == "null")) "" else it
                    }
                    val f2 = h?.get(position.element)!!.grandcontent2.let {
                        if (it.isNullOrEmpty() || (it == "null")) "" else it
                    }
                    val pattern = h?.get(position.element)!!.grandcontent3.let {
                        if (it.isNullOrEmpty() || (it == "null")) "" else it
                    }
                    // The title is passed unfiltered and may still be null or "null".
                    LoadingShareDialog(activity,contents,f1, f2, pattern,h?.get(position.element)?.title).apply {
                        this.show()
                    }
                }
            }
        }
    }

}
