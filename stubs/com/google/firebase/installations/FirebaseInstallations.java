// Stand-in for Firebase Installations' FirebaseInstallations: called members only. The installation
// id is made once and kept in the app's preferences.
package com.google.firebase.installations;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstallations {
    private static FirebaseInstallations instance;

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    public synchronized Task<String> getId() {
        SharedPreferences preferences = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("firebase_installations", 0);
        String id = preferences.getString("fid", null);
        if (id == null) {
            // This makes a 32-character hex id, whereas real Firebase installation ids are
            // 22-character base64 strings registered with the backend.
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("fid", id).apply();
        }
        return Tasks.forResult(id);
    }
}
