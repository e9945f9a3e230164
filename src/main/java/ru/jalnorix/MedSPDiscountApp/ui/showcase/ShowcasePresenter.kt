/*
 * Shows a product showcase: items are fetched from the API, either by search text or by cID, on an
 * io thread and kept in showcaseItems along with the highest list price. loadShowcaseItems reuses
 * that cached list when it is not empty, and skips a new request while the disposable field is
 * set; clearDisposable cancels the request and clears the field. filterItems stores the given
 * filters, and an item is kept only if it passes all four checks: price, sizes, colors and brands.
 * Whenever items arrive, filters.priceTo is reset to maxPrice, so a price range the user never
 * changed counts as no filter.
 */
package ru.jalnorix.MedSPDiscountApp.ui.showcase

import android.app.Activity
import android.os.Bundle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import ru.jalnorix.MedSPDiscountApp.App
import ru.jalnorix.MedSPDiscountApp.dto.ItemRes
import ru.jalnorix.MedSPDiscountApp.dto.item.Item
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV
import ru.jalnorix.MedSPDiscountApp.ui.filters.model.Filters
import ru.jalnorix.MedSPDiscountApp.ui.item.ItemFragment
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity

class ShowcasePresenter (private val activity: Activity, private val showcaseView: ShowcaseView){
    /**
     * Set when a request is subscribed and cleared only by clearDisposable, so it also stays set
     * after the request completes.
     */
    private var disposable: DisposableSingleObserver<ItemRes>? = null

    //список отображаемых в списке товаров
    var showcaseItems = listOf<Item>()

    //список отфильтрованых товаров, если фильтры применены
    var filteredShowcaseItems = listOf<Item>()

    //максимальная цена среди товаров
    var maxPrice = 0

    //фильтры
    var filters = Filters()


    //функция поиска в списке товаров с одинаковым идентификационным номером
    private fun searchById(allShowcaseItems: List<Item>?, searchText: String): ArrayList<Item> {
        // Matches are exact and case-sensitive, and a null list gives an empty result.
        val items = ArrayList<Item>()
        allShowcaseItems?.forEach {
            if (it.cID == searchText) {
                items.add(it)
            }
        }
        return items
    }

    private fun setShowcaseItems(searchMode: String, query: String) {
        // "ID" shows only the cached items whose cID equals the query, and "QUERY" shows the whole
        // cached list; any other mode leaves the view unchanged.
        when (searchMode) {
            "ID" -> showcaseView.setShowcaseItems(searchById(showcaseItems, query))
            "QUERY" -> showcaseView.setShowcaseItems(showcaseItems)
        }
    }
    //функция отчищающая поток
    fun clearDisposable(){
            // Disposing the observer cancels a pending request, so neither onSuccess nor onError
            // runs afterwards.
            if (disposable != null) disposable!!.dispose()
        disposable = null
    }
    //функция фильтрации товаров
    fun filterItems(filters: Filters) {
        // Stored first because isFiltersEmpty reads the field, not the parameter.
        this@ShowcasePresenter.filters = filters
        if (!isFiltersEmpty()) {
            val filteredItems = mutableListOf<Item>()
            showcaseItems.forEach { showcaseItem ->

                val isPriceInPriceRange = if (filters.priceFrom == 0 && filters.priceTo == maxPrice)
                    // The default range of 0 to maxPrice accepts every item, even one whose price
                    // can't be parsed.
                    true else {
                    val min = filters.priceFrom
                    // A priceTo of 0 means there is no upper limit, so priceFrom 500 with priceTo
                    // 0 keeps every item priced 500 or more.
                    val max = if (filters.priceTo != 0) filters.priceTo else Int.MAX_VALUE
                    try {
                        // Используем дискаунтную цену, если доступна
                        val priceWidthDiscount = showcaseItem.priceWidthDiscount ?: showcaseItem.price

                        // The discounted price is used when present. A null price gives false, and
                        // text such as "12.5" makes toInt throw, which the catch below turns into
                        // excluding the item.
                        priceWidthDiscount?.trim()?.toInt()?.let { priceInt ->
                            min <= priceInt && priceInt <= max
                        } ?: false
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        false
                    }
                }

                // Фильтрация товара по размерам
                // 1) Проверяем по списку доступных (available) размеров
                // 2) Проверяем по полю total из fregatData
                val isFoundSizes = if (filters.sizes.isEmpty()) true else {
                    // 1) Проверка по доступным размерам
                    val isAnySizeAvailable = filters.sizes.any { showcaseItem.sizes?.contains(it) == true }

                    // 2) Проверка по fregatData?.total, если первая проверка прошла
                    if (isAnySizeAvailable) {
                        // A size is confirmed only by a total entry whose art carries that size
                        // after the first dot and whose count is above zero; for example, art
                        // "123.42" with count "3" confirms size "42". If there is no total list,
                        // the item is dropped.
                        showcaseItem.fregatData?.total?.any { total ->
                            total.art
                                ?.takeIf { it.isNotBlank() }
                                ?.trim()
                                ?.let { art ->
                                    try {
                                        val sizePart = art.split(".").getOrNull(1)
                                        // A null count throws here and is caught, so the item
                                        // fails the size check.
                                        sizePart in filters.sizes && total.count!!.toInt() > 0
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        false
                                    }
                                } ?: false
                        } ?: false
                    } else false
                }


                val isFoundColors = if (filters.colors.isEmpty()) true else {
                    // Compares the trimmed item value to each chosen entry for an exact match.
                    filters.colors.any { showcaseItem.colorName?.trim() == it }
                }
                val isFoundBrands = if (filters.brands.isEmpty()) true else {
                    filters.brands.any { showcaseItem.brandName?.trim() == it }
                }
                // All four criteria must hold.
                if (isPriceInPriceRange && isFoundSizes && isFoundColors && isFoundBrands) {
                    filteredItems.add(showcaseItem)
                }
            }
            filteredShowcaseItems = filteredItems
            showcaseView.setShowcaseItems(filteredShowcaseItems)
            showcaseView.setFoundNothingTextVisible(filteredShowcaseItems.isEmpty())
            showcaseView.setFilterActiveIndicatorVisible(true)
        } else {
            showcaseView.setShowcaseItems(showcaseItems)
            showcaseView.setFilterActiveIndicatorVisible(false)
            showcaseView.setFoundNothingTextVisible(false)
        }
    }

