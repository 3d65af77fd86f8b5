package com.norrorio.rensavio.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.DreamUserInfoBinding;

/**
 * The signed-in user's account: nickname, password, log out, delete.
 */
public final class DreamUserInfoActivity extends AppCompatActivity {
    public static int flag;

    public DreamUserInfoBinding binding;
    /** The open change dialog (nickname or password). */
    public Dialog dialog;
    /** progressDialog and loadingDialog are the one busy dialog: shown under one name, dismissed under the other. */
    public Dialog progressDialog;
    public Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DreamUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
    }

    /** Deletes the account on the server; password is the account's, or "0" for Google and Facebook accounts. */
    public void deleteAccount(String password) {
    }
}
