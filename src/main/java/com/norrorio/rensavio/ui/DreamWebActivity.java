/*
 * One in-app screen showing a single web page, with its heading and address both taken from the
 * intent that started it.
 */
package com.norrorio.rensavio.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lexing.dream.interpretation.R;

/**
 * Shows one web page (privacy policy, user agreement): the title from the extra "webtitle", the
 * page from the extra "weburl".
 */
public final class DreamWebActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title below comes from the "webtitle" extra; a missing extra gives null, which
        // TextView shows as empty text.
        setContentView(R.layout.activity_dream_web);
        ((TextView) findViewById(R.id.web_title)).setText(getIntent().getStringExtra("webtitle"));
        webView = findViewById(R.id.web_view);
        // Links open inside this screen, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("weburl");
        // Without a "weburl" extra the WebView stays blank and loads nothing.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
