/*
 * Declares typed references to seven views and a click-listener variable for a layout.
 * FraMain02BindingImpl assigns these and sets the listener on tvMore, llAdd and tvMoreRead.
 * container, llEmpty, readRecycle and recycler are exposed for callers to fill or show.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMain02Binding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView readRecycle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreRead;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The constructor's parameter order follows field names, not slot order; FraMain02BindingImpl
   * passes the matching slot for each.
   */
  protected FraMain02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout llAdd, LinearLayout llEmpty, RecyclerView readRecycle,
      RecyclerView recycler, TextView tvMore, TextView tvMoreRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llAdd = llAdd;
    this.llEmpty = llEmpty;
    this.readRecycle = readRecycle;
    this.recycler = recycler;
    this.tvMore = tvMore;
    this.tvMoreRead = tvMoreRead;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
