/*
 * Binds activity_object_document_dialog, a form with a document type spinner, a name field, issue
 * and expiry date texts, a file name text, and cancel and upload buttons. The public fields are
 * named differently from the layout ids, for example spDocumentType becomes documentTypeSpinner
 * and edDocumentName becomes documentName. The constructor stores each id-named parameter under
 * its field. bind looks up all seven ids in a fixed order and throws a NullPointerException naming
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class ObjectDocumentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner documentTypeSpinner;

  @NonNull
  public final AppCompatEditText documentName;

  /**
   * Filled from the view with id tvIssueDate.
   */
  @NonNull
  public final AppCompatTextView issueDate;

  /**
   * Filled from the view with id tvExpireDate.
   */
  @NonNull
  public final AppCompatTextView expireDate;

  /**
   * Filled from the view with id tvFileName.
   */
  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton uploadButton;

  /**
   * Parameters keep the layout id names and arrive in the order bind finds them. Each one is
   * stored under a differently named public field, so reordering here must match both the
   * assignments below and the call in bind.
   */
  private ObjectDocumentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner spDocumentType, @NonNull AppCompatEditText edDocumentName,
      @NonNull AppCompatTextView tvIssueDate, @NonNull AppCompatTextView tvExpireDate,
      @NonNull AppCompatTextView tvFileName, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnUpload) {
    this.rootView = rootView;
    this.documentTypeSpinner = spDocumentType;
    this.documentName = edDocumentName;
    this.issueDate = tvIssueDate;
    this.expireDate = tvExpireDate;
    this.fileName = tvFileName;
    this.cancelButton = btnCancel;
    this.uploadButton = btnUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectDocumentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectDocumentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached by the inflater; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_object_document_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectDocumentDialogBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      // Checks run from the spinner to the upload button. If only btnUpload is missing, the six
      // earlier lookups succeed and the message names btnUpload.
      id = R.id.spDocumentType;
      AppCompatSpinner spDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (spDocumentType == null) {
        break missingId;
      }

      id = R.id.edDocumentName;
      AppCompatEditText edDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (edDocumentName == null) {
        break missingId;
      }

      id = R.id.tvIssueDate;
      AppCompatTextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      AppCompatTextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      AppCompatButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ObjectDocumentDialogBinding((LinearLayout) rootView, spDocumentType,
          edDocumentName, tvIssueDate, tvExpireDate, tvFileName, btnCancel, btnUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
