/*
 * Shows a searchable, pull-to-refresh list of vehicle statuses and opens vehicle screens from its
 * rows. onViewCreated reads the fragment arguments into statusFilter, tempReport, hideToolbar and
 * reportId, builds DashboardListAdapter and observes MainViewModel.objectStatusLiveData. onResume
 * and onRefresh call fetchDashboard, which asks the view model for object statuses, and the
 * observer hands successful results to the adapter. Typing in the search box filters the adapter
 * and shows a highlighted no-match message. Both fetch triggers depend on fields set in
 * onViewCreated, so that setup must finish before any fetch is sent.
 */
package app.dashboard

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.content.Intent
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltator.flyinggps.vts.BuildConfig
import com.taltator.flyinggps.vts.R
import app.ui.binding.DashboardDetailBinding
import com.taltator.flitrack.vts.main.ImmobilizeActivity
import com.taltator.flitrack.vts.main.MainActivity
import com.taltator.flitrack.vts.main.SingleVehicleActivity
import com.taltator.flitrack.vts.models.LiveTrackingItem
import app.adapter.DashboardListAdapter
import app.common.AppConfig
import app.common.MapSettings
import app.common.PermissionHelper
import app.data.ApiResult
import app.login.MainViewModel
import app.ui.BaseBindingFragment
import app.dialog.AlertDialogHelper

