/*
 * Concrete binding for activity_voting. Its constructor maps the inflated tree into an array whose
 * slots are set by sViewsWithIds, casts each slot into the base class view fields, and then marks
 * itself dirty. With no layout variables or expressions, the dirty-flag cycle only tracks whether
 * a rebind is pending. invalidateAll sets the flag and requests a rebind, executeBindings clears
 * the flag, and hasPendingBindings reports whether it is still set. All three touch mDirtyFlags
 * under the instance lock.
 */
package com.zenvetor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvetor.R;

public class ActivityVotingBindingImpl extends ActivityVotingBinding {

    /**
     * Null because this layout includes no other layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root view,
        // so the ids take slots 1 to 24 and mapBindings is asked for 25 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.votingToolbar, 1);
        sViewsWithIds.put(R.id.lblQuestion, 2);
        sViewsWithIds.put(R.id.llImgCont1, 3);
        sViewsWithIds.put(R.id.btnImg1, 4);
        sViewsWithIds.put(R.id.btnImg2, 5);
        sViewsWithIds.put(R.id.btnImg3, 6);
        sViewsWithIds.put(R.id.btnImg4, 7);
        sViewsWithIds.put(R.id.llImgCont2, 8);
        sViewsWithIds.put(R.id.btnImg5, 9);
        sViewsWithIds.put(R.id.btnImg6, 10);
        sViewsWithIds.put(R.id.btnImg7, 11);
        sViewsWithIds.put(R.id.btnImg8, 12);
        sViewsWithIds.put(R.id.llOpts, 13);
        sViewsWithIds.put(R.id.imgA, 14);
        sViewsWithIds.put(R.id.lblA, 15);
        sViewsWithIds.put(R.id.imgB, 16);
        sViewsWithIds.put(R.id.lblB, 17);
        sViewsWithIds.put(R.id.imgC, 18);
        sViewsWithIds.put(R.id.lblC, 19);
        sViewsWithIds.put(R.id.imgD, 20);
        sViewsWithIds.put(R.id.lblD, 21);
        sViewsWithIds.put(R.id.imgE, 22);
        sViewsWithIds.put(R.id.lblE, 23);
        sViewsWithIds.put(R.id.btnSubmit, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVotingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 25-element array: the root at index 0 and each
        // id listed in sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityVotingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is the slot sViewsWithIds assigned to that view, for example bindings[4] is
        // btnImg1, bindings[9] is btnImg5 and bindings[24] is btnSubmit. The arguments must keep
        // the base constructor's parameter order. The 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root LinearLayout sits at index 0 even though it has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapBindings to locate it; that tag is no longer
        // needed once the view is found.
        this.mboundView0.setTag(null);
        // Stores this binding on root so that a later bind or getBinding on the same view returns
        // this instance instead of building another.
        setRootTag(root);
        // Sets the initial dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all read or write.
        synchronized(this) {
                // 0x1L is the only bit this binding uses. It replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it in this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value and the 0x1L
            // that invalidateAll sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist to evaluate, so a rebind only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
