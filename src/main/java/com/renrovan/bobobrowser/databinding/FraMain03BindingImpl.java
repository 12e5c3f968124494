/*
 * Maps a seven-slot layout into FraMain03Binding and gives sbPz, sbCx and sbZw the same click
 * listener. In mDirtyFlags, 0x1 records a new listener and 0x2 a full invalidate. Each setter or
 * invalidateAll sets a bit and requests a rebind, and executeBindings consumes them. onFieldChange
 * always returns false because no observable fields are tracked.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lgzkmbg.llq.R;

public class FraMain03BindingImpl extends FraMain03Binding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 4, 5 and 6 are found by id. Slots 1 to 3 are the three listener targets found by tag,
    // and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.view_pager2, 5);
    sViewsWithIds.put(R.id.container5, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public FraMain03BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FraMain03BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TabLayout) bindings[4]
        , (ViewPager2) bindings[5]);
    // Clears the tags used to find the three text views now that they are mapped.
    this.sbPz.setTag(null);
    this.sbCx.setTag(null);
    this.sbZw.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 over the all-ones initial value, so the first pass attaches the
    // listener.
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
    // Variable id 1 is the listener; any other id is refused.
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
    // The change is announced for property id 1 before the rebind is requested.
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
      // The flags are read and reset under the lock, so updates during binding start a fresh pass.
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;
    // The 0x3 mask passes for either a new listener (0x1) or a full invalidate (0x2). For example,
    // a lone 0x1 still gives 0x1, so all three views are updated.
    if ((dirtyFlags & 0x3L) != 0) {
      this.sbPz.setOnClickListener(onClickListener);
      this.sbCx.setOnClickListener(onClickListener);
      this.sbZw.setOnClickListener(onClickListener);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
