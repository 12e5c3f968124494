/*
 * Exposes typed references to a title include, an empty-state include and a recycler list. It also
 * holds the click-listener variable the subclass applies.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMonthReadBinding extends ViewDataBinding {

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Changed through the subclass's setOnClickListener, which raises the listener dirty bit. A
   * direct write leaves the views unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityMonthReadBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeEmptyBinding includeEmpty, IncludeTitleBinding includeTitle, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.recycler = recycler;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
