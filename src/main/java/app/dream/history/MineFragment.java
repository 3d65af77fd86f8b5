/*
 * Builds the profile screen by inflating fragment_mine and looking up each required child by ID,
 * wrapping them in a MineBinding held in the public binding field. Each row gets a
 * MineClickListener with its own action code. refreshUserInfo runs on every resume and whenever
 * the fragment is shown again. It switches the sign-in text between the stored nickname and a
 * sign-in prompt and swaps its listener to match. It reads binding, so onCreateView must have run
 * first.
 */
package app.dream.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.ads.PrefsHelper;
import app.layouts.MineBinding;
import app.ui.LoadingShareDialog;
import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.ui.view.CircleImageView;

/**
 * 我的
 *
 */


public final class MineFragment extends Fragment {
    public MineBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        OnBackPressedCallback backPressedCallback =
                new FragmentBackCallback(this, 2);
        // Registered with this fragment as owner, the callback with code 2 is active only while
        // the fragment is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root is not attached here and its own layout_
        // attributes are not applied.
        View view = getLayoutInflater().inflate(R.layout.fragment_mine, null, false);

        // id always holds the ID most recently looked up, so when a lookup returns null the code
        // falls through and the exception names that view; e.g. if more_login_up is absent, id is
        // R.id.more_login_up at the throw.
        int id = R.id.more_avatar;
        CircleImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.more_info_ll;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(view, id);
            if (linearLayout1 != null) {
                id = R.id.more_login_up;
                LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.more_rating_ll;
                    LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
                    if (linearLayout3 != null) {
                        id = R.id.more_share_ll;
                        LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
                        if (linearLayout4 != null) {
                            id = R.id.sign_or_name;
                            TextView textView = ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                // The layout root must be a RelativeLayout, otherwise this cast
                                // throws ClassCastException.
                                binding = new MineBinding((RelativeLayout) view, imageView, linearLayout1, linearLayout2,
                                        linearLayout3, linearLayout4, textView);
                                // Code 0 is temporary: onResume calls refreshUserInfo, which
                                // replaces this listener with code 4 or 5.
                                binding.signOrName.setOnClickListener(new MineClickListener(this, 0));
                                if (getContext() != null) {
                                    LoadingShareDialog mProgressDialog = new LoadingShareDialog(getContext(),
                                            "");
                                }
                                binding.ratingLayout.setOnClickListener(new MineClickListener(this, 1));
                                binding.shareLayout.setOnClickListener(new MineClickListener(this, 2));
                                binding.userInfoLayout.setOnClickListener(new MineClickListener(this, 3));

                                return binding.rootLayout;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name string for the missing ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing through a fragment transaction does not trigger onResume, so the user
        // info is refreshed here when the fragment becomes visible again.
        if (!hidden) refreshUserInfo();

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    public void refreshUserInfo() {
        // Uses the same empty-token test as MineClickListener case 3, so the text and the user
        // info row agree on whether the user is logged in.
        if (!"".equals(PrefsHelper.get("", "usertoken"))) {
            String nickName = (String) PrefsHelper.get("", "nickname");
            ((TextView) binding.signOrName).setText(nickName);
            // Logged in, tapping the nickname opens user info (code 4); logged out, it opens login
            // or the offline notice (code 5).
            binding.signOrName.setOnClickListener(new MineClickListener(this, 4));
        } else {
            ((TextView) binding.signOrName).setText(getString(R.string.more_signin_signup));
            binding.signOrName.setOnClickListener(new MineClickListener(this, 5));
        }
    }
}
