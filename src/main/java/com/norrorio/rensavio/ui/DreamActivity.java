/*
 * Sets up the standalone dream-input screen. The submit button goes to DreamClickHandler with a
 * busy dialog that is built once and reused on every tap, and a BillingManager is started with its
 * setup listener.
 */
package com.norrorio.rensavio.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lexing.dream.interpretation.R;

import app.billing.BillingManager;
import app.databinding.DreamActivityBinding;
import app.rensavio.listeners.BillingSetupListener;
import app.rensavio.listeners.DreamClickHandler;
import app.ui.LoadingShareDialog;

/** The dream input as a screen of its own: the same submit as the Input tab. */
public final class DreamActivity extends FragmentActivity {
    public DreamActivityBinding binding;
    public BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DreamActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LoadingShareDialog progressDialog = new LoadingShareDialog(this, getString(R.string.dialog_content1));
        // The same handler class serves the sign-up screen with 3; here it gets 0.
        binding.submitButton.setOnClickListener(new DreamClickHandler(0, this, progressDialog));
        billingManager = new BillingManager(this, new BillingSetupListener(this, 0));
    }
}
