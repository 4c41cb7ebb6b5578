/*
 * Binds the views of the activity_display_media layout to typed fields. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each of the ten required children
 * by id and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id. bind also casts the root, so the layout's root must be a
 * ConstraintLayout.
 */
package com.example.fileobserverapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fileobserverapplication.R;

public final class ActivityDisplayMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerRecovery;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final Button recover;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvRecovery;

  @NonNull
  public final TextView tvTotalItems;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ActivityDisplayMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerRecovery, @NonNull Button cancel, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layout1, @NonNull ProgressBar progressCircular,
      @NonNull Button recover, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvRecovery, @NonNull TextView tvTotalItems, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.bannerRecovery = bannerRecovery;
    this.cancel = cancel;
    this.ivBack = ivBack;
    this.layout1 = layout1;
    this.progressCircular = progressCircular;
    this.recover = recover;
    this.relativeLayout = relativeLayout;
    this.rvRecovery = rvRecovery;
    this.tvTotalItems = tvTotalItems;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so bind always receives the layout's
    // own root and not the parent. A non-null parent still lets the inflater build layout params
    // for it.
    View root = inflater.inflate(R.layout.activity_display_media, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, and id always holds the one being looked up, so the error names
    // the first failure.
    missingId: {
      id = R.id.banner_recovery;
      LinearLayout bannerRecovery = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecovery == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recover;
      Button recover = ViewBindings.findChildViewById(rootView, id);
      if (recover == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rv_recovery;
      RecyclerView rvRecovery = ViewBindings.findChildViewById(rootView, id);
      if (rvRecovery == null) {
        break missingId;
      }

      id = R.id.tv_total_items;
      TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityDisplayMediaBinding((ConstraintLayout) rootView, bannerRecovery, cancel,
          ivBack, layout1, progressCircular, recover, relativeLayout, rvRecovery, tvTotalItems,
          tvType);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
