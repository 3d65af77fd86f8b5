/*
 * Builds the dream-entry screen: onCreateView inflates DreamActivityBinding, wires each control to
 * listener objects that receive this fragment, and creates a BillingManager whose setup result
 * goes to a BillingSetupListener. The public binding and billingManager fields are how those
 * listeners reach back into the screen, so they are set up before any tap can reach a listener.
 * onAttach registers a back-press callback. onResume shows or hides the member icon from the
 * stored IS_MEMBER flag each time the screen returns to the foreground.
 */
package app.dream.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ads.PrefsHelper;
import app.billing.BillingManager;
import app.rensavio.listeners.BillingSetupListener;
import app.rensavio.listeners.DreamClickHandler;
import app.rensavio.listeners.DreamTextWatcher;
import app.databinding.DreamActivityBinding;
import app.ui.LoadingShareDialog;
import com.lexing.dream.interpretation.R;

/**
 * 输入梦境以及查询结果
 *
 */
public final class DreamInputFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public DreamActivityBinding binding;


    public BillingManager billingManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        OnBackPressedCallback backPressedCallback =
                new FragmentBackCallback(this, 1);
        // Passing this fragment as lifecycle owner makes the dispatcher enable the callback only
        // while the fragment is started and drop it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container parameters are ignored; the fragment's own inflater is used
        // and the root is returned without being attached.
        binding = DreamActivityBinding.inflate(getLayoutInflater());
        LoadingShareDialog progressDialog = null;
        // Without a context the dialog stays null, and DreamClickHandler receives that null.
        if (getContext() != null)
            progressDialog = new LoadingShareDialog(getContext(), getString(R.string.dialog_content1));
        // This write runs on every view creation, not only the first one.
        PrefsHelper.put("1", "first");

        // The button next to the input is only shown while the input holds text
        if ("".equals(binding.dreamInput.getText().toString()))
            binding.clearButton.setVisibility(View.GONE);
        else
            binding.clearButton.setVisibility(View.VISIBLE);

        // The integer tells the shared listener class which control it serves; the clear button
        // uses DEFAULT_VALUE (0) and the icons use 1 to 4.
        binding.clearButton.setOnClickListener(new DreamInputClickListener(this, DEFAULT_VALUE));
        binding.memberIcon.setOnClickListener(new DreamInputClickListener(this, 1));
        binding.dreamInput.addTextChangedListener(new DreamTextWatcher(this,1));
        binding.optionIcon.setOnClickListener(new DreamInputClickListener(this, 2));
        binding.submitButton.setOnClickListener(new DreamClickHandler(5, this, progressDialog));
        binding.moreIcon.setOnClickListener(new DreamInputClickListener(this, 3));
        // Created here rather than in onAttach, so each recreation of the view replaces the
        // previous BillingManager.
        billingManager = new BillingManager(getActivity(), new BillingSetupListener(this, 1));
        binding.pickerIcon.setOnClickListener(new DreamInputClickListener(this, 4));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored value is cast to Boolean; with no stored entry, the default false keeps the
        // icon visible.
        if ((Boolean) PrefsHelper.get(false, "IS_MEMBER")) {
            binding.memberIcon.setVisibility(View.GONE);
        } else
            binding.memberIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
