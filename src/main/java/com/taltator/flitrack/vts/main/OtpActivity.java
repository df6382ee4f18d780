/*
 * Verifies a one-time code. The button reads the trimmed input and, when online, asks
 * LoginViewModel to verify it. The observed OTP result either marks the user logged in and opens
 * MainActivity, or shows the failure message.
 */
package com.taltator.flitrack.vts.main;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.taltator.flyinggps.vts.R;

import app.data.ApiResult;
import app.ui.binding.ActivityOtpVerifyBinding;
import app.login.LoginViewModel;
import kotlin.text.StringsKt;
import app.ui.BaseActivity;

public final class OtpActivity extends BaseActivity<ActivityOtpVerifyBinding> {
    private LoginViewModel loginViewModel;

    public OtpActivity() {
        super(OtpActivityBindingInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Progress is dismissed for every result before the type check, so a result that is
        // neither Success nor Failure only closes the progress indicator.
        loginViewModel.getOtpResult().observe(this, result -> {
            dismissProgress();
            if (result instanceof ApiResult.Success) {

                getPrefs().setLoggedIn(true);
                navigateTo(MainActivity.class);
            } else if (result instanceof ApiResult.Failure) {

                showToast(((ApiResult.Failure) result).getMessage());

            }
        });
        getBinding().verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                boolean bool  = false;
                // Input counts as present only if text remains after trimming. Blank input shows a
                // prompt and sends nothing.
                int length = StringsKt.trim((CharSequence) String.valueOf(getBinding().otpInput.getText())).toString().length();
                if (length > 0) {
                    bool = true;
                }
                if (bool) {
                    if (isNetworkAvailable()) {
                        // parseInt runs on the trimmed text, so leading zeros are lost, and text
                        // that is not a base-10 int throws NumberFormatException.
                        loginViewModel.performOtpVerification(Integer.parseInt(StringsKt.trim((CharSequence) String.valueOf(getBinding().otpInput.getText())).toString()));

                        showLoading();
                    } else {
                        showNoInternet();

                    }
                } else {
                    showMessage(getString(R.string.please_enter_otp));

                }
            }
        });
    }
}
