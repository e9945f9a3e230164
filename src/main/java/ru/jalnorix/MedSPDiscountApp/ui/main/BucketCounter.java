/*
 * Adds a cart-item counter to the bottom navigation bar and keeps it in step with the server. The
 * constructor inflates a counter view into one tab of the bar. updateBucketItems fetches the cart
 * off the main thread and passes the parsed count to the activity's setBucketCount. displayCount
 * is the method that actually shows or hides the number on screen.
 */
package ru.jalnorix.MedSPDiscountApp.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Cart;
import ru.jalnorix.MedSPDiscountApp.dto.CartRes;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;

public class BucketCounter {

    private MainActivity activity;
    private TextView counter;
    private int count;

    public BucketCounter(MainActivity activity, BottomNavigationView bottomNavigationView){
        this.activity = activity;
        // Relies on the bar's first child being the menu view and on the cart tab being its third
        // item (index 2); a different menu layout breaks these casts.
        BottomNavigationMenuView mainNavigation = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        BottomNavigationItemView bucketView = (BottomNavigationItemView) mainNavigation.getChildAt(2);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is true, so the counter is added inside the tab view itself and drawn over
        // its icon.
        View counterLayout = inflater.inflate(R.layout.bucket_counter, bucketView, true);
        counter = counterLayout.findViewById(R.id.bucketCounter);
    }

    void displayCount(int bucketCount){
        count = bucketCount;
        // A count of zero or below hides the counter entirely.
        counter.setVisibility(bucketCount > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped in the display, so 150 shows "99".
        counter.setText(bucketCount > 99 ? "99" : String.valueOf(bucketCount));
    }

    public  void updateBucketItems(){
        DisposableSingleObserver<CartRes> cartObserver =
                new DisposableSingleObserver<CartRes>() {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(@NonNull CartRes cartRes) {
                        Cart res = cartRes.getRes();
                        // A missing cart body leaves the counter unchanged.
                        if (res != null){
                            try {
                                // The server sends the count as text; a value that will not parse
                                // is logged and the counter keeps its old number.
                                int amount = Integer.parseInt(res.getCount());
                                activity.setBucketCount(amount);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                };

        String key = LoginKV.getKey(activity);
        String login = LoginKV.getPhone(activity);
        String hash = LoginKV.getHash(activity);
        String userId = LoginKV.getUserID(activity);
        String userHash = LoginKV.getUserHash(activity);

        // Runs the request on the io scheduler and delivers the result on the main thread, so the
        // observer can safely touch views.
        App.getApi().loadCart(
                key,
                login,
                hash,
                userId,
                userHash,
                true
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cartObserver);
    }
}
