/*
 * Static helper that sets an Outline's shape from a convex Path by calling Outline.setConvexPath
 * directly.
 */
package app.graphics;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlineConvexPathApi {
    @DoNotInline
    public static void applyConvexPath(@NonNull Outline outline, @NonNull Path convexPath) {
        outline.setConvexPath(convexPath);
    }
}
