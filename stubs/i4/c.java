// Stand-in for the ads SDK's WebView holder: called members only.
package i4;

import android.webkit.WebView;

public final class c {
    public WebView f;
}
