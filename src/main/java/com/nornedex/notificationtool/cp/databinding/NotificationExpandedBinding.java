/*
 * Inflates the notification_expanded layout, or wraps one already inflated, and keeps typed
 * references to its button and text_view_expanded children so callers need not look them up again.
 * Both inflate overloads end in bind, which resolves each child by id once and either returns a
 * fully populated instance or throws, naming the first id it could not find.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

public final class NotificationExpandedBinding implements ViewBinding {
  /**
   * Layout root, returned unchanged by getRoot; bind casts the given view to RelativeLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textViewExpanded;

  private NotificationExpandedBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull TextView textViewExpanded) {
    this.rootView = rootView;
    this.button = button;
    this.textViewExpanded = textViewExpanded;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own top view rather than parent, while
    // parent, when given, still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.notification_expanded, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationExpandedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text_view_expanded;
      TextView textViewExpanded = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpanded == null) {
        break missingId;
      }

      return new NotificationExpandedBinding((RelativeLayout) rootView, button, textViewExpanded);
    }
    // The message names the first absent id, for example
    // "com.nornedex.notificationtool.cp:id/button" when button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
