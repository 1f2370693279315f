/*
 * Describes one home-screen entry: its type, title, icon by resource id or URL, colors, click
 * listeners and a badge count. The primary constructor takes all of these, with defaults of -1 for
 * the id fields, null for the URL and listeners, and 0 for the badge. The secondary constructors
 * fix some of them to those defaults.
 */
package com.fenvanor.ui.home

import android.view.View

/**
 * badge and shareButtonOnClickListener are the only var properties, and because they are in the
 * primary constructor they take part in equals and hashCode, so changing them after construction
 * changes equality.
 */
data class HomeItems(
    val type: HomeItemType,
    val title: String,
    val titleColorId: Int = -1,
    val iconResId: Int = -1,
    val iconUrl: String? = null,
    val colorResId: Int = -1,
    val listener: View.OnClickListener? = null,
    var badge: Int = 0,
    var shareButtonOnClickListener: View.OnClickListener? = null
) {
    // constructor for an item without an icon url, only with a share button listener
    constructor(
        type: HomeItemType,
        title: String,
        titleColorId: Int = -1,
        iconResId: Int = -1,
        colorResId: Int = -1,
        shareOnClickListener: View.OnClickListener?
    ) : this(
        type = type,
        title = title,
        titleColorId = titleColorId,
        iconResId = iconResId,
        iconUrl = null,
        colorResId = colorResId,
        listener = null,
        badge = 0,
        shareButtonOnClickListener = shareOnClickListener
    )

    // constructor for an item without an icon url
    constructor(
        type: HomeItemType,
        title: String,
        titleColorId: Int = -1,
        iconResId: Int = -1,
        colorResId: Int = -1
    ) : this(
        type = type,
        title = title,
        titleColorId = titleColorId,
        iconResId = iconResId,
        iconUrl = null,
        colorResId = colorResId,
        listener = null,
        badge = 0
    )

    /**
     * Builds an item with a URL icon, where iconResId and titleColorId stay -1 and no share
     * listener is set. For example, an item built with badge 3 keeps that badge and its click
     * listener, but shareButtonOnClickListener is null.
     */
    constructor(
        type: HomeItemType,
        title: String,
        iconUrl: String?,
        colorResId: Int = -1,
        listener: View.OnClickListener? = null,
        badge: Int = 0
    ) : this(
        type = type,
        title = title,
        iconResId = -1,
        iconUrl = iconUrl,
        colorResId = colorResId,
        listener = listener,
        badge = badge
    )
}
