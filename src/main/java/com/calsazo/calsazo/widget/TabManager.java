package com.calsazo.calsazo.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.calsazo.calsazo.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Manages several {@link Fragment}s in a container, switching between them
 * as the given {@link TabButton}s are selected.
 *
 * <p>Register each tab with {@link #addTab}, using the button's tag as the tab tag.
 */
public class TabManager implements TabButton.OnTabButtonListener {
    /**
     * Null until the first showTab with a registered tag, so getCurrentFragment returns null
     * before that.
     */
    private TabInfo currentTab;
    private OnTabSelectedListener tabListener;
    /**
     * Keyed by the tag string given to addTab; showTab looks it up with the button's getTag(), so
     * the two must be equal.
     */
    private HashMap<Object, TabInfo> tabs = new HashMap<>();
    private BaseActivity activity;
    private final int containerId;
    private List<TabButton> buttons = new ArrayList<>();


    /**
     * Every button reports back to this manager. The list is kept as given, not copied, so later
     * changes to it affect selection.
     */
    public TabManager(BaseActivity activity, List<TabButton> buttons, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
        this.buttons = buttons;
        for(TabButton button : this.buttons){
            button.setOnTabButtonListener(this);
        }
    }

    /**
     * Retrieves the current tab's fragment.
     *
     * @return The cached Fragment instance, or null if no tab is shown.
     */
    public Fragment getCurrentFragment() {
        return currentTab != null ? currentTab.fragment : null;
    }

    @Override
    public void onSelected(final TabButton btn) {
        for (TabButton button : buttons) {
            // Buttons are matched by view id, so two buttons sharing an id would both count as
            // selected.
            if (button.getId() == btn.getId()) {
                showTab(btn);
                if (tabListener != null) {
                    tabListener.onTabSelected(btn.getId());
                }
            } else {
                // Unchecks every other button, so only the selected one stays checked.
                button.setChecked(false);
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException if index is outside the buttons list. Unlike onSelected, it
     * does not notify tabListener.
     */
    public void selectTab(int index) {
        for (TabButton button : buttons) {
            button.setChecked(false);
        }
        buttons.get(index).setChecked(true);
        showTab(buttons.get(index));
    }

    /**
     * Shows the tab registered under the button's tag.
     *
     * @param btn Button
     */
    public void showTab(@NonNull final TabButton btn) {
        TabInfo newTab = tabs.get(btn.getTag());

        // Does nothing when the tag is unregistered or that tab is already shown, so repeated
        // selection builds no transaction.
        if (currentTab != newTab && newTab != null) {
            final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            if (currentTab != null && currentTab.fragment != null) {
                ft.hide(currentTab.fragment);
            }
            // Fragments are created lazily on first show and then only hidden and shown, which
            // keeps their state between switches.
            if (newTab.fragment == null) {
                newTab.fragment = Fragment.instantiate(activity, newTab.clazz.getName(), newTab.args);
                ft.add(containerId, newTab.fragment, newTab.tag);
            } else {
                ft.show(newTab.fragment);
            }
            currentTab = newTab;
            // Allows commit after state save; executing pending transactions at once makes the
            // fragment attached before showTab returns.
            ft.commitAllowingStateLoss();
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Registers a tab; an attached fragment already using the tag is removed.
     *
     * @param tag   String key/tag, matched against the button's tag
     * @param clss  Class
     * @param args  Bundle
     */
    public void addTab(String tag, Class<?> clss, Bundle args) {
        TabInfo info = new TabInfo(tag, clss, args);
        // A fragment restored under this tag is removed, so showTab creates a fresh instance
        // instead of adding a duplicate.
        info.fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (info.fragment != null && !info.fragment.isDetached()) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.remove(info.fragment);
            ft.commit();
            info.fragment = null;
        }
        tabs.put(tag, info);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabListener = listener;
    }

    static final class TabInfo {
        private final String tag;
        private final Class<?> clazz;
        private final Bundle args;
        private Fragment fragment;

        TabInfo(String tag, Class<?> clazz, Bundle args) {
            this.tag = tag;
            this.clazz = clazz;
            this.args = args;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int checkId);
    }
}
