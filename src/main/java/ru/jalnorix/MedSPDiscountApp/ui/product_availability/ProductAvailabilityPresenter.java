/*
 * Looks up which stores hold an item and turns the replies into rows for the view. loadData reads
 * the login data from LoginKV and sends one request per available size, or one request without a
 * size. Each reply goes into a PublishSubject, whose subscriber passes the collected replies to
 * buildAvailabilityList. That method merges stores across sizes, puts Moscow first, then Saint
 * Petersburg, then the rest, and labels each row with its sizes or its count. loadData writes
 * withoutSizes and buildAvailabilityList reads it, so loadData must run first.
 */
package ru.jalnorix.MedSPDiscountApp.ui.product_availability;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.AvailabilityListItem;
import ru.jalnorix.MedSPDiscountApp.dto.ListOfStoresContainingProduct;
import ru.jalnorix.MedSPDiscountApp.dto.ListOfStoresContainingProductWithItSize;
import ru.jalnorix.MedSPDiscountApp.dto.Size;
import ru.jalnorix.MedSPDiscountApp.dto.StockItem;
import ru.jalnorix.MedSPDiscountApp.dto.Total;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.utils.onlineShop.OnlineShopUtil;

public class ProductAvailabilityPresenter {

    private ProductAvailabilityView view;
    /**
     * Taken from view.getActivity() once, in the constructor. It is used for string resources and
     * for LoginKV.
     */
    private Context context;
    /**
     * Chooses the row label in buildAvailabilityList: the joined sizes when false, the stock count
     * when true.
     */
    private boolean withoutSizes;
    /**
     * Holds the subject subscriptions. It is cleared after the first delivered result, which
     * unsubscribes so later emissions are dropped.
     */
    private CompositeDisposable disposeBag = new CompositeDisposable();

    public ProductAvailabilityPresenter(ProductAvailabilityView view) {
        this.view = view;
        this.context = view.getActivity();
    }

    /**
     * Maps sizes to integers whose natural order is the display order. "XS"→44 sorts before
     * "M"→48, "XXS"→1 sorts first, and "36-37"→3637 simply joins the two numbers. Any unknown size
     * gives 0, which sorts before everything.
     */
    private int convertLetterSizeToNumberSize(String letterSize) {
        switch (letterSize) {
            case ("XXS"):
                return 1;
            case ("XS"):
                return 44;
            case ("S"):
                return 46;
            case ("M"):
                return 48;
            case ("L"):
                return 50;
            case ("XL"):
                return 52;
            case ("XXL"):
                return 54;
            case ("XXXL"):
                return 58;
            case ("36-37"):
                return 3637;
            case ("38-39"):
                return 3839;
            case ("39-40"):
                return 3940;
            case ("40-41"):
                return 4041;
            case ("41-42"):
                return 4142;
            case ("42-43"):
                return 4243;
            case ("43-44"):
                return 4344;
            case ("44-45"):
                return 4445;
            case ("45-46"):
                return 4546;
            default:
                return 0;
        }
    }

    /**
     * Reverses the map above for every listed value, so "M"→48→"M". Any other number gives "0".
     */
    private String convertNumberSizeToLetterSize(int numberSize) {
        switch (numberSize) {
            case (1):
                return "XXS";
            case (44):
                return "XS";
            case (46):
                return "S";
            case (48):
                return "M";
            case (50):
                return "L";
            case (52):
                return "XL";
            case (54):
                return "XXL";
            case (58):
                return "XXXL";
            case (3637):
                return "36-37";
            case (3839):
                return "38-39";
            case (3940):
                return "39-40";
            case (4041):
                return "40-41";
            case (4142):
                return "41-42";
            case (4243):
                return "42-43";
            case (4344):
                return "43-44";
            case (4445):
                return "44-45";
            case (4546):
                return "45-46";
            default:
                return "0";
        }
    }

