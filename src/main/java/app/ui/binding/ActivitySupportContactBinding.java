/*
 * Binds the activity_support_contact layout, whose root is a LinearLayout, to typed fields for a
 * theme panel, a swipe-refresh container, a web view and an included toolbar. inflate builds the
 * tree and passes the root to bind. bind finds each child by id in a fixed order and throws with
 * the resource name of the first one that is absent. The toolbar is wrapped in its own
 * ToolbarBinding2, so its inner views are reached through that object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class ActivitySupportContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View panelTheme;

  @NonNull
  public final SwipeRefreshLayout swipeSupportContact;

  /**
   * A nested binding built from the view with id toolbar, not the raw view.
   */
  @NonNull
  public final ToolbarBinding2 toolbar;

  /**
   * Filled from the view with id wvSupportContact.
   */
  @NonNull
  public final WebView webSupportContact;

  private ActivitySupportContactBinding(@NonNull LinearLayout rootView, @NonNull View panelTheme,
      @NonNull SwipeRefreshLayout swipeSupportContact, @NonNull ToolbarBinding2 toolbar,
      @NonNull WebView webSupportContact) {
    this.rootView = rootView;
    this.panelTheme = panelTheme;
    this.swipeSupportContact = swipeSupportContact;
    this.toolbar = toolbar;
    this.webSupportContact = webSupportContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportContactBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.panelTheme;
      View panelTheme = ViewBindings.findChildViewById(rootView, id);
      if (panelTheme == null) {
        break missingId;
      }

      id = R.id.swipe_support_contact;
      SwipeRefreshLayout swipeSupportContact = ViewBindings.findChildViewById(rootView, id);
      if (swipeSupportContact == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found; if ToolbarBinding2.bind throws, that exception
      // propagates from here instead of the message built below.
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      id = R.id.wvSupportContact;
      WebView webSupportContact = ViewBindings.findChildViewById(rootView, id);
      if (webSupportContact == null) {
        break missingId;
      }

      return new ActivitySupportContactBinding((LinearLayout) rootView, panelTheme,
          swipeSupportContact, binding_toolbar, webSupportContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
