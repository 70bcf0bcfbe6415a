/*
 * Turns an inflated activity_dashboard tree into a binding. mapBindings walks the root and fills
 * an eight-slot array by way of the id-to-slot table; the private constructor casts slots 1 to 7
 * into the parent's fields and keeps slot 0 as the root layout. Dirty tracking follows one cycle:
 * invalidateAll sets bit 0 and asks for a rebind, hasPendingBindings reports true until
 * executeBindings clears the flags. Because the layout has no variables, setVariable and
 * onFieldChange hold no state.
 */
package com.zenvetor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvetor.R;

/**
 * Concrete binding for activity_dashboard. The layout declares no variables or expressions, so a
 * rebind only clears the dirty flags.
 */
public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is kept for the root view, so the count of 8 given to
        // mapBindings is these seven ids plus the root.
        sViewsWithIds.put(R.id.dashboardToolbar, 1);
        sViewsWithIds.put(R.id.llFeedback, 2);
        sViewsWithIds.put(R.id.llLogout, 3);
        sViewsWithIds.put(R.id.llMyFav, 4);
        sViewsWithIds.put(R.id.llMyNotes, 5);
        sViewsWithIds.put(R.id.llMyProfile, 6);
        sViewsWithIds.put(R.id.llMyQues, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view; setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, so the first rebind sees complete references.
        // It also replaces the all-ones starting value of the flags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this binding's monitor, so a rebind request
        // and a flag reset never interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable id and keeps nothing, because the layout declares no
        // variable to hold it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed field never schedules a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work a rebind does: setting the flags to 0 makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
