/*
 * Shows travel pages in a ViewPager2 fed by MyFragmentAdapter, with a TabLayout whose labels come
 * from TITLES by page position. TabLayoutMediator keeps the tabs and pages in step once attach is
 * called. The toolbar's up arrow finishes the activity.
 */
package com.zenvetor.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenvetor.R;
import com.zenvetor.adapter.MyFragmentAdapter;
import com.zenvetor.utils.BaseActivity;

/**
 * Travel information for international delegates: MyFragmentAdapter's seven pages under tabs.
 */
public class GenralInfoInternationDelegates extends BaseActivity {

    /**
     * TITLES is indexed by page position, so its length must match the adapter's page count. A
     * position past its end would throw ArrayIndexOutOfBoundsException when the tab is labelled.
     */
    private static final String[] TITLES = {"Visa", "Language, Time & Currency", "Climate", "Electricity",
            "Vaccination", "Travel Insurance", "Transport"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genral_info_internation_delegates);
        Toolbar toolbar = findViewById(R.id.toolbar_delegates);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("General Info");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        // The activity's own lifecycle is passed, so the adapter's fragments follow this screen's
        // lifecycle.
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), getLifecycle()));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // attach must come after setAdapter, because TabLayoutMediator throws
        // IllegalStateException when the pager has no adapter yet.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(TITLES[position])).attach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
