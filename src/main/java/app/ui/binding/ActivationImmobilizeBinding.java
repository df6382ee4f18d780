/*
 * Holds typed references to every view of R.layout.activation_immobilize that the screen uses.
 * These are the CoordinatorLayout root, a swipe refresh layout, the included history sheet, and
 * two parallel control groups, one prefixed imb and one sec. Each group has a button, a container,
 * a result layout, a history icon, and command, state, status and inactive texts. inflate builds
 * the tree and hands it to bind, which finds each view by id and either returns a binding with all
 * of them or throws, so a binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class ActivationImmobilizeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a plain view but a nested binding, made by HistorySheetBinding.bind over the view with id
   * historySheet, so the sheet's own children are reached through it.
   */
  @NonNull
  public final HistorySheetBinding historySheet;

  /**
   * Field names and ids differ here: imbButton comes from btn_imb and imbHistoryIcon from
   * img_imb_history, and likewise secButton from btn_sec and secHistoryIcon from img_sec_history;
   * search the layout by the id, not the field name.
   */
  @NonNull
  public final AppCompatButton imbButton;

  @NonNull
  public final TextView imbCommandText;

  @NonNull
  public final LinearLayout imbContainer;

  @NonNull
  public final ImageView imbHistoryIcon;

  @NonNull
  public final TextView imbInactiveText;

  @NonNull
  public final LinearLayout imbResultLayout;

  @NonNull
  public final TextView imbStateText;

  @NonNull
  public final TextView imbStatusText;

  @NonNull
  public final AppCompatButton secButton;

  @NonNull
  public final TextView secCommandText;

  @NonNull
  public final LinearLayout secContainer;

  @NonNull
  public final ImageView secHistoryIcon;

  @NonNull
  public final TextView secInactiveText;

  @NonNull
  public final LinearLayout secResultLayout;

  @NonNull
  public final TextView secStateText;

  @NonNull
  public final TextView secStatusText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so an instance only comes from bind after every lookup has found its view.
   */
  private ActivationImmobilizeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HistorySheetBinding historySheet, @NonNull AppCompatButton imbButton,
      @NonNull TextView imbCommandText, @NonNull LinearLayout imbContainer,
      @NonNull ImageView imbHistoryIcon, @NonNull TextView imbInactiveText,
      @NonNull LinearLayout imbResultLayout, @NonNull TextView imbStateText,
      @NonNull TextView imbStatusText, @NonNull AppCompatButton secButton,
      @NonNull TextView secCommandText, @NonNull LinearLayout secContainer,
      @NonNull ImageView secHistoryIcon, @NonNull TextView secInactiveText,
      @NonNull LinearLayout secResultLayout, @NonNull TextView secStateText,
      @NonNull TextView secStatusText, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.historySheet = historySheet;
    this.imbButton = imbButton;
    this.imbCommandText = imbCommandText;
    this.imbContainer = imbContainer;
    this.imbHistoryIcon = imbHistoryIcon;
    this.imbInactiveText = imbInactiveText;
    this.imbResultLayout = imbResultLayout;
    this.imbStateText = imbStateText;
    this.imbStatusText = imbStatusText;
    this.secButton = secButton;
    this.secCommandText = secCommandText;
    this.secContainer = secContainer;
    this.secHistoryIcon = secHistoryIcon;
    this.secInactiveText = secInactiveText;
    this.secResultLayout = secResultLayout;
    this.secStateText = secStateText;
    this.secStatusText = secStatusText;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * The root to pass to setContentView or to return from onCreateView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationImmobilizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and is inflated without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationImmobilizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the view is added by hand below, so the given parent
    // only supplies layout parameters during inflation; asking to attach with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activation_immobilize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationImmobilizeBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the first one,
      // historySheet before btn_imb and so on down to swipeRefresh.
      id = R.id.historySheet;
      View historySheet = ViewBindings.findChildViewById(rootView, id);
      if (historySheet == null) {
        break missingId;
      }
      HistorySheetBinding binding_historySheet = HistorySheetBinding.bind(historySheet);

      id = R.id.btn_imb;
      AppCompatButton imbButton = ViewBindings.findChildViewById(rootView, id);
      if (imbButton == null) {
        break missingId;
      }

      id = R.id.imbCommandText;
      TextView imbCommandText = ViewBindings.findChildViewById(rootView, id);
      if (imbCommandText == null) {
        break missingId;
      }

      id = R.id.imbContainer;
      LinearLayout imbContainer = ViewBindings.findChildViewById(rootView, id);
      if (imbContainer == null) {
        break missingId;
      }

      id = R.id.img_imb_history;
      ImageView imbHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imbHistoryIcon == null) {
        break missingId;
      }

      id = R.id.imbInactiveText;
      TextView imbInactiveText = ViewBindings.findChildViewById(rootView, id);
      if (imbInactiveText == null) {
        break missingId;
      }

      id = R.id.imbResultLayout;
      LinearLayout imbResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (imbResultLayout == null) {
        break missingId;
      }

      id = R.id.imbStateText;
      TextView imbStateText = ViewBindings.findChildViewById(rootView, id);
      if (imbStateText == null) {
        break missingId;
      }

      id = R.id.imbStatusText;
      TextView imbStatusText = ViewBindings.findChildViewById(rootView, id);
      if (imbStatusText == null) {
        break missingId;
      }

      // The sec group repeats the imb group's eight lookups with its own ids, so both halves must
      // stay in the layout for bind to succeed.
      id = R.id.btn_sec;
      AppCompatButton secButton = ViewBindings.findChildViewById(rootView, id);
      if (secButton == null) {
        break missingId;
      }

      id = R.id.secCommandText;
      TextView secCommandText = ViewBindings.findChildViewById(rootView, id);
      if (secCommandText == null) {
        break missingId;
      }

      id = R.id.secContainer;
      LinearLayout secContainer = ViewBindings.findChildViewById(rootView, id);
      if (secContainer == null) {
        break missingId;
      }

      id = R.id.img_sec_history;
      ImageView secHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secHistoryIcon == null) {
        break missingId;
      }

      id = R.id.secInactiveText;
      TextView secInactiveText = ViewBindings.findChildViewById(rootView, id);
      if (secInactiveText == null) {
        break missingId;
      }

      id = R.id.secResultLayout;
      LinearLayout secResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (secResultLayout == null) {
        break missingId;
      }

      id = R.id.secStateText;
      TextView secStateText = ViewBindings.findChildViewById(rootView, id);
      if (secStateText == null) {
        break missingId;
      }

      id = R.id.secStatusText;
      TextView secStatusText = ViewBindings.findChildViewById(rootView, id);
      if (secStatusText == null) {
        break missingId;
      }

      // The swipe refresh layout is looked up like any child view and is not the root, which the
      // cast below requires to be the CoordinatorLayout.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // bind expects the layout's root to be a CoordinatorLayout; any other root type fails this
      // cast with a ClassCastException.
      return new ActivationImmobilizeBinding((CoordinatorLayout) rootView, binding_historySheet,
          imbButton, imbCommandText, imbContainer, imbHistoryIcon, imbInactiveText, imbResultLayout,
          imbStateText, imbStatusText, secButton, secCommandText, secContainer, secHistoryIcon,
          secInactiveText, secResultLayout, secStateText, secStatusText, swipeRefresh);
    }
    // getResourceName yields the full package:type/entry name, so a layout without swipeRefresh,
    // for example, gives "Missing required view with ID: <package>:id/swipeRefresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
