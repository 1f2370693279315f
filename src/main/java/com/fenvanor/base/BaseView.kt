/*
 * Generic view contract whose implementers are handed their presenter, of type T, through
 * setPresenter.
 */
package com.fenvanor.base

interface BaseView<T> {
    fun setPresenter(presenter: T)
}
