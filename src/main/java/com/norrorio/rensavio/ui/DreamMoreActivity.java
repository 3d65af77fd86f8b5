/*
 * Wires the More screen's buttons to MoreClickListener codes and fills the theme spinner, whose
 * four entries are in the same order as theme numbers 1 to 4. ThemeSpinnerListener receives the
 * screen and the entry labels. applyTheme stores the chosen number and reapplies it through
 * DreamBaseActivity.setupActivity.
 */
package com.norrorio.rensavio.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.lexing.dream.interpretation.R;

import app.ads.PrefsHelper;
import app.databinding.DreamMoreBinding;
import app.rensavio.listeners.MoreClickListener;
import app.rensavio.listeners.ThemeSpinnerListener;

/**
 * More: privacy policy, user agreement, privacy options, subscriptions (MoreClickListener 1, 2, 3,
 * 4; 0 closes) and the theme spinner.
 */
public final class DreamMoreActivity extends AppCompatActivity {
    public DreamMoreBinding binding;
    /** The spinner reports its initial selection once; that callback changes nothing. */
    public boolean ignoreNextSelection = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DreamMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.closeButton.setOnClickListener(new MoreClickListener(this, 0));
        binding.morePrivacy.setOnClickListener(new MoreClickListener(this, 1));
        binding.moreEula.setOnClickListener(new MoreClickListener(this, 2));
        binding.privacyOptionsButton.setOnClickListener(new MoreClickListener(this, 3));
        binding.subscriptionsButton.setOnClickListener(new MoreClickListener(this, 4));

        String[] themes = {getString(R.string.more_them1), getString(R.string.more_them2), getString(R.string.more_them3), getString(R.string.more_them4)};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, themes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.themeSpinner.setAdapter(adapter);
        // The kept theme is shown; none kept (0) shows "follow system".
        int theme = (Integer) PrefsHelper.get(0, "theme");
        // The spinner position is the theme minus one: a stored 3 (dark) selects index 2, and 0
        // selects index 0.
        binding.themeSpinner.setSelection(theme > 0 ? theme - 1 : 0);
        binding.themeSpinner.setOnItemSelectedListener(new ThemeSpinnerListener(this, themes));
    }

    /** Keeps theme (1 follow system, 2 light, 3 dark, 4 battery saver) and applies it to the app's screens. */
    public void applyTheme(int theme) {
        // Storing first matters: setupActivity reads the preference, so reversing these two lines
        // would apply the previous theme.
        PrefsHelper.put(theme, "theme");
        // Passing 0 would be stored but leave the night mode as it was, since setupActivity
        // returns early on 0.
        DreamBaseActivity.setupActivity(this);
    }
}
