/*
 * Binds activity_object_document and exposes its document list and add button as documentList and
 * addButton. bind requires a toolbar, the rvDocuments list and the btnAddDocument button under the
 * root, checked in that order. It throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class ObjectDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id rvDocuments.
   */
  @NonNull
  public final RecyclerView documentList;

  /**
   * Filled from the view with id btnAddDocument.
   */
  @NonNull
  public final AppCompatButton addButton;

  private ObjectDocumentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView rvDocuments, @NonNull AppCompatButton btnAddDocument) {
    this.rootView = rootView;
    this.documentList = rvDocuments;
    this.addButton = btnAddDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.activity_object_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectDocumentBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      // The toolbar is looked up first, so a layout without it fails here even when both other
      // views exist.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.btnAddDocument;
      AppCompatButton btnAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDocument == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ObjectDocumentBinding((LinearLayout) rootView, toolbar, rvDocuments,
          btnAddDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
