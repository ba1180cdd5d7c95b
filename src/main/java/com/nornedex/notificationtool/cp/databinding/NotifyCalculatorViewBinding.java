/*
 * Exposes twenty children of the notify_calculator_view layout as public final fields: seventeen
 * button fields and the more view, all RelativeLayouts, plus the edt1 TextView and the relative1
 * LinearLayout. An instance comes from either inflate overload or from bind on a view inflated
 * elsewhere. Every route funnels through bind, which checks each id in a fixed order and builds
 * the instance only after every lookup succeeds. The fields never change after construction, so a
 * binding stays tied to the views it found at bind time.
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

public final class NotifyCalculatorViewBinding implements ViewBinding {
  /**
   * Root view given to bind, cast to RelativeLayout and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every button field is typed RelativeLayout, matching the type bind requests for that id, so
   * Button-specific methods are not available on these fields.
   */
  @NonNull
  public final RelativeLayout button0;

  @NonNull
  public final RelativeLayout button1;

  @NonNull
  public final RelativeLayout button10;

  @NonNull
  public final RelativeLayout button2;

  @NonNull
  public final RelativeLayout button3;

  @NonNull
  public final RelativeLayout button4;

  @NonNull
  public final RelativeLayout button5;

  @NonNull
  public final RelativeLayout button6;

  @NonNull
  public final RelativeLayout button7;

  @NonNull
  public final RelativeLayout button8;

  @NonNull
  public final RelativeLayout button9;

  @NonNull
  public final RelativeLayout buttonC;

  @NonNull
  public final RelativeLayout buttonadd;

  @NonNull
  public final RelativeLayout buttondiv;

  @NonNull
  public final RelativeLayout buttoneql;

  @NonNull
  public final RelativeLayout buttonmul;

  @NonNull
  public final RelativeLayout buttonsub;

  /**
   * edt1 is the only TextView here, so its text can be read or set without a cast.
   */
  @NonNull
  public final TextView edt1;

  @NonNull
  public final RelativeLayout more;

  /**
   * relative1 holds a LinearLayout and is the last id bind checks, so it is reported missing only
   * when all nineteen earlier views exist.
   */
  @NonNull
  public final LinearLayout relative1;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private NotifyCalculatorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout button0, @NonNull RelativeLayout button1,
      @NonNull RelativeLayout button10, @NonNull RelativeLayout button2,
      @NonNull RelativeLayout button3, @NonNull RelativeLayout button4,
      @NonNull RelativeLayout button5, @NonNull RelativeLayout button6,
      @NonNull RelativeLayout button7, @NonNull RelativeLayout button8,
      @NonNull RelativeLayout button9, @NonNull RelativeLayout buttonC,
      @NonNull RelativeLayout buttonadd, @NonNull RelativeLayout buttondiv,
      @NonNull RelativeLayout buttoneql, @NonNull RelativeLayout buttonmul,
      @NonNull RelativeLayout buttonsub, @NonNull TextView edt1, @NonNull RelativeLayout more,
      @NonNull LinearLayout relative1) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button10 = button10;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonC = buttonC;
    this.buttonadd = buttonadd;
    this.buttondiv = buttondiv;
    this.buttoneql = buttoneql;
    this.buttonmul = buttonmul;
    this.buttonsub = buttonsub;
    this.edt1 = edt1;
    this.more = more;
    this.relative1 = relative1;
  }

  /**
   * Returns the same RelativeLayout on every call; bind neither wraps nor replaces it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyCalculatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyCalculatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view rather than parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.notify_calculator_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCalculatorViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order button0, button1, button10, button2 through button9, then buttonC,
    // buttonadd, buttondiv, buttoneql, buttonmul, buttonsub, edt1, more, relative1; if both
    // button2 and button10 are absent, the message names button10 because it is checked third.
    missingId: {
      id = R.id.button0;
      // findChildViewById returns the view typed by its assignment target, so a view under this id
      // that is not a RelativeLayout fails with a ClassCastException rather than a null result.
      RelativeLayout button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      RelativeLayout button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button10;
      RelativeLayout button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button2;
      RelativeLayout button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      RelativeLayout button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      RelativeLayout button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      RelativeLayout button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      RelativeLayout button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      RelativeLayout button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      RelativeLayout button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      RelativeLayout button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.buttonC;
      RelativeLayout buttonC = ViewBindings.findChildViewById(rootView, id);
      if (buttonC == null) {
        break missingId;
      }

      id = R.id.buttonadd;
      RelativeLayout buttonadd = ViewBindings.findChildViewById(rootView, id);
      if (buttonadd == null) {
        break missingId;
      }

      id = R.id.buttondiv;
      RelativeLayout buttondiv = ViewBindings.findChildViewById(rootView, id);
      if (buttondiv == null) {
        break missingId;
      }

      id = R.id.buttoneql;
      RelativeLayout buttoneql = ViewBindings.findChildViewById(rootView, id);
      if (buttoneql == null) {
        break missingId;
      }

      id = R.id.buttonmul;
      RelativeLayout buttonmul = ViewBindings.findChildViewById(rootView, id);
      if (buttonmul == null) {
        break missingId;
      }

      id = R.id.buttonsub;
      RelativeLayout buttonsub = ViewBindings.findChildViewById(rootView, id);
      if (buttonsub == null) {
        break missingId;
      }

      id = R.id.edt1;
      TextView edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.more;
      RelativeLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.relative1;
      LinearLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      // The cast requires the inflated layout root to be a RelativeLayout; every other argument
      // has already passed its null check.
      return new NotifyCalculatorViewBinding((RelativeLayout) rootView, button0, button1, button10,
          button2, button3, button4, button5, button6, button7, button8, button9, buttonC, buttonadd,
          buttondiv, buttoneql, buttonmul, buttonsub, edt1, more, relative1);
    }
    // The message comes from the resource name, for example
    // "com.nornedex.notificationtool.cp:id/buttonC" when buttonC is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
