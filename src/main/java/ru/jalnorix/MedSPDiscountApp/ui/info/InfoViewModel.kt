/*
 * Fetches the info list once, when the view model is created, using credentials read from LoginKV,
 * and exposes the result as LiveData wrapped in Resource. The value starts as Loading, so an
 * observer attached before the request finishes still sees the spinner state. The request runs on
 * the io scheduler and its result is delivered on the main thread, where the LiveData value is set
 * directly.
 */
package ru.jalnorix.MedSPDiscountApp.ui.info

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.jalnorix.MedSPDiscountApp.App
import ru.jalnorix.MedSPDiscountApp.dto.info.InfoItem
import ru.jalnorix.MedSPDiscountApp.dto.info.toInfoItem
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV
import ru.jalnorix.MedSPDiscountApp.ui.base.BaseViewModel
import ru.jalnorix.MedSPDiscountApp.utils.network.Resource

class InfoViewModel(val app: Application) : BaseViewModel(app) {

    private val _infoItems = MutableLiveData<Resource<List<InfoItem>>>(Resource.Loading())
    val infoItems: LiveData<Resource<List<InfoItem>>> = _infoItems

    init {
        loadInfo()
    }

    private fun loadInfo(){
        val key = LoginKV.getKey(app)
        val userID = LoginKV.getUserID(app)
        val hash = LoginKV.getHash(app)

        App.getApi().getInfo(key, hash, userID)
            .map {
                // A null res gives an empty list, and null entries are dropped, so [a, null, b]
                // yields two items.
                it.res?.map { it?.toInfoItem() }?.filterNotNull() ?: listOf()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<InfoItem>> {
                override fun onSubscribe(d: Disposable) {
                    _infoItems.value = Resource.Loading()
                    // The subscription is kept in the base class's compositeDisposable.
                    compositeDisposable.add(d)
                }

                override fun onSuccess(response: List<InfoItem>) {
                    _infoItems.value = Resource.Success(response)
                }

                override fun onError(error: Throwable) {
                    // The error is only logged; Failure is sent with no message, so the screen can
                    // show only a generic error.
                    error.printStackTrace()
                    _infoItems.value = Resource.Failure()
                }
            })
    }

}
