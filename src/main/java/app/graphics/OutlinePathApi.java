/*
 * Static helper that sets an Outline's shape from a Path by calling Outline.setPath, which also
 * accepts non-convex paths.
 */
package app.graphics;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlinePathApi {
    @DoNotInline
    public static void applyPath(@NonNull Outline outline, @NonNull Path convexPath) {
        outline.setPath(convexPath);
    }
}
