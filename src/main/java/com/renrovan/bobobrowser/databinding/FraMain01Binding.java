/*
 * Declares typed references to four views and a click-listener variable for a layout.
 * FraMain01BindingImpl assigns these from the mapped views and sets the listener only on ivMore;
 * container5, tvSearch and urlRecycle are exposed for use by callers.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMain01Binding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final EditText tvSearch;

  @NonNull
  public final RecyclerView urlRecycle;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraMain01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container5, ImageView ivMore, EditText tvSearch, RecyclerView urlRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.ivMore = ivMore;
    this.tvSearch = tvSearch;
    this.urlRecycle = urlRecycle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
