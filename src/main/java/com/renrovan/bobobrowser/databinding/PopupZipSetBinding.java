/*
 * Holds a popup's EditText and five TextViews as final, non-null fields so callers reach them
 * without findViewById. The generated subclass finds the views and passes them in field order to
 * the protected constructor, which stores them once the base binding is set up.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupZipSetBinding extends ViewDataBinding {

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFileEnd;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvTitle;

  protected PopupZipSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, TextView tvCancel, TextView tvConfirm, TextView tvFileEnd,
      TextView tvFilePath, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFileEnd = tvFileEnd;
    this.tvFilePath = tvFilePath;
    this.tvTitle = tvTitle;
  }
}
