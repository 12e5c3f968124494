/*
 * Typed holder for a layout with an included title bar, an ImageView and a LinearLayout container.
 * Each is taken once from the mapped views and never reassigned. It adds one bindable click
 * listener, whose setter the subclass implements.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDiscernContentBinding extends ViewDataBinding {

  @NonNull
  public final IncludeTitleBinding include;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds the last listener given; null until one is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityDiscernContentBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBinding include, ImageView ivImage, LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivImage = ivImage;
    this.llContent = llContent;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
