/*
 * Builds the result screen from the intent, then starts two independent requests. One is the
 * general reading (type 0) through requestReading, with a busy dialog; the other asks for the
 * grandmaster list through dreamGrandmasters in the device language. Grandmaster taps reach
 * requestContent, which goes straight to onRewardGranted when readingsUnlocked allows it, and
 * through watchRewardedAd with action 1 otherwise. onRewardGranted writes the dream's unlock flag
 * and opens DreamDecodeResultActivity with the extras that screen reads.
 */
package com.norrorio.rensavio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.model.ApplicationInfo;
import com.norrorio.rensavio.model.GrandRecord;
import com.norrorio.rensavio.model.GrandRecordBody;
import com.norrorio.rensavio.model.UserInfo;
import com.norrorio.rensavio.network.MRequest;

import java.util.Locale;

import app.ads.PrefsHelper;
import app.databinding.DreamResultBinding;
import app.rensavio.listeners.ActivityResponseHandler;
import app.rensavio.listeners.DecodeDreamResultHandler;
import app.rensavio.listeners.ResultClickListener;
import app.ui.LoadingShareDialog;

/**
 * 解梦结果: the dream, its general reading and the three grandmasters, whose readings open in
 * DreamDecodeResultActivity behind a rewarded ad for non-members.
 */
public final class DreamResultActivity extends DreamBaseActivity {
    public DreamResultBinding binding;
    public int dreamId;
    public String shareText;
    public String photoUrl1;
    public String photoUrl2;
    public String photoUrl3;
    /** Set when the rewarded ad grants its reward; cleared when a new ad request starts. */
    public boolean rewardEarned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DreamResultBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // A missing dreamid extra yields 0.
        dreamId = getIntent().getIntExtra("dreamid", 0);
        shareText = getIntent().getStringExtra("dreamcontents");
        if (shareText == null) {
            // The same-text shortcut passes only the id: the text is the last one submitted.
            shareText = AppGlobals.lastDreamText;
        }
        ((TextView) binding.dreamText).setText(shareText);
        // ResultClickListener codes 0 to 2 belong to the three grandmaster buttons, 3 to close and
        // 4 to share.
        binding.grandButton1.setOnClickListener(new ResultClickListener(this, 0));
        binding.grandButton2.setOnClickListener(new ResultClickListener(this, 1));
        binding.grandButton3.setOnClickListener(new ResultClickListener(this, 2));
        binding.closeButton.setOnClickListener(new ResultClickListener(this, 3));
        binding.shareButton.setOnClickListener(new ResultClickListener(this, 4));

        LoadingShareDialog dialog = new LoadingShareDialog(this, getString(R.string.dialog_content1));
        dialog.show();
        // Only this request has the dialog; the grandmaster request below runs alongside it
        // without one.
        requestReading(dreamId, 0, new DecodeDreamResultHandler(dialog, this));
        UserInfo userInfo = new UserInfo(AppGlobals.deviceId, 0, (String) PrefsHelper.get("", "usertoken"));
        ApplicationInfo applicationInfo = new ApplicationInfo(AppGlobals.getVersionName(this));
        // The language is the default locale's code, for example "en" for English.
        GrandRecord grand = new GrandRecord(new GrandRecordBody("dreamGrandmasters", "1.0", Locale.getDefault().getLanguage(), applicationInfo, userInfo));
        // ActivityResponseHandler gets code 1 here; the sign-up screen uses the same class with 2.
        new MRequest("https://www.service.example/openai-api/app", new Gson().toJson(grand), new ActivityResponseHandler(this, 1)).execute();
    }

    /**
     * Grandmaster reading 1..3: members and dreams already unlocked get it at once; anyone else
     * first watches a rewarded ad, and onRewardGranted follows the close once the reward is earned.
     */
    public void requestContent(int type) {
        if (readingsUnlocked(dreamId)) {
            onRewardGranted(type);
            return;
        }
        watchRewardedAd(type, 1);
    }

    public void onRewardGranted(int type) {
        // The flag is written before the new screen starts, so readingsUnlocked returns true there
        // and on later taps here, and the ad is skipped.
        PrefsHelper.put(true, "cachedreamvideo" + dreamId);
        Intent intent = new Intent(this, DreamDecodeResultActivity.class);
        // The three keys match what DreamDecodeResultActivity.onCreate reads, and type becomes its
        // first reading.
        intent.putExtra("dreamid", dreamId);
        intent.putExtra("decodetype", type);
        intent.putExtra("dreamcontents", shareText);
        startActivity(intent);
    }
}
