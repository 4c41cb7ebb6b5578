/*
 * Binds the exit_dialog_box layout's five required views to typed fields. inflate creates the
 * layout and calls bind. bind finds each child by id in field order and throws a
 * NullPointerException naming the first missing one. Note that exitText1 is a Button and not a
 * text view. The root is cast to ConstraintLayout.
 */
package com.example.fileobserverapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fileobserverapplication.R;

public final class ExitDialogBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final Button exitText1;

  @NonNull
  public final ConstraintLayout layoutRestore;

  @NonNull
  public final Button no;

  @NonNull
  public final Button yes;

  /**
   * Private, so instances come only from bind once all five views are found.
   */
  private ExitDialogBoxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exitText,
      @NonNull Button exitText1, @NonNull ConstraintLayout layoutRestore, @NonNull Button no,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.exitText = exitText;
    this.exitText1 = exitText1;
    this.layoutRestore = layoutRestore;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout root. When attachToParent is true, the parent is
    // added to below and must be non-null.
    View root = inflater.inflate(R.layout.exit_dialog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it holding the view that was not found.
    missingId: {
      id = R.id.exit_text;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.exit_text1;
      Button exitText1 = ViewBindings.findChildViewById(rootView, id);
      if (exitText1 == null) {
        break missingId;
      }

      id = R.id.layout_restore;
      ConstraintLayout layoutRestore = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestore == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here.
      return new ExitDialogBoxBinding((ConstraintLayout) rootView, exitText, exitText1,
          layoutRestore, no, yes);
    }
    // Looks up the resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
