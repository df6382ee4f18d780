package com.taltator.flitrack.vts.main

import android.os.Bundle
import android.text.TextUtils
import api.DashboardResponse
import app.ui.BaseActivity
import app.ui.binding.ActivitySupportContactBinding
import com.taltator.flyinggps.vts.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The support contact of the user's reseller, for the reseller's own users and a partner's users (Settings, the
 * vehicle-expiry list): asked from the server (getResellerDetails) and shown as a page whose email and phone links
 * open the mail app and the dialer. Pulling the page down asks again.
 */
class SupportContactActivity : BaseActivity<ActivitySupportContactBinding>(ActivitySupportContactBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeUp()
        setActionBarSubtitle(getString(R.string.SUPPORT))
        // A pull-down repeats the same request and replaces the page when it answers.
        binding.swipeSupportContact.setOnRefreshListener { loadSupportContact() }
        loadSupportContact()
    }

    private fun loadSupportContact() {
        // The refresh indicator is cleared here as well, otherwise a pull-down while offline would
        // leave it spinning.
        if (!isNetworkAvailable()) {
            binding.swipeSupportContact.isRefreshing = false
            showNoInternet()
            return
        }
        binding.swipeSupportContact.isRefreshing = true
        vtsService.getResellerDetails("getResellerDetails", prefs.reSellerId)
            .enqueue(object : Callback<DashboardResponse> {
                override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                    binding.swipeSupportContact.isRefreshing = false
                    val body = response.body()
                    val rows = body?.data
                    // Only an exact "SUCCESS" counts. A missing body and an empty row list are
                    // shown as the same server error.
                    if (body == null || body.status != "SUCCESS" || rows.isNullOrEmpty()) {
                        showServerError()
                        return
                    }
                    // Only the first row is used. A missing key becomes an empty string, which
                    // leaves the heading empty and drops that link line.
                    val row = rows[0]
                    showContact(row.get("SUPPORTNAME")?.asString.orEmpty(), row.get("SUPPORTEMAIL")?.asString.orEmpty(),
                        row.get("SUPPORTCALL")?.asString.orEmpty())
                }

                override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                    binding.swipeSupportContact.isRefreshing = false
                    showServerError()
                }
            })
    }

    // A WebView without a WebViewClient hands mailto: and tel: links to the app that opens them
    private fun showContact(name: String, email: String, mobile: String) {
        val html = StringBuilder("<html><body>")
        // htmlEncode escapes <, >, & and quotes, so server text can neither break the markup nor
        // close the href attribute early.
        html.append("<h3>").append(TextUtils.htmlEncode(name)).append("</h3>")
        if (email.isNotBlank()) {
            html.append("<p><a href=\"mailto:").append(TextUtils.htmlEncode(email)).append("\">")
                .append(TextUtils.htmlEncode(email)).append("</a></p>")
        }
        if (mobile.isNotBlank()) {
            html.append("<p><a href=\"tel:").append(TextUtils.htmlEncode(mobile)).append("\">")
                .append(TextUtils.htmlEncode(mobile)).append("</a></p>")
        }
        html.append("</body></html>")
        binding.webSupportContact.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null)
    }
}
