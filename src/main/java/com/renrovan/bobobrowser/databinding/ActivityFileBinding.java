/*
 * Typed holder for a layout with an included title bar, a TabLayout, a confirm TextView and a
 * ViewPager2. All are final and assigned once in the constructor. Its only variable is a click
 * listener; the subclass stores it, marks it dirty and applies it during the binding pass.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityFileBinding extends ViewDataBinding {

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Read by the subclass during its binding pass; null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityFileBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBinding includeTitle, TabLayout tabLayout, TextView tvConfirm, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.tabLayout = tabLayout;
    this.tvConfirm = tvConfirm;
    this.viewPager2 = viewPager2;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
