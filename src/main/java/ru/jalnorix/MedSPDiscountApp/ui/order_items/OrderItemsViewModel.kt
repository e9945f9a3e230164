/*
 * Loads the showcase item behind an order line, then its category's item listing and the
 * thesaurus, and publishes the outcome through itemResult as Loading, then Success or Failure. The
 * first response picks one item, whose cID drives two further requests zipped into one
 * Bundle-and-thesaurus pair. Work runs on the io scheduler and results arrive on the main thread.
 * Each subscription is added to disposables, which onCleared clears.
 */
package ru.jalnorix.MedSPDiscountApp.ui.order_items

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import androidx.core.util.Pair
import androidx.lifecycle.AndroidViewModel
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.jalnorix.MedSPDiscountApp.App
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat
import ru.jalnorix.MedSPDiscountApp.dto.ThesaurusList
import ru.jalnorix.MedSPDiscountApp.dto.item.Item
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrderItem
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV
import ru.jalnorix.MedSPDiscountApp.ui.order_items.model.ItemInfoData
import ru.jalnorix.MedSPDiscountApp.utils.SingleLiveEvent
import ru.jalnorix.MedSPDiscountApp.utils.network.Resource

class OrderItemsViewModel(val app: Application) : AndroidViewModel(app) {
    val itemResult = SingleLiveEvent<Resource<ItemInfoData>>()
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * The lint warning is silenced because the Disposable is kept through onSubscribe instead of
     * the return value.
     */
    @SuppressLint("CheckResult")
    fun loadItemWithCatalogHistory(orderItem: NewOrderItem) {
        // These credentials are read once and reused for all three requests.
        val key = LoginKV.getKey(app)
        val phone = LoginKV.getPhone(app)
        val hash = LoginKV.getHash(app)
        val userId = LoginKV.getUserID(app)
        // Observers see Loading before any request is made.
        itemResult.value = Resource.Loading()

        // flatMap starts the second stage only after this response arrives, since it needs the
        // chosen item's cID.
        App.getApi().loadShowcaseItemsById(key, phone, hash, orderItem.fullItem?.id)
            .flatMap { showCaseItemsList ->
                val fullTargetItem = showCaseItemsList.res.firstOrNull {
                    // A variant matches only when the order's colour name is non-empty and both
                    // colour name and clothId are equal; otherwise the first item is used, and an
                    // empty list makes first() throw into onError.
                    orderItem.fullItem?.colorName?.isNotEmpty() == true && orderItem.fullItem?.colorName == it.colorName && orderItem.fullItem?.clothId == it.clothId
                } ?: showCaseItemsList.res.first()

                // Throwing inside flatMap ends the chain, so onError publishes this message as a
                // Failure.
                if (fullTargetItem.published == "0") throw Error("Этого товара больше нет")

                // zipWith emits once both requests succeed; if either fails, the whole Single
                // fails.
                App.getApi()
                    .loadShowcaseItemsByCID(
                        key,
                        phone,
                        hash,
                        fullTargetItem.cID,
                        userId
                    )
                    .zipWith(
                        App.getApi().loadThesaurus(key, phone, hash)
                    ) { showcaseItemsDto, thesaurusDto ->
                        val thesaurusList = thesaurusDto.res
                        val showcaseItems = showcaseItemsDto.res
                        // the last top-level category that contains the item's category wins
                        val shopCat =
                            thesaurusList.shopCat.lastOrNull {
                                it.children.any { it.id == fullTargetItem.cID }
                            }
                        // The keys written here must match those read back in onSuccess.
                        val bundle = Bundle()
                        bundle.putParcelable("item", fullTargetItem)
                        bundle.putSerializable("shopCat", shopCat)
                        bundle.putParcelableArrayList("showCaseItems", ArrayList(showcaseItems))
                        Pair(bundle, thesaurusList)
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Pair<Bundle, ThesaurusList>> {
                override fun onSubscribe(d: Disposable) {
                    // This lets onCleared cancel a request still in flight.
                    disposables.add(d)
                }

                override fun onSuccess(t: Pair<Bundle, ThesaurusList>) {
                    try {
                        itemResult.value = Resource.Success(
                            ItemInfoData(
                                item = t.first.getParcelable("item")!!,
                                showcaseItems = t.first.getParcelableArrayList<Item>("showCaseItems"),
                                shopCat = t.first.getSerializable("shopCat") as ShopCat?,
                                thesaurusList = t.second
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Failure carries only the throwable's message, which may be null.
                    itemResult.value = Resource.Failure(e.message)
                }

            })
    }


}
