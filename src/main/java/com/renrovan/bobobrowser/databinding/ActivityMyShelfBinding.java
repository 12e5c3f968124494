/*
 * Exposes typed references to a title include, a recycler, an empty-state image, a bottom tool bar
 * with delete and rename text views, and a frame container. It also holds the click-listener
 * variable the subclass spreads over the clickable views. The references are final and assigned
 * once.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMyShelfBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomTool;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvRename;

  /**
   * Updated by setOnClickListener in the subclass. That setter also raises the dirty bit that
   * makes the next bind apply the value.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass must pass each slot to the parameter of the same name, whatever its slot number.
   */
  protected ActivityMyShelfBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomTool, FrameLayout container, IncludeTitleBinding includeTitle, ImageView ivEmpty, RecyclerView recycler, TextView tvDel, TextView tvRename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTool = bottomTool;
    this.container = container;
    this.includeTitle = includeTitle;
    this.ivEmpty = ivEmpty;
    this.recycler = recycler;
    this.tvDel = tvDel;
    this.tvRename = tvRename;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
