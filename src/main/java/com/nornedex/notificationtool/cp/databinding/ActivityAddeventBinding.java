/*
 * Binds the views of the activity_addevent layout to typed fields, so callers reach them without
 * doing their own lookups. Both inflate overloads end in bind. bind looks up each required child
 * id in a fixed order, wraps the two included layouts in their own bindings, and builds the
 * instance only if all six views are found. Once built, a binding does not change, and getRoot
 * returns the RelativeLayout that holds every bound view.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

public final class ActivityAddeventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included banner layout, made with LayoutBannerAdBinding.bind on the
   * found view instead of being kept as a raw View.
   */
  @NonNull
  public final LayoutBannerAdBinding adLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final AppCompatEditText eventTitle;

  @NonNull
  public final LinearLayout saveLl;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ToolBarBinding title;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null.
   */
  private ActivityAddeventBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBannerAdBinding adLayout, @NonNull TextView dateTv,
      @NonNull AppCompatEditText eventTitle, @NonNull LinearLayout saveLl, @NonNull TextView saveTv,
      @NonNull ToolBarBinding title) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.dateTv = dateTv;
    this.eventTitle = eventTitle;
    this.saveLl = saveLl;
    this.saveTv = saveTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddeventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called
   * directly. The inflater is always told not to attach, so the parent only supplies layout
   * params.
   */
  @NonNull
  public static ActivityAddeventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_addevent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in declaration order and stops at the first missing one. Because id keeps that
   * last value, the message names the first absent view. For example, a missing save_tv gives a
   * name of the form package:id/save_tv.
   */
  @NonNull
  public static ActivityAddeventBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      LayoutBannerAdBinding binding_adLayout = LayoutBannerAdBinding.bind(adLayout);

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.event_title;
      AppCompatEditText eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.save_ll;
      LinearLayout saveLl = ViewBindings.findChildViewById(rootView, id);
      if (saveLl == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      // The cast assumes the layout root is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new ActivityAddeventBinding((RelativeLayout) rootView, binding_adLayout, dateTv,
          eventTitle, saveLl, saveTv, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
