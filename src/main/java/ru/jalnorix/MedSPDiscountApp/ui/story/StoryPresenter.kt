/*
 * Sends a "story read" request to the API on the IO scheduler, passing the key, user hash and user
 * id stored for the activity, and remembers success so later calls on the same presenter send
 * nothing.
 */
package ru.jalnorix.MedSPDiscountApp.ui.story

import android.app.Activity
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import ru.jalnorix.MedSPDiscountApp.App
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV

class StoryPresenter(private val activity: Activity) {

    /**
     * Set only in onComplete, so a failed request allows another attempt, and calls made before
     * the first completes each send a request.
     */
    private var isRequestSent = false
    lateinit var disposable: DisposableCompletableObserver
    /**
     * Disposes only the most recent subscription, since each send overwrites the field.
     */
    fun clearDisposable(){
        if (::disposable.isInitialized){
            disposable.dispose()
        }
    }

    fun markStoryShowed(storyId: String){
        if (!isRequestSent){
             disposable = App.getApi().markStoryRead(
                LoginKV.getKey(activity),
                LoginKV.getUserHash(activity),
                LoginKV.getUserID(activity),
                storyId
            ).subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    isRequestSent = true
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
        }
    }
}
