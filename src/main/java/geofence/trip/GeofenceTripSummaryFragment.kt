/*
 * Shows a table of geofence trip summaries for a chosen time range and a chosen set of vehicles,
 * with a slide-in filter panel for picking those vehicles. onViewCreated sets up the date buttons,
 * the listeners and the table adapter, then opens the panel, whose first opening fetches the
 * vehicle list. Taps on the vehicle list store a pending selection in checkedVehicleIds.
 * btnFilterApply copies that selection into selectedVehicleIds and selectedVehicleNames and loads
 * the trips. btnApply reloads the same vehicles for the dates in calFrom and calTo. The search box
 * filters the loaded rows, column headers sort them, and a row tap opens playback for that trip's
 * time span.
 */
package geofence.trip

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.adapter.GeofenceTripAdapter
import app.common.AppConfig
import app.common.MapSettings
import api.ApiResponse
import app.data.BaseObserver
import app.ui.BaseBindingFragment
import app.ui.binding.FragmentGeofenceTripBinding
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
import com.taltator.flitrack.vts.models.GeofenceTripSummaryModel
import com.taltator.flitrack.vts.models.VehicleItem
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.taltator.flyinggps.vts.R
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The fragment itself is the click listener, the text watcher and the list item listener; each of
 * these is wired up in onViewCreated or setupDatePickers.
 */
