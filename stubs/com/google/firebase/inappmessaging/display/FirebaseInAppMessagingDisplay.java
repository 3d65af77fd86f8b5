// Stand-in for Firebase In-App Messaging's display component (obfuscated static a): called members only.
package com.google.firebase.inappmessaging.display;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

/** Holds the message shown on the current activity, with its callbacks. */
public class FirebaseInAppMessagingDisplay {
    public Activity activity;
    public InAppMessage inAppMessage;
    public FirebaseInAppMessagingDisplayCallbacks callbacks;

    /** Shows the message on the activity: it becomes the display's current message. */
    public static void a(FirebaseInAppMessagingDisplay display, Activity activity, InAppMessage message,
            FirebaseInAppMessagingDisplayCallbacks callbacks) {
        display.activity = activity;
        display.inAppMessage = message;
        display.callbacks = callbacks;
    }
}
