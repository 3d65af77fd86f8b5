/*
 * Handles the buttons on the dream result screen, with action fixed per button. Actions 0 to 2
 * call DreamResultActivity.requestContent with action plus one, so action 1 requests type 2, and
 * while offline each is replaced by a DealDialog. Action 3 closes the screen. Any other action
 * opens LoadingShareDialog with the on-screen analysis, the cached content parts and
 * activity.shareText.
 */
package app.rensavio.listeners;

import android.view.View;

import app.ads.PrefsHelper;
import com.google.gson.Gson;
import app.ui.DealDialog;
import app.ui.LoadingShareDialog;
import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.model.ContentCache;
import com.norrorio.rensavio.ui.DreamResultActivity;

public final class ResultClickListener implements View.OnClickListener {
    // 0, 1 and 2: load content type 1 to 3, 3: back, other: share
    public final int action;
    public final DreamResultActivity activity;

    public ResultClickListener(DreamResultActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // When AppGlobals.networkAvailable is false, the internet_no message replaces the
                // request. Actions 1 and 2 follow the same rule.
                if (!AppGlobals.networkAvailable) {
                    String message = activity.getString(R.string.internet_no);
                    new DealDialog(activity, message).show();
                } else {
                    activity.requestContent(1);
                }
                break;
            case 1:
                if (!AppGlobals.networkAvailable) {
                    String message2 = activity.getString(R.string.internet_no);
                    new DealDialog(activity, message2).show();
                } else {
                    activity.requestContent(2);
                }
                break;
            case 2:
                if (!AppGlobals.networkAvailable) {
                    String message3 = activity.getString(R.string.internet_no);
                    new DealDialog(activity, message3).show();
                } else {
                    activity.requestContent(3);
                }
                break;
            case 3:
                activity.finish();
                break;
            default:
                // Uses the same cachedreamid key format as DecodeResultClickListener, so a dream
                // id maps to the same entry on both screens.
                String json = (String) PrefsHelper.get("", "cachedreamid" + activity.dreamId);
                // If there is no cache entry, or it holds an empty or "null" value, only the text
                // of resultAnalysis is shared. The three content parts stay empty.
                if (json == null || "null".equals(json) || "".equals(json)) {
                    new LoadingShareDialog(activity, activity.binding.resultAnalysis.getText().toString(), "", "", "", activity.shareText).show();
                } else {
                    // Reached only with a non-empty string other than "null". Unlike
                    // DecodeResultClickListener, the cached decode summary is not read here. Each
                    // part below is kept only when it is non-null, non-empty and not the text
                    // "null".
                    ContentCache content = (ContentCache) new Gson().fromJson(json, ContentCache.class);
                    String content1 = "";
                    if ((content.getContent1() != null && content.getContent1().length() != 0) && (!"null".equals(content.getContent1()))) {
                        content1 = content.getContent1();
                    }

                    String content2 = "";
                    if ((content.getContent2() != null && content.getContent2().length() != 0) && (!"null".equals(content.getContent2()))) {
                        content2 = content.getContent2();
                    }

                    String content3 = "";
                    if ((content.getContent3() != null && content.getContent3().length() != 0) && (!"null".equals(content.getContent3()))) {
                        content3 = content.getContent3();
                    }

                    // The resultAnalysis text is always the first share argument, whether or not a
                    // cache entry exists.
                    new LoadingShareDialog(activity, activity.binding.resultAnalysis.getText().toString(), content1, content2, content3, activity.shareText).show();
                }
                break;
        }
    }
}
