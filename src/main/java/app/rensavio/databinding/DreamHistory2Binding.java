/*
 * Inflates activity_dream_history2 without a parent and looks up its two child views once. The
 * private constructor leaves inflate as the only way to build a binding. A lookup whose id is
 * missing from the layout leaves that field null.
 */
package app.rensavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.ui.view.SwipeFlushView;

/**
 * View binding of layout activity_dream_history2 (DreamHistoryActivity2): the swipe list and the
 * empty view.
 */
public final class DreamHistory2Binding {
    public final View root;
    public final SwipeFlushView swipeFlushView;
    public final LinearLayout emptyLayout;

    private DreamHistory2Binding(View root) {
        this.root = root;
        swipeFlushView = ViewBindings.findChildViewById(root, R.id.history2_swipe);
        emptyLayout = ViewBindings.findChildViewById(root, R.id.history2_empty);
    }

    public View getRoot() {
        return root;
    }

    public static DreamHistory2Binding inflate(LayoutInflater inflater) {
        return new DreamHistory2Binding(inflater.inflate(R.layout.activity_dream_history2, null, false));
    }
}
