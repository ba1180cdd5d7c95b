/*
 * Binds the activity_exit layout: a header label, yes and no labels, yes and no containers, three
 * more RelativeLayout containers and a logo ImageView. inflate produces the tree and hands its
 * root to bind. bind finds the nine required children in alphabetical order of their ids and
 * builds the binding through the private constructor. The first id that cannot be found stops bind
 * and is named in the thrown NullPointerException, so bind never returns a partly filled binding.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

/**
 * Holds only references, and every field is final, so a binding keeps the views that bind found.
 */
public final class ActivityExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout, not a Button. The TextViews appExitLblNo and appExitLblYes are separate
   * fields found by their own ids.
   */
  @NonNull
  public final RelativeLayout appExitBtnNo;

  @NonNull
  public final RelativeLayout appExitBtnYes;

  @NonNull
  public final TextView appExitLblHeaderExit;

  @NonNull
  public final TextView appExitLblNo;

  @NonNull
  public final TextView appExitLblYes;

  @NonNull
  public final RelativeLayout appExitRelHeader;

  @NonNull
  public final RelativeLayout appExitRelMessage;

  @NonNull
  public final RelativeLayout appExitRelTop;

  /**
   * The only ImageView in this binding. It is looked up last, so it is named in the exception only
   * when every earlier id was found.
   */
  @NonNull
  public final ImageView exitImgLogo;

  /**
   * Parameter order follows the lookup order in bind. Several neighbouring parameters share a
   * type, so a swap would compile silently.
   */
  private ActivityExitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appExitBtnNo, @NonNull RelativeLayout appExitBtnYes,
      @NonNull TextView appExitLblHeaderExit, @NonNull TextView appExitLblNo,
      @NonNull TextView appExitLblYes, @NonNull RelativeLayout appExitRelHeader,
      @NonNull RelativeLayout appExitRelMessage, @NonNull RelativeLayout appExitRelTop,
      @NonNull ImageView exitImgLogo) {
    this.rootView = rootView;
    this.appExitBtnNo = appExitBtnNo;
    this.appExitBtnYes = appExitBtnYes;
    this.appExitLblHeaderExit = appExitLblHeaderExit;
    this.appExitLblNo = appExitLblNo;
    this.appExitLblYes = appExitLblYes;
    this.appExitRelHeader = appExitRelHeader;
    this.appExitRelMessage = appExitRelMessage;
    this.appExitRelTop = appExitRelTop;
    this.exitImgLogo = exitImgLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root instead of parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    // parent must be non-null here. addView runs after inflation, so the same root is both
    // attached and bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any RelativeLayout whose descendants carry these nine ids; the root's own id is not
   * among those searched.
   */
  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // findChildViewById returns null when no descendant matches, and that null is the only
      // trigger for a break.
      id = R.id.app_exit_btn_no;
      RelativeLayout appExitBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (appExitBtnNo == null) {
        break missingId;
      }

      id = R.id.app_exit_btn_yes;
      RelativeLayout appExitBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (appExitBtnYes == null) {
        break missingId;
      }

      id = R.id.app_exit_lbl_header_exit;
      TextView appExitLblHeaderExit = ViewBindings.findChildViewById(rootView, id);
      if (appExitLblHeaderExit == null) {
        break missingId;
      }

      id = R.id.app_exit_lbl_no;
      TextView appExitLblNo = ViewBindings.findChildViewById(rootView, id);
      if (appExitLblNo == null) {
        break missingId;
      }

      id = R.id.app_exit_lbl_yes;
      TextView appExitLblYes = ViewBindings.findChildViewById(rootView, id);
      if (appExitLblYes == null) {
        break missingId;
      }

      id = R.id.app_exit_rel_header;
      RelativeLayout appExitRelHeader = ViewBindings.findChildViewById(rootView, id);
      if (appExitRelHeader == null) {
        break missingId;
      }

      id = R.id.app_exit_rel_message;
      RelativeLayout appExitRelMessage = ViewBindings.findChildViewById(rootView, id);
      if (appExitRelMessage == null) {
        break missingId;
      }

      id = R.id.app_exit_rel_top;
      RelativeLayout appExitRelTop = ViewBindings.findChildViewById(rootView, id);
      if (appExitRelTop == null) {
        break missingId;
      }

      id = R.id.exit_img_logo;
      ImageView exitImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (exitImgLogo == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point; only the RelativeLayout cast can still
      // fail.
      return new ActivityExitBinding((RelativeLayout) rootView, appExitBtnNo, appExitBtnYes,
          appExitLblHeaderExit, appExitLblNo, appExitLblYes, appExitRelHeader, appExitRelMessage,
          appExitRelTop, exitImgLogo);
    }
    // id holds the failed lookup. The message then reads like "Missing required view with ID:
    // com.nornedex.notificationtool.cp:id/exit_img_logo".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than a binding with null fields, so @NonNull on the fields
    // holds for every returned instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
