/*
 * Declares the binding shape for the weather details screen, exposing a top and a bottom
 * RecyclerView and a ViewPager2 as non-null fields that are set once in the constructor from views
 * the subclass passes in.
 */
package com.w.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ViewWeatherDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  public ViewWeatherDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView bottomRecyclerView, RecyclerView topRecyclerView,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRecyclerView = bottomRecyclerView;
    this.topRecyclerView = topRecyclerView;
    this.viewPager = viewPager;
  }
}
