/*
 * Stand-in for the AHBottomNavigation library (served only for the old support library): a row
 * of items (icon, title, notification badge) that shows which one is current and tells the
 * OnTabSelectedListener when an item is tapped or setCurrentItem is called; the listener may
 * refuse the change by returning false.
 */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub the view is a horizontal LinearLayout with one child per item, whereas the
 * library's AHBottomNavigation is a FrameLayout, so code that relies on its parent type or child
 * views sees a different structure.
 */
public class AHBottomNavigation extends LinearLayout {

    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        /** @return whether the tab may become the current one */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private int currentItem = 0;
    private OnTabSelectedListener tabSelectedListener;
    private int defaultBackgroundColor = Color.WHITE;
    private int accentColor = Color.rgb(0x3F, 0x51, 0xB5);
    private int inactiveColor = Color.rgb(0x74, 0x74, 0x74);
    private int notificationBackgroundColor = Color.rgb(0xF6, 0x3D, 0x2B);
    private Typeface titleTypeface = Typeface.DEFAULT;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setBackgroundColor(defaultBackgroundColor);
    }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        for (AHBottomNavigationItem item : newItems) {
            items.add(item);
            notifications.add("");
        }
        createItems();
    }

    public void removeAllItems() {
        items.clear();
        notifications.clear();
        createItems();
    }

    public int getItemsCount() {
        return items.size();
    }

    public AHBottomNavigationItem getItem(int position) {
        return items.get(position);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Makes the item current, asking the listener first. */
    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            Log.w("AHBottomNavigation", "The position " + position + " is out of the items' range");
            return;
        }
        if (position == currentItem) {
            if (useCallback && tabSelectedListener != null) tabSelectedListener.onTabSelected(position, true);
            return;
        }
        if (useCallback && tabSelectedListener != null && !tabSelectedListener.onTabSelected(position, false)) {
            return;
        }
        currentItem = position;
        updateItems();
    }

    /** Shows the text in the item's badge; an empty text hides the badge. */
    public void setNotification(String title, int itemPosition) {
        if (itemPosition < 0 || itemPosition >= items.size()) {
            throw new IndexOutOfBoundsException("The position " + itemPosition + " is out of the items' range");
        }
        notifications.set(itemPosition, title == null ? "" : title);
        updateItems();
    }

    public String getNotification(int itemPosition) {
        return notifications.get(itemPosition);
    }

    public void setDefaultBackgroundColor(int color) {
        defaultBackgroundColor = color;
        setBackgroundColor(color);
    }

    public int getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(int color) {
        accentColor = color;
        updateItems();
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        updateItems();
    }

    public Typeface getTitleTypeface() {
        return titleTypeface;
    }

    public void setTitleTypeface(Typeface typeface) {
        titleTypeface = typeface;
        updateItems();
    }

    public TitleState getTitleState() {
        return titleState;
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        updateItems();
    }

    public int getNotificationBackgroundColor() {
        return notificationBackgroundColor;
    }

    public void setNotificationBackgroundColor(int color) {
        notificationBackgroundColor = color;
        updateItems();
    }

    private void createItems() {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            LinearLayout itemView = new LinearLayout(getContext());
            itemView.setOrientation(VERTICAL);
            itemView.setGravity(Gravity.CENTER);
            itemView.setContentDescription(items.get(i).getTitle());
            itemView.setOnClickListener(v -> setCurrentItem(position, true));

            FrameLayout iconFrame = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            iconFrame.addView(icon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(16));
            iconFrame.addView(badge, new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
            itemView.addView(iconFrame, new LayoutParams(dp(40), dp(28)));

            TextView title = new TextView(getContext());
            title.setText(items.get(i).getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            itemView.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateItems();
    }

    /**
     * Colours, title visibility and badges are switched at once here, unlike the library, which
     * animates the change of current item.
     */
    private void updateItems() {
        for (int i = 0; i < getChildCount() && i < items.size(); i++) {
            LinearLayout itemView = (LinearLayout) getChildAt(i);
            FrameLayout iconFrame = (FrameLayout) itemView.getChildAt(0);
            ImageView icon = (ImageView) iconFrame.getChildAt(0);
            TextView badge = (TextView) iconFrame.getChildAt(1);
            TextView title = (TextView) itemView.getChildAt(1);
            boolean selected = i == currentItem;
            int color = selected ? accentColor : inactiveColor;

            itemView.setSelected(selected);
            Drawable drawable = items.get(i).getDrawable();
            if (drawable != null) {
                drawable = drawable.mutate();
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            icon.setImageDrawable(drawable);

            title.setTextColor(color);
            title.setTypeface(titleTypeface);
            boolean titleShown = titleState == TitleState.ALWAYS_SHOW
                    || (titleState == TitleState.SHOW_WHEN_ACTIVE && selected);
            title.setVisibility(titleShown ? View.VISIBLE : View.GONE);

            String notification = notifications.get(i);
            badge.setText(notification);
            GradientDrawable badgeBackground = new GradientDrawable();
            badgeBackground.setShape(GradientDrawable.RECTANGLE);
            badgeBackground.setCornerRadius(dp(8));
            badgeBackground.setColor(notificationBackgroundColor);
            badge.setBackground(badgeBackground);
            badge.setVisibility(notification.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
