package com.fenvanor.ui.home

/**
 * Item types that determine specific home adapter item view holder (UI).
 */
enum class HomeItemType {
    /**
     * Ordinals double as adapter view types, so reordering these changes the type ids.
     */
    HEADER,
    ITEM,
    PERSONALIZED
}
