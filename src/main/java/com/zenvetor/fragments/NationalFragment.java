/*
 * Builds a fixed in-memory list of 245 faculty entries, sorts it, and shows it in a vertical
 * RecyclerView whose rows narrow as a search query shared across the hosting activity changes. The
 * framework calls onCreateView first, which inflates the layout and runs initViews to fill the
 * list, sort it with CompareFaculties and attach a FacultyRecyclerViewAdapter. onViewCreated then
 * fetches the activity-scoped SearchViewModel and forwards each query string to that adapter's
 * filter. The list field and the adapter field are the state these two steps share, so the adapter
 * has to exist before any query is forwarded, and the lifecycle order of the two callbacks
 * provides that.
 */
package com.zenvetor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetor.R;
import com.zenvetor.SearchViewModel;
import com.zenvetor.adapter.FacultyRecyclerViewAdapter;
import com.zenvetor.models.FacultyModel;
import com.zenvetor.utils.CompareFaculties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * As a Fragment subclass it relies on the implicit public no-argument constructor, which the
 * platform uses when it recreates the fragment; all of its data is built in code rather than read
 * from arguments.
 */
public class NationalFragment extends Fragment {

    /**
     * Set from the inflated layout in initViews, so it always refers to the RecyclerView of the
     * view made by the latest onCreateView call.
     */
    RecyclerView rvNational;
    /**
     * Created in initViews from facultyModelList and read by the query observer registered in
     * onViewCreated; the observer depends on this field already being set when the first query
     * value arrives.
     */
    FacultyRecyclerViewAdapter facultyRecyclerViewAdapter;
    /**
     * Created once per fragment instance, so it outlives any single view; initViews clears it,
     * refills it and sorts it in place before handing it to a new adapter. Without the clear, a
     * second view would hold 490 entries instead of 245.
     */
    List<FacultyModel> facultyModelList = new ArrayList<>();
    /**
     * Obtained through a provider built on the hosting activity, so every fragment that asks the
     * same activity for SearchViewModel receives this same instance and sees the same query.
     */
    SearchViewModel searchViewModel;

