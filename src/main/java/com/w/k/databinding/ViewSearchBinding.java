/*
 * Abstract binding base for the search layout. It holds non-null references to the city edit box,
 * the back and clear buttons, the loading card, the root layout, the list and the popular-city
 * text, plus a bindable SearchView variable that the generated subclass sets through
 * setSearchView.
 */
package com.w.k.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.w.k.v.SearchView;

public abstract class ViewSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText cityEdit;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final MaterialCardView loadingView;

  /**
   * Unlike the other bindings here, this one exposes the root layout itself as a field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView popCityText;

  /**
   * May be null. The subclass wires the back and clear buttons only when it is not null.
   */
  @Bindable
  public SearchView mSearchView;

  public ViewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cityEdit, ImageView backButton, ImageView clearButton, MaterialCardView loadingView,
      ConstraintLayout rootLayout, RecyclerView recyclerView, TextView popCityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityEdit = cityEdit;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.loadingView = loadingView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.popCityText = popCityText;
  }

  public abstract void setSearchView(@Nullable SearchView searchView);
}
