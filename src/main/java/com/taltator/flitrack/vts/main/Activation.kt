/*
 * Runs the activation screen: it gathers a server key from the text field, radio group or region
 * list, asks LoginViewModel to activate it, and on success stores the connection choice in prefs
 * and moves to LoginActivity. Activation results arrive through the activationResult observer
 * registered in onCreate. Failures retry against each URL in BuildConfig.SERVER_URL_ARRAY in turn,
 * tracked by counterServerUrls, before the error is reported. Region data, when loaded, fills both
 * the dropdown adapter and the regions list so that item positions line up.
 */
package com.taltator.flitrack.vts.main

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.adapter.RegionAdapter
import api.RetrofitClient
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import app.ui.binding.ActivationPageBinding
import com.taltator.flitrack.vts.models.RegionData
import com.taltator.flyinggps.vts.R
import app.common.MapSettings
import app.common.LocaleHelper
import com.taltator.flyinggps.vts.BuildConfig
import app.data.ApiResult
import app.util.DateUtils.handleFailure
import app.login.LoginViewModel
import app.ui.BaseActivity

class Activation : BaseActivity<ActivationPageBinding>(
        ActivationPageBinding::inflate
), View.OnClickListener {

    private lateinit var mLoginVieModel: LoginViewModel
    private var serverName: String? = null
    private lateinit var mRegionAdapter: RegionAdapter
    /**
     * Mirrors the list handed to mRegionAdapter, so a dropdown position indexes the same
     * RegionData here.
     */
    private val regions = ArrayList<RegionData>()

    /**
     * Index of the next fallback URL to try; it is reset to 0 once every URL has failed.
     */
    private var counterServerUrls = 0

    private fun attemptLogin() {
        try {
            // Posts the work to the UI thread because it touches views and the keyboard.
            runOnUiThread { handleLoginAttempt() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleLoginAttempt() {
        MapSettings.hideKeyboard(this, binding.edActivationKey)
        if (isNetworkAvailable()) {
            setProgressVisible(true)
            // serverName must already be set, as onClick does, because loginWithServer asserts
            // that it is non-null.
            loginWithServer(serverName)
        } else {
            showNoInternet()
        }
    }

    private fun getSelectedServerKey(): String {
        // Maps the checked button's position in startUpGroup to a fixed key, so the first three
        // children give Sahaj, heritage and SahajPolice; a button must be checked and sit within
        // those three, or the array lookup throws.
        val selectedIndex = binding.startUpGroup.indexOfChild(
                findViewById(
                        binding.startUpGroup.checkedRadioButtonId
                )
        )

        return arrayOf("Sahaj", "heritage", "SahajPolice")[selectedIndex]
    }

    private fun getSelectedRegionText(): String {
        val radioButton = findViewById<View>(
                binding.startUpGroup.checkedRadioButtonId
        ) as RadioButton
        return radioButton.text.toString()
    }

    private fun loginWithServer(activationKey: String?) {
        mLoginVieModel.performActivation(activationKey!!)
        setProgressVisible(true)
    }

    private fun observeLoginState() {
        mLoginVieModel.activationResult.observe(this) { result ->
            handleLoginResult(result)
        }
    }

    private fun handleLoginResult(result: ApiResult<JsonObject>) {
        setProgressVisible(false)
        when (result) {
            is ApiResult.Success -> {
                if ("com.taltator.flyinggps.vts".equals(
                                "com.taltator.sahaj.vts",
                                ignoreCase = true
                        )
                ) {
                    prefs.setServerName(getSelectedRegionText())
                }
                val connectedTo: String
                // With the region list shown, an empty choice or the appended Other entry stores
                // an empty connectedTo; otherwise the shown region text is kept.
                if (binding.regionLayout.visibility == View.VISIBLE) {
                    if (binding.atRegion.text.isNullOrEmpty() || binding.atRegion.text.toString() == getString(
                                              R.string.other
                                      )
                    ) {
                        connectedTo = ""
                    } else {
                        connectedTo = binding.atRegion.text.toString()
                    }
                } else {
                    connectedTo = binding.atRegion.text.toString()
                }
                prefs.setConnectedTo(connectedTo)
                navigateTo(LoginActivity::class.java)
                // Closes this screen so that back navigation from login does not return to
                // activation.
                finish()
            }

            is ApiResult.Failure -> {
                // An IllegalStateException is treated as a bad server name: the client is reset
                // and no fallback URL is tried.
                if (result.exception is IllegalStateException) {
                    setProgressVisible(false)
                    RetrofitClient.reset()
                    showMessage(getString(R.string.invalid_server_name))
                    return
                }

                // With three URLs, failures try indices 0, 1 and 2 in turn; the fourth failure
                // sees 3 equal to the size, so it resets the counter and reports the error.
                if (counterServerUrls < BuildConfig.SERVER_URL_ARRAY.size) {
                    //retry with the next URL
                    RetrofitClient.reset()
                    // The stored base URL changes before the retry, which reuses the same
                    // serverName.
                    prefs.setBaseUrl(BuildConfig.SERVER_URL_ARRAY[counterServerUrls])
                    counterServerUrls++
                    loginWithServer(serverName)
                } else {
                    setProgressVisible(false)
                    counterServerUrls = 0
                    RetrofitClient.reset()
                    result.handleFailure(this)
                }
            }
        }
    }

    private fun handleRegionsResult(result: ApiResult<ArrayList<RegionData>>) {
        dismissProgress()
        when (result) {
            is ApiResult.Success -> {
                val data = result.data
                // Appends an Other entry with an empty key and id 0 after the server's regions, so
                // the user can type a key by hand.
                data.add(
                        RegionData(
                                activationKey = "",
                                regionId = 0,
                                regionName = getString(R.string.other)
                        )
                )
                mRegionAdapter =
                        RegionAdapter(applicationContext, data)
                binding.atRegion.setAdapter(mRegionAdapter)

                // Replaces the contents rather than appending to them, so a reload keeps regions
                // aligned with the adapter.
                regions.clear()
                regions.addAll(data)
            }

            is ApiResult.Failure -> {
                dismissProgress()
                result.handleFailure(this)
            }
        }
    }

    override fun onClick(v: View) {
        serverName = if ("flyinggps" == "ans") {
            val rb = binding.startUpGroup.findViewById<View>(binding.startUpGroup.checkedRadioButtonId) as RadioButton
            // Trims every character at or below a space, which covers whitespace and control
            // characters.
            rb.text.toString().trim { it <= ' ' }
        } else if ("flyinggps" == "sahaj") {
            getSelectedServerKey()
        } else {
            binding.edActivationKey.text.toString().trim { it <= ' ' }
        }

        // When regions are offered, a blank choice or the Select Region placeholder blocks
        // activation before the key is checked.
        if (binding.regionLayout.visibility == View.VISIBLE) {
            if (binding.atRegion.text.isNullOrEmpty() || binding.atRegion.text.toString().equals(
                                getString(R.string.select_region), ignoreCase = true
                        )
            ) {
                showMessage(getString(R.string.please_select_server_name))
                return
            }
        }

        if (!TextUtils.isEmpty(serverName)) {
            attemptLogin()
        } else {
            showMessage(getString(R.string.please_enter_server_name))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mLoginVieModel = ViewModelProvider(this)[LoginViewModel::class.java]

        if ("flyinggps" == "vtechgps") {
            binding.regionLayout.visibility = View.VISIBLE
            // Region loading starts only in this branch, and the observer passes results to
            // handleRegionsResult, which also hides the loading indicator.
            mLoginVieModel.getRegion()
            showLoading()
            mLoginVieModel.regionResult.observe(this) {
                handleRegionsResult(it)
            }
        }

        val packageName = packageName
        if ("com.taltator.flyinggps.vts" == "com.gpsdeskmycab.vts") {
            setStatusBarColor("#000000")
        }

        if ("com.taltator.flyinggps.vts" == "com.taltator.strax.vts") {
            binding.imgLogo.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(this)
                    .load(R.raw.strax_logo)
                    .into(binding.imgLogo)
        }

        // The layout stays visible only when the fixed name equals "--", the same test that
        // decides below whether activation starts automatically.
        if (!("FlyingGPS".equals("--", ignoreCase = true))) {
            binding.layout.visibility = View.GONE
        }

        try {
            // Applies the device's system language; a failure is logged and the screen keeps its
            // current locale.
            val language = Resources.getSystem().configuration.locale.language
            LocaleHelper().setLocale(this, language)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        prefs.setPackageName(packageName)
        binding.btnActive.setOnClickListener(this)

        if (isNetworkAvailable()) {
            // A stored activation key skips this screen entirely; without one, the built-in name
            // FlyingGPS is activated at once.
            if (prefs.hasActivationKey()) {
                finish()
                navigateTo(LoginActivity::class.java)
            } else {
                if (!("FlyingGPS".equals("--", ignoreCase = true))) {
                    binding.edActivationKey.setText("FlyingGPS")
                    serverName = "FlyingGPS"
                    loginWithServer("FlyingGPS")
                }
            }
        } else {
            // Without a network the screen reports the problem and closes, since activation needs
            // the server.
            showMessage(getString(R.string.please_turn_on_internet))
            finish()
        }

        // Registered after any auto-activation call, which still works because LiveData delivers
        // the latest value to an observer once the activity is active.
        observeLoginState()

        binding.atRegion.setOnItemClickListener { parent, view, position, id ->
            binding.edActivationKey.visibility = if (id == 0L) View.VISIBLE else View.GONE

            binding.edActivationKey.setText("")
            if (id > 0) {
                binding.edActivationKey.setText(regions[position].activationKey)
            }
        }
    }
}
