/*
 * Shows a searchable list of vehicles for one dashboard status, loaded from the server, and opens
 * playback for a tapped vehicle. onViewCreated creates the item list, wires the search box and
 * pull-to-refresh, reads the status and starts the first load. loadDashboard clears the old data,
 * then fills items from the async response and hands them to the adapter. Typing in the search box
 * runs the adapter's filter, and the match count decides whether the "no match" message shows.
 */
package app.gartedor

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Filter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.DashboardResponse
import app.adapter.DashboardDetailAdapter
import app.common.AppConfig
import app.common.MapSettings
import app.ui.BaseBindingFragment
import app.ui.binding.DashboardDetailBinding
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
import com.taltator.flitrack.vts.models.ObjectStatusItem
import com.taltator.flyinggps.vts.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardDetailFragment :
    BaseBindingFragment<DashboardDetailBinding>(DashboardDetailInflater), TextWatcher,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Null until onViewCreated creates it, so the listeners that use it rely on that setup having
     * run.
     */
    private var adapter: DashboardDetailAdapter? = null
    /**
     * Status key sent to the server, taken from the "status" argument or the localized "total"
     * string.
     */
    private var status: String? = null
    /**
     * Rows from the last load; created in onViewCreated and cleared at the start of each reload.
     */
    private var items: ArrayList<ObjectStatusItem>? = null

    // Rejects typed input while there are no items to filter.
    private val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        blockWhenEmpty(source, start, end, dest, dstart, dend)
    }

    private fun blockWhenEmpty(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int,
    ): CharSequence? {
        // Returning "" replaces the typed characters with nothing, while null keeps them
        // unchanged. items must already exist, or this throws.
        return if (items!!.size == 0) "" else null
    }

    private fun loadDashboard() {
        // Resetting the search text also fires onTextChanged, so the adapter filters with an empty
        // query after it has been cleared.
        if (items!!.size > 0) {
            items!!.clear()
            adapter!!.clearItems()
            binding.searchBar.searchInput.setText("")
        }
        // The progress bar tracks the real request, because the swipe spinner is turned off as
        // soon as the call is enqueued.
        binding.pbDD.visibility = View.VISIBLE
        try {
            apiService.updateStatusSettings(
                "getDashboardData", helper.getUserId(), status, false
            ).enqueue(object : Callback<DashboardResponse> {
                override fun onResponse(
                    call: Call<DashboardResponse>,
                    response: Response<DashboardResponse>,
                ) {
                    try {
                        binding.pbDD.visibility = View.INVISIBLE
                        val body = response.body()
                        if (body == null || body.status != "SUCCESS") {
                            showToast(getString(R.string.oops_something_wrong_server))
                        } else {
                            binding.emptyText.visibility = View.GONE
                            // A null data list ends here with the progress bar hidden and no
                            // message shown.
                            val list = body.data ?: return
                            if (list.size > 0) {
                                for (i in list) {
                                    // Each row must carry all five keys; a missing or null value
                                    // throws, which the catch below reports as the "error" toast.
                                    val vehicleId = i.get("VEHICLE_ID").asInt
                                    val vehicleNumber = i.get("VEHICLE_NUMBER").asString
                                    val vehicleStatus = i.get("VEHICLESTATUS").asString
                                    val location = i.get("LOCATION").asString
                                    val vehicleType = i.get("VEHICLETYPE").asString
                                    items!!.add(
                                        ObjectStatusItem(
                                            vehicleId,
                                            vehicleNumber,
                                            vehicleStatus,
                                            location,
                                            vehicleType
                                        )
                                    )
                                }
                                // The whole accumulated list is submitted once, after every row
                                // has been parsed.
                                adapter!!.submitList(items!!)
                            } else {
                                // A successful reply with zero rows shows the "no data" message
                                // instead of an empty list.
                                binding.emptyText.text = getString(R.string.no_data)
                                binding.emptyText.visibility = View.VISIBLE
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("error")
                    }
                }

                override fun onFailure(
                    call: Call<DashboardResponse>,
                    t: Throwable,
                ) {
                    Log.e("ERROR", "Error in dd", t)
                    // Skips the view updates when the fragment is no longer attached, since the
                    // binding would not be usable then.
                    if (!isAdded) return
                    binding.pbDD.visibility = View.INVISIBLE
                    showToast(getString(R.string.oops_something_wrong_server))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideKeyboard() {
        try {
            val imm = requireContext().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.searchBar.searchInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Shows the text with the given range in red bold.
    private fun highlightText(text: String, startIndex: Int, endIndex: Int) {
        val spannable = Spannable.Factory.getInstance().newSpannable(text)
        val color = ForegroundColorSpan(Color.RED)
        val boldItalic = StyleSpan(Typeface.BOLD)
        // Example: for a 20-character message and the query "AB", both spans cover indexes 20 to
        // 22, so only the query is styled.
        spannable.setSpan(color, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(boldItalic, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.emptyText.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * count is the number of rows left after filtering. The message appears only when nothing
     * matches a non-empty query, and an empty query always hides it.
     */
    private fun updateEmptyState(s: CharSequence, count: Int) {
        return if (count == 0 && s.toString() != "") {
            val message: String = "${getString(R.string.no_match_found_for)} "
            binding.emptyText.text = message
            highlightText(message + s, message.length, s.length + message.length)
            binding.emptyText.visibility = View.VISIBLE
        } else {
            binding.emptyText.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering runs off the main thread, and the listener receives the result count
        // afterwards. The lambda's count shadows this method's count parameter.
        adapter!!.filter.filter(s.toString(), Filter.FilterListener { count ->
            updateEmptyState(s, count)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the text listener and input filter are attached, because both read items.
        items = ArrayList()
        binding.searchBar.searchInput.addTextChangedListener(this)
        binding.searchBar.searchInput.filters = arrayOf(inputFilter)
        binding.emptyText.visibility = View.GONE
        binding.swipeRefresh.setColorSchemeColors(
            ResourcesCompat.getColor(resources, R.color.mapBlue, null),
            ResourcesCompat.getColor(resources, R.color.mapGreen, null),
            ResourcesCompat.getColor(resources, R.color.mapYellow, null)
        )
        binding.swipeRefresh.setOnRefreshListener(this)
        try {
            // Without arguments, the localized "total" label is used as the status sent to the
            // server.
            status = if (arguments != null) {
                requireArguments().getString("status")
            } else {
                getString(R.string.total)
            }
            Log.d("Status", "$status")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        adapter = DashboardDetailAdapter(requireContext())
        binding.recyclerView.adapter = adapter
        setToolbarSubtitle(getString(R.string.playback))

        // When offline, no request is made and the list stays empty until a later refresh.
        if (isConnected()) {
            loadDashboard()
        } else {
            showNoInternet()
        }
        // Taps open playback only when either screen id is enabled; otherwise no click listener is
        // set and rows do nothing.
        if (AppConfig.screenIds.contains("1475") ||
            AppConfig.screenIds.contains("2032")
        ) {
            adapter!!.setItemClickListener { _, model ->
                if (isConnected()) {
                    // Any status containing "NODATA" counts as having no track, so a toast is
                    // shown instead of playback.
                    if (!model.vehicleStatus.contains("NODATA")) {
                        hideKeyboard()
                        val intent = Intent(requireActivity(), PlaybackActivity::class.java)
                        intent.putExtra("vehicletype", model.vehicleType)
                        // Speed unit is always sent as "km/h" under the key AppConfig provides.
                        intent.putExtra(AppConfig.speedUnitKey(), "km/h")
                        intent.putExtra("vehicleId", model.vehicleId)
                        startActivity(intent)
                    } else {
                        showToast(getString(R.string.no_data))
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        // Closes the keyboard before reloading, because the reload also clears the search text.
        MapSettings.hideKeyboard(activity, binding.searchBar.searchInput)
        if (isConnected()) {
            loadDashboard()
        } else {
            showNoInternet()
        }
        // Turned off right away because loadDashboard only enqueues the call; the progress bar
        // shows the rest of the load.
        binding.swipeRefresh.isRefreshing = false
    }
}
