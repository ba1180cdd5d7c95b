/*
 * Binds five views of the activity_calender layout to final fields: the banner include, a
 * CalendarView from the applandeo material calendar library, a CardView, a RecyclerView and a
 * toolbar include. Both inflate overloads delegate to bind. bind resolves the five ids in order
 * and throws at the first missing one, so a returned binding never holds a null view.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.nornedex.notificationtool.cp.R;

public final class ActivityCalenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutBannerAdBinding adLayout;

  /**
   * Typed as the applandeo CalendarView, so the view with id calendarView in the layout must be
   * that class for the generic lookup to yield this type.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CardView cardViewNote;

  /**
   * RecyclerView with id event_rv; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView eventRv;

  @NonNull
  public final ToolBarBinding title;

  private ActivityCalenderBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBannerAdBinding adLayout, @NonNull CalendarView calendarView,
      @NonNull CardView cardViewNote, @NonNull RecyclerView eventRv,
      @NonNull ToolBarBinding title) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.calendarView = calendarView;
    this.cardViewNote = cardViewNote;
    this.eventRv = eventRv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The inflated root is added manually, so
   * the method returns the root rather than the parent.
   */
  @NonNull
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalenderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      LayoutBannerAdBinding binding_adLayout = LayoutBannerAdBinding.bind(adLayout);

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The field name comes from the XML id: cardView_note becomes the camel-case field
      // cardViewNote.
      id = R.id.cardView_note;
      CardView cardViewNote = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNote == null) {
        break missingId;
      }

      id = R.id.event_rv;
      RecyclerView eventRv = ViewBindings.findChildViewById(rootView, id);
      if (eventRv == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      return new ActivityCalenderBinding((RelativeLayout) rootView, binding_adLayout, calendarView,
          cardViewNote, eventRv, binding_title);
    }
    // Reached only through break, with id holding the failed lookup. For example, if event_rv is
    // missing after calendarView and cardView_note were found, the message gets a name of the form
    // package:id/event_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
