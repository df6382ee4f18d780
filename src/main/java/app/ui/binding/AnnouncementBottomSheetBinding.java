/*
 * Inflates or wraps a bottom-sheet layout whose root is a CoordinatorLayout and exposes its image,
 * close button and description text as typed fields. Both inflate overloads end in bind, which
 * looks up each required child by id, casts the root, and either builds the binding or throws an
 * exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class AnnouncementBottomSheetBinding implements ViewBinding {
    /**
     * The same object that bind received, cast to CoordinatorLayout; getRoot hands it back
     * unchanged.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView bottomSheetImage;

    @NonNull
    public final AppCompatButton closeButton;

    @NonNull
    public final TextView descriptionText;

    /**
     * toggleBottomSheet is the same object as rootView, so it is not stored again; only the image,
     * button and text view get their own fields.
     */
    private AnnouncementBottomSheetBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatImageView ivBottomSheet,
            @NonNull CoordinatorLayout toggleBottomSheet, @NonNull AppCompatButton tvBottomSheetClose,
            @NonNull TextView tvBottomSheetDesc) {
        this.rootView = rootView;
        this.bottomSheetImage = ivBottomSheet;
        this.closeButton = tvBottomSheetClose;
        this.descriptionText = tvBottomSheetDesc;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnnouncementBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams from a container and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnouncementBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed here only so the inflater can build matching LayoutParams;
        // attaching happens separately below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.announcemet_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnouncementBottomSheetBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing id is reported.
        int id;
        // A null lookup breaks out before the return, leaving id set to that lookup. For example,
        // if the image is found but tvBottomSheetClose is absent, id still holds
        // R.id.tvBottomSheetClose when the exception is built.
        missingId: {
            id = R.id.ivBottomSheet;
            AppCompatImageView ivBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomSheet == null) {
                break missingId;
            }

            // The root is cast rather than looked up because the child search covers only
            // descendants. A root of another type throws ClassCastException here, which happens
            // only after the image check has passed.
            CoordinatorLayout toggleBottomSheet = (CoordinatorLayout) rootView;

            id = R.id.tvBottomSheetClose;
            AppCompatButton tvBottomSheetClose = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSheetClose == null) {
                break missingId;
            }

            id = R.id.tvBottomSheetDesc;
            TextView tvBottomSheetDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSheetDesc == null) {
                break missingId;
            }

            return new AnnouncementBottomSheetBinding(toggleBottomSheet, ivBottomSheet,
                    toggleBottomSheet, tvBottomSheetClose, tvBottomSheetDesc);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable id instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
