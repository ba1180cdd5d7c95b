/*
 * Holds typed references to the views of the activity_main layout that carry an ID, including a
 * nested binding for the included ad layout. inflate builds the layout and passes its root to
 * bind. bind checks each ID in a fixed order, wraps the ad view in its own binding, and returns a
 * full object or throws naming the first missing ID. Because relMain is the cast root, the root
 * must be a RelativeLayout.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included ad layout, not the raw view, so its inner views are reached
   * through this object rather than through fields here.
   */
  @NonNull
  public final LayoutRectAdHandleBinding adLayout;

  @NonNull
  public final LinearLayout ads;

  @NonNull
  public final LinearLayout btnNotify;

  @NonNull
  public final LinearLayout calculaterView;

  @NonNull
  public final LinearLayout calenderView;

  @NonNull
  public final LinearLayout entryLogo;

  @NonNull
  public final LinearLayout equelizerView;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout notesView;

  /**
   * The root view itself, cast in bind; getRoot() returns the same object.
   */
  @NonNull
  public final RelativeLayout relMain;

  @NonNull
  public final RelativeLayout settingMainLayout;

  @NonNull
  public final RelativeLayout settingOtherLayout;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final LinearLayout voiceNoteView;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; the references are
   * stored as given.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutRectAdHandleBinding adLayout, @NonNull LinearLayout ads,
      @NonNull LinearLayout btnNotify, @NonNull LinearLayout calculaterView,
      @NonNull LinearLayout calenderView, @NonNull LinearLayout entryLogo,
      @NonNull LinearLayout equelizerView, @NonNull LinearLayout info,
      @NonNull LinearLayout notesView, @NonNull RelativeLayout relMain,
      @NonNull RelativeLayout settingMainLayout, @NonNull RelativeLayout settingOtherLayout,
      @NonNull LinearLayout title, @NonNull LinearLayout voiceNoteView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ads = ads;
    this.btnNotify = btnNotify;
    this.calculaterView = calculaterView;
    this.calenderView = calenderView;
    this.entryLogo = entryLogo;
    this.equelizerView = equelizerView;
    this.info = info;
    this.notesView = notesView;
    this.relMain = relMain;
    this.settingMainLayout = settingMainLayout;
    this.settingOtherLayout = settingOtherLayout;
    this.title = title;
    this.voiceNoteView = voiceNoteView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must attach it wherever it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the exception path; the return is reached only when every
    // required view was found.
    missingId: {
      id = R.id.ad_layout;
      // Looked up as a plain View, so the included layout's root may be any view class; the typed
      // wrapping happens on the next step.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Bound before the remaining IDs are checked, so this nested binding runs even if a later
      // lookup such as ads turns out to be missing.
      LayoutRectAdHandleBinding binding_adLayout = LayoutRectAdHandleBinding.bind(adLayout);

      id = R.id.ads;
      // Each LinearLayout field takes its value from an implicit cast, so a view with this ID of
      // another class throws ClassCastException rather than the missing-ID exception.
      LinearLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.btn_notify;
      LinearLayout btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      id = R.id.calculater_view;
      LinearLayout calculaterView = ViewBindings.findChildViewById(rootView, id);
      if (calculaterView == null) {
        break missingId;
      }

      id = R.id.calender_view;
      LinearLayout calenderView = ViewBindings.findChildViewById(rootView, id);
      if (calenderView == null) {
        break missingId;
      }

      id = R.id.entry_logo;
      LinearLayout entryLogo = ViewBindings.findChildViewById(rootView, id);
      if (entryLogo == null) {
        break missingId;
      }

      id = R.id.equelizer_view;
      LinearLayout equelizerView = ViewBindings.findChildViewById(rootView, id);
      if (equelizerView == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.notes_view;
      LinearLayout notesView = ViewBindings.findChildViewById(rootView, id);
      if (notesView == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a RelativeLayout fails here, after
      // the nine lookups above have already run.
      RelativeLayout relMain = (RelativeLayout) rootView;

      id = R.id.setting_main_layout;
      RelativeLayout settingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingMainLayout == null) {
        break missingId;
      }

      id = R.id.setting_other_layout;
      RelativeLayout settingOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingOtherLayout == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voice_note_view;
      LinearLayout voiceNoteView = ViewBindings.findChildViewById(rootView, id);
      if (voiceNoteView == null) {
        break missingId;
      }

      // Takes the nested binding rather than the raw ad view found earlier.
      return new ActivityMainBinding((RelativeLayout) rootView, binding_adLayout, ads, btnNotify,
          calculaterView, calenderView, entryLogo, equelizerView, info, notesView, relMain,
          settingMainLayout, settingOtherLayout, title, voiceNoteView);
    }
    // id still holds the ID whose lookup failed. For example, if notes_view is absent, the message
    // names notes_view, because every earlier lookup succeeded and the later ones never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
