/*
 * Abstract data-binding base for the city layout. It holds non-null references to the list and
 * search text views, plus a bindable CityView variable that the generated subclass stores through
 * setCity.
 */
package com.w.k.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.w.k.v.CityView;

public abstract class ViewCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchText;

  @Bindable
  public CityView mCity;

  public ViewCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchText = searchText;
  }

  /**
   * Implementations must store the value in mCity, because executeBindings reads that field when
   * it wires the search click.
   */
  public abstract void setCity(@Nullable CityView city);
}
