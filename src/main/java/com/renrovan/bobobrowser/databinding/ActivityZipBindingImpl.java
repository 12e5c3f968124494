/*
 * Binds an inflated layout to ActivityZipBinding by mapping its views into a four-slot array, then
 * attaches one click listener to tvConfirm and to the included title binding. mDirtyFlags records
 * what changed: 0x1 is a field change on the included binding, 0x2 the listener and 0x4 a full
 * invalidate. Setters set a bit and request a rebind, and executeBindings later consumes the bits.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward their work
 * to includeTitle as well.
 */
package com.renrovan.bobobrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.lgzkmbg.llq.R;

public class ActivityZipBindingImpl extends ActivityZipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slot 1 is tvConfirm (found by its tag), slot 2 is the included layout
    // and slot 3 is the view with the recycler id. The include entry tells mapping that slot 0
    // contains include_title, which is bound into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
            new String[] {"include_title"},
            new int[] {2},
            new int[] {com.lgzkmbg.llq.R.layout.include_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityZipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityZipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 lets onFieldChange accept local field id 0.
    super(bindingComponent, root, 1
        , (IncludeTitleBinding) bindings[2]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[1]
        );
    // Marks includeTitle as contained in this binding, so the two are bound together instead of
    // separately.
    setContainedBinding(this.includeTitle);
    // Clears the tag that mapping used to find the view, which leaves the view's tag free for
    // other use.
    this.tvConfirm.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so the binding can be looked up from the view later.
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first executeBindings
    // applies the listener even if it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR, because a full invalidate already covers every narrower bit.
        mDirtyFlags = 0x4L;
    }
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here too, because executeBindings
    // runs it as well.
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // 1 is the only variable id this binding accepts, and it routes to setOnClickListener. Any
    // other id returns false, and a value that is not a View.OnClickListener throws
    // ClassCastException at the cast.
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
      // The listener is stored before the bit is set, so a rebind triggered by this bit reads the
      // new value.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 with fieldId 0 is accepted. For example, localFieldId 0 sets 1L << 0 =
    // 0x1, while any other combination returns false and marks nothing.
    if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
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
      // The flags are read and cleared together under the lock. A setter that runs during binding
      // therefore sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;

    if ((dirtyFlags & 0x6L) != 0) {
      this.tvConfirm.setOnClickListener(onClickListener);
      this.includeTitle.setOnClickListener(onClickListener);
    }
    executeBindingsOn(includeTitle);
  }

  /**
   * This initializer runs before the constructor body, so the value is overwritten by
   * invalidateAll there.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
