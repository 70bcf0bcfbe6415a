/*
 * Builds the binding for activity_my_profile from an inflated tree: a toolbar and six text views
 * for the member's city, email, mobile number, name, registration number and registration type.
 * mapBindings fills an eight-slot array from the id table, and the constructor passes slots 1 to 7
 * to the parent in that order, keeping slot 0 as the root layout. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the binding's monitor to mark,
 * test and clear a pending rebind. The layout has no variables, so a rebind changes no view.
 */
package com.zenvetor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvetor.R;

/**
 * Concrete binding for activity_my_profile. The layout declares no variables or expressions, so a
 * rebind only clears the dirty flags.
 */
public class ActivityMyProfileBindingImpl extends ActivityMyProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileToolbar, 1);
        sViewsWithIds.put(R.id.tvCity, 2);
        sViewsWithIds.put(R.id.tvEmail, 3);
        sViewsWithIds.put(R.id.tvMobile, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvRegNo, 6);
        // The ids are numbered 1 to 7 in name order, and slot 0 stays for the root, hence the
        // count of 8.
        sViewsWithIds.put(R.id.tvRegType, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six of these casts are to TextView, so a misordered index would not fail at run time; it
        // would only show the wrong field in the wrong view. The order has to follow the table
        // above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the root's existing tag and then stores this binding on the root.
        setRootTag(root);
        // Placed last so that a rebind it triggers sees assigned fields; it also narrows the
        // all-ones starting flags to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings, and false once the flags
            // are zeroed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Claims every variable id without storing it, because the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
