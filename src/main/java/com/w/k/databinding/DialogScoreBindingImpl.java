/*
 * Binds the score dialog layout. mapBindings collects the layout's views into a six-slot array,
 * the private constructor hands them to the base class, and the one variable, a ScoreDialog,
 * drives the exit view's click listener. setDialog and invalidateAll set dirty bits and request a
 * rebind; executeBindings reads and clears those bits under the object lock and then installs or
 * clears the listener.
 */
package com.w.k.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldafen.weather.widget.R;

/**
 * Concrete score dialog binding. Views with ids are mapped to the bindings array slots 2 to 5.
 * Slot 1 is the exit view (tv_cancel), found through its binding tag, and slot 0 is the root card.
 */
public class DialogScoreBindingImpl extends DialogScoreBinding {

  /**
   * Resource id to array slot for views found by id. The slot numbers must match the indexes the
   * private constructor casts; for example, rc_no_tip in slot 5 becomes noTipRadio.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_subtitle, 3);
    sViewsWithIds.put(R.id.ratingBar, 4);
    sViewsWithIds.put(R.id.rc_no_tip, 5);
  }
  // views
  @NonNull
  public final com.google.android.material.card.MaterialCardView mboundView0;
  // listeners
  public DialogScoreBindingImpl.ExitClickListener mDialogClickExitAndroidViewViewOnClickListener;

  public DialogScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private DialogScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // The tags used to find views are cleared once the views are mapped, which leaves the exit
    // view and the root card free of layout tags; setRootTag then links the root to this binding.
    this.exitView.setTag(null);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first pass sets the click listener even before a dialog
    // is given.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means rebind all and bit 0x1 means the dialog changed; executeBindings tests both
      // with the mask 0x3.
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
      setDialog((com.w.k.v.ScoreDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable com.w.k.v.ScoreDialog Dialog) {
    this.mDialog = Dialog;
    // Set under the same lock that executeBindings uses to read and clear the flags, so a change
    // made during a pass is not lost.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change makes this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.w.k.v.ScoreDialog dialog = mDialog;
    DialogScoreBindingImpl.ExitClickListener dialogClickExitAndroidViewViewOnClickListener = null;

    // With a dialog present, the one cached listener is reused and only its target is updated, so
    // the view keeps the same listener object across rebinds. With a null dialog the local stays
    // null.
    if ((dirtyFlags & 0x3L) != 0 && dialog != null) {
        // reuse the cached listener for dialog.clickExit(android.view.View)
        dialogClickExitAndroidViewViewOnClickListener = mDialogClickExitAndroidViewViewOnClickListener;
        if (mDialogClickExitAndroidViewViewOnClickListener == null) {
          dialogClickExitAndroidViewViewOnClickListener = new DialogScoreBindingImpl.ExitClickListener();
          mDialogClickExitAndroidViewViewOnClickListener = dialogClickExitAndroidViewViewOnClickListener;
        }
        dialogClickExitAndroidViewViewOnClickListener.value = dialog;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs whenever either bit is set, even with a null dialog, and in that case it removes the
      // click listener from the exit view.
      this.exitView.setOnClickListener(dialogClickExitAndroidViewViewOnClickListener);
    }
  }
  public static class ExitClickListener implements android.view.View.OnClickListener{
    public com.w.k.v.ScoreDialog value;
    @Override
    public void onClick(android.view.View view) {
      this.value.clickExit(view);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
