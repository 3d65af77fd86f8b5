// Stand-in for Firebase In-App Messaging's InAppMessage: called members only.
package com.google.firebase.inappmessaging.model;

/** A campaign message to display. */
public class InAppMessage {
}
