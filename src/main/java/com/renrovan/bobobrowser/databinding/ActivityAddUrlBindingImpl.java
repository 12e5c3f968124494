/*
 * Implements ActivityAddUrlBinding by mapping the layout into a 7-slot array once. It then keeps
 * one click listener applied to tvAdd and the included title. The constructor unpacks the slots
 * into fields, registers includeTop as observed field 0 and marks everything dirty.
 * setOnClickListener and child-change callbacks set bits in mDirtyFlags under the instance lock
 * and request a rebind. executeBindings takes and clears the bits, reapplies the listener when bit
 * 0x2 or bit 0x4 is set, and then always runs the included binding.
 */
package com.renrovan.bobobrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.lgzkmbg.llq.R;
import com.viterbi.common.widget.view.StatusBarView;

public class ActivityAddUrlBindingImpl extends ActivityAddUrlBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  static {
    // Slot 0 is the root, slot 1 is tvAdd, slot 2 is include_title, and slots 3–6 are views found
    // only by id, for 7 slots in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {2},
            new int[] {com.lgzkmbg.llq.R.layout.include_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBarView2, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.input_name, 5);
    sViewsWithIds.put(R.id.input_path, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityAddUrlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityAddUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[4]
        , (IncludeTitleBinding) bindings[2]
        , (ShapeEditText) bindings[5]
        , (ShapeEditText) bindings[6]
        , (StatusBarView) bindings[3]
        , (ShapeTextView) bindings[1]
        );
    setContainedBinding(this.includeTop);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The tags on the root and tvAdd were only needed to find their slots during mapBindings.
    this.mboundView0.setTag(null);
    this.tvAdd.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x4, so the first pass sets the listener even if it
    // is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // includeTop tracks its own flags, so invalidating it here is needed for it to refresh too.
    includeTop.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeTop.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 is accepted; other ids return false without side effects. A non-null value of the
    // wrong type throws ClassCastException at the cast.
    if (1 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included title observes with the same lifecycle owner.
    includeTop.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeTop((IncludeTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTop(IncludeTitleBinding includeTop, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
              // Bit 0x1 does not pass the 0x6 mask, so this only causes the included binding to
              // rerun.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setter called meanwhile re-marks its
      // bit for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;

    // Example: invalidateAll leaves 0x4, and 0x4 & 0x6 = 0x4, so both targets get the current
    // listener. A lone 0x1 gives 0 and skips this block.
    if ((dirtyFlags & 0x6L) != 0) {
      this.includeTop.setOnClickListener(onClickListener);
      this.tvAdd.setOnClickListener(onClickListener);
    }
    executeBindingsOn(includeTop);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeTop
      flag 1 (0x2L): onClickListener
      flag 2 (0x4L): null
  flag mapping end*/
}
