/*
 * Delivers each value set on this LiveData at most once. setValue raises a shared pending flag,
 * and every observer registered here is wrapped so that it forwards a change only if it can
 * atomically clear that flag first. With several observers, only the first to receive a change
 * after a set sees it.
 */
package ru.jalnorix.MedSPDiscountApp.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
        private const val MULTIPLE_OBSERVERS_REGISTERED = "multiple_observers_registered"
    }

    /**
     * Shared by all wrappers; it stays true from a set until one observer consumes it.
     */
    private val pending = AtomicBoolean(false)

    /** Используетьтолько когда требуется передатьнотификацию бездополнительной полезной нагрузки */
    @MainThread
    fun call() {
        // Assigning value goes through the overridden setValue, so the flag is raised even for
        // null.
        value = null
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        super.observe(owner, object : Observer<T> {
            override fun onChanged(data: T) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(data)
                }
            }
        })
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        super.observeForever { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
