// Stand-in for Google Analytics (Tracker), a cloud service: the app only declares a field of
// this type.
package com.google.android.gms.analytics;

public class Tracker {
}
