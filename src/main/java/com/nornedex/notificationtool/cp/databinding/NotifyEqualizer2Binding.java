/*
 * Gives typed access to the close_equalizer child of the notify_equalizer_2 layout, a
 * LinearLayout, alongside the LinearLayout root. Either inflate overload inflates the layout
 * without attaching, adds it to parent when asked, then calls bind. bind throws a
 * NullPointerException naming close_equalizer if that child is absent.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

public final class NotifyEqualizer2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeEqualizer;

  private NotifyEqualizer2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeEqualizer) {
    this.rootView = rootView;
    this.closeEqualizer = closeEqualizer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyEqualizer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyEqualizer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only shapes layout params here; with attachToParent true it must be
    // non-null, or the addView call below throws.
    View root = inflater.inflate(R.layout.notify_equalizer_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyEqualizer2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_equalizer;
      LinearLayout closeEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (closeEqualizer == null) {
        break missingId;
      }

      // Both the root and close_equalizer must be LinearLayouts; a different view type under
      // either fails with a ClassCastException.
      return new NotifyEqualizer2Binding((LinearLayout) rootView, closeEqualizer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
