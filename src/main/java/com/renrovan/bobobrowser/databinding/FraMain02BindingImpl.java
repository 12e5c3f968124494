/*
 * Maps an eight-slot layout into FraMain02Binding and attaches one click listener to tvMore, llAdd
 * and tvMoreRead. In mDirtyFlags, 0x1 marks a new listener and 0x2 a full invalidate.
 * setOnClickListener or invalidateAll sets a bit and requests a rebind, and executeBindings clears
 * the bits and applies the listener when either was set. With no observable fields, onFieldChange
 * always declines.
 */
package com.renrovan.bobobrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lgzkmbg.llq.R;

public class FraMain02BindingImpl extends FraMain02Binding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 4 to 7 are found by id. Slots 1 to 3 (tvMore, llAdd, tvMoreRead) are found by their
    // tags, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 4);
    sViewsWithIds.put(R.id.ll_empty, 5);
    sViewsWithIds.put(R.id.read_recycle, 6);
    sViewsWithIds.put(R.id.container, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public FraMain02BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FraMain02BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at that slot in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[7]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]);
    // Clears the lookup tags left on the three listener targets once mapping is done.
    this.tvMore.setTag(null);
    this.llAdd.setTag(null);
    this.tvMoreRead.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with 0x2 rather than the all-ones initial value, so the first pass applies the
    // listener even if none has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Variable id 1 is the listener; any other id returns false without changing state.
    if (1 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property id 1 are told of the change before the rebind happens.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are snapshotted and cleared under the lock, so a setter racing with binding
      // causes another pass.
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;
    // The 0x3 mask fires on a new listener or a full invalidate, and all three views always
    // receive the same listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvMore.setOnClickListener(onClickListener);
      this.llAdd.setOnClickListener(onClickListener);
      this.tvMoreRead.setOnClickListener(onClickListener);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
