/*
 * Holds typed references to the views of the activity_camera layout, including a CameraX
 * PreviewView, plus the methods that inflate or bind it. Every inflate and bind overload ends in a
 * ViewDataBinding helper that is given R.layout.activity_camera and a binding component; the
 * shorter overloads use DataBindingUtil's default component. The constructor just stores the
 * views. The bindable click listener reaches the five image views through
 * ActivityCameraBindingImpl's setOnClickListener.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lgzkmbg.llq.R;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityCameraBinding extends ViewDataBinding {

    @NonNull
  public final ConstraintLayout conLayout;

    @NonNull
  public final ImageView ivAlbum;

    @NonNull
  public final ImageView ivBack;

    @NonNull
  public final ImageView ivFlash;

    @NonNull
  public final ImageView ivFlipBack;

    @NonNull
  public final ImageView ivKuaimen;

    @NonNull
  public final StatusBarView statusBarView2;

    /**
     * A CameraX PreviewView. Nothing in this binding touches it beyond storing the reference, so
     * the camera preview has to be attached to it elsewhere.
     */
    @NonNull
  public final PreviewView surfacePreview;

    @NonNull
  public final View viewSe;

  /**
   * Exposed through getOnClickListener. It is set only via the subclass's setOnClickListener,
   * which marks it dirty so the image views get it on the next rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * ActivityCameraBindingImpl passes 0 as _localFieldCount because this layout has no included or
   * observed children.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conLayout, ImageView ivAlbum, ImageView ivBack, ImageView ivFlash,
      ImageView ivFlipBack, ImageView ivKuaimen, StatusBarView statusBarView2,
      PreviewView surfacePreview, View viewSe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conLayout = conLayout;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivFlash = ivFlash;
    this.ivFlipBack = ivFlipBack;
    this.ivKuaimen = ivKuaimen;
    this.statusBarView2 = statusBarView2;
    this.surfacePreview = surfacePreview;
    this.viewSe = viewSe;
  }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaching only when attachToRoot is true, and returns
        // the new binding.
        return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a detached tree; the caller must place its root view in a hierarchy.
        return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
    }

    @Deprecated
    public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns ViewDataBinding, so the result is narrowed with a cast.
        return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
    }
}
