/*
 * Screen callbacks that the item presenter drives: the first render with sizes, the article line,
 * the cart count, the per-size total and discount, and the switch to an item shown with its
 * category list.
 */
package ru.jalnorix.MedSPDiscountApp.ui.item;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;
import ru.jalnorix.MedSPDiscountApp.dto.Size;
import ru.jalnorix.MedSPDiscountApp.dto.ThesaurusList;
import ru.jalnorix.MedSPDiscountApp.dto.Total;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;

public interface ItemView {

    void initView(Item item, List<Size> sizes);
    void setArticle(String article);
    void setItemsCount(String count);
    void updateItem(Total total, String discount);
    void showItemWithCatalogHistory(Item itemWithCatalogHistory, List<Item> showCaseItems, ShopCat shopCat, ThesaurusList thesaurusList);

}
