/*
 * Holds typed references to the views of the activity_new_equalizer layout, so callers reach them
 * through fields instead of their own lookups. Either inflate overload inflates that layout and
 * passes the root to bind. bind looks up each required child view by id, wraps the ad_layout and
 * title views in their own binding classes, and hands everything to the private constructor. A
 * missing view makes bind throw a NullPointerException naming that id, so an instance exists only
 * when all of its views were found. The root must be a RelativeLayout, because bind casts it to
 * one.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.db.chart.view.LineChartView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.marcinmoskala.arcseekbar.ArcSeekBar;
import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.equllizer.AnalogController;

/**
 * Every field is final and set once in the constructor, so the references never change for the
 * life of the binding. A view added to or renamed in the layout needs a matching field,
 * constructor parameter and lookup in bind.
 */
public final class ActivityNewEqualizerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. Unlike the child views it is private.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not the raw view but the binding that LayoutBannerAdBinding.bind builds from the view with id
   * ad_layout; reach the views inside it through this object.
   */
  @NonNull
  public final LayoutBannerAdBinding adLayout;

  /**
   * bassSeekBar and virtualSeekBar share the AnalogController type from the app's equllizer
   * package.
   */
  @NonNull
  public final AnalogController bassSeekBar;

  @NonNull
  public final Switch bassSwitch;

  /**
   * centerFreq0 to centerFreq4 are five separate TextView fields, each bound from the id of the
   * same name.
   */
  @NonNull
  public final TextView centerFreq0;

  @NonNull
  public final TextView centerFreq1;

  @NonNull
  public final TextView centerFreq2;

  @NonNull
  public final TextView centerFreq3;

  @NonNull
  public final TextView centerFreq4;

  @NonNull
  public final RelativeLayout equalizerActionContainer;

  @NonNull
  public final LinearLayout equalizerContainer;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final LinearLayout id1;

  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout loudnessView;

  @NonNull
  public final LinearLayout mediaPlayer;

  /**
   * mySeekBar0 to mySeekBar4 are five separate VerticalSeekBar fields bound from ids of the same
   * name, so code that treats them as a group must list each one itself.
   */
  @NonNull
  public final VerticalSeekBar mySeekBar0;

  @NonNull
  public final VerticalSeekBar mySeekBar1;

  @NonNull
  public final VerticalSeekBar mySeekBar2;

  @NonNull
  public final VerticalSeekBar mySeekBar3;

  @NonNull
  public final VerticalSeekBar mySeekBar4;

  @NonNull
  public final Button playButton;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final LinearLayout rl2;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ImageView spinnerDropdownIcon;

  @NonNull
  public final Button stopButton;

  /**
   * This is the only SwitchCompat here; bassSwitch, virtualSwitch and volSwitch are platform
   * Switch views, so a cast from one kind to the other fails.
   */
  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Like adLayout, this is a nested binding, made by ToolBarBinding.bind from the view with id
   * title.
   */
  @NonNull
  public final ToolBarBinding title;

  @NonNull
  public final AnalogController virtualSeekBar;

  @NonNull
  public final Switch virtualSwitch;

  @NonNull
  public final ArcSeekBar volSeekBar;

  @NonNull
  public final Switch volSwitch;

  @NonNull
  public final TextView volTextView;

  /**
   * Private, so instances come only from bind. It stores its arguments without checking them and
   * relies on bind having already rejected any null view.
   */
  private ActivityNewEqualizerBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBannerAdBinding adLayout, @NonNull AnalogController bassSeekBar,
      @NonNull Switch bassSwitch, @NonNull TextView centerFreq0, @NonNull TextView centerFreq1,
      @NonNull TextView centerFreq2, @NonNull TextView centerFreq3, @NonNull TextView centerFreq4,
      @NonNull RelativeLayout equalizerActionContainer, @NonNull LinearLayout equalizerContainer,
      @NonNull TextView headingText, @NonNull LinearLayout id1, @NonNull LineChartView lineChart,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout loudnessView,
      @NonNull LinearLayout mediaPlayer, @NonNull VerticalSeekBar mySeekBar0,
      @NonNull VerticalSeekBar mySeekBar1, @NonNull VerticalSeekBar mySeekBar2,
      @NonNull VerticalSeekBar mySeekBar3, @NonNull VerticalSeekBar mySeekBar4,
      @NonNull Button playButton, @NonNull RelativeLayout rl1, @NonNull LinearLayout rl2,
      @NonNull Spinner spinner, @NonNull ImageView spinnerDropdownIcon,
      @NonNull Button stopButton, @NonNull SwitchCompat switchEnable, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull ToolBarBinding title,
      @NonNull AnalogController virtualSeekBar, @NonNull Switch virtualSwitch,
      @NonNull ArcSeekBar volSeekBar, @NonNull Switch volSwitch, @NonNull TextView volTextView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bassSeekBar = bassSeekBar;
    this.bassSwitch = bassSwitch;
    this.centerFreq0 = centerFreq0;
    this.centerFreq1 = centerFreq1;
    this.centerFreq2 = centerFreq2;
    this.centerFreq3 = centerFreq3;
    this.centerFreq4 = centerFreq4;
    this.equalizerActionContainer = equalizerActionContainer;
    this.equalizerContainer = equalizerContainer;
    this.headingText = headingText;
    this.id1 = id1;
    this.lineChart = lineChart;
    this.llTitle = llTitle;
    this.loudnessView = loudnessView;
    this.mediaPlayer = mediaPlayer;
    this.mySeekBar0 = mySeekBar0;
    this.mySeekBar1 = mySeekBar1;
    this.mySeekBar2 = mySeekBar2;
    this.mySeekBar3 = mySeekBar3;
    this.mySeekBar4 = mySeekBar4;
    this.playButton = playButton;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.spinner = spinner;
    this.spinnerDropdownIcon = spinnerDropdownIcon;
    this.stopButton = stopButton;
    this.switchEnable = switchEnable;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.title = title;
    this.virtualSeekBar = virtualSeekBar;
    this.virtualSwitch = virtualSwitch;
    this.volSeekBar = volSeekBar;
    this.volSwitch = volSwitch;
    this.volTextView = volTextView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the same type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout parameters of the root are not
   * resolved against any parent until the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityNewEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // parent still lets the inflater build layout parameters for the root from that parent.
    View root = inflater.inflate(R.layout.activity_new_equalizer, parent, false);
    // With attachToParent true, parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in declaration order and sets id before each lookup. When a lookup returns
   * null, the break leaves id holding the id of the view that was not found. Only when every
   * lookup succeeds does the block return a binding.
   */
  @NonNull
  public static ActivityNewEqualizerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any break jumps past the return to the error path below, so one throw serves
    // all the views.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the ad_layout view is found, so it runs before any
      // of the later lookups here.
      LayoutBannerAdBinding binding_adLayout = LayoutBannerAdBinding.bind(adLayout);

      id = R.id.bassSeekBar;
      AnalogController bassSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bassSeekBar == null) {
        break missingId;
      }

      id = R.id.bassSwitch;
      Switch bassSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bassSwitch == null) {
        break missingId;
      }

      id = R.id.centerFreq0;
      TextView centerFreq0 = ViewBindings.findChildViewById(rootView, id);
      if (centerFreq0 == null) {
        break missingId;
      }

      id = R.id.centerFreq1;
      TextView centerFreq1 = ViewBindings.findChildViewById(rootView, id);
      if (centerFreq1 == null) {
        break missingId;
      }

      id = R.id.centerFreq2;
      TextView centerFreq2 = ViewBindings.findChildViewById(rootView, id);
      if (centerFreq2 == null) {
        break missingId;
      }

      id = R.id.centerFreq3;
      TextView centerFreq3 = ViewBindings.findChildViewById(rootView, id);
      if (centerFreq3 == null) {
        break missingId;
      }

      id = R.id.centerFreq4;
      TextView centerFreq4 = ViewBindings.findChildViewById(rootView, id);
      if (centerFreq4 == null) {
        break missingId;
      }

      id = R.id.equalizer_action_container;
      RelativeLayout equalizerActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (equalizerActionContainer == null) {
        break missingId;
      }

      id = R.id.equalizerContainer;
      LinearLayout equalizerContainer = ViewBindings.findChildViewById(rootView, id);
      if (equalizerContainer == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.id1;
      LinearLayout id1 = ViewBindings.findChildViewById(rootView, id);
      if (id1 == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.loudnessView;
      LinearLayout loudnessView = ViewBindings.findChildViewById(rootView, id);
      if (loudnessView == null) {
        break missingId;
      }

      id = R.id.media_player;
      LinearLayout mediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayer == null) {
        break missingId;
      }

      id = R.id.mySeekBar0;
      VerticalSeekBar mySeekBar0 = ViewBindings.findChildViewById(rootView, id);
      if (mySeekBar0 == null) {
        break missingId;
      }

      id = R.id.mySeekBar1;
      VerticalSeekBar mySeekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (mySeekBar1 == null) {
        break missingId;
      }

      id = R.id.mySeekBar2;
      VerticalSeekBar mySeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (mySeekBar2 == null) {
        break missingId;
      }

      id = R.id.mySeekBar3;
      VerticalSeekBar mySeekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (mySeekBar3 == null) {
        break missingId;
      }

      id = R.id.mySeekBar4;
      VerticalSeekBar mySeekBar4 = ViewBindings.findChildViewById(rootView, id);
      if (mySeekBar4 == null) {
        break missingId;
      }

      id = R.id.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      LinearLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_dropdown_icon;
      ImageView spinnerDropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDropdownIcon == null) {
        break missingId;
      }

      id = R.id.stopButton;
      Button stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.switchEnable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title;
      // Kept as a plain View because it is only handed on to ToolBarBinding.bind, as with
      // ad_layout above.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      id = R.id.virtualSeekBar;
      AnalogController virtualSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualSeekBar == null) {
        break missingId;
      }

      id = R.id.virtualSwitch;
      Switch virtualSwitch = ViewBindings.findChildViewById(rootView, id);
      if (virtualSwitch == null) {
        break missingId;
      }

      id = R.id.volSeekBar;
      ArcSeekBar volSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volSeekBar == null) {
        break missingId;
      }

      id = R.id.volSwitch;
      Switch volSwitch = ViewBindings.findChildViewById(rootView, id);
      if (volSwitch == null) {
        break missingId;
      }

      id = R.id.volTextView;
      TextView volTextView = ViewBindings.findChildViewById(rootView, id);
      if (volTextView == null) {
        break missingId;
      }

      // The cast makes bind throw a ClassCastException if rootView is not a RelativeLayout, even
      // when every child id was found.
      return new ActivityNewEqualizerBinding((RelativeLayout) rootView, binding_adLayout,
          bassSeekBar, bassSwitch, centerFreq0, centerFreq1, centerFreq2, centerFreq3, centerFreq4,
          equalizerActionContainer, equalizerContainer, headingText, id1, lineChart, llTitle,
          loudnessView, mediaPlayer, mySeekBar0, mySeekBar1, mySeekBar2, mySeekBar3, mySeekBar4,
          playButton, rl1, rl2, spinner, spinnerDropdownIcon, stopButton, switchEnable, textView2,
          textView3, binding_title, virtualSeekBar, virtualSwitch, volSeekBar, volSwitch,
          volTextView);
    }
    // Reached only through a break, so id is the last value assigned before the failed lookup. For
    // example, if every view up to stopButton is found and spinner is not, id is R.id.spinner and
    // the resource name ends in id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. The message
    // carries the resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
