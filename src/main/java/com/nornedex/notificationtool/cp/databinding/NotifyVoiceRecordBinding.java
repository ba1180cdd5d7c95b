/*
 * Binds the notify_voice_record layout, exposing its LinearLayout root and its add_notes child,
 * also a LinearLayout. Each inflate overload inflates without attaching, attaches to parent when
 * asked, and hands the root to bind. bind throws a NullPointerException naming add_notes if that
 * child is missing.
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

public final class NotifyVoiceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the add_notes id with NotifyNotesBinding, which types it as a Button; here it is looked
   * up only within this layout and must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout addNotes;

  private NotifyVoiceRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addNotes) {
    this.rootView = rootView;
    this.addNotes = addNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.notify_voice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyVoiceRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_notes;
      LinearLayout addNotes = ViewBindings.findChildViewById(rootView, id);
      if (addNotes == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new NotifyVoiceRecordBinding((LinearLayout) rootView, addNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
