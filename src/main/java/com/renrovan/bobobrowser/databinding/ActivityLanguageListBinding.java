/*
 * Exposes typed references to a title include, a recycler list and two text views. It also holds
 * the click-listener variable that a subclass must apply to them.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLanguageListBinding extends ViewDataBinding {

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvZh;

  /**
   * Written by the subclass's setOnClickListener, which also raises a dirty bit. Assigning the
   * field directly would skip the rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityLanguageListBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBinding includeTitle, RecyclerView recycler, TextView tvEn, TextView tvZh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.recycler = recycler;
    this.tvEn = tvEn;
    this.tvZh = tvZh;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
