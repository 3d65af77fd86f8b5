/*
 * Applies a theme when an item is picked in the theme spinner on DreamMoreActivity, mapping the
 * chosen label to theme 1 to 4 through activity.applyTheme.
 */
package app.rensavio.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.ui.DreamMoreActivity;

public final class ThemeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DreamMoreActivity activity;
    public final String[] themes;

    public ThemeSpinnerListener(DreamMoreActivity activity, String[] themes) {
        super();
        this.activity = activity;
        this.themes = themes;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The first selection callback is skipped once
        if (activity.ignoreNextSelection) {
            activity.ignoreNextSelection = false;
            return;
        }
        // themes must list labels in the adapter's order, since position indexes it. A label
        // matching none of more_them1 to more_them4 leaves the theme unchanged.
        if (activity.getString(R.string.more_them1).equals(themes[position])) {
            activity.applyTheme(1);
        } else if (activity.getString(R.string.more_them2).equals(themes[position])) {
            activity.applyTheme(2);
        } else if (activity.getString(R.string.more_them3).equals(themes[position])) {
            activity.applyTheme(3);
        } else if (activity.getString(R.string.more_them4).equals(themes[position])) {
            activity.applyTheme(4);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
