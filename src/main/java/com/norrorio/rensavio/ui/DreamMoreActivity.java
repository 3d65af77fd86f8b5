package com.norrorio.rensavio.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.vu;

/**
 * More: privacy policy, user agreement, privacy options, subscriptions and the theme.
 */
public final class DreamMoreActivity extends AppCompatActivity {
    public static int initMarker;

    public vu binding;
    /** The spinner reports its initial selection once; that callback changes nothing. */
    public boolean ignoreNextSelection = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = vu.inflate(getLayoutInflater());
        setContentView(binding.root);
    }

    /** Keeps theme (1 follow system, 2 light, 3 dark, 4 battery saver) and applies it to the app's screens. */
    public void applyTheme(int theme) {
    }
}
