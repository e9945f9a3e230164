/*
 * Shares draw state between screens, built around loadData, which fetches the draws and makes the
 * first one whose event is still ahead the activeDraw. Setting activeDraw starts a one-second
 * countdown that publishes the remaining seconds to countdown. When the countdown reaches zero, it
 * starts calling loadData every 30 seconds. Once a load shows that the active draw's event has
 * been held, polling stops and onDrawResult fires once. Every subscription is added to
 * compositeDisposable, which reset clears.
 */
package ru.jalnorix.MedSPDiscountApp.ui.draws

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import ru.jalnorix.MedSPDiscountApp.App
import ru.jalnorix.MedSPDiscountApp.dto.draws.toDraw
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV
import ru.jalnorix.MedSPDiscountApp.ui.base.BaseViewModel
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.model.Draw
import ru.jalnorix.MedSPDiscountApp.utils.SingleLiveEvent
import ru.jalnorix.MedSPDiscountApp.utils.network.Resource

class SharedDrawViewModel(val app: Application) : BaseViewModel(app) {

    /**
     * Kept apart so that only the countdown is cancelled when activeDraw changes.
     */
    private var countdownDisposable: Disposable? = null

    private val _draws = MutableLiveData<Resource<List<Draw>>>(Resource.Loading())
    val draws: LiveData<Resource<List<Draw>>>
        get() = _draws

    private val _countdown = MutableLiveData<Long>()
    val countdown: LiveData<Long>
        get() = _countdown

    /**
     * Stop condition for the result polling, set by loadData once the result is seen.
     */
    private var gotDrawResult = false
    val onEnterDraw = SingleLiveEvent<Resource<Draw>>()
    val onDrawResult = SingleLiveEvent<Draw>()

    // A new active draw restarts the countdown
    var activeDraw by Delegates.observable<Draw?>(null) { _, oldValue, newValue ->
        if (newValue != null && oldValue != newValue) {
            countdownDisposable?.dispose()
            startCountDown(newValue.secondsToEvent)
        }
    }

    /**
     * With seconds = 3, interval ticks 0..3 (take 4) one second apart, and these map to 3, 2, 1,
     * 0; after the last value, onComplete starts the polling.
     */
    private fun startCountDown(seconds: Long) {
        Observable.interval(1, TimeUnit.SECONDS)
            .take(1 + seconds)
            .map { seconds - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                    startResultAttempts()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onNext(t: Long) {
                    // Changes the same Draw object in place, so the activeDraw observer does not
                    // fire and the countdown is not restarted.
                    activeDraw?.apply { secondsToEvent = t }
                    _countdown.value = t
                }

                override fun onSubscribe(d: Disposable) {
                    countdownDisposable = d
                    compositeDisposable.add(d)
                }

            })
    }

    // Reloads the draws every 30 seconds until the result arrives
    private fun startResultAttempts() {
        // Cleared first so that an earlier result does not end the new polling at once.
        gotDrawResult = false
        // The initial delay is 0, so the first reload runs as soon as the countdown ends.
        Observable
            .interval(0, 30, TimeUnit.SECONDS)
            .takeUntil { gotDrawResult }
            .doOnEach {
                loadData(false)
            }
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    // Stored so that loadData can stop the polling directly when the result
                    // arrives.
                    counterDisposable = d
                    compositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onNext(t: Long) {

                }
            })
    }

    private var counterDisposable: Disposable? = null

    /** Stops the countdown and the result polling and forgets the draws, as a new ViewModel would. */
    fun reset() {
        // clear disposes every subscription but leaves the container usable for later ones.
        compositeDisposable.clear()
        // The observer ignores null, so no countdown starts here.
        activeDraw = null
        _draws.value = Resource.Loading()
    }

    /**
     * Only a first load sends the active draw's giftId; later loads, including polls, send null.
     */
    fun loadData(isFirstTime: Boolean = false) {
        val key = LoginKV.getKey(app)
        val userID = LoginKV.getUserID(app)
        val hash = LoginKV.getHash(app)
        _draws.postValue(Resource.Loading())
        val single = App.getApi()
            .getDraws(
                key,
                hash,
                userID,
                if (isFirstTime) activeDraw?.giftId else null
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        single
            .map {
                // A null list and null entries are dropped, so a response without draws becomes an
                // empty list.
                it.res?.mapNotNull { d ->
                    d?.toDraw()
                } ?: emptyList()
            }
            .subscribe(object : SingleObserver<List<Draw>> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    _draws.value = Resource.Failure()
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(t: List<Draw>) {
                    if (t.isEmpty())
                        // An empty list is reported as a failure, not as a success.
                        _draws.value = Resource.Failure()
                    else {
                        val activeNotInited = t.firstOrNull { it.secondsToEvent > 0 }
                        if (activeNotInited == null){
                            // With no draw still pending, this looks for the draw that was active;
                            // a non-null eventHeld on it means its result is in.
                            t.firstOrNull{
                                it.giftId == activeDraw?.giftId
                            }?.let {
                                if (it.eventHeld != null){
                                    //result
                                    counterDisposable?.dispose()
                                    gotDrawResult = true
                                    onDrawResult.value = it
                                    activeDraw = null
                                }
                            }
                        }else{
                            // Through the observer, a draw that differs from the current one
                            // cancels the old countdown and starts a new one.
                            activeDraw = activeNotInited
                            if (isFirstTime)
                                onEnterDraw.value = Resource.Success(activeDraw!!)
                            // Shows the full value at once, because the interval's first tick
                            // arrives only after one second.
                            _countdown.value = activeDraw!!.secondsToEvent
                        }
                        // The list is published whether or not an active draw or a result was
                        // found.
                        _draws.value = Resource.Success(t)
                    }
                }
            })
    }
}
