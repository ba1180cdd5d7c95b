/*
 * Wraps the tool_bar layout: a RelativeLayout root holding back, delete-all, save and settings
 * image views and a page title text view. inflate creates the tree from the layout, optionally
 * adds it to a parent, and then calls bind. bind resolves all five children by id in a fixed order
 * before building the object. If any lookup fails, the whole bind fails, so a ToolBarBinding
 * always carries all five views.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

public final class ToolBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView deleteAll;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView settings;

  private ToolBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView deleteAll, @NonNull TextView pageTitle, @NonNull ImageView save,
      @NonNull ImageView settings) {
    this.rootView = rootView;
    this.back = back;
    this.deleteAll = deleteAll;
    this.pageTitle = pageTitle;
    this.save = save;
    this.settings = settings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in field order and id is reset before each lookup. For example, if back
    // and delete_all are found but page_title is absent, the exception names page_title, and save
    // and settings are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete_all;
      ImageView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ToolBarBinding((RelativeLayout) rootView, back, deleteAll, pageTitle, save,
          settings);
    }
    // The numeric id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
