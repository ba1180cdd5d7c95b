/*
 * Wraps the voicenote_paused_notification layout: a RelativeLayout root with previous, play and
 * next image buttons, an icon image, a nested RelativeLayout of controls and two text views.
 * inflate builds the tree from the layout and passes it to bind. bind looks up the seven children
 * by id in a fixed order and builds the binding only when every one is found. The first missing
 * child stops the lookups and raises an exception naming its id, so no binding is returned with a
 * null field. All fields are final and set once in the private constructor, so later reads always
 * see the same views.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

public final class VoicenotePausedNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnNextNotification;

  @NonNull
  public final ImageButton btnPlayNotification;

  @NonNull
  public final ImageButton btnPrevNotification;

  @NonNull
  public final ImageView iconPlayer;

  /**
   * This is a child container found by id and is separate from rootView, although both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout relativePlayersControls;

  @NonNull
  public final TextView txtCurrentMusicNotification;

  @NonNull
  public final TextView txtDurationNotification;

  private VoicenotePausedNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnNextNotification, @NonNull ImageButton btnPlayNotification,
      @NonNull ImageButton btnPrevNotification, @NonNull ImageView iconPlayer,
      @NonNull RelativeLayout relativePlayersControls,
      @NonNull TextView txtCurrentMusicNotification, @NonNull TextView txtDurationNotification) {
    this.rootView = rootView;
    this.btnNextNotification = btnNextNotification;
    this.btnPlayNotification = btnPlayNotification;
    this.btnPrevNotification = btnPrevNotification;
    this.iconPlayer = iconPlayer;
    this.relativePlayersControls = relativePlayersControls;
    this.txtCurrentMusicNotification = txtCurrentMusicNotification;
    this.txtDurationNotification = txtDurationNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicenotePausedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicenotePausedNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching is a separate addView
    // step, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.voicenote_paused_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicenotePausedNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to a single error path. Because id was
    // updated just before the failing lookup, it identifies the absent view.
    missingId: {
      id = R.id.btn_next_notification;
      ImageButton btnNextNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNextNotification == null) {
        break missingId;
      }

      id = R.id.btn_play_notification;
      ImageButton btnPlayNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNotification == null) {
        break missingId;
      }

      id = R.id.btn_prev_notification;
      ImageButton btnPrevNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevNotification == null) {
        break missingId;
      }

      id = R.id.icon_player;
      ImageView iconPlayer = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayer == null) {
        break missingId;
      }

      id = R.id.relativePlayersControls;
      // findChildViewById is generic, so the RelativeLayout type comes from this assignment. A
      // view of another type under this id fails with ClassCastException rather than the
      // missing-id message.
      RelativeLayout relativePlayersControls = ViewBindings.findChildViewById(rootView, id);
      if (relativePlayersControls == null) {
        break missingId;
      }

      id = R.id.txt_current_music_notification;
      TextView txtCurrentMusicNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMusicNotification == null) {
        break missingId;
      }

      id = R.id.txt_duration_notification;
      TextView txtDurationNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationNotification == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; after the seven lookups
      // succeed, the root and children go to the constructor in field order.
      return new VoicenotePausedNotificationBinding((RelativeLayout) rootView,
          btnNextNotification, btnPlayNotification, btnPrevNotification, iconPlayer,
          relativePlayersControls, txtCurrentMusicNotification, txtDurationNotification);
    }
    // For example, if the three buttons and icon_player are found but relativePlayersControls is
    // absent, id holds that control's id, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
