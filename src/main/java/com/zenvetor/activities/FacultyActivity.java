/*
 * A two-tab faculty screen. A TabLayout with "International" and "National" tabs drives a
 * ViewPager2 whose pages come from FacultyFragmentAdapter. Two listeners keep tab and page
 * selection in step in both directions. A search action in the toolbar pushes every change of
 * query text into a SearchViewModel scoped to this activity. Leaving by the up arrow or by back
 * opens MainActivity and finishes this activity.
 */
package com.zenvetor.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvetor.R;
import com.zenvetor.SearchViewModel;
import com.zenvetor.adapter.FacultyFragmentAdapter;
import com.zenvetor.utils.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class FacultyActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager2 viewPager2;
    FacultyFragmentAdapter adapter;
    SearchViewModel searchViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty);
        initViews();
    }

    /**
     * Initialize controls
     */
    private void initViews() {
        toolbar = findViewById(R.id.faculty_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Faculty");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager2 = findViewById(R.id.viewPager2);

        // Tabs are added in pager order, International at 0 and National at 1, because each tab's
        // position is used directly as the page index.
        tabLayout.addTab(tabLayout.newTab().setText("International"));
        tabLayout.addTab(tabLayout.newTab().setText("National"));

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter gets this activity's fragment manager and lifecycle, so the page fragments
        // are tied to this activity.
        adapter = new FacultyFragmentAdapter(fragmentManager, getLifecycle());
        viewPager2.setAdapter(adapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab to page: choosing a tab moves the pager to the same index.
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page to tab: a swipe selects the matching tab. That fires onTabSelected, which
                // sets the pager to the page it already shows.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.topic_filter_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(true);

        // ViewModelProvider(this) scopes the model to this activity, so any caller using this
        // activity as owner gets the same instance. The field is assigned here, and the only
        // listener that reads it is registered a few lines below, after it is set.
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search");
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every change, including clearing the text to "", is passed on at once, so filtering
        // follows each keystroke.
        searchViewModel.setQuery(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView carry out its default submit behaviour.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow starts MainActivity explicitly and then finishes this screen.
            gotoScreen(FacultyActivity.this, MainActivity.class);
            finish();
        }
        // Returning false for every item means this method never marks a menu item as consumed.
        return false;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then MainActivity is started and this activity
        // finishes.
        super.onBackPressed();
        gotoScreen(FacultyActivity.this, MainActivity.class);
        finish();
    }
}
