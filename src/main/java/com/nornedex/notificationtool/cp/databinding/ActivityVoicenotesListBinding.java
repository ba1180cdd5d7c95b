/*
 * Binds the activity_voicenotes_list layout: a RecyclerView list, a no-data label, a JcPlayerView
 * and a CardView, a toolbar and a banner ad. inflate produces a root view and delegates to bind.
 * bind resolves six child ids in order, turns ad_layout and tools into nested bindings, and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;
import com.nornedex.notificationtool.cp.player.view.JcPlayerView;

public final class ActivityVoicenotesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the ad_layout on the notify and update-notes screens, this one is wrapped by
   * LayoutBannerAdBinding.
   */
  @NonNull
  public final LayoutBannerAdBinding adLayout;

  @NonNull
  public final TextView noData;

  /**
   * A view type from this app's player package; the lookup in bind assigns it directly, so the
   * view under id player must be a JcPlayerView.
   */
  @NonNull
  public final JcPlayerView player;

  @NonNull
  public final CardView playercard;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final ToolBarBinding tools;

  private ActivityVoicenotesListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBannerAdBinding adLayout, @NonNull TextView noData,
      @NonNull JcPlayerView player, @NonNull CardView playercard,
      @NonNull RecyclerView rvNotes, @NonNull ToolBarBinding tools) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.noData = noData;
    this.player = player;
    this.playercard = playercard;
    this.rvNotes = rvNotes;
    this.tools = tools;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicenotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicenotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own top view. Until addView runs, parent
    // only supplies layout params, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voicenotes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicenotesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The wrapping happens as soon as ad_layout is found, before no_data and the rest are
      // checked.
      LayoutBannerAdBinding binding_adLayout = LayoutBannerAdBinding.bind(adLayout);

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.player;
      JcPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.playercard;
      CardView playercard = ViewBindings.findChildViewById(rootView, id);
      if (playercard == null) {
        break missingId;
      }

      id = R.id.rv_notes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      // Found as a plain View and passed to ToolBarBinding.bind; the resulting binding, not the
      // view, is stored in tools.
      id = R.id.tools;
      View tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }
      ToolBarBinding binding_tools = ToolBarBinding.bind(tools);

      // The root must be a RelativeLayout for this cast, and the arguments follow the
      // constructor's positional order.
      return new ActivityVoicenotesListBinding((RelativeLayout) rootView, binding_adLayout, noData,
          player, playercard, rvNotes, binding_tools);
    }
    // Only a break reaches here. getResourceName expands the int id held in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
