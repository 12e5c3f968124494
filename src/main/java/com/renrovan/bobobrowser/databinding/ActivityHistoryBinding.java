/*
 * Typed holder for a layout with an included title bar, a RecyclerView and an empty-state
 * TextView, each assigned once in the constructor. One bindable click listener is declared, and
 * the subclass decides where it lands.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHistoryBinding extends ViewDataBinding {

  @NonNull
  public final IncludeTitleBinding includeTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Protected so the subclass can read it when it applies bindings; it starts null.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBinding includeTop, RecyclerView recycler, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTop = includeTop;
    this.recycler = recycler;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
