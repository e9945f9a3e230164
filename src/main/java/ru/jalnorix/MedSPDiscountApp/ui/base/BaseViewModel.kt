/*
 * Gives view models the application and one shared RxJava subscription container, which is emptied
 * when the view model is cleared.
 */
package ru.jalnorix.MedSPDiscountApp.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel(
        app: Application
) : AndroidViewModel(app) {

    protected val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
