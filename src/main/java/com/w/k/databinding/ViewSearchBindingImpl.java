/*
 * Concrete binding for the search layout. The constructor maps seven slots, clears the tags of the
 * tagged views and marks everything dirty. setSearchView stores the SearchView and sets a dirty
 * bit. executeBindings snapshots and clears the bits under the lock, then gives backButton and
 * clearButton two reused listeners that forward clicks to the SearchView's clickBack and
 * clickClear. A null SearchView leaves both buttons with null listeners.
 */
package com.w.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldafen.weather.widget.R;

public class ViewSearchBindingImpl extends ViewSearchBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Slots 0 to 2 (the root, the back button and the clear button) are absent here; mapBindings
    // finds them by their binding tags.
    sViewsWithIds.put(R.id.et_city, 3);
    sViewsWithIds.put(R.id.tv_pop_city, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.loading_view, 6);
  }

  /**
   * Both listeners are created on the first bind with a non-null SearchView and reused after that.
   */
  public BackClickListener mClickListenerBackClick;

  public ClearClickListener mClickListenerClearClick;

  /**
   * 0x1 marks a new SearchView and 0x2 a full invalidate.
   */
  public long mDirtyFlags = -1L;

  public ViewSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ViewSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // rootLayout is slot 0, passed to the base class, so no separate mboundView0 field exists; it
    // is the third view whose tag is cleared here.
    this.backButton.setTag(null);
    this.clearButton.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Accepts only id 3, which setSearchView also passes to notifyPropertyChanged; any other id
    // returns false.
    if (3 == variableId) {
      setSearchView((com.w.k.v.SearchView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchView(@Nullable com.w.k.v.SearchView SearchView) {
    this.mSearchView = SearchView;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.w.k.v.SearchView searchView = mSearchView;
    BackClickListener clickBackAndroidViewViewOnClickListener = null;
    ClearClickListener clickClearAndroidViewViewOnClickListener = null;

    // Example: invalidateAll sets 0x2, and 0x2 & 0x3 = 0x2, so even without a new SearchView both
    // listeners are rebuilt from the current field.
    if ((dirtyFlags & 0x3L) != 0) {
        if (searchView != null) {
          // read searchView::clickBack
          clickBackAndroidViewViewOnClickListener = ((mClickListenerBackClick == null) ? (mClickListenerBackClick = new BackClickListener()) : mClickListenerBackClick);
          clickBackAndroidViewViewOnClickListener.value = searchView;
          // read searchView::clickClear
          clickClearAndroidViewViewOnClickListener = ((mClickListenerClearClick == null) ? (mClickListenerClearClick = new ClearClickListener()) : mClickListenerClearClick);
          clickClearAndroidViewViewOnClickListener.value = searchView;
        }
    }
    // Both buttons are written together, so they either point at the same SearchView or both have
    // null listeners.
    if ((dirtyFlags & 0x3L) != 0) {
      this.backButton.setOnClickListener(clickBackAndroidViewViewOnClickListener);
      this.clearButton.setOnClickListener(clickClearAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class ClearClickListener implements android.view.View.OnClickListener{
    public com.w.k.v.SearchView value;
    @Override
    public void onClick(android.view.View arg0) {
      this.value.clickClear(arg0);
    }
  }
  public static class BackClickListener implements android.view.View.OnClickListener{
    public com.w.k.v.SearchView value;
    @Override
    public void onClick(android.view.View arg0) {
      this.value.clickBack(arg0);
    }
  }
}
