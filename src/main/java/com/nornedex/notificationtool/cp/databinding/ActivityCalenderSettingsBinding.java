/*
 * Connects the activity_calender_settings layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id, wraps the two included layouts
 * in their own bindings, and hands everything to the private constructor. Lookups run in a fixed
 * order and stop at the first id that cannot be found, throwing with that view's resource name, so
 * a returned binding has every field filled. The fields are final and are set once, in the
 * constructor.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

/**
 * Each public field keeps pointing at the view that bind found; nothing in this class re-reads the
 * layout afterwards.
 */
public final class ActivityCalenderSettingsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its RelativeLayout type holds because bind casts the
   * root view to RelativeLayout before calling the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view. bind finds the view under R.id.ad_layout and passes it to
   * LayoutNativeAdvanceBinding.bind, so the views inside the ad layout are reached through this
   * object.
   */
  @NonNull
  public final LayoutNativeAdvanceBinding adLayout;

  /**
   * Each radio button field here has a RelativeLayout field with the same name plus Rv. The two
   * are found by separate ids and this class does not link them, so any wiring between a button
   * and its layout belongs to the code that uses the binding.
   */
  @NonNull
  public final AppCompatRadioButton noColor;

  @NonNull
  public final RelativeLayout noColorRv;

  @NonNull
  public final AppCompatRadioButton noOutline;

  @NonNull
  public final AppCompatRadioButton noOutlineColored;

  @NonNull
  public final RelativeLayout noOutlineColoredRv;

  @NonNull
  public final RelativeLayout noOutlineRv;

  @NonNull
  public final AppCompatRadioButton noSolid;

  @NonNull
  public final AppCompatRadioButton noSolidColored;

  @NonNull
  public final RelativeLayout noSolidColoredRv;

  @NonNull
  public final RelativeLayout noSolidRv;

  @NonNull
  public final AppCompatRadioButton rbHideFrmLs;

  @NonNull
  public final RelativeLayout rbHideFrmLsRv;

  @NonNull
  public final AppCompatRadioButton rbMonday;

  @NonNull
  public final RelativeLayout rbMondayRv;

  @NonNull
  public final AppCompatRadioButton rbSaturday;

  @NonNull
  public final RelativeLayout rbSaturdayRv;

  @NonNull
  public final AppCompatRadioButton rbShowOnLs;

  @NonNull
  public final RelativeLayout rbShowOnLsRv;

  @NonNull
  public final AppCompatRadioButton rbSunday;

  @NonNull
  public final RelativeLayout rbSundayRv;

  @NonNull
  public final RelativeLayout relFull;

  @NonNull
  public final RelativeLayout relWait;

  /**
   * Nested binding for the included toolbar, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded. Parameters follow
   * the alphabetical field order, which is also the lookup order in bind. Most parameters share
   * one of two types, so swapping two arguments would still compile but would bind the wrong view.
   */
  private ActivityCalenderSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNativeAdvanceBinding adLayout, @NonNull AppCompatRadioButton noColor,
      @NonNull RelativeLayout noColorRv, @NonNull AppCompatRadioButton noOutline,
      @NonNull AppCompatRadioButton noOutlineColored,
      @NonNull RelativeLayout noOutlineColoredRv, @NonNull RelativeLayout noOutlineRv,
      @NonNull AppCompatRadioButton noSolid, @NonNull AppCompatRadioButton noSolidColored,
      @NonNull RelativeLayout noSolidColoredRv, @NonNull RelativeLayout noSolidRv,
      @NonNull AppCompatRadioButton rbHideFrmLs, @NonNull RelativeLayout rbHideFrmLsRv,
      @NonNull AppCompatRadioButton rbMonday, @NonNull RelativeLayout rbMondayRv,
      @NonNull AppCompatRadioButton rbSaturday, @NonNull RelativeLayout rbSaturdayRv,
      @NonNull AppCompatRadioButton rbShowOnLs, @NonNull RelativeLayout rbShowOnLsRv,
      @NonNull AppCompatRadioButton rbSunday, @NonNull RelativeLayout rbSundayRv,
      @NonNull RelativeLayout relFull, @NonNull RelativeLayout relWait, @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.noColor = noColor;
    this.noColorRv = noColorRv;
    this.noOutline = noOutline;
    this.noOutlineColored = noOutlineColored;
    this.noOutlineColoredRv = noOutlineColoredRv;
    this.noOutlineRv = noOutlineRv;
    this.noSolid = noSolid;
    this.noSolidColored = noSolidColored;
    this.noSolidColoredRv = noSolidColoredRv;
    this.noSolidRv = noSolidRv;
    this.rbHideFrmLs = rbHideFrmLs;
    this.rbHideFrmLsRv = rbHideFrmLsRv;
    this.rbMonday = rbMonday;
    this.rbMondayRv = rbMondayRv;
    this.rbSaturday = rbSaturday;
    this.rbSaturdayRv = rbSaturdayRv;
    this.rbShowOnLs = rbShowOnLs;
    this.rbShowOnLsRv = rbShowOnLsRv;
    this.rbSunday = rbSunday;
    this.rbSundayRv = rbSundayRv;
    this.relFull = relFull;
    this.relWait = relWait;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root view that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityCalenderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is then dereferenced for
   * addView. With attachToParent false, parent may be null.
   */
  @NonNull
  public static ActivityCalenderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // parent. bind needs that root, and parent, if given, still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_calender_settings, parent, false);
    // Attaching after inflation adds the root as the last child of parent, and the same root is
    // then bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it contains all the ids below. A root
   * that is not a RelativeLayout fails the final cast with ClassCastException.
   */
  @NonNull
  public static ActivityCalenderSettingsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // findChildViewById searches only the views beneath rootView and returns null when none
      // matches. That null is the only thing that triggers a break.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The raw view is needed only to build the nested binding; the constructor receives the
      // binding.
      LayoutNativeAdvanceBinding binding_adLayout = LayoutNativeAdvanceBinding.bind(adLayout);

      // Lookups follow the field order, so the first absent id is the one reported. For example,
      // if both no_color and rel_wait were missing, the exception would name only no_color.
      id = R.id.no_color;
      AppCompatRadioButton noColor = ViewBindings.findChildViewById(rootView, id);
      if (noColor == null) {
        break missingId;
      }

      id = R.id.no_color_rv;
      RelativeLayout noColorRv = ViewBindings.findChildViewById(rootView, id);
      if (noColorRv == null) {
        break missingId;
      }

      id = R.id.no_outline;
      AppCompatRadioButton noOutline = ViewBindings.findChildViewById(rootView, id);
      if (noOutline == null) {
        break missingId;
      }

      id = R.id.no_outline_colored;
      AppCompatRadioButton noOutlineColored = ViewBindings.findChildViewById(rootView, id);
      if (noOutlineColored == null) {
        break missingId;
      }

      id = R.id.no_outline_colored_rv;
      RelativeLayout noOutlineColoredRv = ViewBindings.findChildViewById(rootView, id);
      if (noOutlineColoredRv == null) {
        break missingId;
      }

      id = R.id.no_outline_rv;
      RelativeLayout noOutlineRv = ViewBindings.findChildViewById(rootView, id);
      if (noOutlineRv == null) {
        break missingId;
      }

      id = R.id.no_solid;
      AppCompatRadioButton noSolid = ViewBindings.findChildViewById(rootView, id);
      if (noSolid == null) {
        break missingId;
      }

      id = R.id.no_solid_colored;
      AppCompatRadioButton noSolidColored = ViewBindings.findChildViewById(rootView, id);
      if (noSolidColored == null) {
        break missingId;
      }

      id = R.id.no_solid_colored_rv;
      RelativeLayout noSolidColoredRv = ViewBindings.findChildViewById(rootView, id);
      if (noSolidColoredRv == null) {
        break missingId;
      }

      id = R.id.no_solid_rv;
      RelativeLayout noSolidRv = ViewBindings.findChildViewById(rootView, id);
      if (noSolidRv == null) {
        break missingId;
      }

      id = R.id.rb_hide_frm_ls;
      AppCompatRadioButton rbHideFrmLs = ViewBindings.findChildViewById(rootView, id);
      if (rbHideFrmLs == null) {
        break missingId;
      }

      id = R.id.rb_hide_frm_ls_rv;
      RelativeLayout rbHideFrmLsRv = ViewBindings.findChildViewById(rootView, id);
      if (rbHideFrmLsRv == null) {
        break missingId;
      }

      id = R.id.rb_monday;
      AppCompatRadioButton rbMonday = ViewBindings.findChildViewById(rootView, id);
      if (rbMonday == null) {
        break missingId;
      }

      id = R.id.rb_monday_rv;
      RelativeLayout rbMondayRv = ViewBindings.findChildViewById(rootView, id);
      if (rbMondayRv == null) {
        break missingId;
      }

      id = R.id.rb_saturday;
      AppCompatRadioButton rbSaturday = ViewBindings.findChildViewById(rootView, id);
      if (rbSaturday == null) {
        break missingId;
      }

      id = R.id.rb_saturday_rv;
      RelativeLayout rbSaturdayRv = ViewBindings.findChildViewById(rootView, id);
      if (rbSaturdayRv == null) {
        break missingId;
      }

      id = R.id.rb_show_on_ls;
      AppCompatRadioButton rbShowOnLs = ViewBindings.findChildViewById(rootView, id);
      if (rbShowOnLs == null) {
        break missingId;
      }

      id = R.id.rb_show_on_ls_rv;
      RelativeLayout rbShowOnLsRv = ViewBindings.findChildViewById(rootView, id);
      if (rbShowOnLsRv == null) {
        break missingId;
      }

      id = R.id.rb_sunday;
      AppCompatRadioButton rbSunday = ViewBindings.findChildViewById(rootView, id);
      if (rbSunday == null) {
        break missingId;
      }

      id = R.id.rb_sunday_rv;
      RelativeLayout rbSundayRv = ViewBindings.findChildViewById(rootView, id);
      if (rbSundayRv == null) {
        break missingId;
      }

      id = R.id.rel_full;
      RelativeLayout relFull = ViewBindings.findChildViewById(rootView, id);
      if (relFull == null) {
        break missingId;
      }

      id = R.id.rel_wait;
      RelativeLayout relWait = ViewBindings.findChildViewById(rootView, id);
      if (relWait == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as View because it is used only to build ToolBarBinding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      // Reached only when every lookup found a view, so no constructor argument is null.
      return new ActivityCalenderSettingsBinding((RelativeLayout) rootView, binding_adLayout,
          noColor, noColorRv, noOutline, noOutlineColored, noOutlineColoredRv, noOutlineRv,
          noSolid, noSolidColored, noSolidColoredRv, noSolidRv, rbHideFrmLs, rbHideFrmLsRv,
          rbMonday, rbMondayRv, rbSaturday, rbSaturdayRv, rbShowOnLs, rbShowOnLsRv, rbSunday,
          rbSundayRv, relFull, relWait, binding_toolbar);
    }
    // Reached only through a break, with id still set to the failed lookup. The name has the
    // package:type/entry form, e.g. com.nornedex.notificationtool.cp:id/no_color.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every @NonNull field of a returned binding can be
    // used without checks. Callers that cannot guarantee the layout should expect this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