    /**
     * Returns the first Total in the item's getFregatData() list whose art equals the given one,
     * or null if none matches. Any exception, such as a null list or a null art, is printed and
     * reported to the view, and then null is returned.
     */
    private Total getTotalByArt(Item item, String art) {
        try {
            List<Total> list = item.getFregatData().getTotal();
            for (Total total : list) {
                if ((total.getArt()).equals(art)) {
                    return total;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.onError();
        }
        return null;
    }

    /**
     * A size counts as a letter size when it does not parse as an int. "48" gives false, while "M"
     * and "36-37" give true, because the hyphen breaks parsing.
     */
    private boolean isLetterSizes(String size) {
        try {
            Integer.parseInt(size);
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Three passes that keep the input order within each group. For example, [B, Moscow-1, SPb-1,
     * Moscow-2] becomes [Moscow-1, Moscow-2, SPb-1, B]. The prefixes are the R.string.Moscow and
     * R.string.SaintPetersburg texts.
     */
    private ArrayList<String> sortShopNamesList(List<String> shopNamesList) {
        ArrayList<String> sortedNamesList = new ArrayList<>();

        for (String name : shopNamesList) {
            if (name.startsWith(context.getString(R.string.Moscow))) sortedNamesList.add(name);
        }

        for (String name : shopNamesList) {
            if (name.startsWith(context.getString(R.string.SaintPetersburg))) sortedNamesList.add(name);
        }

        for (String name : shopNamesList) {
            if (!name.startsWith(context.getString(R.string.SaintPetersburg)) &&
                    !name.startsWith(context.getString(R.string.Moscow)))
                sortedNamesList.add(name);
        }

        return sortedNamesList;
    }

    List<AvailabilityListItem> buildAvailabilityList(List<ListOfStoresContainingProductWithItSize> listOfStoresContainingProductWithItSizes) {
        List<AvailabilityListItem> availabilityItemList = new ArrayList<>();
        Map<String, AvailabilityListItem> map = new HashMap<>();

        try {
            ArrayList<String> shopNamesList = new ArrayList<>();

            // The first time a store appears, it creates a row holding that size and the store's
            // count. Later replies only append their size, so the count always comes from the
            // first reply that listed the store.
            for (ListOfStoresContainingProductWithItSize size : listOfStoresContainingProductWithItSizes) {
                List<StockItem> stockItemList = size.getResponse().getRes().getStocks();
                for (StockItem item : stockItemList) {
                    if (!map.containsKey(item.getStockName())) {
                        // Records store names in first-seen order, which the sort then keeps
                        // within each group.
                        shopNamesList.add(item.getStockName());
                        ArrayList<String> sizes = new ArrayList<>();
                        sizes.add(size.getSize());
                        AvailabilityListItem availabilityItem = new AvailabilityListItem(item.getStockName(), item.getAddr(), sizes, item.getCount());
                        map.put(item.getStockName(), availabilityItem);
                    } else {
                        map.get(item.getStockName()).getSizes().add(size.getSize());
                    }
                }
            }

            ArrayList<String> sortedShopNamesList = sortShopNamesList(shopNamesList);

            if (!withoutSizes) {
                for (String name : sortedShopNamesList) {
                    AvailabilityListItem availabilityItem = map.get(name);

                    List<String> sizes = availabilityItem.getSizes();
                    // Letter or numeric is decided from the store's first size alone, and all of
                    // its sizes are then converted the same way.
                    boolean isLetterSizes = isLetterSizes(sizes.get(0));

                    StringBuilder stringBuilderSizes = new StringBuilder();
                    stringBuilderSizes.append(context.getString(R.string.sizes));

                    ArrayList<Integer> integersSizes = new ArrayList<>();
                    for (String size : availabilityItem.getSizes()) {
                        // Letter sizes become rank numbers so they sort by garment order rather
                        // than alphabetically. ["L","S","XS"] → [50,46,44] → sorted [44,46,50] →
                        // "XS, S, L".
                        integersSizes.add(!isLetterSizes ? Integer.parseInt(size) : Integer.valueOf(convertLetterSizeToNumberSize(size)));
                    }
                    Collections.sort(integersSizes);

                    if (!isLetterSizes) {
                        // Joins with ", " and no trailing separator, so [48, 50] gives the sizes
                        // label followed by "48, 50".
                        for (int i = 0; i < integersSizes.size(); i++) {

                            if (i == integersSizes.size() - 1) {
                                stringBuilderSizes.append(integersSizes.get(i));
                            } else stringBuilderSizes.append(integersSizes.get(i) + ", ");
                        }
                    } else {
                        for (int i = 0; i < integersSizes.size(); i++) {

                            if (i == integersSizes.size() - 1) {
                                stringBuilderSizes.append(convertNumberSizeToLetterSize(integersSizes.get(i)));
                            } else stringBuilderSizes.append(convertNumberSizeToLetterSize(integersSizes.get(i)) + ", ");
                        }
                    }

                    availabilityItem.setStringAllSizes(stringBuilderSizes.toString());
                    availabilityItemList.add(availabilityItem);
                }
            } else {
                for (String name : sortedShopNamesList) {
                    AvailabilityListItem availabilityItem = map.get(name);
                    // Without sizes, the row shows the stock count as its label.
                    availabilityItem.setStringAllSizes(availabilityItem.getCount());
                    availabilityItemList.add(availabilityItem);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            view.onError();
            return null;
        }
        return availabilityItemList;
    }

    public void loadData(Item item, List<Size> sizes) {
        String apiKey = LoginKV.getKey(context);
        String phone = LoginKV.getPhone(context);
        String hash = LoginKV.getHash(context);

        List<Size> sizesAlt = new ArrayList<>();

        // Only sizes flagged available are requested. A null list, or one with no available sizes,
        // falls through to the single no-size request.
        if (sizes != null) {
            for (Size size : sizes) {
                if (size.isAvailable()) sizesAlt.add(size);
            }
        }

        if (!sizesAlt.isEmpty()) {
            withoutSizes = false;
            PublishSubject<ListOfStoresContainingProductWithItSize> publishSubject = PublishSubject.create();
            // buffer emits only after one reply has arrived for every available size. If any
            // request fails or has no Total, the batch never fills and only onError is shown.
            // A reply with empty stocks still fills its slot; if every reply is empty, onError is shown.
            publishSubject.buffer(sizesAlt.size())
                    .subscribe(new Observer<List<ListOfStoresContainingProductWithItSize>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposeBag.add(d);
                        }

                        @Override
                        public void onNext(@NonNull List<ListOfStoresContainingProductWithItSize> listOfStoresContainingProductWithItsTayList) {


                            // A null result here means buildAvailabilityList has already reported
                            // the error. That null reaches onDataLoaded, where the fragment
                            // ignores it.
                            List<AvailabilityListItem> availabilityList = buildAvailabilityList(listOfStoresContainingProductWithItsTayList);
                            if (availabilityList != null && availabilityList.isEmpty()) {
                                view.onError();
                            } else {
                                view.onDataLoaded(availabilityList);
                            }
                            // Clearing disposes this subscription, so the result is delivered to
                            // the view once per loadData call.
                            disposeBag.clear();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            view.onError();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            // One request per available size. Each reply is tagged with its size before entering
            // the subject, and replies are observed on the main thread, so the subject and the
            // view callbacks run there.
            for (Size selectedSize : sizesAlt) {
                // The article is built from the item and the size string, then matched to the
                // item's Total to get the art sent to the API.
                Total total = getTotalByArt(item, OnlineShopUtil.getArticle(item, selectedSize.getSize()));
                if (total != null) {
                    App.getApi().getShopsContainingProduct(apiKey, phone, hash, total.getArt())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DisposableSingleObserver<ListOfStoresContainingProduct>() {

                                @Override
                                public void onSuccess(@NonNull ListOfStoresContainingProduct listOfStoresContainingProduct) {
                                    ListOfStoresContainingProductWithItSize listOfStoresContainingProductWithItSize = new ListOfStoresContainingProductWithItSize(selectedSize.getSize(), listOfStoresContainingProduct);
                                    publishSubject.onNext(listOfStoresContainingProductWithItSize);
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    view.onError();
                                    e.printStackTrace();
                                }
                            });
                } else {
                    view.onError();
                    // Stops sending requests for the remaining sizes once one size has no matching
                    // Total.
                    break;
                }
            }
        } else {
            withoutSizes = true;
            PublishSubject<ListOfStoresContainingProductWithItSize> publishSubject = PublishSubject.create();
            publishSubject.subscribe(new Observer<ListOfStoresContainingProductWithItSize>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    disposeBag.add(d);
                }

                @Override
                public void onNext(@NonNull ListOfStoresContainingProductWithItSize listOfStoresContainingProductWithItSize) {
                    // The single reply is wrapped in a one-element list so buildAvailabilityList
                    // can be reused. Its size is null, and withoutSizes is true, so only the count
                    // is used.
                    List<ListOfStoresContainingProductWithItSize> list = new ArrayList<>();
                    list.add(listOfStoresContainingProductWithItSize);
                    view.onDataLoaded(buildAvailabilityList(list));
                    disposeBag.clear();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();
                    view.onError();
                }

                @Override
                public void onComplete() {

                }
            });
            Total total = getTotalByArt(item, OnlineShopUtil.getArticle(item, null));
            if (total != null) {
                App.getApi().getShopsContainingProduct(apiKey, phone, hash, total.getArt())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<ListOfStoresContainingProduct>() {
                            @Override
                            public void onSuccess(@NonNull ListOfStoresContainingProduct listOfStoresContainingProduct) {
                                // An empty stock list is reported as an error here instead of
                                // being passed on as an empty result.
                                if (!listOfStoresContainingProduct.getRes().getStocks().isEmpty()){
                                    ListOfStoresContainingProductWithItSize listOfStoresContainingProductWithItSize = new ListOfStoresContainingProductWithItSize(null, listOfStoresContainingProduct);
                                    publishSubject.onNext(listOfStoresContainingProductWithItSize);
                                } else {
                                    view.onError();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                view.onError();
                                e.printStackTrace();
                            }
                        });
            } else {
                // The item has no Total for its article, so no request is made.
                view.onError();
            }
        }
    }
}
