/*
 * Holds typed references to the views of the activity_add_url layout, plus the methods that
 * inflate or bind it. Each overload ends in a ViewDataBinding helper that is given
 * R.layout.activity_add_url and a binding component, with DataBindingUtil's default component
 * filled in by the shorter overloads. The constructor only stores views. The bindable click
 * listener is applied by ActivityAddUrlBindingImpl, which implements setOnClickListener.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.lgzkmbg.llq.R;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityAddUrlBinding extends ViewDataBinding {

    @NonNull
  public final FrameLayout container;

    /**
     * A binding for the included title layout, with its own pending bindings. It receives the same
     * click listener as tvAdd.
     */
    @NonNull
  public final IncludeTitleBinding includeTop;

    @NonNull
  public final ShapeEditText inputName;

    @NonNull
  public final ShapeEditText inputPath;

    @NonNull
  public final StatusBarView statusBarView2;

    @NonNull
  public final ShapeTextView tvAdd;

  /**
   * Read by getOnClickListener. It is written only through setOnClickListener in the subclass,
   * which also flags it for the next rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * ActivityAddUrlBindingImpl passes 1 as _localFieldCount, for the one observed child,
   * includeTop.
   */
  protected ActivityAddUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, IncludeTitleBinding includeTop, ShapeEditText inputName,
      ShapeEditText inputPath, StatusBarView statusBarView2, ShapeTextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includeTop = includeTop;
    this.inputName = inputName;
    this.inputPath = inputPath;
    this.statusBarView2 = statusBarView2;
    this.tvAdd = tvAdd;
  }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityAddUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddUrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddUrlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaches it only when attachToRoot is true, and returns
        // the binding for the new tree.
        return ViewDataBinding.<ActivityAddUrlBinding>inflateInternal(inflater, R.layout.activity_add_url, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAddUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The tree comes back detached, and the caller must add its root view to a hierarchy.
        return ViewDataBinding.<ActivityAddUrlBinding>inflateInternal(inflater, R.layout.activity_add_url, null, false, component);
    }

    @Deprecated
    public static ActivityAddUrlBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns ViewDataBinding, hence the cast.
        return (ActivityAddUrlBinding)bind(component, view, R.layout.activity_add_url);
    }
}
