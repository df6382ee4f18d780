/*
 * Holds typed references to the two views of R.layout.activity_otp_verify, the code input and the
 * verify button, under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which returns a binding only when both views are found and otherwise throws, naming the missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class ActivityOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText otpInput;

  @NonNull
  public final AppCompatButton verifyButton;

  private ActivityOtpVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText otpInput, @NonNull AppCompatButton verifyButton) {
    this.rootView = rootView;
    this.otpInput = otpInput;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout parameters, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerifyBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // otpInput is checked first, so with both views absent the message names otpInput.
    missingId: {
      id = R.id.otpInput;
      AppCompatEditText otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      AppCompatButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // Casting the root means the layout must have a ConstraintLayout as its root.
      return new ActivityOtpVerifyBinding((ConstraintLayout) rootView, otpInput, verifyButton);
    }
    // For example, a missing button gives "Missing required view with ID:
    // <package>:id/verifyButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
