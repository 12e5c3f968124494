/*
 * Binds a layout holding a title include, a recycler list and an empty-state include. The
 * constructor maps four slots, links both includes as children and schedules a first bind. The
 * click listener, set through setOnClickListener or variable id 1, goes only to the title include
 * in executeBindings. Both includes still run their own bindings on every pass. The dirty flags
 * are shared with setters and read or changed only under the lock.
 */
package com.renrovan.bobobrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.lgzkmbg.llq.R;

public class ActivityMonthReadBindingImpl extends ActivityMonthReadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots: 0 root, 1 the title include, 2 the recycler, 3 the empty include. Both layouts are
    // included under the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
            new String[] {"include_title", "include_empty"},
            new int[] {1, 3},
            new int[] {com.lgzkmbg.llq.R.layout.include_title, com.lgzkmbg.llq.R.layout.include_empty});
    sViewsWithIds = new SparseIntArray();
    // The recycler is the only view located by id.
    sViewsWithIds.put(R.id.recycler, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityMonthReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityMonthReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields own dirty bits 0x1 and 0x2, so the listener moves up to 0x4 and
    // bind-everything to 0x8.
    super(bindingComponent, root, 2
        , (IncludeEmptyBinding) bindings[3]
        , (IncludeTitleBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // Both includes are linked as children so they bind with this binding.
    setContainedBinding(this.includeTitle);
    setContainedBinding(this.includeEmpty);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the bind-everything bit in this class. Both includes are invalidated so the whole
        // tree rebinds.
        mDirtyFlags = 0x8L;
    }
    includeTitle.invalidateAll();
    includeEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding or either include still has work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    if (includeEmpty.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Id 1 is the only variable accepted. Other ids return false.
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
      // 0x4 is the listener bit, because bits 0x1 and 0x2 belong to the local fields.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both includes follow the same lifecycle owner as this binding.
    includeTitle.setLifecycleOwner(lifecycleOwner);
    includeEmpty.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Accepts local fields 0 and 1 only for a whole-object change (field id 0). Their bits are 1L
    // << 0 = 0x1 and 1L << 1 = 0x2.
    if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen together under the lock, so a setter that runs meanwhile is seen
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;

    // 0xc is 0x4 plus 0x8. For example, a new listener gives 0x4, and 0x4 & 0xc is nonzero, so the
    // title is updated. Flags of 0x2 alone are not.
    if ((dirtyFlags & 0xcL) != 0) {
      this.includeTitle.setOnClickListener(onClickListener);
    }
    executeBindingsOn(includeTitle);
    // The empty include gets no variable here but still runs its pending bindings.
    executeBindingsOn(includeEmpty);
  }

  /**
   * All bits set until the constructor's invalidateAll assigns 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
