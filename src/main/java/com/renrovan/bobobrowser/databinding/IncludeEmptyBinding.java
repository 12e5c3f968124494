/*
 * Abstract binding for a layout with no exposed views or variables; its constructor only forwards
 * its arguments to ViewDataBinding.
 */
package com.renrovan.bobobrowser.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyBinding extends ViewDataBinding {

  protected IncludeEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
