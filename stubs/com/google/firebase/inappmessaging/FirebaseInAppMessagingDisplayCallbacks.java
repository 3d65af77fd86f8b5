// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks: called members only.
package com.google.firebase.inappmessaging;

/** What a display reports back about a message. */
public interface FirebaseInAppMessagingDisplayCallbacks {
}