class DashboardDetailFragment : BaseBindingFragment<DashboardDetailBinding>(
    DashboardDetailBinding::inflate
),  TextWatcher, SwipeRefreshLayout.OnRefreshListener {

    private val viewModel : MainViewModel by viewModels()
    /**
     * Null until onViewCreated builds it, so most uses go through safe calls; setItemClickListener
     * asserts it is non-null and must only run after the adapter exists.
     */
    private var adapter : DashboardListAdapter? = null
    /**
     * Set from the "isTempReport" argument; it sets the adapter mode, toolbar subtitle and report
     * id, and item clicks do nothing while it is true.
     */
    private var tempReport = false
    /**
     * Set from the AppConfig.fromDashboardKey argument; when true, back navigation on the host
     * MainActivity is turned on in onViewCreated and off again in onDestroyView.
     */
    private var hideToolbar = false
    /**
     * Taken from the "status" argument, or "TOTAL" when there are no arguments or the key is
     * missing; every fetch sends it, and fetchDashboard compares it case-insensitively with
     * "INACTIVE".
     */
    private var statusFilter = ""
    /**
     * Empty until onViewCreated picks it from tempReport; fetchDashboard receives it as its
     * vehicleId parameter.
     */
    private var reportId = ""
    /**
     * Chooses which of the two requests onResume sends.
     */
    private var isOpenMode: Boolean =true

    /**
     * Turns back navigation off again when the view is torn down; the cast assumes the host is
     * MainActivity.
     */
    override fun onDestroyView() {
        if(hideToolbar){
            (activity as MainActivity).setNavigationBackEnabled(false)
        }
        super.onDestroyView()
    }

    /**
     * Left empty because filtering happens in onTextChanged; TextWatcher requires this method.
     */
    override fun afterTextChanged(p0: Editable) {

    }

    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Runs on every resume, so the list reloads whenever the user comes back from a screen this
     * fragment opened.
     */
    override fun onResume() {
        super.onResume()
        if (isConnected()) {
            if (isOpenMode) {
                 // Sends "Open" as the report name, reportId in the vehicleId slot, "Overview" as
                 // text, 0 as lastObject and helper.subAction as the search value.
                 fetchDashboard("Open", reportId, "Overview", 0, helper.subAction)
            } else {
                 fetchDashboard(null, null, null, 0, null)
            }
        } else {
            showNoInternet()
        }
    }

    override fun onTextChanged(text: CharSequence, p1: Int, p2: Int, p3: Int) {
        // Filters the adapter on each keystroke; the callback receives the number of rows that
        // match.
        adapter?.filter?.filter(text.toString()) {
            // The message shows only when a non-empty query matches nothing; clearing the box
            // hides it even if the list itself is empty.
            if(it == 0 && (text.toString() != "")){
                val displayText = "${getString(R.string.no_match_found_for)} "
                // highlightMatch replaces this plain text right away with a styled version that
                // also includes the query.
                binding.emptyText.text = displayText
                // The highlight starts right after the prefix. For example, if the prefix were 19
                // characters long and the query were "AB12", the span would cover indexes 19 to
                // 23, which is only the query.
                val startIndex = displayText.length
                val endIndex = startIndex + text.length
                highlightMatch(displayText + text, startIndex, endIndex)
                binding.emptyText.visibility = View.VISIBLE
            }
            else {
                binding.emptyText.visibility = View.GONE
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is its own TextWatcher, so onTextChanged receives every edit to the search
        // input.
        binding.searchBar.searchInput.addTextChangedListener(this)
        // The null check runs first because requireArguments throws when there are no arguments.
        hideToolbar = arguments != null && requireArguments().getBoolean(AppConfig.fromDashboardKey, false)
        if (hideToolbar) {
            (activity as MainActivity).setNavigationBackEnabled(true)
        }
        binding.emptyText.visibility = View.GONE
        binding.swipeRefresh.setColorSchemeColors(
            ResourcesCompat.getColor(resources, R.color.mapBlue, null),
            ResourcesCompat.getColor(resources, R.color.mapGreen, null),
            ResourcesCompat.getColor(resources, R.color.mapYellow, null)
        )
        binding.swipeRefresh.setOnRefreshListener(this)
        // If reading the arguments throws, statusFilter and tempReport keep their initial values
        // of "" and false.
        try {
            statusFilter = if (arguments != null) requireArguments().getString("status")?:"TOTAL" else "TOTAL"
            tempReport = arguments != null && requireArguments().getBoolean("isTempReport", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The adapter is built only after tempReport is known, because the adapter takes it as a
        // constructor flag.
        adapter = DashboardListAdapter(requireContext(), tempReport)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The two selectors give the vehicle number and location as the fields the search text is
        // checked against.
        adapter?.addFilters(
            { it.vehicleNumber },
            { it.location })
        // The command button opens ImmobilizeActivity; vehicleId is passed as a String, and the
        // immobilize and security flags are passed as they are.
        adapter?.commandClickListener = { _, model ->
            startActivity(Intent(requireContext(), ImmobilizeActivity::class.java)
                .putExtra("vehicleId", model.vehicleId.toString()).putExtra("vehicleNumber", model.vehicleNumber)
                .putExtra("imeiNo", model.imeiNo).putExtra("isImmobilize", model.immobilize).putExtra("isSecurity", model.security))
        }
        // The toolbar subtitle and the report id are chosen together, so they always match the
        // report type.
        reportId = if (tempReport) {
            setToolbarSubtitle(getString(R.string.TEMPERATURE_REPORT))
            "1611" // temp report
        } else {
            setToolbarSubtitle(getString(R.string.VEHICLE_STATUS))
            "1243"
        }
        // Item clicks are enabled only for these client ids
        if (AppConfig.screenIds.contains("1475")
            || AppConfig.screenIds.contains("2032")){
            setItemClickListener()
        }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed; the
        // progress bar is hidden for both success and failure.
        viewModel.objectStatusLiveData.observe(viewLifecycleOwner){ result ->
            binding.pbDD.visibility = View.GONE
            when(result){
                is ApiResult.Success -> {
                    adapter?.submitList(result.data)
                }
                is ApiResult.Failure ->{
                    showToast(getString(R.string.oops_something_wrong_server))
                }
            }

        }
    }

    /**
     * Hides the keyboard, then fetches with "Reset" as the report name where onResume uses "Open".
     */
    override fun onRefresh() {
        MapSettings.hideKeyboard(activity,binding.searchBar.searchInput)
        if (isConnected()) {
            fetchDashboard("Reset", reportId, "Overview", 0, helper.subAction)
        } else {
            showNoInternet()
        }
        // Stops the swipe spinner at once; while loading, pbDD shows progress instead.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Any failure to reach the input method service is printed and ignored.
     */
    private fun hideKeyboard() {
        try {
            val inputMethodManager = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.searchBar.searchInput.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * startIndex and endIndex must fall inside text; onTextChanged ensures this by passing the
     * prefix length and the prefix length plus the query length.
     */
    private fun highlightMatch(text: String, startIndex: Int, endIndex: Int) {
        val spannableString = Spannable.Factory.getInstance().newSpannable(text)

        // Set text color for highlighted part
        val colorSpan = ForegroundColorSpan(Color.RED)
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Make the text bold
        val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
        spannableString.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        binding.emptyText.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Clicks on temperature report rows, and clicks without permission, do nothing. Expired
     * objects show a dialog, rows whose status contains "NODATA" show a toast, and all other rows
     * open SingleVehicleActivity.
     */
    private fun setItemClickListener() {
        adapter!!.setItemClickListener { _, model ->
            if (!tempReport) {
                if (PermissionHelper.hasPermission(requireContext())
                ) {
                    if (model.isExpire) {
                        // The message reads "Your object", then the vehicle number in bold, then
                        // the expiry date and the recharge advice.
                        val spannableBuilder = SpannableStringBuilder()

                        // Append non-bold text
                        spannableBuilder.append("Your object").append(" ")

                        // Append bold text
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        // The bold span starts at the builder length before the vehicle number is
                        // appended, so it covers only that number.
                        val start = spannableBuilder.length
                        spannableBuilder.append(model.vehicleNumber)
                        spannableBuilder.setSpan(
                            boldSpan,
                            start,
                            spannableBuilder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        // Append non-bold text
                        spannableBuilder.append(" ").append("was expire on").append(" ")
                            .append(model.expireDate).append(" ")
                            .append(",kindly recharge or contact your vendor")
                        AlertDialogHelper.showDialog(
                            requireContext(),
                            getString(R.string.object_expire),
                            spannableBuilder,
                            "OK",
                            true,
                            object : AlertDialogHelper.AlertDialogCallback {
                                override fun onConfirm() {
                                }
                            }
                        )
                    } else {
                        // This is a substring check, so any status that contains "NODATA" is
                        // treated as having no data.
                        if (!model.vehicleStatus.contains("NODATA")) {
                            hideKeyboard()
                            dismissProgress()
                            // Copies the row's number, id, coordinates, last data time, type and
                            // status into the item that is passed to SingleVehicleActivity.
                            val item = LiveTrackingItem()
                            item.vehicleNumber = model.vehicleNumber
                            item.vehicleId = model.vehicleId
                            item.lat = model.lat.toDouble()
                            item.lon = model.lon.toDouble()
                            item.insertedTime = model.dataReceiveTime
                            item.setVehicletype(model.vehicleType)
                            item.setVehiclestatus(model.vehicleStatus)
                            if (model.isExpire) {
                                val spannableBuilder = SpannableStringBuilder()

                                // Append non-bold text
                                spannableBuilder.append("Your object").append(" ")

                                // Append bold text
                                val boldSpan = StyleSpan(Typeface.BOLD)
                                val start = spannableBuilder.length
                                spannableBuilder.append(model.vehicleNumber)
                                spannableBuilder.setSpan(
                                    boldSpan,
                                    start,
                                    spannableBuilder.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )

                                // Append non-bold text
                                spannableBuilder.append(" ").append("was expire on").append(" ")
                                    .append(model.expireDate).append(" ")
                                    .append(",kindly recharge or contact your vendor")
                                AlertDialogHelper.showDialog(
                                    requireContext(),
                                    getString(R.string.object_expire),
                                    spannableBuilder,
                                    "OK",
                                    true,
                                    object : AlertDialogHelper.AlertDialogCallback {
                                        override fun onConfirm() {
                                        }
                                    }
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        SingleVehicleActivity::class.java
                                    )
                                        .putExtra("openTooltipModel", item)
                                )
                            }
                            // Clears the shared sub-action after a row is handled, so the next
                            // onResume fetch sends an empty search value.
                            helper.subAction = ""
                        } else {
                            showToast(getString(R.string.no_data))
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the progress bar and sends the request; the objectStatusLiveData observer hides the
     * bar when a result arrives.
     */
    private fun fetchDashboard(reportName: String?, vehicleId: String?, text: String?, lastObject: Int, search: String?) {
        binding.pbDD.visibility = View.VISIBLE
        try {
            // distType is "mapgen" only when the status filter is INACTIVE and the application id
            // contains the fixed marker checked here; otherwise it is empty.
            val distType = if ((statusFilter.equals("INACTIVE", true)
                        && BuildConfig.APPLICATION_ID.contains("routeinfotechtrackingsolution"))
            ) {
                "mapgen"
            } else ""

            // Sends the current statusFilter and tempReport with the given arguments; any
            // exception here is printed and ignored.
            viewModel.fetchObjectStatus(
                statusFilter,
                tempReport, distType,
                reportName,
                vehicleId,
                text,
                lastObject,
                search)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
