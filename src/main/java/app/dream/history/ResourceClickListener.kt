/*
 * Turns a tap on one row of HistoryFragment's list into one of three actions, chosen by the action
 * code fixed at construction. Each branch looks up the row through the position holder only when
 * the tap happens. The toggle branch changes the ContentResource in place and then hands the
 * fragment's whole items list back to its adapter. The delete branch passes the fragment and the
 * same position holder to the DealDialog's confirm listener. The share branch cleans four text
 * fields and gives them, with the title, to LoadingShareDialog.
 */
package app.dream.history

import android.view.View
import androidx.privacysandbox.ads.adservices.java.internal.CallbackDispatcher
import app.ui.DealDialog
import app.ui.LoadingShareDialog
import com.lexing.dream.interpretation.R
import com.norrorio.rensavio.model.ContentResource
import kotlin.jvm.internal.Ref

/**
 * 资源信息的点击事件监听
 *
 */
class ResourceClickListener(val fragment: HistoryFragment, val position: Ref.IntRef, val action: Int) : View.OnClickListener {

    /**
     * Wraps a plain index in a new IntRef, so this listener keeps the index unless code writes to
     * its position property later.
     */
    constructor(fragment: HistoryFragment, position: Int, action: Int) : this(fragment, Ref.IntRef().apply { element = position }, action)

    /**
     * action: 0 toggles isLoad, 1 asks before deleting, and any other
     * value opens the share dialog. position is read when the click happens, so it follows later
     * changes to element.
     */
    override fun onClick(view: View) {
        when (action) {
            // 切换加载状态并刷新列表
            0 -> {
                val resource = fragment.items?.get(position.element)
                if (resource != null) {
                    // A null isLoad counts as false, so both null and false become true and true
                    // becomes false.
                    val allData = fragment.items?.get(position.element)?.isLoad == true
                    resource.isLoad = !allData
                }
                // The header is hidden on every toggle, whatever the new isLoad value is.
                fragment.binding.historyHeader.visibility = View.GONE
                // The cast requires items to be an ArrayList, and the adapter is given the
                // fragment's own list object.
                fragment.adapter.dataList = fragment.items as ArrayList<ContentResource>
                // Every row is redrawn because the adapter is not told which single row changed.
                fragment.adapter.notifyDataSetChanged()
            }
            1 -> {
                val string = fragment.getString(R.string.dialog_delete_dream_text)
                // No dialog is built while the fragment has no activity, and the safe calls below
                // then do nothing.
                val dealDialog = fragment.activity?.let { DealDialog(it, string) }
                // 点击确认执行的事件
                dealDialog?.confirmListener = CallbackDispatcher(6, fragment, position)
                dealDialog?.show()
            }
            else -> {
                // Each field becomes an empty string when it is null, empty or the literal text
                // "null". For example, content "null" gives "" and content "flying" gives
                // "flying". The !! calls require items to be non-null in this branch.
                val description = when (fragment.items!![position.element].content != null && fragment.items!![position.element].content!!.isNotEmpty() && "null" != fragment.items!![position.element].content) {
                    true -> fragment.items!![position.element].content
                    else -> ""
                }.toString()
                val grandcontent1 = when (fragment.items!![position.element].grandcontent1 != null && fragment.items!![position.element].grandcontent1!!.isNotEmpty() && "null" != fragment.items!![position.element].grandcontent1) {
                    true -> fragment.items!![position.element].grandcontent1
                    else -> ""
                }.toString()
                val grandcontent2 = when (fragment.items!![position.element].grandcontent2 != null && fragment.items!![position.element].grandcontent2!!.isNotEmpty() && "null" != fragment.items!![position.element].grandcontent2) {
                    true -> fragment.items!![position.element].grandcontent2
                    else -> ""
                }.toString()
                val grandcontent3 = when (fragment.items!![position.element].grandcontent3 != null && fragment.items!![position.element].grandcontent3!!.isNotEmpty() && "null" != fragment.items!![position.element].grandcontent3) {
                    true -> fragment.items!![position.element].grandcontent3
                    else -> ""
                }.toString()
                // The title is passed unchecked, so it may be null or the text "null".
                val loadingShareDialog = fragment.activity?.let {
                    LoadingShareDialog(
                        it,
                        description,
                        grandcontent1,
                        grandcontent2,
                        grandcontent3,
                        fragment.items?.get(position.element)?.title
                    )
                }
                loadingShareDialog?.show()
            }
        }
    }
}
