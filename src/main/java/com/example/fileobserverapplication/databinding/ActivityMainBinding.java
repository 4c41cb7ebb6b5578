/*
 * Binds the activity_main layout's views to typed fields. inflate creates the layout and hands its
 * root to bind. bind finds fourteen required children by id and throws a NullPointerException
 * naming the first one absent. Field types follow the layout, so button3 is a TextView and not a
 * Button. The root must be a ConstraintLayout, because bind casts it.
 */
package com.example.fileobserverapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.fileobserverapplication.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backupLayout;

  @NonNull
  public final LinearLayout bannerMain;

  @NonNull
  public final TextView button3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageid;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final Button photoRecovery;

  @NonNull
  public final TextView recentFile;

  @NonNull
  public final RecyclerView rvRecentFile;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Button videoRecovery;

  @NonNull
  public final ImageView videoView;

  /**
   * Private, so the only way to get an instance is bind, which supplies every child non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backupLayout, @NonNull LinearLayout bannerMain,
      @NonNull TextView button3, @NonNull ImageView imageView, @NonNull ImageView imageid,
      @NonNull ConstraintLayout layout1, @NonNull Button photoRecovery,
      @NonNull TextView recentFile, @NonNull RecyclerView rvRecentFile, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull Button videoRecovery,
      @NonNull ImageView videoView) {
    this.rootView = rootView;
    this.backupLayout = backupLayout;
    this.bannerMain = bannerMain;
    this.button3 = button3;
    this.imageView = imageView;
    this.imageid = imageid;
    this.layout1 = layout1;
    this.photoRecovery = photoRecovery;
    this.recentFile = recentFile;
    this.rvRecentFile = rvRecentFile;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.videoRecovery = videoRecovery;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root keeps whatever layout params the layout itself gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root. When attaching,
    // addView below does it instead, and a given parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first sets id, so when any lookup returns null the break leaves id pointing at
    // that missing view.
    missingId: {
      id = R.id.backup_layout;
      ConstraintLayout backupLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupLayout == null) {
        break missingId;
      }

      id = R.id.banner_main;
      LinearLayout bannerMain = ViewBindings.findChildViewById(rootView, id);
      if (bannerMain == null) {
        break missingId;
      }

      id = R.id.button3;
      // Looked up as a TextView, since that is the declared field type.
      TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageid;
      ImageView imageid = ViewBindings.findChildViewById(rootView, id);
      if (imageid == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.photo_recovery;
      Button photoRecovery = ViewBindings.findChildViewById(rootView, id);
      if (photoRecovery == null) {
        break missingId;
      }

      id = R.id.recent_file;
      TextView recentFile = ViewBindings.findChildViewById(rootView, id);
      if (recentFile == null) {
        break missingId;
      }

      id = R.id.rv_recentFile;
      RecyclerView rvRecentFile = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentFile == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.video_recovery;
      Button videoRecovery = ViewBindings.findChildViewById(rootView, id);
      if (videoRecovery == null) {
        break missingId;
      }

      id = R.id.videoView;
      ImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, backupLayout, bannerMain, button3,
          imageView, imageid, layout1, photoRecovery, recentFile, rvRecentFile, textView, textView2,
          textView3, videoRecovery, videoView);
    }
    // Resolves the id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
