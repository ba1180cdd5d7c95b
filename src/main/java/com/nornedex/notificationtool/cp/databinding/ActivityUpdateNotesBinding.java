/*
 * Holds references to the views of the activity_update_notes layout: an editable note field, date
 * and time labels, two card views, a toolbar binding and an ad binding. Instances come from bind,
 * either directly or through inflate. bind checks ten child ids in a set order and wraps ad_layout
 * and tool in nested bindings. The first missing id stops it with a NullPointerException naming
 * that id; the object is built only after every check passes.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

public final class ActivityUpdateNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutNativeAdvanceBinding adLayout;

  @NonNull
  public final TextView dateTv;

  /**
   * Bound from delete_tv as a CardView, not a TextView; share_tv below is handled the same way.
   */
  @NonNull
  public final CardView deleteTv;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final RelativeLayout relFull;

  @NonNull
  public final CardView shareTv;

  @NonNull
  public final LinearLayout subTools;

  /**
   * The editable note text, bound from text_note, must be an AppCompatEditText or a subclass of
   * it.
   */
  @NonNull
  public final AppCompatEditText textNote;

  @NonNull
  public final TextView timeTv;

  /**
   * Holds a ToolBarBinding, the same type the other screens keep under title and tools.
   */
  @NonNull
  public final ToolBarBinding tool;

  private ActivityUpdateNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNativeAdvanceBinding adLayout, @NonNull TextView dateTv,
      @NonNull CardView deleteTv, @NonNull LinearLayout mainView, @NonNull RelativeLayout relFull,
      @NonNull CardView shareTv, @NonNull LinearLayout subTools, @NonNull AppCompatEditText textNote,
      @NonNull TextView timeTv, @NonNull ToolBarBinding tool) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.dateTv = dateTv;
    this.deleteTv = deleteTv;
    this.mainView = mainView;
    this.relFull = relFull;
    this.shareTv = shareTv;
    this.subTools = subTools;
    this.textNote = textNote;
    this.timeTv = timeTv;
    this.tool = tool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityUpdateNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the layout's top view and not parent.
    View root = inflater.inflate(R.layout.activity_update_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Built before the remaining ids are checked, so it exists even if a later lookup fails.
      LayoutNativeAdvanceBinding binding_adLayout = LayoutNativeAdvanceBinding.bind(adLayout);

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      CardView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.rel_full;
      RelativeLayout relFull = ViewBindings.findChildViewById(rootView, id);
      if (relFull == null) {
        break missingId;
      }

      id = R.id.share_tv;
      CardView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.sub_tools;
      LinearLayout subTools = ViewBindings.findChildViewById(rootView, id);
      if (subTools == null) {
        break missingId;
      }

      id = R.id.text_note;
      // A view of another class under text_note fails here with ClassCastException, not the
      // missing-view error.
      AppCompatEditText textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // The tool child is kept only as this binding; the raw View is not stored.
      ToolBarBinding binding_tool = ToolBarBinding.bind(tool);

      // The root must be a RelativeLayout for the cast. The arguments follow the constructor's
      // positional order, where dateTv and timeTv, and deleteTv and shareTv, share types, so a
      // swap would still compile.
      return new ActivityUpdateNotesBinding((RelativeLayout) rootView, binding_adLayout, dateTv,
          deleteTv, mainView, relFull, shareTv, subTools, textNote, timeTv, binding_tool);
    }
    // id holds the last id tried, so the message names the first view that was missing, e.g.
    // ending in id/time_tv when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
