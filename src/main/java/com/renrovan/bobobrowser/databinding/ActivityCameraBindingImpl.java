/*
 * Implements ActivityCameraBinding by mapping the layout into a 10-slot array once. It then keeps
 * one click listener applied to ivBack, ivFlipBack, ivFlash, ivAlbum and ivKuaimen. With no
 * included layouts, the dirty state has only two bits. Bit 0x1 is set by setOnClickListener, and
 * bit 0x2 is set by invalidateAll. executeBindings takes and clears both bits under the instance
 * lock and reapplies the listener when either was set.
 */
package com.renrovan.bobobrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lgzkmbg.llq.R;
import com.viterbi.common.widget.view.StatusBarView;

public class ActivityCameraBindingImpl extends ActivityCameraBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  static {
    // No included layouts, so mapBindings fills every slot from tags or from sViewsWithIds.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 6–9 are views found only by id; slots 1–5 hold the tagged image views and slot 0 the
    // root, for 10 slots in all.
    sViewsWithIds.put(R.id.surfacePreview, 6);
    sViewsWithIds.put(R.id.con_layout, 7);
    sViewsWithIds.put(R.id.statusBarView2, 8);
    sViewsWithIds.put(R.id.view_se, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (StatusBarView) bindings[8]
        , (PreviewView) bindings[6]
        , (View) bindings[9]
        );
    this.ivAlbum.setTag(null);
    this.ivBack.setTag(null);
    this.ivFlash.setTag(null);
    this.ivFlipBack.setTag(null);
    // These tags only located the views during mapBindings, so they are cleared.
    this.ivKuaimen.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2, so the first pass sets the listener, possibly
    // to null.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 is handled, and any other id returns false. A non-null argument that is not a
    // View.OnClickListener throws ClassCastException.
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here (the local field count is 0), so no field change can require a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock lets a setter that runs during execution
      // re-mark its bit for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;

    // Example: after setOnClickListener the flags are 0x1, and 0x1 & 0x3 = 0x1, so all five image
    // views get the listener. Flags of 0 skip this block.
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivAlbum.setOnClickListener(onClickListener);
      this.ivBack.setOnClickListener(onClickListener);
      this.ivFlash.setOnClickListener(onClickListener);
      this.ivFlipBack.setOnClickListener(onClickListener);
      this.ivKuaimen.setOnClickListener(onClickListener);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
  flag mapping end*/
}
