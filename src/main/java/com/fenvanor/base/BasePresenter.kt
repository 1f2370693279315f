/*
 * Presenter contract: implementers supply a start method with no arguments or result.
 */
package com.fenvanor.base

interface BasePresenter {
    fun start()
}
