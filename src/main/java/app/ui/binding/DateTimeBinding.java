/*
 * Holds typed references to the date and time text views of a layout rooted at a ConstraintLayout.
 * Instances come only from bind, which requires four children (an image, both texts and a plain
 * View) and throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class DateTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvTime;

    private DateTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatTextView tvTime, @NonNull View viewVerticalLine) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateTimeBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so after a break it names the child that was not
        // found. For example, it is R.id.tvTime when only the time view is absent.
        int id;
        missingId: {
            id = R.id.appCompatImageView3;
            AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView3 == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.viewVerticalLine;
            View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (viewVerticalLine == null) {
                break missingId;
            }

            // The cast requires the given root to be a ConstraintLayout; otherwise a
            // ClassCastException follows even when every child was found.
            return new DateTimeBinding((ConstraintLayout) rootView, appCompatImageView3, tvDate,
                    tvTime, viewVerticalLine);
        }
        // getResourceName converts the numeric ID into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
