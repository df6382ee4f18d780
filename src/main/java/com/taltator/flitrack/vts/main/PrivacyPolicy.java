/*
 * Shows the privacy policy page from AppConfig in a WebView under the toolbar, or a no-internet
 * message when the device is offline.
 */
package com.taltator.flitrack.vts.main;

import android.os.Bundle;

import com.taltator.flyinggps.vts.R;

import app.common.AppConfig;
import app.ui.binding.PrivacyPolicyActivityBinding;
import app.ui.BaseActivity;

public final class PrivacyPolicy extends BaseActivity<PrivacyPolicyActivityBinding> {
    public PrivacyPolicy() {
        super(PrivacyPolicyBindingInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initToolbar();
        this.enableHomeUp();
        this.setActionBarSubtitle(this.getString(R.string.PRIVACY_POLICY));
        // Connectivity is checked only once, in onCreate; when offline, the page is not requested
        // again here.
        if (this.isNetworkAvailable()) {
            this.getBinding().webview.loadUrl(AppConfig.INSTANCE.getPrivacyPolicyUrl());
        } else {
            this.showNoInternet();
        }

    }
}
