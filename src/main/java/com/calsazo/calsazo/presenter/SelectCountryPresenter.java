/*
 * Runs the country picker. init loads every country and keeps two lists: the full list and a
 * filtered list that the adapter shows. Typing in the search box rebuilds the filtered list. The
 * side bar of letters scrolls the list to a section. A scroll listener records the last vertical
 * delta and, when scrolling stops while a dialog is showing, tells the view which way it last
 * moved.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.CountryAdapter;
import com.calsazo.calsazo.model.bean.Country;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.CountryPickerView;
import com.calsazo.calsazo.widget.SelectCountrySideBar;

import java.util.ArrayList;

public class SelectCountryPresenter extends BasePresenter {
    private ArrayList<Country> selectedCountries = new ArrayList<>();
    private ArrayList<Country> allCountries = new ArrayList<>();
    private CountryPickerView mView;
    /**
     * Last dy seen by onScrolled; negative means the list last moved toward its start.
     */
    private int delt = 0;

    public SelectCountryPresenter(DisplayController controller, CountryPickerView mView) {
        super(controller);
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        allCountries.clear();
        allCountries.addAll(Country.getAll(displayController.getContext()));
        selectedCountries.clear();
        // The filtered list starts as a full copy, so the adapter first shows every country.
        selectedCountries.addAll(allCountries);
        final CountryAdapter adapter = new CountryAdapter(selectedCountries, displayController);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(displayController.getContext());

        mView.getRecyclerView().setLayoutManager(layoutManager);
        mView.getRecyclerView().setAdapter(adapter);
        mView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle alone is not enough; the view is told only while the controller reports a
                // dialog showing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && displayController.isDialogShowing()) {
                    mView.onScrollStopped(delt < 0);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Each callback overwrites delt, so only the sign of the last step counts: dy -3
                // followed by idle gives onScrollStopped(true).
                delt = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        Drawable drawableDivider = ContextCompat.getDrawable(displayController.getContext(), R.drawable.gray_line);
        DividerItemDecoration dividerItem = new DividerItemDecoration(displayController.getContext(), DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(drawableDivider);
        mView.getRecyclerView().addItemDecoration(dividerItem);

        mView.getSearchEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // The filtered list is rebuilt from the full list on every edit, so deleting
                // characters brings matches back.
                selectedCountries.clear();
                for (Country country : allCountries) {
                    // The match is a case-insensitive substring test: "an" matches both "Japan"
                    // and "Canada", and empty text matches every name.
                    if (country.name.toLowerCase().contains(content.toLowerCase())) {
                        selectedCountries.add(country);
                    }
                }
                // Non-empty text clears the hint and passes false to setData; empty text restores
                // the hint and passes true.
                if (content.length() > 0) {
                    mView.getSearchEdit().setHint("");
                    adapter.setData(selectedCountries, false);
                } else {
                    mView.getSearchEdit().setHint("请输入国家/地区名称查询");
                    adapter.setData(selectedCountries, true);
                }
            }
        });
        //初始化右侧字母控件
        mView.getSideBar().addLetter("#", mView.getSideBar().letters.size());
        mView.getSideBar().setOnLetterChangeListener(new SelectCountrySideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String s) {
                mView.getLetterHint().setVisibility(View.VISIBLE);
                mView.getLetterHint().setText(s);
                // sectionPosition returns -1 for a letter with no section, and then the list stays
                // where it is.
                int p = adapter.sectionPosition(s);
                if (p != -1) {
                    // An offset of 0 puts the section's first row at the top of the list.
                    layoutManager.scrollToPositionWithOffset(p, 0);
                }
            }

            @Override
            public void onLetterReleased() {
                // The letter hint shows only while a letter is held and hides on release.
                mView.getLetterHint().setVisibility(View.GONE);
            }
        });
    }
}
