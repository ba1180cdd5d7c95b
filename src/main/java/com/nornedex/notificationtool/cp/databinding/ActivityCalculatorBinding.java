/*
 * Binds the views of the activity_calculator layout to typed fields: an included banner and
 * toolbar, twenty-four RelativeLayout keys, a CardView and an AppCompatEditText named screen.
 * inflate creates the view tree and hands it to bind. bind checks each of the twenty-eight ids in
 * a fixed order and fails on the first missing one. The finished binding holds only final
 * references, and callers reach every view through these fields after a successful bind.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

public final class ActivityCalculatorBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind searches for every id under this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the found ad_layout view in its own binding type instead of keeping a raw View.
   */
  @NonNull
  public final LayoutBannerAdBinding adLayout;

  /**
   * bt0 to bt9 each map to the layout id of the same name; all ten are RelativeLayout containers,
   * not Button widgets.
   */
  @NonNull
  public final RelativeLayout bt0;

  @NonNull
  public final RelativeLayout bt1;

  @NonNull
  public final RelativeLayout bt2;

  @NonNull
  public final RelativeLayout bt3;

  @NonNull
  public final RelativeLayout bt4;

  @NonNull
  public final RelativeLayout bt5;

  @NonNull
  public final RelativeLayout bt6;

  @NonNull
  public final RelativeLayout bt7;

  @NonNull
  public final RelativeLayout bt8;

  @NonNull
  public final RelativeLayout bt9;

  /**
   * The remaining fourteen RelativeLayout keys, btCE through btsqrt, follow the same
   * one-field-per-id rule and are listed in the same order as the constructor parameters.
   */
  @NonNull
  public final RelativeLayout btCE;

  @NonNull
  public final RelativeLayout btErase;

  @NonNull
  public final RelativeLayout btclear;

  @NonNull
  public final RelativeLayout btdiv;

  @NonNull
  public final RelativeLayout btdot;

  @NonNull
  public final RelativeLayout btfat;

  @NonNull
  public final RelativeLayout btminus;

  @NonNull
  public final RelativeLayout btmod;

  @NonNull
  public final RelativeLayout btmult;

  @NonNull
  public final RelativeLayout btplus;

  @NonNull
  public final RelativeLayout btplusminus;

  @NonNull
  public final RelativeLayout btpow2;

  @NonNull
  public final RelativeLayout btresult;

  @NonNull
  public final RelativeLayout btsqrt;

  /**
   * card1 is a CardView and screen an AppCompatEditText. Both are required just like the keys, so
   * a layout variant lacking either fails to bind.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final AppCompatEditText screen;

  /**
   * Toolbar include, wrapped the same way as adLayout; it is the last id checked.
   */
  @NonNull
  public final ToolBarBinding title;

  /**
   * Takes the root and the twenty-eight bound views in the exact order bind passes them. All keys
   * share the RelativeLayout type, so swapping two key arguments would still compile but attach a
   * field to the wrong view.
   */
  private ActivityCalculatorBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBannerAdBinding adLayout, @NonNull RelativeLayout bt0,
      @NonNull RelativeLayout bt1, @NonNull RelativeLayout bt2, @NonNull RelativeLayout bt3,
      @NonNull RelativeLayout bt4, @NonNull RelativeLayout bt5, @NonNull RelativeLayout bt6,
      @NonNull RelativeLayout bt7, @NonNull RelativeLayout bt8, @NonNull RelativeLayout bt9,
      @NonNull RelativeLayout btCE, @NonNull RelativeLayout btErase, @NonNull RelativeLayout btclear,
      @NonNull RelativeLayout btdiv, @NonNull RelativeLayout btdot, @NonNull RelativeLayout btfat,
      @NonNull RelativeLayout btminus, @NonNull RelativeLayout btmod, @NonNull RelativeLayout btmult,
      @NonNull RelativeLayout btplus, @NonNull RelativeLayout btplusminus,
      @NonNull RelativeLayout btpow2, @NonNull RelativeLayout btresult,
      @NonNull RelativeLayout btsqrt, @NonNull CardView card1, @NonNull AppCompatEditText screen,
      @NonNull ToolBarBinding title) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bt0 = bt0;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.btCE = btCE;
    this.btErase = btErase;
    this.btclear = btclear;
    this.btdiv = btdiv;
    this.btdot = btdot;
    this.btfat = btfat;
    this.btminus = btminus;
    this.btmod = btmod;
    this.btmult = btmult;
    this.btplus = btplus;
    this.btplusminus = btplusminus;
    this.btpow2 = btpow2;
    this.btresult = btresult;
    this.btsqrt = btsqrt;
    this.card1 = card1;
    this.screen = screen;
    this.title = title;
  }

  /**
   * ViewBinding requires getRoot; the return type is narrowed from View to RelativeLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach, so the root gets no parent layout params until it is
   * placed somewhere.
   */
  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because parent.addView is called directly.
   * The view is inflated without attaching and added afterwards, so the returned root is the
   * inflated view itself rather than the parent.
   */
  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks twenty-eight ids in this order: ad_layout, bt0 to bt9, btCE through btsqrt, card1,
   * screen, title. The id variable is overwritten before each lookup, so when the block breaks it
   * still holds the id that failed.
   */
  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. It is therefore already built,
      // and then discarded, if a later view turns out to be missing.
      LayoutBannerAdBinding binding_adLayout = LayoutBannerAdBinding.bind(adLayout);

      id = R.id.bt0;
      RelativeLayout bt0 = ViewBindings.findChildViewById(rootView, id);
      if (bt0 == null) {
        break missingId;
      }

      id = R.id.bt1;
      RelativeLayout bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      RelativeLayout bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      RelativeLayout bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      RelativeLayout bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt5;
      RelativeLayout bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt6;
      RelativeLayout bt6 = ViewBindings.findChildViewById(rootView, id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt7;
      RelativeLayout bt7 = ViewBindings.findChildViewById(rootView, id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt8;
      RelativeLayout bt8 = ViewBindings.findChildViewById(rootView, id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt9;
      RelativeLayout bt9 = ViewBindings.findChildViewById(rootView, id);
      if (bt9 == null) {
        break missingId;
      }

      id = R.id.btCE;
      RelativeLayout btCE = ViewBindings.findChildViewById(rootView, id);
      if (btCE == null) {
        break missingId;
      }

      id = R.id.btErase;
      RelativeLayout btErase = ViewBindings.findChildViewById(rootView, id);
      if (btErase == null) {
        break missingId;
      }

      id = R.id.btclear;
      RelativeLayout btclear = ViewBindings.findChildViewById(rootView, id);
      if (btclear == null) {
        break missingId;
      }

      id = R.id.btdiv;
      RelativeLayout btdiv = ViewBindings.findChildViewById(rootView, id);
      if (btdiv == null) {
        break missingId;
      }

      id = R.id.btdot;
      RelativeLayout btdot = ViewBindings.findChildViewById(rootView, id);
      if (btdot == null) {
        break missingId;
      }

      id = R.id.btfat;
      RelativeLayout btfat = ViewBindings.findChildViewById(rootView, id);
      if (btfat == null) {
        break missingId;
      }

      id = R.id.btminus;
      RelativeLayout btminus = ViewBindings.findChildViewById(rootView, id);
      if (btminus == null) {
        break missingId;
      }

      id = R.id.btmod;
      RelativeLayout btmod = ViewBindings.findChildViewById(rootView, id);
      if (btmod == null) {
        break missingId;
      }

      id = R.id.btmult;
      RelativeLayout btmult = ViewBindings.findChildViewById(rootView, id);
      if (btmult == null) {
        break missingId;
      }

      id = R.id.btplus;
      RelativeLayout btplus = ViewBindings.findChildViewById(rootView, id);
      if (btplus == null) {
        break missingId;
      }

      id = R.id.btplusminus;
      RelativeLayout btplusminus = ViewBindings.findChildViewById(rootView, id);
      if (btplusminus == null) {
        break missingId;
      }

      id = R.id.btpow2;
      RelativeLayout btpow2 = ViewBindings.findChildViewById(rootView, id);
      if (btpow2 == null) {
        break missingId;
      }

      id = R.id.btresult;
      RelativeLayout btresult = ViewBindings.findChildViewById(rootView, id);
      if (btresult == null) {
        break missingId;
      }

      id = R.id.btsqrt;
      RelativeLayout btsqrt = ViewBindings.findChildViewById(rootView, id);
      if (btsqrt == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.screen;
      AppCompatEditText screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.title;
      // title is fetched as a plain View because only its ToolBarBinding wrapper is stored.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      // Reached only after every lookup has succeeded; the root cast expects the layout's top
      // element to be a RelativeLayout.
      return new ActivityCalculatorBinding((RelativeLayout) rootView, binding_adLayout, bt0, bt1,
          bt2, bt3, bt4, bt5, bt6, bt7, bt8, bt9, btCE, btErase, btclear, btdiv, btdot, btfat,
          btminus, btmod, btmult, btplus, btplusminus, btpow2, btresult, btsqrt, card1, screen,
          binding_title);
    }
    // Example: if btdot is absent but every id before it exists, id equals R.id.btdot, and
    // getResourceName gives a name of the form package:id/btdot for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
