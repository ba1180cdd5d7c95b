/*
 * Holds typed references to the views of the activity_notify layout, so callers can reach them
 * without looking them up again. A caller gets an instance from inflate, which inflates the layout
 * and hands its root to bind, or calls bind directly on a root that is already inflated. bind
 * looks up each required child id in a fixed order and wraps the ad_layout and title children in
 * their own bindings. It builds the object only when every lookup succeeds; the first id not found
 * is reported in a NullPointerException. Every field is final, so an instance keeps pointing at
 * the same views for its whole life.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

/**
 * Implements ViewBinding, so getRoot exposes the top RelativeLayout. The public fields are the
 * named children: five parallel card sets plus a few shared containers.
 */
public final class ActivityNotifyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view passed to bind, cast to
   * RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a raw view: bind passes the ad_layout child to
   * LayoutNativeAdvanceBinding.bind and stores the result, so that child's own views are reached
   * through this object.
   */
  @NonNull
  public final LayoutNativeAdvanceBinding adLayout;

  /**
   * First of five parallel view sets (calculator, calender, equalizer, notes, voice notes). Each
   * set has a big, a small and an on TextView, a CardView, a SwitchCompat and a view-more
   * LinearLayout, bound from ids that share the set's prefix, e.g. calculator_big_tv.
   */
  @NonNull
  public final TextView calculatorBigTv;

  @NonNull
  public final CardView calculatorCv;

  @NonNull
  public final TextView calculatorOnTv;

  @NonNull
  public final TextView calculatorSmallTv;

  /**
   * Typed as SwitchCompat, so the view under calculator_switch must be that class or a subclass;
   * the other four switch fields carry the same requirement.
   */
  @NonNull
  public final SwitchCompat calculatorSwitch;

  @NonNull
  public final LinearLayout calculatorViewMore;

  /**
   * Calender set, with the same six-view shape as the calculator set; the field names follow the
   * ids as spelled, such as calender_cv.
   */
  @NonNull
  public final TextView calenderBigTv;

  @NonNull
  public final CardView calenderCv;

  @NonNull
  public final TextView calenderOnTv;

  @NonNull
  public final TextView calenderSmallTv;

  @NonNull
  public final SwitchCompat calenderSwitch;

  @NonNull
  public final LinearLayout calenderViewMore;

  /**
   * Equalizer set, bound from the equalizer_ ids in the same order as the other sets.
   */
  @NonNull
  public final TextView equalizerBigTv;

  @NonNull
  public final CardView equalizerCv;

  @NonNull
  public final TextView equalizerOnTv;

  @NonNull
  public final TextView equalizerSmallTv;

  @NonNull
  public final SwitchCompat equalizerSwitch;

  @NonNull
  public final LinearLayout equalizerViewMore;

  /**
   * Notes set, bound from the notes_ ids.
   */
  @NonNull
  public final TextView notesBigTv;

  @NonNull
  public final CardView notesCv;

  @NonNull
  public final TextView notesOnTv;

  @NonNull
  public final TextView notesSmallTv;

  @NonNull
  public final SwitchCompat notesSwitch;

  @NonNull
  public final LinearLayout notesViewMore;

  /**
   * rel_full and rel_wait are looked up among the root's descendants, so they are separate
   * containers from rootView even though all three are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout relFull;

  @NonNull
  public final RelativeLayout relWait;

  /**
   * Another nested binding: the title child goes through ToolBarBinding.bind, and only the
   * resulting binding is kept.
   */
  @NonNull
  public final ToolBarBinding title;

  @NonNull
  public final TextView voiceNotesBigTv;

  @NonNull
  public final CardView voiceNotesCv;

  @NonNull
  public final TextView voiceNotesOnTv;

  @NonNull
  public final TextView voiceNotesSmallTv;

  @NonNull
  public final SwitchCompat voiceNotesSwitch;

  /**
   * The voice set's view-more field is bound from voice_view_more, not from a voice_notes_ id like
   * its five siblings.
   */
  @NonNull
  public final LinearLayout voiceViewMore;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null reference
   * for every parameter; the constructor just stores them without checking.
   */
  private ActivityNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNativeAdvanceBinding adLayout, @NonNull TextView calculatorBigTv,
      @NonNull CardView calculatorCv, @NonNull TextView calculatorOnTv,
      @NonNull TextView calculatorSmallTv, @NonNull SwitchCompat calculatorSwitch,
      @NonNull LinearLayout calculatorViewMore, @NonNull TextView calenderBigTv,
      @NonNull CardView calenderCv, @NonNull TextView calenderOnTv,
      @NonNull TextView calenderSmallTv, @NonNull SwitchCompat calenderSwitch,
      @NonNull LinearLayout calenderViewMore, @NonNull TextView equalizerBigTv,
      @NonNull CardView equalizerCv, @NonNull TextView equalizerOnTv,
      @NonNull TextView equalizerSmallTv, @NonNull SwitchCompat equalizerSwitch,
      @NonNull LinearLayout equalizerViewMore, @NonNull TextView notesBigTv,
      @NonNull CardView notesCv, @NonNull TextView notesOnTv, @NonNull TextView notesSmallTv,
      @NonNull SwitchCompat notesSwitch, @NonNull LinearLayout notesViewMore,
      @NonNull RelativeLayout relFull, @NonNull RelativeLayout relWait, @NonNull ToolBarBinding title,
      @NonNull TextView voiceNotesBigTv, @NonNull CardView voiceNotesCv,
      @NonNull TextView voiceNotesOnTv, @NonNull TextView voiceNotesSmallTv,
      @NonNull SwitchCompat voiceNotesSwitch, @NonNull LinearLayout voiceViewMore) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.calculatorBigTv = calculatorBigTv;
    this.calculatorCv = calculatorCv;
    this.calculatorOnTv = calculatorOnTv;
    this.calculatorSmallTv = calculatorSmallTv;
    this.calculatorSwitch = calculatorSwitch;
    this.calculatorViewMore = calculatorViewMore;
    this.calenderBigTv = calenderBigTv;
    this.calenderCv = calenderCv;
    this.calenderOnTv = calenderOnTv;
    this.calenderSmallTv = calenderSmallTv;
    this.calenderSwitch = calenderSwitch;
    this.calenderViewMore = calenderViewMore;
    this.equalizerBigTv = equalizerBigTv;
    this.equalizerCv = equalizerCv;
    this.equalizerOnTv = equalizerOnTv;
    this.equalizerSmallTv = equalizerSmallTv;
    this.equalizerSwitch = equalizerSwitch;
    this.equalizerViewMore = equalizerViewMore;
    this.notesBigTv = notesBigTv;
    this.notesCv = notesCv;
    this.notesOnTv = notesOnTv;
    this.notesSmallTv = notesSmallTv;
    this.notesSwitch = notesSwitch;
    this.notesViewMore = notesViewMore;
    this.relFull = relFull;
    this.relWait = relWait;
    this.title = title;
    this.voiceNotesBigTv = voiceNotesBigTv;
    this.voiceNotesCv = voiceNotesCv;
    this.voiceNotesOnTv = voiceNotesOnTv;
    this.voiceNotesSmallTv = voiceNotesSmallTv;
    this.voiceNotesSwitch = voiceNotesSwitch;
    this.voiceViewMore = voiceViewMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object on every call; no view is created here.
    return rootView;
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflated root detached, and the XML layout_ attributes on
    // its top element get no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while parent, if given, still supplies layout params. Attaching, when asked, is done by hand
    // on the next line, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a break leaves the block, it still names the
    // view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it. The constructor call
    // at the end is reached only if all 34 lookups succeed.
    missingId: {
      id = R.id.ad_layout;
      // Found as a plain View because only its children matter here; it is turned into a nested
      // binding just below.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // This nested binding is built before any later id is checked, so it is created even when a
      // later lookup fails and bind throws.
      LayoutNativeAdvanceBinding binding_adLayout = LayoutNativeAdvanceBinding.bind(adLayout);

      // The lookups run in this fixed order, so if several ids are missing, only the first in this
      // sequence is reported.
      id = R.id.calculator_big_tv;
      TextView calculatorBigTv = ViewBindings.findChildViewById(rootView, id);
      if (calculatorBigTv == null) {
        break missingId;
      }

      id = R.id.calculator_cv;
      CardView calculatorCv = ViewBindings.findChildViewById(rootView, id);
      if (calculatorCv == null) {
        break missingId;
      }

      id = R.id.calculator_on_tv;
      TextView calculatorOnTv = ViewBindings.findChildViewById(rootView, id);
      if (calculatorOnTv == null) {
        break missingId;
      }

      id = R.id.calculator_small_tv;
      TextView calculatorSmallTv = ViewBindings.findChildViewById(rootView, id);
      if (calculatorSmallTv == null) {
        break missingId;
      }

      id = R.id.calculator_switch;
      // findChildViewById is generic, so its result is cast to the target type at this assignment.
      // A view of another class under this id raises ClassCastException rather than the
      // missing-view error.
      SwitchCompat calculatorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (calculatorSwitch == null) {
        break missingId;
      }

      id = R.id.calculator_view_more;
      LinearLayout calculatorViewMore = ViewBindings.findChildViewById(rootView, id);
      if (calculatorViewMore == null) {
        break missingId;
      }

      id = R.id.calender_big_tv;
      TextView calenderBigTv = ViewBindings.findChildViewById(rootView, id);
      if (calenderBigTv == null) {
        break missingId;
      }

      id = R.id.calender_cv;
      CardView calenderCv = ViewBindings.findChildViewById(rootView, id);
      if (calenderCv == null) {
        break missingId;
      }

      id = R.id.calender_on_tv;
      TextView calenderOnTv = ViewBindings.findChildViewById(rootView, id);
      if (calenderOnTv == null) {
        break missingId;
      }

      id = R.id.calender_small_tv;
      TextView calenderSmallTv = ViewBindings.findChildViewById(rootView, id);
      if (calenderSmallTv == null) {
        break missingId;
      }

      id = R.id.calender_switch;
      SwitchCompat calenderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (calenderSwitch == null) {
        break missingId;
      }

      id = R.id.calender_view_more;
      LinearLayout calenderViewMore = ViewBindings.findChildViewById(rootView, id);
      if (calenderViewMore == null) {
        break missingId;
      }

      id = R.id.equalizer_big_tv;
      TextView equalizerBigTv = ViewBindings.findChildViewById(rootView, id);
      if (equalizerBigTv == null) {
        break missingId;
      }

      id = R.id.equalizer_cv;
      CardView equalizerCv = ViewBindings.findChildViewById(rootView, id);
      if (equalizerCv == null) {
        break missingId;
      }

      id = R.id.equalizer_on_tv;
      TextView equalizerOnTv = ViewBindings.findChildViewById(rootView, id);
      if (equalizerOnTv == null) {
        break missingId;
      }

      id = R.id.equalizer_small_tv;
      TextView equalizerSmallTv = ViewBindings.findChildViewById(rootView, id);
      if (equalizerSmallTv == null) {
        break missingId;
      }

      id = R.id.equalizer_switch;
      SwitchCompat equalizerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (equalizerSwitch == null) {
        break missingId;
      }

      id = R.id.equalizer_view_more;
      LinearLayout equalizerViewMore = ViewBindings.findChildViewById(rootView, id);
      if (equalizerViewMore == null) {
        break missingId;
      }

      id = R.id.notes_big_tv;
      TextView notesBigTv = ViewBindings.findChildViewById(rootView, id);
      if (notesBigTv == null) {
        break missingId;
      }

      id = R.id.notes_cv;
      CardView notesCv = ViewBindings.findChildViewById(rootView, id);
      if (notesCv == null) {
        break missingId;
      }

      id = R.id.notes_on_tv;
      TextView notesOnTv = ViewBindings.findChildViewById(rootView, id);
      if (notesOnTv == null) {
        break missingId;
      }

      id = R.id.notes_small_tv;
      TextView notesSmallTv = ViewBindings.findChildViewById(rootView, id);
      if (notesSmallTv == null) {
        break missingId;
      }

      id = R.id.notes_switch;
      SwitchCompat notesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notesSwitch == null) {
        break missingId;
      }

      id = R.id.notes_view_more;
      LinearLayout notesViewMore = ViewBindings.findChildViewById(rootView, id);
      if (notesViewMore == null) {
        break missingId;
      }

      // A search that starts below rootView, so the root itself is never matched, even though it
      // is also a RelativeLayout.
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

      id = R.id.title;
      // Same pattern as ad_layout: found as a View, then wrapped by ToolBarBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      id = R.id.voice_notes_big_tv;
      TextView voiceNotesBigTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceNotesBigTv == null) {
        break missingId;
      }

      id = R.id.voice_notes_cv;
      CardView voiceNotesCv = ViewBindings.findChildViewById(rootView, id);
      if (voiceNotesCv == null) {
        break missingId;
      }

      id = R.id.voice_notes_on_tv;
      TextView voiceNotesOnTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceNotesOnTv == null) {
        break missingId;
      }

      id = R.id.voice_notes_small_tv;
      TextView voiceNotesSmallTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceNotesSmallTv == null) {
        break missingId;
      }

      id = R.id.voice_notes_switch;
      SwitchCompat voiceNotesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceNotesSwitch == null) {
        break missingId;
      }

      // Last lookup; once it passes, every constructor argument is known to be non-null.
      id = R.id.voice_view_more;
      LinearLayout voiceViewMore = ViewBindings.findChildViewById(rootView, id);
      if (voiceViewMore == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast fails even after every child was
      // found. The arguments are positional and must stay in the constructor's parameter order,
      // since several neighbours share a type and a swap would still compile.
      return new ActivityNotifyBinding((RelativeLayout) rootView, binding_adLayout,
          calculatorBigTv, calculatorCv, calculatorOnTv, calculatorSmallTv, calculatorSwitch,
          calculatorViewMore, calenderBigTv, calenderCv, calenderOnTv, calenderSmallTv,
          calenderSwitch, calenderViewMore, equalizerBigTv, equalizerCv, equalizerOnTv,
          equalizerSmallTv, equalizerSwitch, equalizerViewMore, notesBigTv, notesCv, notesOnTv,
          notesSmallTv, notesSwitch, notesViewMore, relFull, relWait, binding_title, voiceNotesBigTv,
          voiceNotesCv, voiceNotesOnTv, voiceNotesSmallTv, voiceNotesSwitch, voiceViewMore);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message ends in something like id/rel_wait instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
