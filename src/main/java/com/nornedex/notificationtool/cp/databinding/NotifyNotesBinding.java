/*
 * Holds the add_notes Button of the notify_notes layout next to its RelativeLayout root. All
 * inflation goes through bind, which looks up add_notes once. If it is absent, bind throws a
 * NullPointerException carrying its resource name.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

public final class NotifyNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * add_notes is typed Button here; a layout that places another view type under that id fails in
   * bind with a ClassCastException.
   */
  @NonNull
  public final Button addNotes;

  private NotifyNotesBinding(@NonNull RelativeLayout rootView, @NonNull Button addNotes) {
    this.rootView = rootView;
    this.addNotes = addNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated top view; with attachToParent true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.notify_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNotesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_notes;
      Button addNotes = ViewBindings.findChildViewById(rootView, id);
      if (addNotes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new NotifyNotesBinding((RelativeLayout) rootView, addNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