    fun isFiltersEmpty(): Boolean {
        // Filters count as active when any size, color or brand is chosen, or when the price range
        // differs from 0 to maxPrice; for example, priceTo 0 with maxPrice 900 counts as active.
        return !(filters.sizes.isNotEmpty() || filters.colors.isNotEmpty() || filters.brands.isNotEmpty()
                || filters.priceFrom != 0 || filters.priceTo != maxPrice)
    }

    //функция для загрузки списка товаров
    fun loadShowcaseItems(searchMode: String, query: String) {
        //если список товаров непустой
        if (showcaseItems.isNotEmpty()) {
            //устанавливам список
            setShowcaseItems(searchMode, query)
            return
        }
        // загрузка уже выполняется
        if (disposable != null) return
        // Results arrive on the main thread because of observeOn below, so the view can be updated
        // directly.
        disposable = object: DisposableSingleObserver<ItemRes>() {
            override fun onSuccess(itemRes: ItemRes) {
                showcaseItems = itemRes.res
                // Uses the list price, not the discounted one; prices that can't be parsed count
                // as 0, and an empty list gives 0.
                maxPrice = itemRes.res.map { it.price?.toIntOrNull() ?: 0 }.maxOrNull() ?: 0
                // Keeps the untouched price range equal to 0 to maxPrice, so isFiltersEmpty still
                // reports no filter.
                filters.priceTo = maxPrice
                setShowcaseItems(searchMode, query)
            }

            override fun onError(err: Throwable) {
                err.printStackTrace()
                // Only reached when the cache was empty before the request, so the view gets an
                // empty list.
                setShowcaseItems(searchMode, query)
            }
        }
        var apiObservable = App.getApi()
                .run {
                    // Credentials are read from LoginKV again on every request.
                    val key = LoginKV.getKey(activity)
                    val phone = LoginKV.getPhone(activity)
                    val hash = LoginKV.getHash(activity)
                    val userID = LoginKV.getUserID(activity)
                    val isQuery = searchMode == "QUERY"
                    if (isQuery)
                        loadShowcaseItemsBySearch(key, phone, hash, query, userID)
                    else
                        loadShowcaseItemsByCID(key, phone, hash, query, userID)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Subscribing with the stored observer lets clearDisposable cancel this request.
        apiObservable.subscribe(disposable!!)

    }

    //функция которая вызывается при нажатии по тому или иному товару
    fun openShowcaseItem(showcaseItem: Item?, labelCurrentName: String?) {
        // The tapped item and the current label are passed to ItemFragment under these keys.
        val args = Bundle().apply {
            putParcelable("ITEM", showcaseItem)
            putString("LABEL_PREVIOUS", labelCurrentName)
        }
        val itemFragment = ItemFragment().apply {
            arguments = args
        }
        (activity as MainActivity).addFragmentOnTop(itemFragment)
    }

    /**
     * Fills the cache from items given by the caller instead of the API, and resets maxPrice and
     * priceTo the same way onSuccess does; it leaves disposable and the other filter fields
     * unchanged.
     */
    fun prepareShowCaseItems(items: List<Item>) {
        showcaseItems = items
        maxPrice = items.map { it.price?.toIntOrNull() ?: 0 }.maxOrNull() ?: 0
        filters.priceTo = maxPrice
        showcaseView.setShowcaseItems(showcaseItems)
    }
}
