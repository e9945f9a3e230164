/*
 * Subscribes this device to Firebase Cloud Messaging topics from a fixed list, or unsubscribes it,
 * and leaves out the general topic when the stored nospam flag is "0". Each request runs
 * asynchronously and only logs its result. Callers therefore receive no outcome, and failed
 * requests are not retried.
 */
package ru.jalnorix.MedSPDiscountApp.repository.network

import android.content.Context
import android.util.Log

import com.google.firebase.messaging.FirebaseMessaging

import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV

class FCMSubscriptionManager {
    companion object{
        private const val TAG = "FCMSubscriptionManager"

        private val allTopics = arrayOf(
            "MedicalService",
            "MedicalServiceActions",
            "MedicalServiceTest",
            "MedicalServiceTech"
        )

        // With nospam "0" the general "MedicalService" topic is skipped
        fun subscribeToAllTopics(context:Context) {
            // Example: a nospam value of "0" gives the other three topics, and any other value
            // gives all four.
            val lstTopics = if (LoginKV.getNoSpam(context) == "0") allTopics.filter { it!="MedicalService" } else allTopics.toList()
            lstTopics.forEach { subscribeToTopic(it) }
        }

        fun subscribeToTopic(topic: String) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "Subscribed to $topic")
                } else {
                    Log.e(TAG, "Subscription to $topic failed", task.exception)
                }
            }
        }

        fun unsubscribeFromAllTopics() {
            // This goes through all four topics whatever the nospam flag is, so the general topic
            // is also left even if the device never joined it.
            allTopics.forEach { unsubscribeFromTopic(it) }
        }

        fun unsubscribeFromTopic(topic: String) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "Unsubscribed from $topic")
                } else {
                    Log.e(TAG, "Unsubscription from $topic failed", task.exception)
                }
            }
        }
    }
}
