/*
 * Holds the Mine tab's views passed in by its caller. The constructor takes concrete layout types
 * but stores each as View, so callers needing LinearLayout or TextView methods must cast back.
 */
package app.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrorio.rensavio.ui.view.CircleImageView;

/** View binding of layout fragment_mine (the Mine tab), built by MineFragment. */
public final class MineBinding {
    public final View rootLayout;
    public final View avatar;
    public final View userInfoLayout;
    public final View loginLayout;
    public final View ratingLayout;
    public final View shareLayout;
    public final View signOrName;

    /**
     * Assignment is by position, and the four LinearLayout parameters share a type, so swapping
     * two of them compiles and binds the wrong rows.
     */
    public MineBinding(RelativeLayout rootLayout, CircleImageView avatar, LinearLayout userInfoLayout, LinearLayout loginLayout,
                       LinearLayout ratingLayout, LinearLayout shareLayout, TextView signOrName) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.userInfoLayout = userInfoLayout;
        this.loginLayout = loginLayout;
        this.ratingLayout = ratingLayout;
        this.shareLayout = shareLayout;
        this.signOrName = signOrName;
    }
}
