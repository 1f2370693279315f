/*
 * Calls the action with the view every time its layout-change listener fires; the listener is
 * never removed.
 */
@file:JvmName("HeaderItemDecorationKt")

package com.fenvanor.util

import android.view.View

fun View.doOnEachNextLayout(action: (view: View) -> Unit) {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        action(view)
    }
}
