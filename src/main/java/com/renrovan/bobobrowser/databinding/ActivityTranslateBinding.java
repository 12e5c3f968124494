/*
 * Exposes typed references to a title include, an image view, a recycler list and six text views.
 * It also holds the click-listener variable the subclass applies to the clickable ones. Every
 * reference is final and assigned in the constructor.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTranslateBinding extends ViewDataBinding {

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvTarget;

  /**
   * Changed through the subclass setter, which also raises a dirty bit. A plain field write is not
   * shown on screen until something else rebinds.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameters follow name order. The subclass maps slots to them so each view reaches the field
   * of the same name.
   */
  protected ActivityTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBinding includeTitle, ImageView ivImage, RecyclerView recycler, TextView tvCopy, TextView tvCrop, TextView tvExport, TextView tvSave, TextView tvSee, TextView tvTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivImage = ivImage;
    this.recycler = recycler;
    this.tvCopy = tvCopy;
    this.tvCrop = tvCrop;
    this.tvExport = tvExport;
    this.tvSave = tvSave;
    this.tvSee = tvSee;
    this.tvTarget = tvTarget;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
