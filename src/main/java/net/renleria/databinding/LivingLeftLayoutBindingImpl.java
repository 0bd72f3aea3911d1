/*
 * Concrete binding for living_left_layout. mapBindings walks the root view into an array of 9
 * slots: slot 0 is the root LinearLayout, and slots 1 to 8 are the views listed in sViewsWithIds.
 * No variables or observed fields exist, so a rebind only clears the dirty flags.
 */
package net.renleria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.renleria.R;

public class LivingLeftLayoutBindingImpl extends LivingLeftLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the array slot the constructor casts from; for example,
        // btn_add_home_player goes to slot 8 and becomes addHomePlayerButton.
        sViewsWithIds.put(R.id.rl_home_bg, 1);
        sViewsWithIds.put(R.id.tv_home_team_name, 2);
        sViewsWithIds.put(R.id.ivOverflow, 3);
        sViewsWithIds.put(R.id.view_left_dividing, 4);
        sViewsWithIds.put(R.id.sv_home_pss, 5);
        sViewsWithIds.put(R.id.ll_home_pss, 6);
        sViewsWithIds.put(R.id.btn_add_new_home_player, 7);
        sViewsWithIds.put(R.id.btn_add_home_player, 8);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LivingLeftLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LivingLeftLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 8 comes
        // first and slot 4 last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the root view be linked back to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the one dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock as the other flag accesses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, although no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, no change is ever tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply to views; the flags are only reset.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so the binding reads as pending before invalidateAll runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
