/*
 * Loads and edits the signed-in user's cart through the app API and passes each result to a
 * ShopView. Every call reads the same five credentials from LoginKV, runs the request on the io
 * scheduler and delivers the result on the main thread. The result goes to an observer from
 * getCartObserver, which stores the cart and forwards it. Only the load request is kept in the
 * disposable field, and only that one is disposed by clearDisposable.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop;

import android.app.Activity;

import androidx.annotation.NonNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.dto.Cart;
import ru.jalnorix.MedSPDiscountApp.dto.CartItem;
import ru.jalnorix.MedSPDiscountApp.dto.CartRes;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;

public class ShopPresenter {
    /**
     * Holds only the loadCart subscription. While it is non-null, further loadCart calls do
     * nothing.
     */
    private DisposableSingleObserver disposable;
    private Activity activity;
    private ShopView shopView;
    private Cart cart;

    ShopPresenter(Activity activity, ShopView shopView) {
        this.activity = activity;
        this.shopView = shopView;
    }

    /**
     * Builds a fresh observer for each request. Each observer writes the shared cart field before
     * forwarding it, so getCart returns whichever response arrived last.
     */
    private DisposableSingleObserver<CartRes> getCartObserver() {
        return new DisposableSingleObserver<CartRes>() {

                    @Override
                    public void onSuccess(@NonNull CartRes cartRes) {
                        cart = cartRes.getRes();
                        // A null response, or null or empty items, becomes a zero cart, so the
                        // view can parse "0" for the count and the sum.
                        if(cart == null || cart.getCartItems() == null || cart.getCartItems().isEmpty()){
                            cart = new Cart();
                            cart.setCount("0");
                            cart.setDiscount("0");
                            cart.setSum("0");
                            cart.setSumDiscount("0");
                            cart.setCartItems(new ArrayList<>());
                        }
                        setCart(cart);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors keep the last known cart, or produce an empty one if none has
                        // arrived yet, so the view leaves its loading state.
                        if (cart == null) {
                            cart = new Cart();
                            cart.setCount("0");
                            cart.setDiscount("0");
                            cart.setSum("0");
                            cart.setSumDiscount("0");
                            cart.setCartItems(new ArrayList<>());
                        }
                        setCart(cart);
                        e.printStackTrace();

                    }
                };
    }

    private void setCart(Cart cart){
        shopView.setCart(cart);
    }

    /**
     * Disposing stops onSuccess and onError of the load request from reaching the view.
     */
    public void clearDisposable(){
        if(disposable != null){
            disposable.dispose();
            // Set to null so the next loadCart starts a new request.
            disposable = null;
        }
    }

    /**
     * The server answers with the whole cart, which goes through the same observer path, so the
     * full list is redrawn. The local variable shadows the field, so the field and the loadCart
     * guard are left untouched.
     */
    void updateCartItem(CartItem cartItem, String newSum) {
        DisposableSingleObserver<CartRes> disposable = getCartObserver();
        String key = LoginKV.getKey(activity);
        String phone = LoginKV.getPhone(activity);
        String hash = LoginKV.getHash(activity);
        String userHash = LoginKV.getUserHash(activity);
        String id = LoginKV.getUserID(activity);
        // Argument order is key, phone, hash, id, userHash. The id comes before the userHash.
        App.getApi().changeCartItem(key, phone, hash, id, userHash, cartItem.getArt(), newSum, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposable);
    }

    /**
     * Same flow as updateCartItem, but deletes the item by its article.
     */
    void removeCartItem(CartItem cartItem) {
        DisposableSingleObserver<CartRes> disposable = getCartObserver();
        String key = LoginKV.getKey(activity);
        String phone = LoginKV.getPhone(activity);
        String hash = LoginKV.getHash(activity);
        String userHash = LoginKV.getUserHash(activity);
        String id = LoginKV.getUserID(activity);
        App.getApi().deleteCartItem(key, phone, hash, id, userHash, cartItem.getArt(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposable);
    }


    /**
     * The field is not reset on success or error. After the first request completes it stays set,
     * so only clearDisposable lets loading run again.
     */
    void loadCart() {
        if(disposable != null)
            return;
        disposable = getCartObserver();
        String key = LoginKV.getKey(activity);
        String phone = LoginKV.getPhone(activity);
        String hash = LoginKV.getHash(activity);
        String userHash = LoginKV.getUserHash(activity);
        String id = LoginKV.getUserID(activity);
        App.getApi().loadCart(key, phone, hash, id, userHash, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposable);
    }

    /**
     * Null until the first response or error has arrived.
     */
    public Cart getCart() {
        return cart;
    }
}
