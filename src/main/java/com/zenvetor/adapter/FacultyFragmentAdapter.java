/*
 * A FragmentStateAdapter with a fixed page count of two. Position 0 yields an
 * InternationalFragment and any other position a NationalFragment, created fresh each time the
 * pager asks for that page.
 */
package com.zenvetor.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenvetor.fragments.InternationalFragment;
import com.zenvetor.fragments.NationalFragment;

/**
 * The faculty tabs in order: International, then National.
 */
public class FacultyFragmentAdapter extends FragmentStateAdapter {

    public FacultyFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The pager asks only for positions 0 and 1, so the fallback covers position 1.
        if (position == 0) return new InternationalFragment();
        return new NationalFragment();
    }

    @Override
    public int getItemCount() {
        // Raising this count needs a new case in createFragment. Without one, the extra positions
        // would also get a NationalFragment.
        return 2;
    }
}
