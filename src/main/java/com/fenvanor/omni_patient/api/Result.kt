package com.fenvanor.omni_patient.api

/**
 * A generic class that holds either a value or an exception.
 */
sealed class Result<out T> {

    /**
     * T : Any keeps Success data non-null.
     */
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()

    @Suppress("HardCodedStringLiteral")
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
