/*
 * Holds fifteen children of the notify_equalizer layout. Five are TextViews named dencity, and ten
 * are RelativeLayouts split into a minus group and a plus group. Each group uses the same five
 * suffixes: 14000hdz, 230hdz, 3600hdz, 60hdz and 910hdz. Every way to obtain an instance ends in
 * bind, which looks up all fifteen ids and constructs the binding only when each one is found. The
 * suffix order within each group matches across the fields, the lookups and the constructor
 * arguments, so a new suffix has to be added in all three places together.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

public final class NotifyEqualizerBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dencity fields are TextViews, so their text can be set directly without a cast.
   */
  @NonNull
  public final TextView dencity14000hdz;

  @NonNull
  public final TextView dencity230hdz;

  @NonNull
  public final TextView dencity3600hdz;

  @NonNull
  public final TextView dencity60hdz;

  @NonNull
  public final TextView dencity910hdz;

  /**
   * The minus and plus fields are RelativeLayouts, not Buttons, matching the type bind requests
   * for their ids.
   */
  @NonNull
  public final RelativeLayout minus14000hdz;

  @NonNull
  public final RelativeLayout minus230hdz;

  @NonNull
  public final RelativeLayout minus3600hdz;

  @NonNull
  public final RelativeLayout minus60hdz;

  @NonNull
  public final RelativeLayout minus910hdz;

  @NonNull
  public final RelativeLayout plus14000hdz;

  @NonNull
  public final RelativeLayout plus230hdz;

  @NonNull
  public final RelativeLayout plus3600hdz;

  @NonNull
  public final RelativeLayout plus60hdz;

  @NonNull
  public final RelativeLayout plus910hdz;

  /**
   * Private, so instances come only from bind after all fifteen null checks pass.
   */
  private NotifyEqualizerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dencity14000hdz, @NonNull TextView dencity230hdz,
      @NonNull TextView dencity3600hdz, @NonNull TextView dencity60hdz,
      @NonNull TextView dencity910hdz, @NonNull RelativeLayout minus14000hdz,
      @NonNull RelativeLayout minus230hdz, @NonNull RelativeLayout minus3600hdz,
      @NonNull RelativeLayout minus60hdz, @NonNull RelativeLayout minus910hdz,
      @NonNull RelativeLayout plus14000hdz, @NonNull RelativeLayout plus230hdz,
      @NonNull RelativeLayout plus3600hdz, @NonNull RelativeLayout plus60hdz,
      @NonNull RelativeLayout plus910hdz) {
    this.rootView = rootView;
    this.dencity14000hdz = dencity14000hdz;
    this.dencity230hdz = dencity230hdz;
    this.dencity3600hdz = dencity3600hdz;
    this.dencity60hdz = dencity60hdz;
    this.dencity910hdz = dencity910hdz;
    this.minus14000hdz = minus14000hdz;
    this.minus230hdz = minus230hdz;
    this.minus3600hdz = minus3600hdz;
    this.minus60hdz = minus60hdz;
    this.minus910hdz = minus910hdz;
    this.plus14000hdz = plus14000hdz;
    this.plus230hdz = plus230hdz;
    this.plus3600hdz = plus3600hdz;
    this.plus60hdz = plus60hdz;
    this.plus910hdz = plus910hdz;
  }

  /**
   * Returns the same view that was given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.notify_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyEqualizerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run group by group: the five dencity ids, then the five minus ids, then the five plus
    // ids, each in the suffix order 14000, 230, 3600, 60, 910. So if dencity_60hdz and plus_230hdz
    // are both absent, the message names dencity_60hdz, since it is the fourth lookup and
    // plus_230hdz is the twelfth.
    missingId: {
      id = R.id.dencity_14000hdz;
      TextView dencity14000hdz = ViewBindings.findChildViewById(rootView, id);
      if (dencity14000hdz == null) {
        break missingId;
      }

      id = R.id.dencity_230hdz;
      TextView dencity230hdz = ViewBindings.findChildViewById(rootView, id);
      if (dencity230hdz == null) {
        break missingId;
      }

      id = R.id.dencity_3600hdz;
      TextView dencity3600hdz = ViewBindings.findChildViewById(rootView, id);
      if (dencity3600hdz == null) {
        break missingId;
      }

      id = R.id.dencity_60hdz;
      TextView dencity60hdz = ViewBindings.findChildViewById(rootView, id);
      if (dencity60hdz == null) {
        break missingId;
      }

      id = R.id.dencity_910hdz;
      TextView dencity910hdz = ViewBindings.findChildViewById(rootView, id);
      if (dencity910hdz == null) {
        break missingId;
      }

      id = R.id.minus_14000hdz;
      // A view under a minus or plus id must be a RelativeLayout; any other type fails here with a
      // ClassCastException instead of yielding null.
      RelativeLayout minus14000hdz = ViewBindings.findChildViewById(rootView, id);
      if (minus14000hdz == null) {
        break missingId;
      }

      id = R.id.minus_230hdz;
      RelativeLayout minus230hdz = ViewBindings.findChildViewById(rootView, id);
      if (minus230hdz == null) {
        break missingId;
      }

      id = R.id.minus_3600hdz;
      RelativeLayout minus3600hdz = ViewBindings.findChildViewById(rootView, id);
      if (minus3600hdz == null) {
        break missingId;
      }

      id = R.id.minus_60hdz;
      RelativeLayout minus60hdz = ViewBindings.findChildViewById(rootView, id);
      if (minus60hdz == null) {
        break missingId;
      }

      id = R.id.minus_910hdz;
      RelativeLayout minus910hdz = ViewBindings.findChildViewById(rootView, id);
      if (minus910hdz == null) {
        break missingId;
      }

      id = R.id.plus_14000hdz;
      RelativeLayout plus14000hdz = ViewBindings.findChildViewById(rootView, id);
      if (plus14000hdz == null) {
        break missingId;
      }

      id = R.id.plus_230hdz;
      RelativeLayout plus230hdz = ViewBindings.findChildViewById(rootView, id);
      if (plus230hdz == null) {
        break missingId;
      }

      id = R.id.plus_3600hdz;
      RelativeLayout plus3600hdz = ViewBindings.findChildViewById(rootView, id);
      if (plus3600hdz == null) {
        break missingId;
      }

      id = R.id.plus_60hdz;
      RelativeLayout plus60hdz = ViewBindings.findChildViewById(rootView, id);
      if (plus60hdz == null) {
        break missingId;
      }

      id = R.id.plus_910hdz;
      RelativeLayout plus910hdz = ViewBindings.findChildViewById(rootView, id);
      if (plus910hdz == null) {
        break missingId;
      }

      // All fifteen references are non-null at this point, matching the constructor's NonNull
      // parameters.
      return new NotifyEqualizerBinding((LinearLayout) rootView, dencity14000hdz, dencity230hdz,
          dencity3600hdz, dencity60hdz, dencity910hdz, minus14000hdz, minus230hdz, minus3600hdz,
          minus60hdz, minus910hdz, plus14000hdz, plus230hdz, plus3600hdz, plus60hdz, plus910hdz);
    }
    // For example, the message names "com.nornedex.notificationtool.cp:id/minus_60hdz" when every
    // dencity view and the first three minus views exist but minus_60hdz does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
