package ru.jalnorix.MedSPDiscountApp.utils.network

/**
 * State of a load shown by a screen: still loading, done with its data, or failed with an
 * optional message.
 */
sealed class Resource<T> {
    class Loading<T> : Resource<T>()
    class Success<T>(val data: T) : Resource<T>()
    class Failure<T>(val message: String? = null) : Resource<T>()
}
