/*
 * Binds the activity_event_list layout, whose root is a LinearLayout holding an add button and a
 * RecyclerView. inflate creates the tree and calls bind. bind needs both ids under the root and
 * throws naming the first one missing, checking btnAddEvent before recyclerViewEvents.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

public final class ActivityEventListBinding implements ViewBinding {
  /**
   * A LinearLayout here, unlike the RelativeLayout roots of the other bindings, because bind casts
   * the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddEvent;

  @NonNull
  public final RecyclerView recyclerViewEvents;

  private ActivityEventListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddEvent,
      @NonNull RecyclerView recyclerViewEvents) {
    this.rootView = rootView;
    this.btnAddEvent = btnAddEvent;
    this.recyclerViewEvents = recyclerViewEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs.
    View root = inflater.inflate(R.layout.activity_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnAddEvent;
      Button btnAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEvent == null) {
        break missingId;
      }

      id = R.id.recyclerViewEvents;
      // Matched only among the views beneath the root, never the root itself.
      RecyclerView recyclerViewEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEvents == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityEventListBinding((LinearLayout) rootView, btnAddEvent, recyclerViewEvents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the layout had btnAddEvent but not recyclerViewEvents, id holds R.id.recyclerViewEvents
    // here and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
