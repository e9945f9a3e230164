/*
 * Receives a cart from ShopPresenter for display; ShopFragment implements it.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop;

import ru.jalnorix.MedSPDiscountApp.dto.Cart;

public interface ShopView {
    void setCart(Cart cart);
}
