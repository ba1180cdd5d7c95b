/*
 * Binds the activity_equilizer_setting layout. Two of its three children are included layouts:
 * bind finds ad_layout and tools as plain views and wraps each in its own binding, while it stores
 * eqFrame directly. Any missing id stops bind and throws with that id's resource name.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

public final class ActivityEquilizerSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the view found under R.id.ad_layout; LayoutBannerAdBinding, not this class, holds the
   * views inside it.
   */
  @NonNull
  public final LayoutBannerAdBinding adLayout;

  @NonNull
  public final FrameLayout eqFrame;

  /**
   * The same ToolBarBinding type as the toolbar field elsewhere, but bound from the view whose id
   * is tools.
   */
  @NonNull
  public final ToolBarBinding tools;

  private ActivityEquilizerSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBannerAdBinding adLayout, @NonNull FrameLayout eqFrame,
      @NonNull ToolBarBinding tools) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.eqFrame = eqFrame;
    this.tools = tools;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquilizerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquilizerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_equilizer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquilizerSettingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      LayoutBannerAdBinding binding_adLayout = LayoutBannerAdBinding.bind(adLayout);

      id = R.id.eqFrame;
      // eqFrame is stored as found; only the two included layouts need a second bind step.
      FrameLayout eqFrame = ViewBindings.findChildViewById(rootView, id);
      if (eqFrame == null) {
        break missingId;
      }

      id = R.id.tools;
      View tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }
      ToolBarBinding binding_tools = ToolBarBinding.bind(tools);

      // Arguments are passed in lookup order: ad layout, then frame, then toolbar.
      return new ActivityEquilizerSettingBinding((RelativeLayout) rootView, binding_adLayout,
          eqFrame, binding_tools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds whichever of the three lookups failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
