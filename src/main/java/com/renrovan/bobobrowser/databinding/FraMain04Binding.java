/*
 * Declares typed references to six views, including a TabLayout and a ViewPager2, plus a
 * click-listener variable. FraMain04BindingImpl assigns these from the mapped layout and sets the
 * listener on ivFormat, toolCompress and toolUnzip. container, tabLayout and viewPager2 are
 * exposed for callers.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FraMain04Binding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivFormat;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView toolCompress;

  @NonNull
  public final TextView toolUnzip;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameters follow field-name order, so slot numbers differ; for example, tabLayout comes from
   * slot 4 and toolCompress from slot 2.
   */
  protected FraMain04Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivFormat, TabLayout tabLayout, TextView toolCompress,
      TextView toolUnzip, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivFormat = ivFormat;
    this.tabLayout = tabLayout;
    this.toolCompress = toolCompress;
    this.toolUnzip = toolUnzip;
    this.viewPager2 = viewPager2;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
