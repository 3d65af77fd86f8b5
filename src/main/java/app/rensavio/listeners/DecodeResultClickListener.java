/*
 * Handles the buttons on the decode result screen, with action fixed per button at construction.
 * Actions 0 and 1 ask DreamDecodeResultActivity.requestContent for one of the other decode types,
 * chosen from activity.mode. Action 2 closes the screen, and any other action builds a share
 * dialog from the result cached as JSON in PrefsHelper. Both requests are replaced by a DealDialog
 * while AppGlobals.networkAvailable is false.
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
import com.norrorio.rensavio.ui.DreamDecodeResultActivity;

public final class DecodeResultClickListener implements View.OnClickListener {
    // 0 and 1: switch the decode type, 2: back, other: share
    public final int action;
    public final DreamDecodeResultActivity activity;

    public DecodeResultClickListener(DreamDecodeResultActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Request type for action 0 when mode is neither 2 nor 3.
        int i = 2;
        switch (action) {
            case 0:
                // When AppGlobals.networkAvailable is false, the internet_no message is shown and
                // no request is made.
                if (!AppGlobals.networkAvailable) {
                    String message = activity.getString(R.string.internet_no);
                    new DealDialog(activity, message).show();
                } else {
                    // Worked cases: mode 1, or any mode other than 2 and 3, requests 2, while mode
                    // 2 or 3 requests 1.
                    switch (activity.mode) {
                        case 2:
                            i = 1;
                            break;
                        case 3:
                            i = 1;
                            break;
                    }
                    activity.requestContent(i);
                }
                break;
            case 1:
                if (!AppGlobals.networkAvailable) {
                    String message2 = activity.getString(R.string.internet_no);
                    new DealDialog(activity, message2).show();
                } else {
                    // Together with action 0 this gives the two types other than the current mode.
                    // Mode 2 requests 3 here and 1 there, mode 3 requests 2 here and 1 there, and
                    // any other mode requests 3 here and 2 there.
                    switch (activity.mode) {
                        case 2:
                            i = 3;
                            break;
                        case 3:
                            i = 2;
                            break;
                        default:
                            i = 3;
                            break;
                    }
                    activity.requestContent(i);
                }
                break;
            case 2:
                activity.finish();
                break;
            default:
                // Share reads the result cached under "cachedreamid" plus the dream id, for
                // example "cachedreamid42". Before any result is cached every part is empty.
                String json = (String) PrefsHelper.get("", "cachedreamid" + activity.dreamId);
                // Gson returns null for a null or empty string, so a missing cache entry falls
                // back to a new ContentCache instead of causing a NullPointerException below.
                ContentCache content = (ContentCache) new Gson().fromJson(json, ContentCache.class);
                if (content == null) content = new ContentCache();
                String summary = "";
                // Each part is kept only if it is non-null, non-empty and not the literal text
                // "null", and otherwise the dialog gets an empty string for it. Unlike
                // ResultClickListener, this screen also takes the summary from the cache rather
                // than from a view.
                if ((content.getDecodeSummarys() != null && content.getDecodeSummarys().length() != 0) && (!"null".equals(content.getDecodeSummarys()))) {
                    summary = content.getDecodeSummarys();
                }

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

                new LoadingShareDialog(activity, summary, content1, content2, content3, activity.shareText).show();
                break;
        }
    }
}
