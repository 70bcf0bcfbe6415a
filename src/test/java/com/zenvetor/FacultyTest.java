/*
 * Tests the faculty screen reached from its home tile. It checks both tabs' list sizes and name
 * order, that rebuilding a tab's view does not repeat rows, that the toolbar search narrows both
 * lists and restores them when cleared, that a photo opens the matching profile, and the name
 * comparator on its own. The count and names helpers first switch the ViewPager2 to the wanted tab
 * and idle, so each tab's list is laid out before it is read.
 */
package com.zenvetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvetor.activities.FacultyActivity;
import com.zenvetor.activities.ProfileViewActivity;
import com.zenvetor.models.FacultyModel;
import com.zenvetor.utils.CompareFaculties;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FacultyTest extends AppTestCase {

    /**
     * Fails at once if the tile starts any screen type other than FacultyActivity, so later
     * failures are never about the wrong screen.
     */
    private Activity faculty() throws Exception {
        Activity home = home();
        AppDriver.tap(home, "Faculty");
        Activity faculty = AppDriver.follow(home);
        assertTrue(faculty instanceof FacultyActivity);
        return faculty;
    }

    /** The names the tab lists, in order; the page is shown first so it is laid out. */
    private static List<String> names(Activity faculty, int tab, int list) {
        ((ViewPager2) faculty.findViewById(R.id.viewPager2)).setCurrentItem(tab, false);
        // The page switch has no animation, but the page's RecyclerView still needs the looper to
        // run before it has child views to read.
        AppDriver.idle(100);
        RecyclerView rows = faculty.findViewById(list);
        List<String> names = new ArrayList<>();
        // Reads only the rows the RecyclerView has laid out, not every adapter item; the tall
        // screen set in the base class's qualifiers is what lets many rows fit.
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(String.valueOf(((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.tvfaculty_Name)).getText()));
        }
        return names;
    }

    private static int count(Activity faculty, int tab, int list) {
        ((ViewPager2) faculty.findViewById(R.id.viewPager2)).setCurrentItem(tab, false);
        AppDriver.idle(100);
        // Unlike names, this uses the adapter's item count, so it covers rows that were never laid
        // out.
        return ((RecyclerView) faculty.findViewById(list)).getAdapter().getItemCount();
    }

    private static void search(Activity faculty, String query) {
        MenuItem item = ((Toolbar) faculty.findViewById(R.id.faculty_toolbar)).getMenu().findItem(R.id.action_search);
        // The action view is expanded first so the SearchView is active; the query is set with
        // submit false, so the lists must filter on text change alone.
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
        // Lets the filter publish its results before the lists are counted.
        AppDriver.idle(100);
    }

    @Test
    public void bothTabsListTheirFacultySortedByName() throws Exception {
        Activity faculty = faculty();
        assertTrue(AppDriver.texts(faculty).containsAll(List.of("International", "National")));
        // Tab 0 holds the international list and tab 1 the national one; these are the full,
        // unfiltered sizes.
        assertEquals(99, count(faculty, 0, R.id.rvInternational));
        assertEquals(245, count(faculty, 1, R.id.rvNational));
        // Each pair is a tab index and the id of that tab's RecyclerView.
        for (int[] tab : new int[][]{{0, R.id.rvInternational}, {1, R.id.rvNational}}) {
            List<String> shown = names(faculty, tab[0], tab[1]);
            List<String> sorted = new ArrayList<>(shown);
            sorted.sort(String::compareTo);
            // Requiring more than five rows stops an almost empty list from passing the order
            // check trivially.
            assertTrue(shown.size() > 5);
            assertEquals(sorted, shown);
        }
    }

    @Test
    public void aTabsViewMadeAgainListsEachFacultyOnce() throws Exception {
        Activity faculty = faculty();
        // Visiting the national tab first creates its fragment, so the loop below is meant to see
        // both tabs.
        count(faculty, 1, R.id.rvNational);
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) faculty).getSupportFragmentManager();
        for (androidx.fragment.app.Fragment tab : fragments.getFragments()) {
            // Detaching and re-attaching with commitNow destroys and rebuilds the tab's view at
            // once; a view setup that adds rows to a kept list would show a doubled count here.
            fragments.beginTransaction().detach(tab).commitNow();
            fragments.beginTransaction().attach(tab).commitNow();
            RecyclerView list = (RecyclerView) tab.getView();
            assertEquals(tab.getClass().getSimpleName(), tab instanceof com.zenvetor.fragments.InternationalFragment ? 99 : 245,
                    list.getAdapter().getItemCount());
        }
    }

    @Test
    public void aSearchByNameOrCountryNarrowsBothListsUntilCleared() throws Exception {
        Activity faculty = faculty();
        count(faculty, 1, R.id.rvNational);
        // The country is expected to match some, but not all, international rows and no national
        // row.
        search(faculty, "Japan");
        int japanese = count(faculty, 0, R.id.rvInternational);
        assertTrue(japanese > 0 && japanese < 99);
        assertEquals(0, count(faculty, 1, R.id.rvNational));
        String first = names(faculty, 0, R.id.rvInternational).get(0);
        // Searching the first shown name must leave exactly one row, so that name must be unique
        // in the list.
        search(faculty, first);
        assertEquals(1, count(faculty, 0, R.id.rvInternational));
        // An empty query must restore the full size of both lists, including the tab not shown.
        search(faculty, "");
        assertEquals(99, count(faculty, 0, R.id.rvInternational));
        assertEquals(245, count(faculty, 1, R.id.rvNational));
    }

    @Test
    public void aPhotoOpensTheProfileWithThatName() throws Exception {
        Activity faculty = faculty();
        String first = names(faculty, 0, R.id.rvInternational).get(0);
        RecyclerView rows = faculty.findViewById(R.id.rvInternational);
        // The profile must show the same name that names read from this first row.
        rows.getChildAt(0).findViewById(R.id.imgProfilePic).performClick();
        Activity profile = AppDriver.follow(faculty);
        assertTrue(profile instanceof ProfileViewActivity);
        assertTrue(AppDriver.texts(profile).contains(first));
    }

    @Test
    public void facultyCompareByName() {
        // Only names are compared: equal names with different countries compare as 0.
        CompareFaculties compare = new CompareFaculties();
        FacultyModel ann = new FacultyModel("Dr. Ann", "India", 0, 0);
        FacultyModel bob = new FacultyModel("Dr. Bob", "Japan", 0, 0);
        assertTrue(compare.compare(ann, bob) < 0);
        assertTrue(compare.compare(bob, ann) > 0);
        assertEquals(0, compare.compare(ann, new FacultyModel("Dr. Ann", "Nepal", 0, 0)));
    }
}
