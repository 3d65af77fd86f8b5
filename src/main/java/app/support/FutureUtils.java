/*
 * Static one-line helpers that wrap Android HTML parsing, first-locale lookup and
 * CompletableFuture completion.
 */
package app.support;

import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public abstract class FutureUtils {
    /**
     * Legacy mode separates block-level elements with blank lines.
     */
    public static Spanned fromHtml(final String s) {
        return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Returns whatever LocaleList.get gives for index 0.
     */
    public static Locale firstLocale(final LocaleList localeList) {
        return localeList.get(0);
    }

    /**
     * As with CompletableFuture.complete, a future that has already completed is left unchanged,
     * and the boolean result is discarded.
     */
    public static void completeWithValue(final CompletableFuture completableFuture, final Object o) {
        completableFuture.complete(o);
    }

    public static void completeWithThrowable(final CompletableFuture completableFuture, final Throwable completionException) {
        completableFuture.completeExceptionally(completionException);
    }

    /**
     * Same as completeWithThrowable but accepts only an HttpException.
     */
    public static void completeWithHttpError(final CompletableFuture completableFuture, final HttpException completionException) {
        completableFuture.completeExceptionally(completionException);
    }
}
