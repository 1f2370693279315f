// Stand-in for Firebase Cloud Messaging (RemoteMessage), a cloud service: the type of a received
// message; the app reads nothing from it.
package com.google.firebase.messaging;

public final class RemoteMessage {
}
