/*
 * Holds five views of a popup layout, four LinearLayout rows and a cancel TextView, as final,
 * non-null fields so callers reach them without findViewById. The generated subclass finds the
 * views and passes them to the protected constructor, which stores them once the base binding is
 * built.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupFileEditBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvCancel;

  protected PopupFileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDel, LinearLayout llDetails, LinearLayout llRename, LinearLayout llShare,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDel = llDel;
    this.llDetails = llDetails;
    this.llRename = llRename;
    this.llShare = llShare;
    this.tvCancel = tvCancel;
  }
}
