/*
 * Fills the views of one dream-history row from a ContentResource and attaches click listeners for
 * its controls. Callers use it as a three-argument function taking (item, row view or view holder,
 * position). When kind is 1, invoke binds the row inline from the holder's itemView; otherwise it
 * hands a plain View to bindItem, which has one branch for the activity host and one for the
 * fragment host. Each path reads whether the row is expanded from the host's items list at the
 * same position. Each path also casts host to its concrete screen type, so host and kind must
 * agree.
 */
package app.rensavio.listeners

import adapter.ItemViewHolder
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.dream.history.ResourceClickListener
import app.dream.history.HistoryFragment
import app.dream.history.RewardVideoClickListener
import com.lexing.dream.interpretation.R
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.model.ContentResource
import com.norrorio.rensavio.ui.DreamHistoryActivity
import com.norrorio.rensavio.ui.DreamHistoryActivity2

/**
 * Binds one dream history list item. [kind] selects the host screen:
 * 0 = [DreamHistoryActivity], 1 = [DreamHistoryActivity2], otherwise [HistoryFragment].
 */
class HistoryItemBinder(
    val host: Any,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * The parameters are untyped because this implements Function3, so each one is cast on use. A
     * mismatched kind, host or argument type fails with a ClassCastException rather than being
     * ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 or 1 reaches here, and bindItem sends all of them to its
                // fragment branch.
                bindItem(p2 as View, (p3 as Number).toInt(), p1)
                return
            }
            // Only kind 1 receives a view holder instead of a View, and only this path reads views
            // through its itemView.
            val vh = p2 as ItemViewHolder
            val pos = (p3 as Number).toInt()
            // Logs the bound position at error level each time a row is bound on this host.
            Log.e("TAGppp", ": $pos")
            val itemView = vh.itemView
            val historyRoot = itemView.findViewById<RelativeLayout>(R.id.history_root)
            val childLayout = itemView.findViewById<LinearLayout>(R.id.child_ll)
            val editButton = itemView.findViewById<ImageView>(R.id.chat_edit)
            val deleteButton = itemView.findViewById<ImageView>(R.id.chat_delete)
            val decodeFlyd = itemView.findViewById<TextView>(R.id.decode_flyd)
            val decodeKerg = itemView.findViewById<TextView>(R.id.decode_kerg)
            val decodeZg = itemView.findViewById<TextView>(R.id.decode_zg)
            val titleView = itemView.findViewById<TextView>(R.id.title)
            val contentView = itemView.findViewById<TextView>(R.id.content)
            val timeView = itemView.findViewById<TextView>(R.id.decode_time)
            val hisContent2 = itemView.findViewById<TextView>(R.id.his_content2)
            val hisContent3 = itemView.findViewById<TextView>(R.id.his_content3)
            val hisContent4 = itemView.findViewById<TextView>(R.id.his_content4)
            // A smart cast: from here on p1 is treated as a ContentResource, so the field reads
            // below need no further casts.
            p1 as ContentResource
            titleView.text = p1.title
            contentView.text = p1.decodeSummary
            timeView.text = p1.createTime
            // A decode slot counts as missing when it is null, empty or the literal text "null". A
            // missing slot shows the no-decode string and makes its decode button visible; a
            // filled slot shows its text and hides the button. Every binding sets both the text
            // and the visibility, so nothing left over from an earlier binding of the same view
            // stays on screen.
            if (p1.grandcontent1 == null || "null" == p1.grandcontent1 || "" == p1.grandcontent1) {
                hisContent2.text = (host as DreamHistoryActivity2).getString(R.string.history_no_decode)
                decodeFlyd.visibility = View.VISIBLE
            } else {
                hisContent2.text = p1.grandcontent1
                decodeFlyd.visibility = View.GONE
            }
            if (p1.grandcontent2 == null || "null" == p1.grandcontent2 || "" == p1.grandcontent2) {
                hisContent3.text = (host as DreamHistoryActivity2).getString(R.string.history_no_decode)
                decodeKerg.visibility = View.VISIBLE
            } else {
                hisContent3.text = p1.grandcontent2
                decodeKerg.visibility = View.GONE
            }
            if (p1.grandcontent3 == null || "null" == p1.grandcontent3 || "" == p1.grandcontent3) {
                hisContent4.text = (host as DreamHistoryActivity2).getString(R.string.history_no_decode)
                decodeZg.visibility = View.VISIBLE
            } else {
                hisContent4.text = p1.grandcontent3
                decodeZg.visibility = View.GONE
            }
            val activity = host as DreamHistoryActivity2
            // A row is expanded only if the host's items list exists, holds an entry at pos and
            // that entry's isLoad is true. A null list or a null entry means collapsed. pos must
            // be a valid index of items, or the lookup throws.
            val bool = (activity.items != null && activity.items[pos] != null) && activity.items[pos].isLoad
            if (!bool) {
                childLayout.visibility = View.GONE
                editButton.isSelected = false
            } else {
                childLayout.visibility = View.VISIBLE
                editButton.isSelected = true
            }
            // Each decode button passes its slot number (0, 1 or 2) so the listener knows which
            // decode it belongs to. This host's rows have no share button and keep the summary as
            // their content text.
            historyRoot.setOnClickListener(DetailToggleClickListener(childLayout, editButton, activity, pos))
            decodeFlyd.setOnClickListener(DecodeClickListener(activity, p1, pos, 0))
            decodeKerg.setOnClickListener(DecodeClickListener(activity, p1, pos, 1))
            decodeZg.setOnClickListener(DecodeClickListener(activity, p1, pos, 2))
            // The first argument of DreamClickHandler is a mode number. In this call the host
            // comes before the item, while the share calls further down pass the item first.
            deleteButton.setOnClickListener(DreamClickHandler(2, activity, p1))
            return
        }
        // kind 0 binds through bindItem's activity branch.
        bindItem(p2 as View, (p3 as Number).toInt(), p1)
    }

    /**
     * Binds a row for kind 0 (DreamHistoryActivity) or any other kind (HistoryFragment). Both
     * branches follow the same steps. The fragment branch passes the fragment itself to its
     * listeners and resolves its context through fragment.activity.
     */
    fun bindItem(view: View, pos: Int, item: Any?) {
        when (kind) {
            0 -> {
                val historyRoot = view.findViewById<RelativeLayout>(R.id.history_root)
                val childLayout = view.findViewById<LinearLayout>(R.id.child_ll)
                val editButton = view.findViewById<ImageView>(R.id.chat_edit)
                val deleteButton = view.findViewById<ImageView>(R.id.chat_delete)
                val decodeFlyd = view.findViewById<TextView>(R.id.decode_flyd)
                val decodeKerg = view.findViewById<TextView>(R.id.decode_kerg)
                val decodeZg = view.findViewById<TextView>(R.id.decode_zg)
                val titleView = view.findViewById<TextView>(R.id.title)
                val contentView = view.findViewById<TextView>(R.id.content)
                val timeView = view.findViewById<TextView>(R.id.decode_time)
                val hisContent2 = view.findViewById<TextView>(R.id.his_content2)
                val hisContent3 = view.findViewById<TextView>(R.id.his_content3)
                val hisContent4 = view.findViewById<TextView>(R.id.his_content4)
                val elLayout = view.findViewById<LinearLayout>(R.id.el_ll)
                val shareButton = view.findViewById<ImageView>(R.id.chat_share)
                // Unlike the kind 1 path, this layout also has a share button and an el_ll
                // container. Their look changes with the expanded state.
                item as ContentResource
                titleView.text = item.title
                contentView.text = item.decodeSummary
                timeView.text = item.createTime
                if (item.grandcontent1 == null || "null" == item.grandcontent1 || "" == item.grandcontent1) {
                    hisContent2.text = (host as DreamHistoryActivity).getString(R.string.history_no_decode)
                    decodeFlyd.visibility = View.VISIBLE
                } else {
                    hisContent2.text = item.grandcontent1
                    decodeFlyd.visibility = View.GONE
                }
                if (item.grandcontent2 == null || "null" == item.grandcontent2 || "" == item.grandcontent2) {
                    hisContent3.text = (host as DreamHistoryActivity).getString(R.string.history_no_decode)
                    decodeKerg.visibility = View.VISIBLE
                } else {
                    hisContent3.text = item.grandcontent2
                    decodeKerg.visibility = View.GONE
                }
                if (item.grandcontent3 == null || "null" == item.grandcontent3 || "" == item.grandcontent3) {
                    hisContent4.text = (host as DreamHistoryActivity).getString(R.string.history_no_decode)
                    decodeZg.visibility = View.VISIBLE
                } else {
                    hisContent4.text = item.grandcontent3
                    decodeZg.visibility = View.GONE
                }
                // Expanded state comes from the host's list rather than from item. This lets a
                // flag set elsewhere on the host survive rebinding and view reuse.
                val activity = host as DreamHistoryActivity
                val bool = (activity.items != null && activity.items[pos] != null) && activity.items[pos].isLoad
                if (!bool) {
                    childLayout.visibility = View.GONE
                    editButton.isSelected = false
                    // A collapsed row always shows the summary on a white background with no top
                    // padding on el_ll. This resets whatever an expanded binding set earlier.
                    contentView.text = item.decodeSummary
                    contentView.background = ContextCompat.getDrawable(activity, R.drawable.def_white)
                    elLayout.setPadding(0, 0, 0, 0)
                } else {
                    childLayout.visibility = View.VISIBLE
                    editButton.isSelected = true
                    // Whether the full content is shown is decided by the host list's entry at
                    // pos, using the same null, "null" or empty test as the decode slots. When
                    // that test finds nothing, the summary stays in place.
                    if (activity.items[pos] == null || activity.items[pos].content == null || "" == activity.items[pos].content || "null" == activity.items[pos].content) {
                        contentView.text = item.decodeSummary
                    } else {
                        contentView.text = item.content
                    }
                    contentView.background = ContextCompat.getDrawable(activity, R.drawable.radius_gray2)
                    // An expanded row gets a gray rounded background and a top padding of 10 dp,
                    // converted to pixels for this activity. This visually separates the content
                    // from the header.
                    elLayout.setPadding(0, AppGlobals.dpToPx(10, activity), 0, 0)
                }
                // The final argument is 0 here and 1 in the fragment branch, so the expand
                // listener can tell which host type it was given.
                historyRoot.setOnClickListener(ExpandClickListener(childLayout, contentView, item, editButton, activity, pos, elLayout, 0))
                // Slot numbers 0 to 2 match the three decode slots above. Slot 3 is given to the
                // delete button below, so the same listener class also handles deletion on this
                // host.
                decodeFlyd.setOnClickListener(HistoryItemClickListener(activity, item, pos, 0))
                decodeKerg.setOnClickListener(HistoryItemClickListener(activity, item, pos, 1))
                decodeZg.setOnClickListener(HistoryItemClickListener(activity, item, pos, 2))
                deleteButton.setOnClickListener(HistoryItemClickListener(activity, item, pos, 3))
                // Share uses mode 1 here and mode 4 in the fragment branch, passing the item
                // followed by the host.
                shareButton.setOnClickListener(DreamClickHandler(1, item, activity))
            }
            else -> {
                val historyRoot = view.findViewById<RelativeLayout>(R.id.history_root)
                val childLayout = view.findViewById<LinearLayout>(R.id.child_ll)
                val editButton = view.findViewById<ImageView>(R.id.chat_edit)
                val deleteButton = view.findViewById<ImageView>(R.id.chat_delete)
                val decodeFlyd = view.findViewById<TextView>(R.id.decode_flyd)
                val decodeKerg = view.findViewById<TextView>(R.id.decode_kerg)
                val decodeZg = view.findViewById<TextView>(R.id.decode_zg)
                val titleView = view.findViewById<TextView>(R.id.title)
                val contentView = view.findViewById<TextView>(R.id.content)
                val timeView = view.findViewById<TextView>(R.id.decode_time)
                val hisContent2 = view.findViewById<TextView>(R.id.his_content2)
                val hisContent3 = view.findViewById<TextView>(R.id.his_content3)
                val hisContent4 = view.findViewById<TextView>(R.id.his_content4)
                val elLayout = view.findViewById<LinearLayout>(R.id.el_ll)
                val shareButton = view.findViewById<ImageView>(R.id.chat_share)
                item as ContentResource
                titleView.text = item.title
                contentView.text = item.decodeSummary
                timeView.text = item.createTime
                if (item.grandcontent1 == null || "null" == item.grandcontent1 || "" == item.grandcontent1) {
                    hisContent2.text = (host as HistoryFragment).getString(R.string.history_no_decode)
                    decodeFlyd.visibility = View.VISIBLE
                } else {
                    hisContent2.text = item.grandcontent1
                    decodeFlyd.visibility = View.GONE
                }
                if (item.grandcontent2 == null || "null" == item.grandcontent2 || "" == item.grandcontent2) {
                    hisContent3.text = (host as HistoryFragment).getString(R.string.history_no_decode)
                    decodeKerg.visibility = View.VISIBLE
                } else {
                    hisContent3.text = item.grandcontent2
                    decodeKerg.visibility = View.GONE
                }
                if (item.grandcontent3 == null || "null" == item.grandcontent3 || "" == item.grandcontent3) {
                    hisContent4.text = (host as HistoryFragment).getString(R.string.history_no_decode)
                    decodeZg.visibility = View.VISIBLE
                } else {
                    hisContent4.text = item.grandcontent3
                    decodeZg.visibility = View.GONE
                }
                val fragment = host as HistoryFragment
                // Applies the same expanded-state rule as the activity branch, but reads the
                // fragment's items list.
                val bool = (fragment.items != null && fragment.items[pos] != null) && fragment.items[pos].isLoad
                if (!bool) {
                    childLayout.visibility = View.GONE
                    editButton.isSelected = false
                    contentView.text = item.decodeSummary
                    // fragment.activity is null when the fragment has no host activity. In that
                    // case the background is cleared to null instead of loading a drawable.
                    val activity: FragmentActivity? = fragment.activity
                    contentView.background = if (activity != null) ContextCompat.getDrawable(activity, R.drawable.def_white) else null
                    elLayout.setPadding(0, 0, 0, 0)
                } else {
                    childLayout.visibility = View.VISIBLE
                    editButton.isSelected = true
                    if (fragment.items[pos] == null || fragment.items[pos].content == null || "" == fragment.items[pos].content || "null" == fragment.items[pos].content) {
                        contentView.text = item.decodeSummary
                    } else {
                        contentView.text = item.content
                    }
                    val activity: FragmentActivity? = fragment.activity
                    contentView.background = if (activity != null) ContextCompat.getDrawable(activity, R.drawable.radius_gray2) else null
                    // Unlike the background lines, this passes fragment.activity to dpToPx without
                    // checking it for null.
                    elLayout.setPadding(0, AppGlobals.dpToPx(10, fragment.activity), 0, 0)
                }
                // Passes the fragment as host and 1 as the final argument, the counterpart of the
                // 0 used for the activity host.
                historyRoot.setOnClickListener(ExpandClickListener(childLayout, contentView, item, editButton, fragment, pos, elLayout, 1))
                // On the fragment host, the decode buttons use RewardVideoClickListener with the
                // same slot numbers, 0 to 2.
                decodeFlyd.setOnClickListener(RewardVideoClickListener(fragment, item, pos, 0))
                decodeKerg.setOnClickListener(RewardVideoClickListener(fragment, item, pos, 1))
                decodeZg.setOnClickListener(RewardVideoClickListener(fragment, item, pos, 2))
                // On the fragment host, delete goes through ResourceClickListener's confirm, with
                // the row's position.
                deleteButton.setOnClickListener(ResourceClickListener(fragment, pos, 1))
                // Mode 4 is the fragment counterpart of mode 1 used for the activity host's share
                // button.
                shareButton.setOnClickListener(DreamClickHandler(4, item, fragment))
            }
        }
    }
}
