// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplay interface: called members only.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

/** Shows in-app messages. */
public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage message, FirebaseInAppMessagingDisplayCallbacks callbacks);
}
