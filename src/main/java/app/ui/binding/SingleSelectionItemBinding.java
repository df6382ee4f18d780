/*
 * Binds one row of the lay_single_selection_dialog_item layout: a RelativeLayout root holding a
 * radio button and a name text. inflate builds the row detached and adds it to the parent when
 * asked. bind resolves both children by id and throws with the resource name of whichever one it
 * finds missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class SingleSelectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatTextView nameText;

  private SingleSelectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRadioButton radioButton, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row's own root. A non-null parent still provides
    // layout params. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.lay_single_selection_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // radioButton is looked up before tvName, so radioButton is the id reported when both are
    // absent.
    missingId: {
      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvName;
      // The tvName id must hold an AppCompatTextView or a subclass of it. Any other widget type
      // throws ClassCastException on this assignment.
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // have succeeded.
      return new SingleSelectionItemBinding((RelativeLayout) rootView, radioButton, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
