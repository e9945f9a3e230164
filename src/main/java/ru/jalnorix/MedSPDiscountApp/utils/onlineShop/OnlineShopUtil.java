/*
 * Builds an item's article code from its article, plus the size, cloth id and color index when
 * present, joined by dots.
 */
package ru.jalnorix.MedSPDiscountApp.utils.onlineShop;

import ru.jalnorix.MedSPDiscountApp.dto.item.Item;

public class OnlineShopUtil {

    /**
     * Example: art A1, size 42, empty cloth id and color index 3 give A1.42.3. Each null or empty
     * part is skipped along with its dot.
     */
    public static String getArticle(Item item, String size) {
        StringBuilder result = new StringBuilder();
        result.append(item.getArt());
        if (size != null && !size.isEmpty()) {
            result.append(".");
            result.append(size);
        }
        if (item.getClothId() != null && !item.getClothId().isEmpty()) {
            result.append(".");
            result.append(item.getClothId());
        }
        if (item.getColorIndex() != null && !item.getColorIndex().isEmpty()) {
            result.append(".");
            result.append(item.getColorIndex());
        }
        return result.toString();
    }
}
