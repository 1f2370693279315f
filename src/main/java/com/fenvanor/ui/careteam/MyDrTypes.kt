/*
 * Declares exactly two constants, TITLE and ITEM, with ordinals 0 and 1.
 */
package com.fenvanor.ui.careteam

enum class MyDrTypes {
    TITLE, ITEM
}
