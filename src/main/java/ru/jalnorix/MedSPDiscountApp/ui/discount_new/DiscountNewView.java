/*
 * Callbacks the presenter calls on the main thread: navigation to an item, a showcase or an item
 * with its catalog path, plus data for the screen's sections. setDiscount and setQuickMenu always
 * receive the same data, one after the other.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_new;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.dto.MagazineCollection;
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;
import ru.jalnorix.MedSPDiscountApp.dto.ThesaurusList;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.ui.discount_new.model.DiscountScreenData;

public interface DiscountNewView {
    void openItemScreen(Item item);

    void openShowcaseScreen(ShopCat shopCat);

    void setDiscount(DiscountScreenData discountScreenData);

    void setQuickMenu(DiscountScreenData discountScreenData);

    void onGetInAppOnly(List<Item> itemList);

    void onGetMagazines(MagazineCollection itemList);

    /**
     * shopCat may be null when no top-level category owns the item's category.
     */
    void showItemWithCatalogHistory(final Item inputItem, final List<Item> showCaseItems,
                                    final ShopCat shopCat, final ThesaurusList thesaurusList);

    void onNewGoods(List<Item> items);
}
