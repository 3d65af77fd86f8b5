/*
 * Inflates activity_dream_more unattached and binds its close button, the two text links, the
 * privacy-options and subscriptions entries and the theme spinner by id, once per inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lexing.dream.interpretation.R;

/**
 * View binding of layout activity_dream_more (the More screen); morePrivacy and moreEula are the
 * privacy and EULA entries.
 */
public final class DreamMoreBinding {
    public final View root;
    public final View closeButton;
    public final TextView morePrivacy;
    public final TextView moreEula;
    public final View privacyOptionsButton;
    public final View subscriptionsButton;
    /**
     * Typed as Spinner, so an adapter and selection listener can be set without a cast.
     */
    public final Spinner themeSpinner;

    /**
     * Each lookup searches the tree under root and takes the first view with that id; a missing id
     * leaves the field null.
     */
    private DreamMoreBinding(View root) {
        this.root = root;
        closeButton = ViewBindings.findChildViewById(root, R.id.more_close);
        morePrivacy = ViewBindings.findChildViewById(root, R.id.more_privacy);
        moreEula = ViewBindings.findChildViewById(root, R.id.more_eula);
        privacyOptionsButton = ViewBindings.findChildViewById(root, R.id.more_privacy_options);
        subscriptionsButton = ViewBindings.findChildViewById(root, R.id.more_subscriptions);
        themeSpinner = ViewBindings.findChildViewById(root, R.id.more_theme_spinner);
    }

    public static DreamMoreBinding inflate(LayoutInflater inflater) {
        return new DreamMoreBinding(inflater.inflate(R.layout.activity_dream_more, null, false));
    }
}
