/*
 * Declares typed references to six views, including a TabLayout and a ViewPager2, plus a
 * click-listener variable. FraMain03BindingImpl assigns these from the mapped layout and sets the
 * listener on sbCx, sbPz and sbZw. container5, tabLayout and viewPager2 are left for callers.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FraMain03Binding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final TextView sbCx;

  @NonNull
  public final TextView sbPz;

  @NonNull
  public final TextView sbZw;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameters are ordered by field name; FraMain03BindingImpl supplies each one from its own
   * slot, for example sbPz from slot 1.
   */
  protected FraMain03Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container5, TextView sbCx, TextView sbPz, TextView sbZw, TabLayout tabLayout,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.sbCx = sbCx;
    this.sbPz = sbPz;
    this.sbZw = sbZw;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
