/*
 * Wraps the notify_voice_recording layout as a typed object whose public fields are its four
 * views. inflate builds the view tree from that layout, optionally adds it to a parent, and then
 * hands it to bind. bind looks up each required child by id and passes the root and the four
 * children to the private constructor. Every field is final and set once, so an instance always
 * holds the views it was bound to. A missing child makes binding fail with an exception naming its
 * id, so a partly filled object is never returned.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

public final class NotifyVoiceRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgData;

  @NonNull
  public final LinearLayout pauseRecording;

  @NonNull
  public final TextView pauseTv;

  @NonNull
  public final LinearLayout stopRecording;

  private NotifyVoiceRecordingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgData,
      @NonNull LinearLayout pauseRecording, @NonNull TextView pauseTv,
      @NonNull LinearLayout stopRecording) {
    this.rootView = rootView;
    this.imgData = imgData;
    this.pauseRecording = pauseRecording;
    this.pauseTv = pauseTv;
    this.stopRecording = stopRecording;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyVoiceRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyVoiceRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params;
    // attaching is done by the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notify_voice_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyVoiceRecordingBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so breaking out leaves it holding the first child not
    // found, and the error after the block names that child.
    missingId: {
      id = R.id.img_data;
      ImageView imgData = ViewBindings.findChildViewById(rootView, id);
      if (imgData == null) {
        break missingId;
      }

      id = R.id.pause_recording;
      LinearLayout pauseRecording = ViewBindings.findChildViewById(rootView, id);
      if (pauseRecording == null) {
        break missingId;
      }

      id = R.id.pause_tv;
      TextView pauseTv = ViewBindings.findChildViewById(rootView, id);
      if (pauseTv == null) {
        break missingId;
      }

      id = R.id.stop_recording;
      LinearLayout stopRecording = ViewBindings.findChildViewById(rootView, id);
      if (stopRecording == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new NotifyVoiceRecordingBinding((LinearLayout) rootView, imgData, pauseRecording,
          pauseTv, stopRecording);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
