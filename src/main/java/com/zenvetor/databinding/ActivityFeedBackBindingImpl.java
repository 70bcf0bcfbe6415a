/*
 * Wraps an inflated activity_feed_back tree. mapBindings fills a nine-slot array from the
 * id-to-slot table, and the private constructor passes slots 1 to 8 to the parent in a fixed order
 * while keeping slot 0 as the root layout. A pending rebind is tracked in one long: invalidateAll
 * sets it to 0x1 and asks for a rebind, hasPendingBindings tests it for nonzero, and
 * executeBindings zeroes it. No variables exist, so nothing else is stored.
 */
package com.zenvetor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvetor.R;

/**
 * Concrete binding for activity_feed_back. The layout declares no variables or expressions, so a
 * rebind only clears the dirty flags.
 */
public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSubmit, 1);
        sViewsWithIds.put(R.id.feedbackToolbar, 2);
        sViewsWithIds.put(R.id.rtField1, 3);
        sViewsWithIds.put(R.id.rtField2, 4);
        sViewsWithIds.put(R.id.rtField3, 5);
        sViewsWithIds.put(R.id.rtField4, 6);
        sViewsWithIds.put(R.id.rtField5, 7);
        // Eight ids take slots 1 to 8 and the root takes slot 0, which gives the 9 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.txtAddCmnt, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index matches the slot put in the table above. For example, rtField1 is slot 3
        // and becomes the third view argument; a mismatch would throw ClassCastException or bind
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.RatingBar) bindings[7]
            , (android.widget.EditText) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Drops any tag the root carried and then stores this binding on the root view.
        setRootTag(root);
        // Called last, so that a rebind it triggers sees fully assigned fields; it also overwrites
        // the all-ones starting value of the flags with 0x1.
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
        // Reads the flags under the same monitor that invalidateAll and executeBindings use to
        // write them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and discards the value, since the layout has no variable slots.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole rebind. From here on, hasPendingBindings reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
