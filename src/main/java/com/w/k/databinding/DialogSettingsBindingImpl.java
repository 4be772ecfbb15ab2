/*
 * Binds the settings dialog layout. mapBindings fills a fourteen-slot array, and the private
 * constructor passes those views to the base class in its argument order. The single
 * SettingsDialog variable controls the OK button's click listener. setDialog and invalidateAll set
 * dirty bits under the object lock and request a rebind; executeBindings takes and clears the bits
 * and then sets or clears that listener.
 */
package com.w.k.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldafen.weather.widget.R;

public class DialogSettingsBindingImpl extends DialogSettingsBinding {

  /**
   * Slots 2 to 13 hold the views found by id, each title followed by its switch. Slot 1 is the OK
   * button, found through its tag, and slot 0 is the root card. The private constructor's casts
   * must use these numbers; for example, switch_date_format in slot 10 becomes dateFormatSwitch.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_unit_title, 2);
    sViewsWithIds.put(R.id.tv_background_notification, 3);
    sViewsWithIds.put(R.id.switch_notification, 4);
    sViewsWithIds.put(R.id.tv_temperature, 5);
    sViewsWithIds.put(R.id.switch_temperature, 6);
    sViewsWithIds.put(R.id.tv_time_format, 7);
    sViewsWithIds.put(R.id.switch_time_format, 8);
    sViewsWithIds.put(R.id.tv_date_format, 9);
    sViewsWithIds.put(R.id.switch_date_format, 10);
    sViewsWithIds.put(R.id.tv_date_format_content, 11);
    sViewsWithIds.put(R.id.tv_wind, 12);
    sViewsWithIds.put(R.id.switch_wind, 13);
  }
  // views
  @NonNull
  public final com.google.android.material.card.MaterialCardView mboundView0;
  // listeners
  public DialogSettingsBindingImpl.OkClickListener mDialogClickOkAndroidViewViewOnClickListener;

  public DialogSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private DialogSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[10]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        );
    // Mapping tags are cleared after use, so the OK button and the root card carry no leftover
    // layout tag; setRootTag then links the root to this binding.
    this.okButton.setTag(null);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The initial dirty state makes the first pass set the OK button listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the rebind-all bit; setDialog adds 0x1, and the binding pass checks both through
      // the mask 0x3.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // 2 is the binding variable id of "dialog"
    if (2 == variableId) {
      setDialog((com.w.k.v.SettingsDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable com.w.k.v.SettingsDialog Dialog) {
    this.mDialog = Dialog;
    // The flag is set under the lock that executeBindings uses to take and clear the flags, so no
    // update is lost.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this reports no change for every call.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.w.k.v.SettingsDialog dialog = mDialog;
    DialogSettingsBindingImpl.OkClickListener dialogClickOkAndroidViewViewOnClickListener = null;

    // The cached listener object is reused across rebinds and only its target dialog is replaced;
    // a null dialog leaves the local null.
    if ((dirtyFlags & 0x3L) != 0 && dialog != null) {
        // reuse the cached listener for dialog.clickOk(android.view.View)
        dialogClickOkAndroidViewViewOnClickListener = mDialogClickOkAndroidViewViewOnClickListener;
        if (mDialogClickOkAndroidViewViewOnClickListener == null) {
          dialogClickOkAndroidViewViewOnClickListener = new DialogSettingsBindingImpl.OkClickListener();
          mDialogClickOkAndroidViewViewOnClickListener = dialogClickOkAndroidViewViewOnClickListener;
        }
        dialogClickOkAndroidViewViewOnClickListener.value = dialog;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs on any dirty pass, so after setDialog(null) the OK button loses its click listener.
      this.okButton.setOnClickListener(dialogClickOkAndroidViewViewOnClickListener);
    }
  }
  public static class OkClickListener implements android.view.View.OnClickListener{
    public com.w.k.v.SettingsDialog value;
    @Override
    public void onClick(android.view.View view) {
      // Calls straight into the stored dialog. value is set before the listener is installed,
      // because a listener is only created when the dialog is non-null.
      this.value.clickOk(view);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
