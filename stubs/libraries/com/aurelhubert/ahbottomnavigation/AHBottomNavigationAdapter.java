/*
 * Stand-in for the AHBottomNavigation library (served only for the old support library): makes
 * the navigation's items from a menu resource (each item's title and icon).
 */
package com.aurelhubert.ahbottomnavigation;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigationAdapter {
    private final List<AHBottomNavigationItem> items = new ArrayList<>();

    public AHBottomNavigationAdapter(Activity activity, int menuRes) {
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.getMenuInflater().inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            CharSequence title = item.getTitle();
            items.add(new AHBottomNavigationItem(title == null ? "" : title.toString(), item.getIcon()));
        }
    }

    /** Replaces the navigation's items with the menu's. */
    public void setupWithBottomNavigation(AHBottomNavigation bottomNavigation) {
        bottomNavigation.removeAllItems();
        bottomNavigation.addItems(items);
    }
}
