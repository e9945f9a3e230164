/*
 * Checks how getArticle joins art, size, clothId and colorIndex with dots. A null or empty size
 * and an empty clothId are left out. Items come from JSON through Gson, so fields missing from the
 * JSON stay unset.
 */
package ru.jalnorix.MedSPDiscountApp.utils.onlineShop;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import ru.jalnorix.MedSPDiscountApp.dto.item.Item;

public class OnlineShopUtilTest {

    @Test
    public void articleJoinsArtSizeClothAndColourSkippingEmptyParts() {
        Gson gson = new Gson();
        Item full = gson.fromJson("{\"art\":\"A1\",\"clothId\":\"7\",\"colorIndex\":\"3\"}", Item.class);
        Item plain = gson.fromJson("{\"art\":\"A1\",\"clothId\":\"\"}", Item.class);

        // A1, the size 48, clothId 7 and colorIndex 3.
        assertEquals("A1.48.7.3", OnlineShopUtil.getArticle(full, "48"));
        assertEquals("A1.7.3", OnlineShopUtil.getArticle(full, null));
        // colorIndex is absent from plain's JSON, and the empty clothId is skipped as well.
        assertEquals("A1.48", OnlineShopUtil.getArticle(plain, "48"));
        assertEquals("A1", OnlineShopUtil.getArticle(plain, ""));
    }
}
