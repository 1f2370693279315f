package com.fenvanor.util

import android.os.Looper

/**
 * Verifies whether the calling thread is the [android.os.Looper.getMainLooper].
 */
fun onMainThread(): Boolean {
    // True only when called on the main thread. A thread with no Looper also gives false.
    return Looper.myLooper() == Looper.getMainLooper()
}