    /**
     * Adds nothing to the base behaviour; the list is built per view in initViews rather than once
     * per instance here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs before onViewCreated for each new view, so filling the list and creating the adapter
     * here is what makes the adapter available to the observer registered afterwards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself; passing true would make inflate return the container instead of the fragment's
        // own root view.
        View view = inflater.inflate(R.layout.fragment_national, container, false);

        // initViews needs the inflated view to find rvNational, so it has to run after inflation
        // and before the view is returned to the framework.
        initViews(view);

        return view;
    }

    /**
     * Registers the search observer once per view. Tying it to getViewLifecycleOwner ends the
     * subscription when the view is destroyed, so a view created again for the same fragment
     * instance registers one fresh observer instead of stacking a second one next to a stale one.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception during the lookup or the registration, such as requireActivity throwing
        // IllegalStateException when the fragment is not attached, is printed and then swallowed;
        // the list still shows, but no query will narrow it.
        try{
            // Scoping to requireActivity rather than to the fragment is what shares the query; a
            // provider built from the fragment itself would create a separate SearchViewModel that
            // no other fragment could write to.
            searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);

            // Filter the faculty list whenever the shared search query changes
            searchViewModel.getQuery().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String s) {

                    // Filter.filter starts an asynchronous filtering pass and delivers its results
                    // on the main thread, so the visible rows update shortly after the query
                    // changes; a newer call replaces a pending one. How null or empty strings are
                    // treated is decided by the adapter's filter.
                    facultyRecyclerViewAdapter.getFilter().filter(s);
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Prepares data and list widget for a freshly inflated view in a fixed order: clear and refill
     * the shared list, sort it, configure the RecyclerView, then attach a new adapter over the
     * sorted list. It is only called from onCreateView in this class.
     */
    private void initViews(View view) {

        // A view made again for this same fragment starts from an empty list.
        facultyModelList.clear();
        // Each entry passes a display name, the text "India", the ind drawable and a photo
        // drawable, in that order; every one of the 245 entries uses the same second and third
        // values. R.drawable ids are generated at build time, so naming a drawable that is absent
        // from the resources fails compilation rather than at run time.
        facultyModelList.add(new FacultyModel("Dr. Arlo Ashgrove", "India", R.drawable.ind, R.drawable.avsrinivasan));
        facultyModelList.add(new FacultyModel("Dr. Bexley Ashgrove", "India", R.drawable.ind, R.drawable.aasthatakkarkapila));
        facultyModelList.add(new FacultyModel("Dr. Corin Ashgrove", "India", R.drawable.ind, R.drawable.abhisheksrivastava));
        facultyModelList.add(new FacultyModel("Dr. Dariel Ashgrove", "India", R.drawable.ind, R.drawable.achalkumarsrivastava));
        facultyModelList.add(new FacultyModel("Dr. Elwin Ashgrove", "India", R.drawable.ind, R.drawable.adityagupta));
        facultyModelList.add(new FacultyModel("Dr. Fenna Ashgrove", "India", R.drawable.ind, R.drawable.ajaygarg));
        facultyModelList.add(new FacultyModel("Dr. Garrick Ashgrove", "India", R.drawable.ind, R.drawable.ajayvats));
        // dummyprofile is one shared drawable used by many entries, so all of those rows show the
        // same image, and replacing that resource changes every such row at once.
        facultyModelList.add(new FacultyModel("Dr. Halden Ashgrove", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Isolde Ashgrove", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Jorun Ashgrove", "India", R.drawable.ind, R.drawable.aleemma));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Ashgrove", "India", R.drawable.ind, R.drawable.amitbatra));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Ashgrove", "India", R.drawable.ind, R.drawable.amitkulkarni));
        facultyModelList.add(new FacultyModel("Dr. Mirela Ashgrove", "India", R.drawable.ind, R.drawable.amitabhvarma));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Ashgrove", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Orrin Ashgrove", "India", R.drawable.ind, R.drawable.anilkarapurkar));
        facultyModelList.add(new FacultyModel("Dr. Pavla Ashgrove", "India", R.drawable.ind, R.drawable.anilvenkatchalam));
        // Insertion order here only matters for ties: Collections.sort is guaranteed stable, so
        // entries the comparator treats as equal keep the order in which they are added below.
        facultyModelList.add(new FacultyModel("Dr. Arlo Brennick", "India", R.drawable.ind, R.drawable.animeshdas));
        facultyModelList.add(new FacultyModel("Dr. Bexley Brennick", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Corin Brennick", "India", R.drawable.ind, R.drawable.anshikasrivastava));
        facultyModelList.add(new FacultyModel("Dr. Dariel Brennick", "India", R.drawable.ind, R.drawable.anshurohatgi));
        facultyModelList.add(new FacultyModel("Dr. Elwin Brennick", "India", R.drawable.ind, R.drawable.anuradhahk));
        facultyModelList.add(new FacultyModel("Dr. Fenna Brennick", "India", R.drawable.ind, R.drawable.anupamgupta));
        facultyModelList.add(new FacultyModel("Dr. Garrick Brennick", "India", R.drawable.ind, R.drawable.apoorapauranik));
        facultyModelList.add(new FacultyModel("Dr. Halden Brennick", "India", R.drawable.ind, R.drawable.aparajitachatterjee));
        facultyModelList.add(new FacultyModel("Dr. Isolde Brennick", "India", R.drawable.ind, R.drawable.arindamghosh));
        facultyModelList.add(new FacultyModel("Dr. Jorun Brennick", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Brennick", "India", R.drawable.ind, R.drawable.arunsivaraman));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Brennick", "India", R.drawable.ind, R.drawable.arushigahlotsaini));
        facultyModelList.add(new FacultyModel("Dr. Mirela Brennick", "India", R.drawable.ind, R.drawable.arvindsharma));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Brennick", "India", R.drawable.ind, R.drawable.arvindagowda));
        facultyModelList.add(new FacultyModel("Dr. Orrin Brennick", "India", R.drawable.ind, R.drawable.aashakishore));
        facultyModelList.add(new FacultyModel("Dr. Pavla Brennick", "India", R.drawable.ind, R.drawable.ashalathar));
        // No duplicate check is made while adding, so an entry added twice shows up as two
        // separate rows after sorting.
        facultyModelList.add(new FacultyModel("Dr. Arlo Calloway", "India", R.drawable.ind, R.drawable.ashishchakravarty));
        facultyModelList.add(new FacultyModel("Dr. Bexley Calloway", "India", R.drawable.ind, R.drawable.ashishduggal));
        facultyModelList.add(new FacultyModel("Dr. Corin Calloway", "India", R.drawable.ind, R.drawable.ashokuppal));
        facultyModelList.add(new FacultyModel("Dr. Dariel Calloway", "India", R.drawable.ind, R.drawable.ashubhasin));
        facultyModelList.add(new FacultyModel("Dr. Elwin Calloway", "India", R.drawable.ind, R.drawable.atanubiswas));
        facultyModelList.add(new FacultyModel("Dr. Fenna Calloway", "India", R.drawable.ind, R.drawable.atchayaramnalini));
        facultyModelList.add(new FacultyModel("Dr. Garrick Calloway", "India", R.drawable.ind, R.drawable.atmarambansal));
        facultyModelList.add(new FacultyModel("Dr. Halden Calloway", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Isolde Calloway", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Jorun Calloway", "India", R.drawable.ind, R.drawable.ayushagarwal));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Calloway", "India", R.drawable.ind, R.drawable.bhagyadhanpatel));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Calloway", "India", R.drawable.ind, R.drawable.bhawnasharma));
        facultyModelList.add(new FacultyModel("Dr. Mirela Calloway", "India", R.drawable.ind, R.drawable.bhumavengamma));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Calloway", "India", R.drawable.ind, R.drawable.bimankantiray));
        facultyModelList.add(new FacultyModel("Dr. Orrin Calloway", "India", R.drawable.ind, R.drawable.bindumenon));
        facultyModelList.add(new FacultyModel("Dr. Pavla Calloway", "India", R.drawable.ind, R.drawable.biplabdas));
        // clear keeps the ArrayList's backing array, so refilling for a later view reuses the
        // capacity grown during the first fill instead of growing it again.
        facultyModelList.add(new FacultyModel("Dr. Arlo Dunmere", "India", R.drawable.ind, R.drawable.bishandassradotara));
        facultyModelList.add(new FacultyModel("Dr. Bexley Dunmere", "India", R.drawable.ind, R.drawable.bobyvarkey));
        facultyModelList.add(new FacultyModel("Dr. Corin Dunmere", "India", R.drawable.ind, R.drawable.butchiraju));
        facultyModelList.add(new FacultyModel("Dr. Dariel Dunmere", "India", R.drawable.ind, R.drawable.csnarayanan));
        facultyModelList.add(new FacultyModel("Dr. Elwin Dunmere", "India", R.drawable.ind, R.drawable.chandrasekharmeshram));
        facultyModelList.add(new FacultyModel("Dr. Fenna Dunmere", "India", R.drawable.ind, R.drawable.charusankhla));
        facultyModelList.add(new FacultyModel("Dr. Garrick Dunmere", "India", R.drawable.ind, R.drawable.chaturbhujrathore));
        facultyModelList.add(new FacultyModel("Dr. Halden Dunmere", "India", R.drawable.ind, R.drawable.dvasudevan));
        facultyModelList.add(new FacultyModel("Dr. Isolde Dunmere", "India", R.drawable.ind, R.drawable.debashishchowdhury));
        facultyModelList.add(new FacultyModel("Dr. Jorun Dunmere", "India", R.drawable.ind, R.drawable.deepdas));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Dunmere", "India", R.drawable.ind, R.drawable.deepakarjundas));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Dunmere", "India", R.drawable.ind, R.drawable.deepaklachhwani));
        facultyModelList.add(new FacultyModel("Dr. Mirela Dunmere", "India", R.drawable.ind, R.drawable.deepakmenon));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Dunmere", "India", R.drawable.ind, R.drawable.deeptivibha));
        facultyModelList.add(new FacultyModel("Dr. Orrin Dunmere", "India", R.drawable.ind, R.drawable.dhanpatkochar));
        facultyModelList.add(new FacultyModel("Dr. Pavla Dunmere", "India", R.drawable.ind, R.drawable.dheerajkhurana));
        // To add a person, append a line anywhere before the sort call; the comparator decides
        // where the row appears, not the position of the line in this method.
        facultyModelList.add(new FacultyModel("Dr. Arlo Elsford", "India", R.drawable.ind, R.drawable.dinesnhayak));
        facultyModelList.add(new FacultyModel("Dr. Bexley Elsford", "India", R.drawable.ind, R.drawable.divyakp));
        facultyModelList.add(new FacultyModel("Dr. Corin Elsford", "India", R.drawable.ind, R.drawable.divyamr));
        facultyModelList.add(new FacultyModel("Dr. Dariel Elsford", "India", R.drawable.ind, R.drawable.eskrishnamoorthy));
        facultyModelList.add(new FacultyModel("Dr. Elwin Elsford", "India", R.drawable.ind, R.drawable.gagandeepsingh));
        facultyModelList.add(new FacultyModel("Dr. Fenna Elsford", "India", R.drawable.ind, R.drawable.girishsoni));
        facultyModelList.add(new FacultyModel("Dr. Garrick Elsford", "India", R.drawable.ind, R.drawable.girishtyagi));
        facultyModelList.add(new FacultyModel("Dr. Halden Elsford", "India", R.drawable.ind, R.drawable.gouriedevi));
        facultyModelList.add(new FacultyModel("Dr. Isolde Elsford", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Jorun Elsford", "India", R.drawable.ind, R.drawable.hrishikeshsarkar));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Elsford", "India", R.drawable.ind, R.drawable.guhanramamurthy));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Elsford", "India", R.drawable.ind, R.drawable.helishah));
        facultyModelList.add(new FacultyModel("Dr. Mirela Elsford", "India", R.drawable.ind, R.drawable.hrishikeshkumar));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Elsford", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Orrin Elsford", "India", R.drawable.ind, R.drawable.jacobgeorge));
        facultyModelList.add(new FacultyModel("Dr. Pavla Elsford", "India", R.drawable.ind, R.drawable.jasloveenkaur));
        // Each call builds 245 new FacultyModel objects; the ones from the previous view were
        // removed from the list by the clear at the top of this method.
        facultyModelList.add(new FacultyModel("Dr. Arlo Farrowby", "India", R.drawable.ind, R.drawable.jasminparihar));
        facultyModelList.add(new FacultyModel("Dr. Bexley Farrowby", "India", R.drawable.ind, R.drawable.jayantaroy));
        facultyModelList.add(new FacultyModel("Dr. Corin Farrowby", "India", R.drawable.ind, R.drawable.jayanteekalita));
        facultyModelList.add(new FacultyModel("Dr. Dariel Farrowby", "India", R.drawable.ind, R.drawable.jayantimani));
        facultyModelList.add(new FacultyModel("Dr. Elwin Farrowby", "India", R.drawable.ind, R.drawable.jeyraj));
        facultyModelList.add(new FacultyModel("Dr. Fenna Farrowby", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Garrick Farrowby", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Halden Farrowby", "India", R.drawable.ind, R.drawable.kravishankar));
        facultyModelList.add(new FacultyModel("Dr. Isolde Farrowby", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Jorun Farrowby", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Farrowby", "India", R.drawable.ind, R.drawable.kpvinayan));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Farrowby", "India", R.drawable.ind, R.drawable.ksanand));
        facultyModelList.add(new FacultyModel("Dr. Mirela Farrowby", "India", R.drawable.ind, R.drawable.kalyanbhattacharya));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Farrowby", "India", R.drawable.ind, R.drawable.kameshwarprasad));
        facultyModelList.add(new FacultyModel("Dr. Orrin Farrowby", "India", R.drawable.ind, R.drawable.karthikvm));
        facultyModelList.add(new FacultyModel("Dr. Pavla Farrowby", "India", R.drawable.ind, R.drawable.khushnumamansukhani));
        // The whole list is built on the main thread inside onCreateView, so every added entry
        // adds directly to the work done before this view is first drawn.
        facultyModelList.add(new FacultyModel("Dr. Arlo Greythorn", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Bexley Greythorn", "India", R.drawable.ind, R.drawable.lakshminarayanankanna));
        facultyModelList.add(new FacultyModel("Dr. Corin Greythorn", "India", R.drawable.ind, R.drawable.lekhapandit));
        facultyModelList.add(new FacultyModel("Dr. Dariel Greythorn", "India", R.drawable.ind, R.drawable.manivannan));
        facultyModelList.add(new FacultyModel("Dr. Elwin Greythorn", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Fenna Greythorn", "India", R.drawable.ind, R.drawable.madhulikakabra));
        facultyModelList.add(new FacultyModel("Dr. Garrick Greythorn", "India", R.drawable.ind, R.drawable.mamtabhushansingh));
        facultyModelList.add(new FacultyModel("Dr. Halden Greythorn", "India", R.drawable.ind, R.drawable.manmohanmehndiratta));
        facultyModelList.add(new FacultyModel("Dr. Isolde Greythorn", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Jorun Greythorn", "India", R.drawable.ind, R.drawable.manjaritripathi));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Greythorn", "India", R.drawable.ind, R.drawable.manvirbhatia));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Greythorn", "India", R.drawable.ind, R.drawable.margidesai));
        facultyModelList.add(new FacultyModel("Dr. Mirela Greythorn", "India", R.drawable.ind, R.drawable.mathewalexander));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Greythorn", "India", R.drawable.ind, R.drawable.meghadhamne));
        facultyModelList.add(new FacultyModel("Dr. Orrin Greythorn", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Pavla Greythorn", "India", R.drawable.ind, R.drawable.dummyprofile));
        // Row positions in the RecyclerView follow the sorted and then filtered order, so index i
        // among these insertions is generally not row i on screen.
        facultyModelList.add(new FacultyModel("Dr. Arlo Hollins", "India", R.drawable.ind, R.drawable.mohanleslienoone));
        facultyModelList.add(new FacultyModel("Dr. Bexley Hollins", "India", R.drawable.ind, R.drawable.mohanmadhusudanan));
        facultyModelList.add(new FacultyModel("Dr. Corin Hollins", "India", R.drawable.ind, R.drawable.manishmodi));
        facultyModelList.add(new FacultyModel("Dr. Dariel Hollins", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Elwin Hollins", "India", R.drawable.ind, R.drawable.mugundham));
        facultyModelList.add(new FacultyModel("Dr. Fenna Hollins", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Garrick Hollins", "India", R.drawable.ind, R.drawable.nandanyardi));
        facultyModelList.add(new FacultyModel("Dr. Halden Hollins", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Isolde Hollins", "India", R.drawable.ind, R.drawable.navitavyas));
        facultyModelList.add(new FacultyModel("Dr. Jorun Hollins", "India", R.drawable.ind, R.drawable.neerajbehati));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Hollins", "India", R.drawable.ind, R.drawable.neerachoudhury));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Hollins", "India", R.drawable.ind, R.drawable.netravathim));
        facultyModelList.add(new FacultyModel("Dr. Mirela Hollins", "India", R.drawable.ind, R.drawable.nirajkumar));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Hollins", "India", R.drawable.ind, R.drawable.nirmal_surya));
        facultyModelList.add(new FacultyModel("Dr. Orrin Hollins", "India", R.drawable.ind, R.drawable.nitinmenon));
        facultyModelList.add(new FacultyModel("Dr. Pavla Hollins", "India", R.drawable.ind, R.drawable.normancbohra));
        // Names are passed as full display strings that include the title prefix, so whatever the
        // comparator and the filter read from the name sees that prefix as well.
        facultyModelList.add(new FacultyModel("Dr. Arlo Ivesdale", "India", R.drawable.ind, R.drawable.nitishkamble));
        facultyModelList.add(new FacultyModel("Dr. Bexley Ivesdale", "India", R.drawable.ind, R.drawable.psatishchandra));
        facultyModelList.add(new FacultyModel("Dr. Corin Ivesdale", "India", R.drawable.ind, R.drawable.pvijaya));
        facultyModelList.add(new FacultyModel("Dr. Dariel Ivesdale", "India", R.drawable.ind, R.drawable.pnrenjen));
        facultyModelList.add(new FacultyModel("Dr. Elwin Ivesdale", "India", R.drawable.ind, R.drawable.pnsylaja));
        facultyModelList.add(new FacultyModel("Dr. Fenna Ivesdale", "India", R.drawable.ind, R.drawable.padmasrivastava));
        facultyModelList.add(new FacultyModel("Dr. Garrick Ivesdale", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Halden Ivesdale", "India", R.drawable.ind, R.drawable.pamkunju));
        facultyModelList.add(new FacultyModel("Dr. Isolde Ivesdale", "India", R.drawable.ind, R.drawable.pankajagarwal));
        facultyModelList.add(new FacultyModel("Dr. Jorun Ivesdale", "India", R.drawable.ind, R.drawable.parampreetsinghkharbanda));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Ivesdale", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Ivesdale", "India", R.drawable.ind, R.drawable.pawanojha));
        facultyModelList.add(new FacultyModel("Dr. Mirela Ivesdale", "India", R.drawable.ind, R.drawable.pettaruspwadia));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Ivesdale", "India", R.drawable.ind, R.drawable.pramodpal));
        facultyModelList.add(new FacultyModel("Dr. Orrin Ivesdale", "India", R.drawable.ind, R.drawable.prashanthlk));
        facultyModelList.add(new FacultyModel("Dr. Pavla Ivesdale", "India", R.drawable.ind, R.drawable.pravinashah));
        // The second and third arguments are repeated literally on every line with no shared
        // constant, so changing them for all entries means editing each line.
        facultyModelList.add(new FacultyModel("Dr. Arlo Jorvane", "India", R.drawable.ind, R.drawable.puneetagarwal));
        facultyModelList.add(new FacultyModel("Dr. Bexley Jorvane", "India", R.drawable.ind, R.drawable.lakshminarasimhan));
        facultyModelList.add(new FacultyModel("Dr. Corin Jorvane", "India", R.drawable.ind, R.drawable.rvnarayana));
        facultyModelList.add(new FacultyModel("Dr. Dariel Jorvane", "India", R.drawable.ind, R.drawable.rahulkulkarni));
        facultyModelList.add(new FacultyModel("Dr. Elwin Jorvane", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Fenna Jorvane", "India", R.drawable.ind, R.drawable.rajeshbenny));
        facultyModelList.add(new FacultyModel("Dr. Garrick Jorvane", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Halden Jorvane", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Isolde Jorvane", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Jorun Jorvane", "India", R.drawable.ind, R.drawable.rajinderdhamija));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Jorvane", "India", R.drawable.ind, R.drawable.rajsheksharreddy));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Jorvane", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Mirela Jorvane", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Jorvane", "India", R.drawable.ind, R.drawable.rakeshsingh));
        facultyModelList.add(new FacultyModel("Dr. Orrin Jorvane", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Pavla Jorvane", "India", R.drawable.ind, R.drawable.raviyadav));
        // Counting by insertion, this block covers indices 160 to 175 of the list before sorting:
        // eleven earlier blocks of sixteen end at index 159.
        facultyModelList.add(new FacultyModel("Dr. Arlo Kettleby", "India", R.drawable.ind, R.drawable.ritheshnair));
        facultyModelList.add(new FacultyModel("Dr. Bexley Kettleby", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Corin Kettleby", "India", R.drawable.ind, R.drawable.rohitbhatia));
        facultyModelList.add(new FacultyModel("Dr. Dariel Kettleby", "India", R.drawable.ind, R.drawable.roopgursahani));
        facultyModelList.add(new FacultyModel("Dr. Elwin Kettleby", "India", R.drawable.ind, R.drawable.roopa_ranjan));
        facultyModelList.add(new FacultyModel("Dr. Fenna Kettleby", "India", R.drawable.ind, R.drawable.ruchikatandon));
        facultyModelList.add(new FacultyModel("Dr. Garrick Kettleby", "India", R.drawable.ind, R.drawable.sambika));
        facultyModelList.add(new FacultyModel("Dr. Halden Kettleby", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Isolde Kettleby", "India", R.drawable.ind, R.drawable.skumaravelu));
        facultyModelList.add(new FacultyModel("Dr. Jorun Kettleby", "India", R.drawable.ind, R.drawable.meenakshi));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Kettleby", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Kettleby", "India", R.drawable.ind, R.drawable.saliluppal));
        facultyModelList.add(new FacultyModel("Dr. Mirela Kettleby", "India", R.drawable.ind, R.drawable.sangeetaravat));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Kettleby", "India", R.drawable.ind, R.drawable.sanjaypandey));
        facultyModelList.add(new FacultyModel("Dr. Orrin Kettleby", "India", R.drawable.ind, R.drawable.sanjaysharma));
        facultyModelList.add(new FacultyModel("Dr. Pavla Kettleby", "India", R.drawable.ind, R.drawable.sanjeevkbhoi));
        // Only int resource ids are passed, not loaded images; turning an id into something
        // drawable on screen is left to the code that binds the rows.
        facultyModelList.add(new FacultyModel("Dr. Arlo Lanmore", "India", R.drawable.ind, R.drawable.sanjeevthomas));
        facultyModelList.add(new FacultyModel("Dr. Bexley Lanmore", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Corin Lanmore", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Dariel Lanmore", "India", R.drawable.ind, R.drawable.sarathmenon));
        facultyModelList.add(new FacultyModel("Dr. Elwin Lanmore", "India", R.drawable.ind, R.drawable.saroshmkatrak));
        facultyModelList.add(new FacultyModel("Dr. Fenna Lanmore", "India", R.drawable.ind, R.drawable.satishjain));
        facultyModelList.add(new FacultyModel("Dr. Garrick Lanmore", "India", R.drawable.ind, R.drawable.svkhadilkar));
        facultyModelList.add(new FacultyModel("Dr. Halden Lanmore", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Isolde Lanmore", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Jorun Lanmore", "India", R.drawable.ind, R.drawable.shashankjoshi));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Lanmore", "India", R.drawable.ind, R.drawable.sheffaligulati));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Lanmore", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Mirela Lanmore", "India", R.drawable.ind, R.drawable.shirishhastak));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Lanmore", "India", R.drawable.ind, R.drawable.shripadpujari));
        facultyModelList.add(new FacultyModel("Dr. Orrin Lanmore", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Pavla Lanmore", "India", R.drawable.ind, R.drawable.dummyprofile));
        // Removing a person means deleting that line; the size check further down only needs the
        // list to hold at least one entry.
        facultyModelList.add(new FacultyModel("Dr. Arlo Merriwell", "India", R.drawable.ind, R.drawable.sitajayalakshmi));
        facultyModelList.add(new FacultyModel("Dr. Bexley Merriwell", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Corin Merriwell", "India", R.drawable.ind, R.drawable.soumayanayak));
        facultyModelList.add(new FacultyModel("Dr. Dariel Merriwell", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Elwin Merriwell", "India", R.drawable.ind, R.drawable.spgorthi));
        facultyModelList.add(new FacultyModel("Dr. Fenna Merriwell", "India", R.drawable.ind, R.drawable.subhashkaul));
        facultyModelList.add(new FacultyModel("Dr. Garrick Merriwell", "India", R.drawable.ind, R.drawable.sudhirkothari));
        facultyModelList.add(new FacultyModel("Dr. Halden Merriwell", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Isolde Merriwell", "India", R.drawable.ind, R.drawable.sudhirshah));
        facultyModelList.add(new FacultyModel("Dr. Jorun Merriwell", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Merriwell", "India", R.drawable.ind, R.drawable.sujitjagtap));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Merriwell", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Mirela Merriwell", "India", R.drawable.ind, R.drawable.sumit_singh));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Merriwell", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Orrin Merriwell", "India", R.drawable.ind, R.drawable.sunilnarayan));
        facultyModelList.add(new FacultyModel("Dr. Pavla Merriwell", "India", R.drawable.ind, R.drawable.sunilajaggi));
        // The ind resource id passed here is the same value on every line, so all rows receive an
        // identical third argument regardless of which entry they show.
        facultyModelList.add(new FacultyModel("Dr. Arlo Northam", "India", R.drawable.ind, R.drawable.sureshchandran));
        facultyModelList.add(new FacultyModel("Dr. Bexley Northam", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Corin Northam", "India", R.drawable.ind, R.drawable.suryanarayansharma));
        facultyModelList.add(new FacultyModel("Dr. Dariel Northam", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Elwin Northam", "India", R.drawable.ind, R.drawable.swatishah));
        facultyModelList.add(new FacultyModel("Dr. Fenna Northam", "India", R.drawable.ind, R.drawable.tapasbanerjee));
        facultyModelList.add(new FacultyModel("Dr. Garrick Northam", "India", R.drawable.ind, R.drawable.taralnagda));
        facultyModelList.add(new FacultyModel("Dr. Halden Northam", "India", R.drawable.ind, R.drawable.thomasmathew));
        facultyModelList.add(new FacultyModel("Dr. Isolde Northam", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Jorun Northam", "India", R.drawable.ind, R.drawable.meenakshisundram));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Northam", "India", R.drawable.ind, R.drawable.ujjawal));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Northam", "India", R.drawable.ind, R.drawable.ukmisra));
        facultyModelList.add(new FacultyModel("Dr. Mirela Northam", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Northam", "India", R.drawable.ind, R.drawable.vgpradeepkumar));
        facultyModelList.add(new FacultyModel("Dr. Orrin Northam", "India", R.drawable.ind, R.drawable.vnmishra));
        facultyModelList.add(new FacultyModel("Dr. Pavla Northam", "India", R.drawable.ind, R.drawable.vpsingh));
        // Adding more entries only grows the list; the RecyclerView builds views just for the rows
        // on screen plus a few cached ones, not one per entry.
        facultyModelList.add(new FacultyModel("Dr. Arlo Oakhurst", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Bexley Oakhurst", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Corin Oakhurst", "India", R.drawable.ind, R.drawable.vikramhuded));
        facultyModelList.add(new FacultyModel("Dr. Dariel Oakhurst", "India", R.drawable.ind, R.drawable.vineethjaison));
        facultyModelList.add(new FacultyModel("Dr. Elwin Oakhurst", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Fenna Oakhurst", "India", R.drawable.ind, R.drawable.vinitsuri));
        facultyModelList.add(new FacultyModel("Dr. Garrick Oakhurst", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Halden Oakhurst", "India", R.drawable.ind, R.drawable.vinodpuri));
        facultyModelList.add(new FacultyModel("Dr. Isolde Oakhurst", "India", R.drawable.ind, R.drawable.virajsanghi));
        facultyModelList.add(new FacultyModel("Dr. Jorun Oakhurst", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Kestrel Oakhurst", "India", R.drawable.ind, R.drawable.vishnuvy));
        facultyModelList.add(new FacultyModel("Dr. Lorcan Oakhurst", "India", R.drawable.ind, R.drawable.vivekiyer));
        facultyModelList.add(new FacultyModel("Dr. Mirela Oakhurst", "India", R.drawable.ind, R.drawable.viveklal));
        facultyModelList.add(new FacultyModel("Dr. Nolwen Oakhurst", "India", R.drawable.ind, R.drawable.vrajeshudani));
        facultyModelList.add(new FacultyModel("Dr. Orrin Oakhurst", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Pavla Oakhurst", "India", R.drawable.ind, R.drawable.monikasingla));
        // The last block is partial with five entries, which brings the total to 15 × 16 + 5 =
        // 245.
        facultyModelList.add(new FacultyModel("Dr. Arlo Pemberly", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Bexley Pemberly", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Corin Pemberly", "India", R.drawable.ind, R.drawable.pawandhull));
        facultyModelList.add(new FacultyModel("Dr. Dariel Pemberly", "India", R.drawable.ind, R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Elwin Pemberly", "India", R.drawable.ind, R.drawable.balasubhramanian));


        // Sorts in place before the adapter is created, so the adapter receives an already ordered
        // list; it runs on every call because the list was just rebuilt in insertion order.
        Collections.sort(facultyModelList, new CompareFaculties());

        // Looked up in the view passed in rather than through getView, because getView still
        // returns null while onCreateView is running.
        rvNational = view.findViewById(R.id.rvNational);
        // Default vertical orientation without reversal, so index 0 of the list the adapter holds
        // is drawn at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvNational.setLayoutManager(linearLayoutManager);

        // Tells the RecyclerView that changes in the adapter's content never change its own width
        // or height, which lets it skip a full relayout of itself when rows are inserted, removed
        // or changed.
        rvNational.setHasFixedSize(true);

        // Animates rows that the adapter reports as added, removed, moved or changed through
        // specific notify calls; a blanket notifyDataSetChanged is not animated this way.
        rvNational.setItemAnimator(new DefaultItemAnimator());
        // An adapter is created only when the list holds at least one entry; otherwise the else
        // branch shows a short toast instead.
        if (facultyModelList.size() > 0) {
            try {
                // A new adapter for each view, built from the fragment's context and the sorted
                // list; getContext is non-null here because onCreateView only runs while the
                // fragment is attached.
                facultyRecyclerViewAdapter = new FacultyRecyclerViewAdapter(getContext(), facultyModelList);
                // Discards ViewHolders cached in the shared pool so that none made for earlier
                // data is handed to this adapter.
                rvNational.getRecycledViewPool().clear();
                facultyRecyclerViewAdapter.notifyDataSetChanged();
                // Attaching starts layout and binding of the visible rows; from this point the
                // observer's filter calls change what this adapter shows.
                rvNational.setAdapter(facultyRecyclerViewAdapter);
            } catch (Exception ex) {
                // Failures while creating or attaching the adapter are printed and otherwise
                // ignored, leaving the RecyclerView without rows.
                ex.printStackTrace();
            }

        } else {
            // Uses the fragment's context, which is attached during onCreateView, and shows the
            // text for the short toast duration.
            Toast.makeText(getContext(), "Unable to find", Toast.LENGTH_SHORT).show();
        }
    }
}
