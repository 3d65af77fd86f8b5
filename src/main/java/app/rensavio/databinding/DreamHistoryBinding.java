package app.rensavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lexing.dream.interpretation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of layout activity_dream_history, shared by the History tab and
 * DreamHistoryActivity: c the banner container, d and g the sticky header's delete and share, i the
 * list, j the sticky header, k the refresh layout, l the title bar, m the empty view, n and o the
 * header's time and title.
 */
public final class DreamHistoryBinding {
    public final RelativeLayout root;
    public final FrameLayout c;
    public final View d;
    public final View g;
    public final RecyclerView i;
    public final RelativeLayout j;
    public final SmartRefreshLayout k;
    public final TitleBarBinding l;
    public final LinearLayout m;
    public final TextView n;
    public final TextView o;

    private DreamHistoryBinding(RelativeLayout root) {
        this.root = root;
        c = ViewBindings.findChildViewById(root, R.id.history_ad);
        d = ViewBindings.findChildViewById(root, R.id.history_header_delete);
        g = ViewBindings.findChildViewById(root, R.id.history_header_share);
        i = ViewBindings.findChildViewById(root, R.id.history_list);
        j = ViewBindings.findChildViewById(root, R.id.history_header);
        k = ViewBindings.findChildViewById(root, R.id.history_refresh);
        l = TitleBarBinding.bind(ViewBindings.findChildViewById(root, R.id.history_title_bar));
        m = ViewBindings.findChildViewById(root, R.id.history_empty);
        n = ViewBindings.findChildViewById(root, R.id.history_header_time);
        o = ViewBindings.findChildViewById(root, R.id.history_header_title);
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static DreamHistoryBinding inflate(LayoutInflater inflater) {
        return new DreamHistoryBinding((RelativeLayout) inflater.inflate(R.layout.activity_dream_history, null, false));
    }
}
