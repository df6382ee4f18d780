/*
 * Wraps a root that is itself a Toolbar: bind checks it for null, casts it, and exposes the same
 * Toolbar both as the root and as the toolbar field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ToolbarBinding2 implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarBinding2(@NonNull Toolbar rootView,
                            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding2 bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException carrying the message rootView; a view
        // that is not a Toolbar fails at the cast below.
        Objects.requireNonNull(rootView, "rootView");

        Toolbar toolbar = (Toolbar) rootView;

        return new ToolbarBinding2(toolbar, toolbar);
    }
}
