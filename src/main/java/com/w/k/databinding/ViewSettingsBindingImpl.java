/*
 * Binds the settings layout: fourteen views found by id fill slots 1 to 14 of a 15-slot array, and
 * the parent class receives them as switches and text views while the root ConstraintLayout stays
 * here. No variables are declared and no fields are observed, so the only logic is the dirty-flag
 * cycle. The constructor marks everything dirty and requests a rebind, and executeBindings clears
 * the flags because there is nothing to bind.
 */
package com.w.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldafen.weather.widget.R;

public class ViewSettingsBindingImpl extends ViewSettingsBinding  {

    /**
     * Maps each view id to its slot in the array built by mapBindings; the root is slot 0 and is
     * not listed, and slots run 1 to 14, so the array size passed below must be 15.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_notification, 1);
        sViewsWithIds.put(R.id.tv_notification_title, 2);
        sViewsWithIds.put(R.id.tv_notification_subtitle, 3);
        sViewsWithIds.put(R.id.switch_notification, 4);
        sViewsWithIds.put(R.id.tv_unit_settings, 5);
        sViewsWithIds.put(R.id.tv_temperature, 6);
        sViewsWithIds.put(R.id.switch_temperature, 7);
        sViewsWithIds.put(R.id.tv_time_format, 8);
        sViewsWithIds.put(R.id.switch_time_format, 9);
        sViewsWithIds.put(R.id.tv_date_format, 10);
        sViewsWithIds.put(R.id.switch_date_format, 11);
        sViewsWithIds.put(R.id.tv_date_format_content, 12);
        sViewsWithIds.put(R.id.tv_wind, 13);
        sViewsWithIds.put(R.id.switch_wind, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ViewSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own parameter order, not slot order, so each cast must
        // pick the slot recorded in sViewsWithIds; the first argument, slot 11, is
        // switch_date_format, and slot 1 is tv_notification. The 0 is the number of observed local
        // fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag stores this binding on the root view so it
        // can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Assigns 0x1 over the all-ones field initializer rather than OR-ing into it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a rebind only resets the flags, so hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag 0x1L: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
