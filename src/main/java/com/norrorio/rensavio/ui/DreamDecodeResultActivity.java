/*
 * Shows one reading at a time. onCreate opens the type named in the intent without any gate. Each
 * later switch goes through requestContent, which either calls onRewardGranted directly or routes
 * through watchRewardedAd with action 0, so the reward comes back to this screen. onRewardGranted
 * here does not write the unlock flag; DreamResultActivity writes it before starting this screen,
 * so a screen opened from there switches without an ad.
 */
package com.norrorio.rensavio.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.lexing.dream.interpretation.R;

import app.databinding.DreamDecodeResultBinding;
import app.rensavio.listeners.DecodeOrNicknameHandler;
import app.rensavio.listeners.DecodeResultClickListener;
import app.ui.LoadingShareDialog;

/**
 * One grandmaster's reading (decode type 1..3) of one dream. The other two grandmasters are one
 * tap away, behind the same rewarded-ad gate as on the result screen.
 */
public final class DreamDecodeResultActivity extends DreamBaseActivity {
    public DreamDecodeResultBinding binding;
    public int dreamId;
    /** The grandmaster (decode type 1..3) whose reading is shown. */
    public int mode;
    public String shareText;
    public boolean rewardEarned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DreamDecodeResultBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // A missing dreamid extra yields 0, and a missing decodetype extra below yields type 1.
        dreamId = getIntent().getIntExtra("dreamid", 0);
        shareText = getIntent().getStringExtra("dreamcontents");
        binding.switchButton1.setOnClickListener(new DecodeResultClickListener(this, 0));
        binding.switchButton2.setOnClickListener(new DecodeResultClickListener(this, 1));
        binding.closeButton.setOnClickListener(new DecodeResultClickListener(this, 2));
        binding.shareButton.setOnClickListener(new DecodeResultClickListener(this, 3));
        onRewardGranted(getIntent().getIntExtra("decodetype", 1));
    }

    /** Members and unlocked dreams switch at once; anyone else watches a rewarded ad first. */
    public void requestContent(int type) {
        if (readingsUnlocked(dreamId)) {
            onRewardGranted(type);
            return;
        }
        watchRewardedAd(type, 0);
    }

    /**
     * Asks the server for the reading of decode type {@code type} and shows it in
     * binding.decodeContent.
     */
    public void onRewardGranted(int type) {
        // mode is updated before the request, so it names the requested type even while the reply
        // is pending.
        mode = type;
        ((TextView) binding.title).setText(getString(R.string.decode_grandmaster_title, type));
        // Clearing first keeps the previous grandmaster's text from showing under the new title
        // while the new reading loads.
        binding.decodeContent.setText("");
        LoadingShareDialog dialog = new LoadingShareDialog(this, getString(R.string.dialog_content1));
        dialog.show();
        requestReading(dreamId, type, new DecodeOrNicknameHandler(0, dialog, this));
    }
}