class GeofenceTripSummaryFragment : BaseBindingFragment<FragmentGeofenceTripBinding>(
    FragmentGeofenceTripBinding::inflate
), View.OnClickListener, TextWatcher,
    AdapterView.OnItemClickListener {

    /**
     * These five lateinit fields are set only in setupDatePickers, so any click handler or load
     * that runs before it would throw UninitializedPropertyAccessException.
     */
    private lateinit var sdfDisplay: SimpleDateFormat
    private lateinit var calTo: Calendar
    private lateinit var calFrom: Calendar
    private lateinit var toDateListener: SlideDateTimeListener
    private lateinit var fromDateListener: SlideDateTimeListener

    /**
     * Assigned in onViewCreated; it backs the trip table and is cleared, refilled, filtered and
     * sorted by the methods below.
     */
    private lateinit var adapter: GeofenceTripAdapter
    /**
     * Lowercased copy of the search box, kept so that loadTripSummary can reapply the same filter
     * to freshly loaded rows.
     */
    private var searchText: String? = null
    /**
     * alVehicleNames and alVehicleIds are parallel lists: index i in both describes the same
     * vehicle, and list view row i shows alVehicleNames[i].
     */
    private lateinit var alVehicleNames: ArrayList<String>
    private lateinit var alVehicleIds: ArrayList<String>
    private var vehicleAdapter: ArrayAdapter<String>? = null
    /**
     * Pending selection, recomputed on every list tap; it is not sent to the server until
     * btnFilterApply copies the checked rows into the selected fields.
     */
    private var checkedVehicleIds: String? = null
    /**
     * Applied selection sent with each trip request; it stays null until the first successful
     * btnFilterApply, and btnApply refuses to load while it is null or empty.
     */
    private var selectedVehicleIds: String? = null
    /**
     * Starts as "" rather than null, so the null checks pass and checkVehicleItems unchecks every
     * row, because "" splits into no names.
     */
    private var selectedVehicleNames: String? = ""

    private fun setupDatePickers() {
        // Both calendars come from the user's calendar, so calTo starts at the current moment and
        // calFrom is moved back to the start of the same day below.
        calFrom = MapSettings.getUserCalendar(requireContext())
        calTo = MapSettings.getUserCalendar(requireContext())

        sdfDisplay = MapSettings.getUserDateFormat2(
            requireContext(),
            helper.getDateFormat() + "\n" + helper.getTimeFormat()
        )
        (calFrom)[Calendar.SECOND] = 0
        calFrom[Calendar.MINUTE] = 0
        calFrom[Calendar.HOUR_OF_DAY] = 0

        // The display pattern puts a line break between date and time, so each button shows the
        // date on one line and the time on the next.
        binding.dateLayout.btnFromDate.text = sdfDisplay.format(calFrom.time)
        binding.dateLayout.btnToDate.text = sdfDisplay.format(calTo.time)

        // Each listener updates both its calendar and its button text; the new value only affects
        // results on the next loadTripSummary, which reads the calendars.
        toDateListener = object : SlideDateTimeListener() {
            override fun onDateTimeSet(date: Date) {
                calTo.time = date
                binding.dateLayout.btnToDate.text = sdfDisplay.format(date)
            }
        }

        fromDateListener = object : SlideDateTimeListener() {
            override fun onDateTimeSet(date: Date) {
                calFrom.time = date
                binding.dateLayout.btnFromDate.text = sdfDisplay.format(date)
            }
        }

        binding.dateLayout.btnFromDate.setOnClickListener(this)
        binding.dateLayout.btnToDate.setOnClickListener(this)
        binding.dateLayout.btnApply.setOnClickListener(this)
    }

    /**
     * Opening the panel shifts the content left by the panel width, and closing it shifts the
     * content back to 0.
     */
    private fun setPanelTranslationX(x: Float) {
        binding.contentPanel.translationX = x
    }

    /**
     * Opens the panel when it is not VISIBLE and closes it otherwise; closing resets the list
     * checks to the applied names, so unapplied taps are no longer shown.
     */
    private fun toggleFilterPanel() {
        // Hide the keyboard
        MapSettings.hideKeyboard(requireContext(), binding.btnVehicle)
        if (binding.filterPanel.visibility != View.VISIBLE) {
            // Show the filter panel if it's not currently visible
            binding.filterPanel.run {
                visibility = View.VISIBLE // Make the panel visible
            }
            binding.ivOverlay.visibility = View.VISIBLE // Show the overlay
            val panelWidth: Float = binding.filterPanel.width.toFloat() // Get the width of the panel
            setPanelTranslationX(-panelWidth) // Shift the content by the panel width

            // If no vehicle IDs are available, disable buttons and load vehicles
            if (alVehicleIds.size == 0) {
                binding.btnFilterApply.isClickable = false // Disable the filter apply button
                binding.btnVehicle.isClickable = false // Disable the vehicle button
                loadVehicles() // Load the vehicle data
            }
        } else {
            // If the panel is visible, check selected vehicle names
            if (selectedVehicleNames != null) {
                checkVehicleItems(
                    selectedVehicleNames,
                    binding.lvVehicle
                ) // Update the list view with selected vehicles
            }
            // Hide the filter panel
            binding.filterPanel.run {
                visibility = View.INVISIBLE // Hide the panel
            }
            binding.ivOverlay.visibility = View.GONE // Hide the overlay
            setPanelTranslationX(0f) // Move the content back to its original position
        }
    }

    /**
     * Checks every row whose text equals one of the comma-separated names in s and unchecks all
     * the others. Example: s "Van 2,Bus 3" with rows ["Van 2","Car 1"] leaves row 0 checked and
     * row 1 unchecked. Matching is by name, so rows with the same name are checked together. It
     * does nothing when s is null or the list has no adapter yet, and it needs every adapter item
     * to be a String.
     */
    fun checkVehicleItems(s: String?, listView: ListView) {
        val alSelectedVehicles: MutableList<String> = ArrayList()
        if (s != null && listView.adapter != null) {
            // dropLastWhile removes trailing empty parts, so "A,B," gives [A,B] and "" gives no
            // names at all.
            val temp = s.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            alSelectedVehicles.addAll(
                listOf(*temp)
            )
            for (i in 0 until listView.adapter.count) {
                val item = listView
                    .adapter
                    .getItem(i)
                if (alSelectedVehicles.contains(item as String)) {
                    listView.setItemChecked(i, true)
                } else {
                    listView.setItemChecked(i, false)
                }
            }
        }
    }

    /**
     * Clears the table before it sends the request, so the old rows are gone even if the new
     * request never returns data.
     */
    private fun loadTripSummary() {
        if (isConnected) {
            showProgress()
            adapter.clearItems() // Clear the existing data in the adapter to prepare for new data.

            // The server reads the dates on the clock of the login's time zone, the zone of the calendars
            val serverFormat = MapSettings.getUserDateFormat2(requireContext(), "dd-MM-yyyy HH:mm:ss")
            // Both ends use the same fixed pattern; with the default range the start is sent with
            // the time part 00:00:00.
            val startDate: String = serverFormat.format(calFrom.time)
            val endDate: String = serverFormat.format(calTo.time)

            // The string and number arguments after selectedVehicleIds are passed exactly as
            // written on every request.
            apiService.getGeofenceTripSummaries(
                "getGeofenceTripReportData",
                helper.getUserId(),
                startDate, // Start time for the trip data, formatted as a string.
                endDate, // End time for the trip data, formatted as a string.
                selectedVehicleIds, // IDs of the selected vehicles for which the data is being requested.
                "Filter",
                "2749",
                "Overview",
                helper.getSubAction(),
                0
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<GeofenceTripSummaryModel>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<GeofenceTripSummaryModel>>?) {
                        // Handle successful API response
                        helper.setSubAction("")

                        // The !! throws NullPointerException when the response or its data is
                        // null.
                        adapter.submitList(response?.getData()!!) // Update the adapter with the response data.
                        // Check if there is a search text filter applied
                        if (searchText != null && !searchText.equals(
                                "",
                                true
                            )
                        ) {
                            adapter.filter.filter(searchText) // Apply the filter to the adapter.
                        }
                    }
                })
        } else {
            showNoInternet()
        }
    }

    /**
     * The try covers only building and subscribing to the request; onSuccess runs later on the
     * main thread, so exceptions thrown there are not caught by this catch.
     */
    private fun loadVehicles() {
        try {
            // Show the progress indicator before starting the network request.
            showProgress()

            // Make an API call to get the list of vehicles.
            apiService.getVehicles("getAllVehicle", helper.getUserId(), null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<VehicleItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<VehicleItem>>?) {
                        // Enable UI interactions once the data is loaded.
                        binding.btnVehicle.isClickable = true
                        binding.btnFilterApply.isClickable = true
                        // Makes the panel and overlay visible on success, even if the panel was
                        // closed while the request was pending.
                        binding.filterPanel.visibility = View.VISIBLE
                        binding.ivOverlay.visibility = View.VISIBLE

                        // Clear existing data in the lists before updating them.
                        alVehicleNames.clear()
                        alVehicleIds.clear()

                        // Populate the lists with the response data.
                        for (item in response?.getData()!!) {
                            alVehicleNames.add(item.vehicleName)
                            alVehicleIds.add(item.vehicelId.toString())
                        }

                        // Show the vehicle list UI and set up the adapter.
                        binding.lvVehicle.visibility = View.VISIBLE
                        binding.btnVehicle.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.rotatedrawable,
                            0
                        )

                        // Create an adapter for the ListView using the vehicle names.
                        vehicleAdapter = ArrayAdapter<String>(
                            requireContext(),
                            R.layout.lay_live_track_filter,
                            android.R.id.text1,
                            alVehicleNames
                        )

                        // Set multiple-choice mode for the list.
                        binding.lvVehicle.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                        // Multiple-choice mode lets the list hold several checked rows, which
                        // getCheckedItems and joinCheckedItems read later.
                        binding.lvVehicle.adapter = vehicleAdapter

                        // Handle initial selection based on previously selected vehicle names.
                        if (selectedVehicleNames != null) {
                            // Restores the checks for any names already applied, for example when
                            // the list is rebuilt after a selection was made.
                            checkVehicleItems(selectedVehicleNames, binding.lvVehicle)
                        }
                    }
                })
        } catch (e: Exception) {
            // If any error occurs during the process, print the stack trace for debugging.
            e.printStackTrace()
        }
    }


    /**
     * Returns the result of the super call, so toggling the panel does not mark the menu event as
     * consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            toggleFilterPanel()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Reuses the live tracking menu and hides its settings item, leaving the filter item to
        // toggle the panel.
        inflater.inflate(R.menu.menu_livetracking, menu)
        menu.findItem(R.id.menu_setting).isVisible = false
    }

    /**
     * Both of these TextWatcher callbacks are left empty; filtering happens only in onTextChanged.
     */
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onClick(v: View) {
        when (v.id) {
            // With no applied vehicles this shows a toast and toggles the panel instead of
            // loading. Setting the search text to "" fires onTextChanged, which resets searchText
            // and the filter before the reload. Nothing is loaded when isWithinSevenDays returns
            // false.
            R.id.btnApply -> {
                if (selectedVehicleIds.isNullOrEmpty()) {
                    showToast(getString(R.string.please_select_vehicle))
                    toggleFilterPanel()
                } else {
                    binding.searchLayout.searchInput.setText("")
                    if (MapSettings.isWithinSevenDays(calFrom, calTo, requireContext())) {
                        MapSettings.hideKeyboard(requireContext(), binding.searchLayout.searchInput)
                        loadTripSummary()
                    }
                }
            }

            R.id.btnFilterApply -> {
                // The limit counts comma-separated ids: 11 checked vehicles give 11 parts and only
                // the maximum toast, with no load. An empty string never reaches the split,
                // because isNullOrEmpty stops it first.
                if (checkedVehicleIds.isNullOrEmpty()) {
                    showToast(getString(R.string.please_select_vehicle))
                } else if (checkedVehicleIds!!.split(",").size > 10
                ) {
                    showToast(getString(R.string.maximum_vehicle))
                } else {
                    if (binding.lvVehicle.checkedItemPositions != null) {
                        // Names and ids are read from the same checked positions, so the applied
                        // names and ids stay aligned.
                        selectedVehicleNames =
                            MapSettings.joinCheckedItems(binding.lvVehicle)
                        selectedVehicleIds = MapSettings.getCheckedItems(
                            binding.lvVehicle,
                            alVehicleIds
                        )
                    }
                    // Loads first, then closes the panel; hideFilterPanel re-checks the list from
                    // the names that were just applied.
                    loadTripSummary()
                    // Hide the filter panel
                    hideFilterPanel()
                }
            }

            R.id.ivOverlay -> {
                // Tapping the overlay closes the panel without applying the pending selection.
                hideFilterPanel()
            }

            R.id.btnFromDate -> {
                // The latest date the picker allows is the current time in the user's calendar;
                // this handler does not check calFrom against calTo.
                SlideDateTimePicker.Builder(requireActivity().supportFragmentManager)
                    .setListener(fromDateListener)
                    .setInitialDate(calFrom.time)
                    .setTheme(1)
                    .setIs24HourTime(!MapSettings.is12HourFormat(context))
                    .setMaxDate(
                        MapSettings.getUserCalendar(requireContext()).time
                    )
                    .setIndicatorColor(Color.parseColor("#1B9FCF"))
                    .build()
                    .show()
            }

            R.id.btnToDate -> {
                SlideDateTimePicker.Builder(requireActivity().supportFragmentManager)
                    .setListener(toDateListener)
                    .setInitialDate(calTo.time)
                    .setTheme(1)
                    .setIs24HourTime(!MapSettings.is12HourFormat(context))
                    .setMaxDate(
                        MapSettings.getUserCalendar(requireActivity()).time
                    )
                    .setIndicatorColor(Color.parseColor("#1B9FCF"))
                    .build()
                    .show()
            }

            R.id.btnVehicle -> {
                // Toggles the vehicle list and swaps the arrow icon; reopening the list re-syncs
                // its checks with the applied names.
                if (binding.lvVehicle.visibility == View.VISIBLE) {
                    binding.lvVehicle.visibility = View.GONE
                    binding.btnVehicle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0)
                } else {
                    binding.lvVehicle.visibility = View.VISIBLE
                    binding.btnVehicle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.rotatedrawable,
                        0
                    )
                    checkVehicleItems(selectedVehicleNames, binding.lvVehicle)
                }
            }
        }
    }

    /**
     * Unlike toggleFilterPanel, this method always closes the panel and also calls
     * notifyDataSetChanged on the trip table adapter.
     */
    private fun hideFilterPanel() {
        if (selectedVehicleNames != null) {
            checkVehicleItems(selectedVehicleNames, binding.lvVehicle)
        }
        adapter.notifyDataSetChanged()
        binding.filterPanel.visibility = View.INVISIBLE
        binding.ivOverlay.visibility = View.GONE
        setPanelTranslationX(0f)
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Only taps on lvVehicle count. checkedVehicleIds is reset to null first, so a stale value
        // is not kept when checkedItemPositions is null. The value is rebuilt from every checked
        // row, not just the tapped one.
        when (parent?.id) {
            R.id.lvVehicle -> {
                checkedVehicleIds = null
                if (binding.lvVehicle.checkedItemPositions != null) {
                    checkedVehicleIds =
                        MapSettings.getCheckedItems(binding.lvVehicle, alVehicleIds)
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        try {
            // Reads the text from the input view rather than from s, and lowercases it with the
            // English locale before filtering.
            searchText = binding.searchLayout.searchInput.text.toString().lowercase(Locale.ENGLISH)
            // An empty text shows every trip again
            adapter.filter.filter(searchText)
        } catch (c: Exception) {
            c.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarSubtitle(getString(R.string.GEOFENCE_TRIP_SUMMARY))
        setHasOptionsMenu(true)
        // The lists must exist before toggleFilterPanel reads alVehicleIds.size, and
        // setupDatePickers must run before any date or apply click is handled.
        alVehicleNames = ArrayList()
        alVehicleIds = ArrayList()
        setupDatePickers()
        binding.searchLayout.searchInput.addTextChangedListener(this)
        binding.lvVehicle.onItemClickListener = this
        binding.btnVehicle.setOnClickListener(this)
        binding.btnFilterApply.setOnClickListener(this)
        binding.ivOverlay.setOnClickListener(this)

        // The table is built on fixTableLayout with the model's title row, an empty data list and
        // the company string, and is filled later by loadTripSummary.
        adapter = GeofenceTripAdapter(
            binding.fixTableLayout,
            GeofenceTripSummaryModel.getTitleItems(requireContext()),
            ArrayList(),
            resources.getString(R.string.company)
        )

        adapter.setOnColumnClickListener(ColumnComparator())
        adapter.setOnRowClickListener(PlaybackRowListener())

        // Opens the panel unless it is already VISIBLE; on first use this also starts
        // loadVehicles.
        toggleFilterPanel()
    }

    /**
     * Sorts the table by the tapped column. Indexes 0 to 13 each map to one field. Text columns
     * are compared ignoring case, so "apple" sorts before "Banana". Distance uses its own
     * compareTo, and any other index always returns -1.
     */
    private inner class ColumnComparator : Function3<Int, String, TextView?, Unit> {
        override fun invoke(columnIndex: Int, columnName: String, columnView: TextView?) {
            adapter.sortByColumn(columnIndex) { lhs, rhs ->
                compareByColumn(columnIndex, lhs, rhs)
            }
        }

        private fun compareByColumn(
            columnIndex: Int,
            lhs: GeofenceTripSummaryModel,
            rhs: GeofenceTripSummaryModel
        ): Int {
            return when (columnIndex) {
                0 -> lhs.company.compareTo(rhs.company, true)
                1 -> lhs.branch.compareTo(rhs.branch, true)
                2 -> lhs.vehicle.compareTo(rhs.vehicle, true)
                3 -> lhs.driver.compareTo(rhs.driver, true)
                4 -> lhs.startFence.compareTo(rhs.startFence, true)
                5 -> lhs.startLocation.compareTo(rhs.startLocation, true)
                // Start and end times are compared as text, so their order follows character order
                // rather than time order.
                6 -> lhs.startTime.compareTo(rhs.startTime, true)
                7 -> lhs.endFence.compareTo(rhs.endFence, true)
                8 -> lhs.endLocation.compareTo(rhs.endLocation, true)
                9 -> lhs.endTime.compareTo(rhs.endTime, true)
                10 -> lhs.distance.compareTo(rhs.distance)
                11 -> lhs.running.compareTo(rhs.running, true)
                12 -> lhs.idle.compareTo(rhs.idle, true)
                13 -> lhs.stop.compareTo(rhs.stop, true)
                else -> -1
            }
        }
    }

    /**
     * Handles a row tap by opening playback for that trip.
     */
    private inner class PlaybackRowListener : Function2<Int, GeofenceTripSummaryModel, Unit> {
        override fun invoke(position: Int, rowData: GeofenceTripSummaryModel) {
            openPlayback(position, rowData)
        }

        /**
         * Sends the trip's start and end millis as the playback range, with the custom range flag
         * set to true, together with the vehicle's type, speed unit and id.
         */
        private fun openPlayback(position: Int, rowData: GeofenceTripSummaryModel) {
            // Create a new Intent to start the PlaybackActivity.
            val intent = Intent(requireActivity(), PlaybackActivity::class.java).apply {
                putExtra("vehicletype", rowData.vehicleType)
                putExtra(AppConfig.speedUnitKey(), rowData.speedUnit)
                putExtra("vehicleId", rowData.vehicleId.toInt())
                putExtra(AppConfig.fromDateKey(), rowData.startMillis.toLong())
                putExtra(AppConfig.toDateKey(), rowData.endMillis.toLong())
                putExtra(AppConfig.extraCustomDateRange, true)
            }
            startActivity(intent)
        }
    }
}
