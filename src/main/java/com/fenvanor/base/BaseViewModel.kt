/*
 * Abstract subclass of AndroidX ViewModel that adds no members, so it cannot be instantiated
 * itself.
 */
package com.fenvanor.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
