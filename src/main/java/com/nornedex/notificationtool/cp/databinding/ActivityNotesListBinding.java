/*
 * Gives typed access to the views of the activity_notes_list layout: a LayoutBannerAdBinding, the
 * no_data TextView, the rv_notes RecyclerView and a ToolBarBinding. The inflate overloads inflate
 * that layout and call bind. bind finds each view by id under the root and throws a
 * NullPointerException naming the first id it cannot find. The root must be a RelativeLayout,
 * because bind casts it to one.
 */
package com.nornedex.notificationtool.cp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornedex.notificationtool.cp.R;

public final class ActivityNotesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutBannerAdBinding adLayout;

  /**
   * Looked up by id no_data. The binding only holds the reference; showing or hiding it is up to
   * the caller.
   */
  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final ToolBarBinding title;

  private ActivityNotesListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBannerAdBinding adLayout, @NonNull TextView noData,
      @NonNull RecyclerView rvNotes, @NonNull ToolBarBinding title) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.noData = noData;
    this.rvNotes = rvNotes;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true and a null parent, the
    // addView call below throws.
    View root = inflater.inflate(R.layout.activity_notes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ad_layout, no_data, rv_notes, title. With two views missing, the
    // error names whichever comes first in that order.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      LayoutBannerAdBinding binding_adLayout = LayoutBannerAdBinding.bind(adLayout);

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rv_notes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ToolBarBinding binding_title = ToolBarBinding.bind(title);

      // Casting rootView to RelativeLayout throws a ClassCastException if the root is any other
      // type.
      return new ActivityNotesListBinding((RelativeLayout) rootView, binding_adLayout, noData,
          rvNotes, binding_title);
    }
    // id still holds the value set just before the failed lookup, for example R.id.rv_notes when
    // only the RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
