/*
 * Generated binding that looks up six views by id, hands them to the abstract binding and stores
 * itself on the root. The layout has no variables or observed fields, so setVariable and
 * onFieldChange always return false. The rebind scheduled by invalidateAll at the end of
 * construction only clears the dirty flag.
 */
package com.renrovan.bobobrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lgzkmbg.llq.R;

public class PopupZipSetBindingImpl extends PopupZipSetBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root keeps slot 0, so the six ids take slots 1 to 6 and mapBindings is asked for 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.et_name, 2);
    sViewsWithIds.put(R.id.tv_file_end, 3);
    sViewsWithIds.put(R.id.tv_file_path, 4);
    sViewsWithIds.put(R.id.tv_cancel, 5);
    sViewsWithIds.put(R.id.tv_confirm, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public PopupZipSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private PopupZipSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in field order, not slot order: tvCancel is second but slot 5, and tvFilePath
    // is fifth but slot 4.
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so clearing the flags is all a rebind does; hasPendingBindings is
    // false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
