/*
 * Implements ActivityAddBookBinding by locating the layout's views once. It then keeps one click
 * listener applied to con01, con02, llAddPic, tvSave and the included title. The constructor maps
 * the root view into an 11-slot array, unpacks the slots into fields, registers the included
 * binding and marks everything dirty. Setters and child-change callbacks OR bits into mDirtyFlags
 * under the instance lock and request a rebind. executeBindings later takes and clears those bits,
 * and reapplies the listener only when bit 0x2 or bit 0x4 is set.
 */
package com.renrovan.bobobrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lgzkmbg.llq.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.widget.view.StatusBarView;

public class ActivityAddBookBindingImpl extends ActivityAddBookBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  static {
    // Slot 0 is the root, slots 1–4 are the tagged views that get the listener, slot 5 is
    // include_title, and slots 6–10 are views found only by id, for 11 slots in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {5},
            new int[] {com.lgzkmbg.llq.R.layout.include_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBarView2, 6);
    sViewsWithIds.put(R.id.iv_head, 7);
    sViewsWithIds.put(R.id.container, 8);
    sViewsWithIds.put(R.id.tv_name, 9);
    sViewsWithIds.put(R.id.tv_path, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityAddBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityAddBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (FrameLayout) bindings[8]
        , (IncludeTitleBinding) bindings[5]
        , (RoundedImageView) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (StatusBarView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        );
    // These tags only served to locate the views during mapBindings, so they are cleared.
    this.con01.setTag(null);
    this.con02.setTag(null);
    // Registers the included binding as observed field 0; its changes then reach onFieldChange.
    setContainedBinding(this.includeAddBook);
    this.llAddPic.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSave.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flag value with 0x4, so the first executeBindings applies
    // the listener even while it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The included binding keeps its own flags, so it has to be invalidated separately.
    includeAddBook.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeAddBook.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the only id handled; any other id changes nothing and returns false. A non-null value
    // that is not a View.OnClickListener makes the cast throw ClassCastException.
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
    includeAddBook.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeAddBook((IncludeTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeAddBook(IncludeTitleBinding includeAddBook, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
              // Bit 0x1 alone fails the 0x6 mask, so a change in the include reruns only the
              // included binding.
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
      // Copying and clearing the flags in one locked step means a setter that runs during
      // execution sets its bit again and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;

    // Example: after setOnClickListener the flags are 0x2, and 0x2 & 0x6 = 0x2, so all five
    // targets get the listener. After only an include change the flags are 0x1, and this step is
    // skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      this.con01.setOnClickListener(onClickListener);
      this.con02.setOnClickListener(onClickListener);
      this.includeAddBook.setOnClickListener(onClickListener);
      this.llAddPic.setOnClickListener(onClickListener);
      this.tvSave.setOnClickListener(onClickListener);
    }
    executeBindingsOn(includeAddBook);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeAddBook
      flag 1 (0x2L): onClickListener
      flag 2 (0x4L): null
  flag mapping end*/
}
