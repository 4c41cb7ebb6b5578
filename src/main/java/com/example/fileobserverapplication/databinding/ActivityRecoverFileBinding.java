/*
 * Wraps the activity_recover_file layout, which exposes no child views, only its root. inflate
 * inflates the layout, adds it to a parent if asked, and passes the root to bind, which checks it
 * for null and casts it to ConstraintLayout.
 */
package com.example.fileobserverapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.fileobserverapplication.R;

public final class ActivityRecoverFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityRecoverFileBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recover_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverFileBinding bind(@NonNull View rootView) {
    // The @NonNull mark is not enforced, so a null root is checked at run time and named in the
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a ConstraintLayout.
    return new ActivityRecoverFileBinding((ConstraintLayout) rootView);
  }
}
