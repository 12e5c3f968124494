/*
 * Binds a title bar held in a ConstraintLayout. Each of the three setters stores its value, sets
 * its own dirty bit under the object's lock and requests a rebind. executeBindings then takes and
 * clears the bits and updates only the views whose value changed. The constructor maps nine views,
 * hands eight to the superclass and calls invalidateAll so the first rebind applies every value.
 */
package com.renrovan.bobobrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.lgzkmbg.llq.R;

public class IncludeTitleBindingImpl extends IncludeTitleBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // toolbarTitle is found by its id and put in slot 8; slot 0 is the root.
    sViewsWithIds.put(R.id.toolbar_title, 8);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public IncludeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private IncludeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order decides which field gets which view: 1 toolbarBack, 2 ivTitleBack, 3 tvTitle, 4
    // tvTitleRight, 5 toolbarEdit, 6 ivTitleRight1, 7 ivTitleRight2, 8 toolbarTitle.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[1]
        , (ImageView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.ivTitleBack.setTag(null);
    this.ivTitleRight1.setTag(null);
    this.ivTitleRight2.setTag(null);
    this.toolbarBack.setTag(null);
    this.toolbarEdit.setTag(null);
    this.tvTitle.setTag(null);
    this.tvTitleRight.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit; every mask in executeBindings includes it, so all three
        // view groups update.
        mDirtyFlags = 0x8L;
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
    // Ids 1 to 3 match those the setters pass to notifyPropertyChanged. A value of the wrong type
    // throws ClassCastException, and any other id returns false with nothing changed.
    if (1 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    } else if (2 == variableId) {
      setTitleRight((String) variable);
    } else if (3 == variableId) {
      setTitleStr((String) variable);
    } else {
      return false;
    }
    return true;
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
  public void setTitleRight(@Nullable String TitleRight) {
    this.mTitleRight = TitleRight;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setTitleStr(@Nullable String TitleStr) {
    this.mTitleStr = TitleStr;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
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
      // Copying and clearing under one lock means a setter that runs afterwards sets a fresh bit
      // and gets another rebind, rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;
    String titleRight = mTitleRight;
    String titleStr = mTitleStr;

    // For example, after only setTitleStr the flags are 0x4, so 0x4 & 0x9 and 0x4 & 0xa are zero
    // and only the title block runs.
    if ((dirtyFlags & 0x9L) != 0) {
      this.ivTitleBack.setOnClickListener(onClickListener);
      this.ivTitleRight1.setOnClickListener(onClickListener);
      this.ivTitleRight2.setOnClickListener(onClickListener);
      this.toolbarBack.setOnClickListener(onClickListener);
      this.toolbarEdit.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.tvTitleRight.setText(titleRight);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // a title given through titleStr switches the bar to its second back button
      this.toolbarBack.setVisibility(titleStr != null ? View.GONE : View.VISIBLE);
      this.ivTitleBack.setVisibility(titleStr != null ? View.VISIBLE : View.GONE);
      this.tvTitle.setText(titleStr);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
