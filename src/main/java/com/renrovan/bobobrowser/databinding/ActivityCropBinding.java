/*
 * Typed holder for a layout with an included title bar, a CropImageView and a confirm TextView.
 * Each is taken once from the mapped views and never reassigned. There is one shared click
 * listener variable, and the implementing subclass decides which views receive it.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import me.pqpo.smartcropper.view.CropImageView;

public abstract class ActivityCropBinding extends ViewDataBinding {

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final CropImageView ivCrop;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Null until a listener is set; it is read at the next binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBinding includeTitle, CropImageView ivCrop, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivCrop = ivCrop;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
