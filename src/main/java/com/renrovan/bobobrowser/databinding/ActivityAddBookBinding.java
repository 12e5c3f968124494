/*
 * Holds typed references to the views of the activity_add_book layout, plus the methods that
 * inflate or bind that layout. Every inflate and bind overload ends in a ViewDataBinding helper
 * that is given R.layout.activity_add_book and a binding component. The shorter overloads supply
 * DataBindingUtil's default component. The constructor only stores the views it is handed. The one
 * bindable value, a click listener, is applied to views by ActivityAddBookBindingImpl, which
 * implements setOnClickListener.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lgzkmbg.llq.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityAddBookBinding extends ViewDataBinding {

    @NonNull
  public final ConstraintLayout con01;

    @NonNull
  public final ConstraintLayout con02;

    @NonNull
  public final FrameLayout container;

    /**
     * A binding object for the included title layout rather than a plain view. It keeps its own
     * pending bindings and receives the same click listener as this layout's views.
     */
    @NonNull
  public final IncludeTitleBinding includeAddBook;

    @NonNull
  public final RoundedImageView ivHead;

    @NonNull
  public final ConstraintLayout llAddPic;

    @NonNull
  public final StatusBarView statusBarView2;

    @NonNull
  public final TextView tvName;

    @NonNull
  public final TextView tvPath;

    @NonNull
  public final TextView tvSave;

  /**
   * getOnClickListener reads this value. Only setOnClickListener in the subclass writes it, and
   * that method also marks it dirty for the next rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of child objects this binding observes;
   * ActivityAddBookBindingImpl passes 1, for the included title.
   */
  protected ActivityAddBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con01, ConstraintLayout con02, FrameLayout container,
      IncludeTitleBinding includeAddBook, RoundedImageView ivHead, ConstraintLayout llAddPic,
      StatusBarView statusBarView2, TextView tvName, TextView tvPath, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.con02 = con02;
    this.container = container;
    this.includeAddBook = includeAddBook;
    this.ivHead = ivHead;
    this.llAddPic = llAddPic;
    this.statusBarView2 = statusBarView2;
    this.tvName = tvName;
    this.tvPath = tvPath;
    this.tvSave = tvSave;
  }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaches it only when attachToRoot is
        // true, and returns the binding for the new view tree.
        return ViewDataBinding.<ActivityAddBookBinding>inflateInternal(inflater, R.layout.activity_add_book, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the tree is returned detached, and the caller
        // must add its root view to a hierarchy.
        return ViewDataBinding.<ActivityAddBookBinding>inflateInternal(inflater, R.layout.activity_add_book, null, false, component);
    }

    @Deprecated
    public static ActivityAddBookBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns the base ViewDataBinding type, so the result is cast to this class.
        return (ActivityAddBookBinding)bind(component, view, R.layout.activity_add_book);
    }
}
