/*
 * Binds one row of a multi-selection dialog: a checkbox, a type icon, a type panel and a name text
 * under a RelativeLayout root. inflate creates the row tree, and bind locates the four required
 * children in turn, returning a binding only when all of them are present. The panel must exist
 * for bind to succeed, but only the checkbox, icon and name are exposed as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class MultiselectionDialogItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatCheckBox chMain;

    @NonNull
    public final AppCompatImageView ivType;

    @NonNull
    public final AppCompatTextView tvName;

    private MultiselectionDialogItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatCheckBox chMain, @NonNull AppCompatImageView ivType,
            @NonNull LinearLayout panelType, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.chMain = chMain;
        this.ivType = ivType;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiselectionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached so bind gets the row root itself. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.lay_multiselection_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiselectionDialogItemBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // The four lookups run in the order chMain, ivType, panelType, tvName. The first null
        // result leaves id set to that resource and jumps to the throw, so later ids are not
        // searched.
        missingId: {
            id = R.id.chMain;
            AppCompatCheckBox chMain = ViewBindings.findChildViewById(rootView, id);
            if (chMain == null) {
                break missingId;
            }

            id = R.id.ivType;
            AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            // panelType is required: a layout without it fails bind even when the three exposed
            // views are present.
            id = R.id.panelType;
            LinearLayout panelType = ViewBindings.findChildViewById(rootView, id);
            if (panelType == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens last, so a different root type throws
            // ClassCastException only after all four children were found.
            return new MultiselectionDialogItemBinding((RelativeLayout) rootView, chMain, ivType,
                    panelType, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
