/*
 * Adds a badge to the fourth bottom-navigation tab (index 3) and lets the main activity show or
 * hide it.
 */
package ru.jalnorix.MedSPDiscountApp.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.jalnorix.MedSPDiscountApp.R;

public class CabinetBadge {

    private MainActivity activity;
    private TextView badge;

    public CabinetBadge(MainActivity activity, BottomNavigationView bottomNavigationView){
        this.activity = activity;
        BottomNavigationMenuView mainNavigation = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        // Depends on the cabinet tab being at index 3 of the bar's menu view.
        BottomNavigationItemView cabinetView = (BottomNavigationItemView) mainNavigation.getChildAt(3);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View counterLayout = inflater.inflate(R.layout.cabinet_badge, cabinetView, true);
        badge = counterLayout.findViewById(R.id.badge);
    }

    void setBadgeVisible(boolean visible){
        // Hiding uses GONE, so the badge takes no space in the tab.
        badge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
