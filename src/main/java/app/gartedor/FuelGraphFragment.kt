/*
 * Shows a fuel-level line chart for one vehicle over a chosen date range, with a vehicle picker
 * dialog and a date range picker driving each reload. setupViews builds the calendars, formatters,
 * dialog, chart listeners and picker once, then loads the vehicle list, which opens the picker
 * dialog. Picking a vehicle stores vehicleId and calls fetchFuelGraph, which resets the readouts,
 * requests points for calFrom..calTo and hands a non-empty list to drawChart. Tapping a point
 * fills the readout views from the FuelGraphData carried inside that chart entry, so vehicleId,
 * calFrom, calTo and speedUnit are state shared across all these steps.
 */
package app.gartedor

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VehicleFilterAdapter
import app.ui.BaseBindingFragment
import app.ui.DateRangePicker
import app.ui.binding.DialogBinding
import app.ui.binding.FuelGraphBinding
import app.common.MapSettings
import api.ApiResponse
import api.DashboardResponse
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.taltator.flitrack.vts.models.FuelGraphData
import com.taltator.flitrack.vts.models.VehicleItem
import com.taltator.flyinggps.vts.R
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class FuelGraphFragment : BaseBindingFragment<FuelGraphBinding>(FuelGraphBinding::inflate),
    DateRangePicker.DateRangeListener {

    /**
     * Start and end of the requested range; both are created in setupViews and later updated in
     * place by onDateRangeSelected, so they must exist before any fetch or menu action.
     */
    private lateinit var calFrom: Calendar
    private lateinit var calTo: Calendar
    private lateinit var mDateTimePickerDialog: DateRangePicker

    /**
     * sdf formats the range sent to the server; sdfXDate and sdfXTime build the x-axis labels and
     * are only ready after setupViews.
     */
    private lateinit var sdf: SimpleDateFormat
    private lateinit var sdfXDate: SimpleDateFormat
    private lateinit var sdfXTime: SimpleDateFormat

    /**
     * Zero means no vehicle is chosen yet; the calendar menu refuses to open until a selection
     * sets a positive id.
     */
    private var vehicleId = 0
    /**
     * Overwritten by the vehicle list response; the part before "/" serves as the distance unit,
     * so "km/h" gives "km".
     */
    private var speedUnit = "km/h"

    private lateinit var dialogBinding: DialogBinding
    private lateinit var objectAdapter: VehicleFilterAdapter
    /**
     * Full vehicle list from the server, kept so the search box can restore it when the query is
     * cleared.
     */
    private val vehicles = ArrayList<VehicleItem>()
    private lateinit var filterDialog: AlertDialog

    /**
     * tabRange is "Open" when a vehicle is picked and "Filter" when a new date range is chosen;
     * the request runs on the IO scheduler and results are handled on the main thread.
     */
    private fun fetchFuelGraph(tabRange: String) {
        if (isConnected) {
            setProgressVisible(true)

            val fromDate = sdf.format(calFrom.time)
            val toDate = sdf.format(calTo.time)

            // Clears the readouts before the request so values from the previous vehicle or range
            // are not shown next to the new chart.
            resetValues()

            apiService.getFuelGraphData(
                "getChartData",
                vehicleId,
                helper.userId,
                fromDate,
                toDate,
                tabRange,
                "0",
                "Overview",
                0,
                helper.subAction
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<ArrayList<FuelGraphData>>> {
                    override fun onSubscribe(d: Disposable) {}
                    // A successful response with null data keeps the chart visible and changes
                    // nothing else; an empty list wipes the chart and shows the no-data view
                    // instead.
                    override fun onNext(response: ApiResponse<ArrayList<FuelGraphData>>) {
                        setProgressVisible(false)
                        binding.fuelChart.visibility = View.VISIBLE
                        binding.noDataView.visibility = View.GONE
                        if (response.isSuccess) {
                            val data = response.data
                            if (data != null) {
                                if (data.size > 0) {
                                    drawChart(data)
                                } else {
                                    // Same reset sequence drawChart uses, so a later draw starts
                                    // from an unzoomed, empty chart.
                                    binding.fuelChart.apply {
                                        fitScreen()
                                        removeAllViews()
                                        invalidate()
                                        clear()
                                    }
                                    binding.fuelChart.visibility = View.GONE
                                    binding.noDataView.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            binding.fuelChart.visibility = View.GONE
                            binding.noDataView.visibility = View.VISIBLE
                            showServerError()
                        }
                    }

                    // Network or parsing failures only hide the chart and log; no message is shown
                    // to the user here.
                    override fun onError(e: Throwable) {
                        setProgressVisible(false)
                        binding.fuelChart.visibility = View.GONE
                        binding.noDataView.visibility = View.VISIBLE
                        Log.e("res", "" + e)
                    }

                    override fun onComplete() {}
                })
        } else showNoInternet()
    }

    /**
     * Puts every readout back to a zero or placeholder state, using the current speedUnit for the
     * speed and distance suffixes.
     */
    private fun resetValues() {
        binding.tvFuel.text = "0.0"
        binding.tvFuelPercentage.text = "( " + "0.0" + "% )"
        binding.tvTime.text = "--"
        binding.voltageTooltip.tvFuelTooltipValue.text = "0.0" + " V"
        binding.speedTooltip.tvFuelTooltipValue.text = "0" + " ${speedUnit}"
        // Splitting "km/h" on "/" and taking the first part yields "km" as the distance unit.
        binding.distanceTooltip.tvFuelTooltipValue.text = "0.0" + " ${speedUnit.split("/")[0]}"
        binding.ignitionTooltip.tvFuelTooltipValue.text = getString(R.string.na)
    }

    /**
     * Rebuilds the chart from scratch: resets zoom and data, builds one x label per point, styles
     * both axes, then loads the entries and animates.
     */
    private fun drawChart(data: ArrayList<FuelGraphData>) {
        binding.fuelChart.apply {
            fitScreen()
            removeAllViews()
            invalidate()
            clear()
        }

        val labels = ArrayList<String>()
        for (i in data.indices) {
            // The first point always shows its date; later points go through formatTimeLabel so a
            // date appears only when the day changes.
            val label = if (i == 0) {
                val cal = Calendar.getInstance()
                cal.timeInMillis = data[i].timeMillis.toLong()
                sdfXDate.format(cal.timeInMillis)
            } else {
                formatTimeLabel(
                    data[i - 1].timeMillis,
                    data[i].timeMillis
                )
            }

            labels.add(label)
        }

        binding.fuelChart.xAxis.apply {
            setPosition(XAxis.XAxisPosition.BOTTOM)
            // Granularity 1 keeps one label per entry index, matching the index-based x values set
            // in updateLineData.
            setGranularity(1f)
            setValueFormatter(IndexAxisValueFormatter(labels))
            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorEditText))
            setTextSize(10.5f)

        }

        binding.fuelChart.axisLeft.apply {
            removeAllLimitLines()
            setValueFormatter { value, axis ->
                formatLeftAxisLabel(value, axis)
            }
            setDrawZeroLine(true)
            // The top of the left axis is the largest fuel value in the data, so the highest point
            // touches the top of the plot.
            setAxisMaximum(getMaxFuel(data))
            setGranularity(1f)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorEditText))
            setTextSize(10.5f)

            setDrawLimitLinesBehindData(true)

        }

        binding.fuelChart.axisRight.setEnabled(false)

        updateLineData(data)

        binding.fuelChart.apply {
            animateX(2500)
            animateY(2500)
            // Keeps at least three points across the view when the user zooms in.
            setVisibleXRangeMinimum(3f)
            setDescription(null)
        }
    }

    /**
     * Returns a time-only label when both timestamps fall on the same calendar day, otherwise a
     * date label; for example a point just after midnight following one just before it gets the
     * date. Both arguments are epoch milliseconds as strings and must parse as Long.
     */
    private fun formatTimeLabel(
        startTimeStr: String, // From previous point
        endTimeStr: String // Current point
    ): String {
        val sdfTime = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

        val fpCal = Calendar.getInstance()
        fpCal.timeInMillis = startTimeStr.toLong()
        val calT = Calendar.getInstance()
        calT.timeInMillis = endTimeStr.toLong()

        // Comparing the formatted day strings compares day, month and year together in the default
        // time zone.
        val isSameDay = sdfTime.format(fpCal.time) == sdfTime.format(calT.time)

        return if (isSameDay) {
            sdfXTime.format(calT.time)
        } else {
            sdfXDate.format(calT.time)
        }
    }

    /**
     * Rounds the axis value to the nearest whole litre, so 12.6 is shown as "13 L".
     */
    private fun formatLeftAxisLabel(value: Float, axis: AxisBase): String {
        return "${value.roundToInt()} L"
    }

    /**
     * Each entry uses its list index as x and the fuel value as y, and carries the whole
     * FuelGraphData so onValueSelected can read it back.
     */
    private fun updateLineData(data: ArrayList<FuelGraphData>) {
        val listData = ArrayList<Entry>()
        for (i in data.indices) {
            val value = data[i].fuel.toFloat()
            listData.add(Entry(i.toFloat(), value, data[i]))
        }

        val lineData: LineData?
        if (binding.fuelChart.getData() != null && binding.fuelChart.getData().getDataSetCount() > 0) {
            lineData = binding.fuelChart.getData()
            val lineDataSet = lineData.getDataSetByIndex(0) as LineDataSet
            lineDataSet.setValues(listData)
            binding.fuelChart.getData().notifyDataChanged()
            binding.fuelChart.notifyDataSetChanged()
        } else {
            val lineDataSet = LineDataSet(listData, "")

            lineDataSet.setDrawIcons(false)
            lineDataSet.setDrawValues(false)

            lineDataSet.setHighlightLineWidth(1f)
            lineDataSet.enableDashedHighlightLine(10f, 10f, 0f)

            // Highlight, circle and line colours are set from hex strings; the line colour
            // includes an alpha component.
            lineDataSet.setHighLightColor(Color.parseColor("#E8AD0E"))
            lineDataSet.setCircleColor(Color.parseColor("#4986F7"))
            lineDataSet.setColor(Color.parseColor("#994986F7"))
            lineDataSet.setLineWidth(1f)
            lineDataSet.setCircleRadius(3f)
            lineDataSet.setDrawCircleHole(false)
            lineDataSet.setValueTextSize(9f)
            lineDataSet.setDrawFilled(true)

            // draw gradient or solid color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                lineDataSet.setFillDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_fuel_graph))
            } else {
                lineDataSet.setFillColor(Color.BLACK)
            }

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(lineDataSet)
            lineData = LineData(dataSets)
            binding.fuelChart.setData(lineData)
        }
    }

    /**
     * Scans every point and keeps the largest fuel value, starting from Float.MIN_VALUE; for fuel
     * values 10, 42 and 17 it returns 42.
     */
    private fun getMaxFuel(data: ArrayList<FuelGraphData>): Float {
        var value = Float.MIN_VALUE
        for (i in data.indices) {
            if (data[i].fuel.toFloat() > value) value =
                data[i].fuel.toFloat()
        }
        Log.e("MAX", "" + value)
        return value
    }

    override fun onClear() {}

    /**
     * The calendar item needs a chosen vehicle, since the picked range is applied by refetching
     * that vehicle's graph.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_calendar -> {
                if (vehicleId > 0) {
                    mDateTimePickerDialog.setSelectedRange(calFrom, calTo)
                    mDateTimePickerDialog.onShow()
                } else {
                    showToast(getString(R.string.please_select_vehicle_first))
                }
            }

            R.id.menu_vehicle_selection -> {
                showFilterDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The shared menu resource is inflated and the vehicle selection item is forced visible for
     * this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_vehicle_selection_and_calendar, menu)
        menu.findItem(R.id.menu_vehicle_selection).isVisible = true
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setToolbarSubtitle(getString(R.string.FUEL_GRAPH))
        setupViews()
    }

    /**
     * Must run before any fetch: it creates the calendars, formatters, dialog and picker that the
     * other methods use without null checks.
     */
    private fun setupViews() {
        val context = requireContext()
        // The range defaults to the current day in the user's calendar, from 00:00:00 to 23:59:00.
        calTo = MapSettings.getUserCalendar(context)
        calTo[Calendar.HOUR_OF_DAY] = 23
        calTo[Calendar.MINUTE] = 59
        calTo[Calendar.SECOND] = 0

        calFrom = MapSettings.getUserCalendar(context)
        calFrom[Calendar.HOUR_OF_DAY] = 0
        calFrom[Calendar.MINUTE] = 0
        calFrom[Calendar.SECOND] = 0

        sdf = MapSettings.getUserDateFormat2(context, "dd-MM-yyyy")
        val apiDateTimeFormat = MapSettings.getUserDateFormat2(context, "${helper.dateFormat} ${helper.timeFormat}")

        filterDialog = AlertDialog.Builder(requireContext(), R.style.AlerDialogTheme).create()
        dialogBinding = DialogBinding.inflate(layoutInflater)
        filterDialog.setView(dialogBinding.root)

        // The dialog layout is reused with its spinner hidden and only the search list shown.
        dialogBinding.layoutSpinner.root.visibility = View.GONE

        dialogBinding.layoutSearch.root.visibility = View.VISIBLE

        objectAdapter = VehicleFilterAdapter(false)
        objectAdapter.addFilters(VehicleNameFormatter())
        // Choosing a vehicle updates the toolbar, stores the id, starts the first fetch with
        // "Open" and closes the dialog.
        objectAdapter.setOnItemSelected {
            setToolbarSubtitle(it.vehicleName)
            setToolbarTitle(MapSettings.formatDateRange(requireContext(), calFrom, calTo))
            vehicleId = it.vehicelId
            fetchFuelGraph("Open")

            filterDialog.dismiss()
        }

        // Without a connection the vehicle list is not requested, so the dialog stays empty until
        // the menu reopens it.
        if (isConnected) loadVehicles()
        else showNoInternet()

        sdfXDate = SimpleDateFormat("dd-MM-yy", Locale.ENGLISH)
        sdfXTime = SimpleDateFormat(helper.timeFormat, Locale.ENGLISH)

        binding.fuelChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
            }

            // Entry data is always a FuelGraphData here because updateLineData attaches one to
            // each entry.
            override fun onValueSelected(e: Entry, h: Highlight) {
                val data = e.data as FuelGraphData
                binding.tvFuel.text = data.fuel
                binding.tvFuelPercentage.text = "( " + data.fuelPercentage + " %)"
                binding.tvTime.text = data.time
                binding.voltageTooltip.tvFuelTooltipValue.text = data.voltage + " V"
                binding.speedTooltip.tvFuelTooltipValue.text = data.speed + " ${speedUnit}"
                binding.distanceTooltip.tvFuelTooltipValue.text = data.distance + " ${speedUnit.split("/")[0]}"

                // The ignition row appears only when the point reports an attached ignition input;
                // ignition 0 reads as off, any other value as on.
                if (data.ignitionAttach) {
                    binding.ignitionTooltip.root.visibility = View.VISIBLE
                    binding.ignitionTooltip.tvFuelTooltipValue.text =
                        if (data.ignition == 0) getString(R.string.off) else getString(
                            R.string.on
                        )
                } else binding.ignitionTooltip.root.visibility = View.GONE
            }
        })

        // Attaches the marker to the chart so it knows the chart bounds when drawn.
        val markerView = FuelMarkerView(requireContext(), R.layout.custom_marker_view)
        markerView.setChartView(binding.fuelChart)
        binding.fuelChart.setMarker(markerView) // Set the marker to the chart

        binding.fuelChart.legend.setEnabled(false)
        // An empty no-data text keeps the chart blank; the separate noDataView handles the empty
        // state instead.
        binding.fuelChart.setNoDataText("")

        // Date-only picker, preloaded with the current range and reporting back to this fragment.
        mDateTimePickerDialog = DateRangePicker(requireContext(), false).apply {
            setTimeEnabled(false)
            setShowHours(false)
            setShowMinutes(false)
            setShowSeconds(false)

            setSelectedRange(calFrom, calTo)
            setListener(this@FuelGraphFragment, 31)
        }
    }

    /**
     * Copies the picked times into the existing Calendar instances rather than replacing them, so
     * the picker and the vehicle-selection handler keep referring to the same objects.
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        mDateTimePickerDialog.onResetClick()

        this.calFrom.timeInMillis = calFrom.timeInMillis
        this.calTo.timeInMillis = calTo.timeInMillis

        setToolbarTitle(MapSettings.formatDateRange(requireContext(), this.calFrom, this.calTo))
        fetchFuelGraph("Filter")
    }

    override fun onCancelled() {
        mDateTimePickerDialog.onResetClick()
    }

    /**
     * Clears search state and both lists, then requests the vehicle list; on success the dialog
     * opens even when the list is empty, showing the no-data view.
     */
    private fun loadVehicles() {
        MapSettings.hideKeyboard(requireContext(), dialogBinding.layoutSearch.edSearch)
        dialogBinding.layoutSearch.edSearch.setText("")
        dialogBinding.layoutSearch.edSearch.clearFocus()
        dialogBinding.layoutSearch.tvNoData.visibility = View.GONE
        objectAdapter.clearItems()
        vehicles.clear()
        dialogBinding.layoutSearch.progressBar.visibility = View.VISIBLE

        try {
            apiService.getDataSettings(
                "getVehicleList",
                helper.userId,
                "FuelCalibration",
                "Open",
                "1453",
                "Overview",
                0,
                helper.subAction
            ).enqueue(object : Callback<DashboardResponse> {
                override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                    if (!isAdded) return
                    dialogBinding.layoutSearch.progressBar.visibility = View.GONE
                    showToast(getString(R.string.oops_something_wrong_server))
                }

                override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                    try {
                        // subAction is cleared after the first vehicle response, so later requests
                        // send an empty value.
                        helper.subAction = ""
                        dialogBinding.layoutSearch.progressBar.visibility = View.INVISIBLE

                        val dashBoardResponse = response.body()
                        if (dashBoardResponse != null) {
                            if (dashBoardResponse.status == "SUCCESS") {
                                val parts = dashBoardResponse.data
                                if (parts != null) {
                                    if (parts.size > 0) {
                                        dialogBinding.layoutSearch.tvNoData.visibility = View.GONE

                                        for (result in parts) {
                                            // Each row must contain VEHICLEID, VEHICLENO and
                                            // SPEED_UNIT; a missing key throws and is caught
                                            // below, leaving the list partly filled and the dialog
                                            // unopened.
                                            val vehicleId =
                                                result["VEHICLEID"].asInt
                                            val vehicleNumber =
                                                result["VEHICLENO"].asString
                                            val speed_unit =
                                                result["SPEED_UNIT"].asString

                                            // speedUnit is taken from every row, so the last
                                            // vehicle in the list decides the unit shown for all
                                            // of them.
                                            speedUnit = speed_unit

                                            val aa = VehicleItem()
                                            aa.vehicelId = vehicleId
                                            aa.vehicleName = vehicleNumber
                                            vehicles.add(aa)
                                        }


                                    } else dialogBinding.layoutSearch.tvNoData.visibility = View.VISIBLE
                                }

                                showFilterDialog()
                            } else showToast(getString(R.string.oops_something_wrong_server))
                        } else showToast(getString(R.string.oops_something_wrong_server))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the adapter, clears the search box, attaches a watcher that filters the list as the
     * user types, then shows the full list in the dialog.
     */
    private fun showFilterDialog() {
        val r: RecyclerView = dialogBinding.layoutSearch.rvVehicles
        r.adapter = objectAdapter

        dialogBinding.layoutSearch.edSearch.setText("")
        dialogBinding.layoutSearch.edSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Lowercases the query before filtering; an empty query restores the full list,
                // otherwise the filter callback receives the match count and zero shows the
                // no-data view.
                val userInput =
                    dialogBinding.layoutSearch.edSearch
                        .text.toString().lowercase(Locale.ENGLISH)
                // With no vehicles loaded, typing changes nothing.
                if (vehicles.size > 0) {
                    if (userInput.equals("", ignoreCase = true)) {
                        objectAdapter.submitList(vehicles)
                        dialogBinding.layoutSearch.rvVehicles.visibility = View.VISIBLE
                        dialogBinding.layoutSearch.tvNoData.visibility = View.GONE
                    } else objectAdapter.filter.filter(userInput) {
                        dialogBinding.layoutSearch.rvVehicles.visibility = View.VISIBLE
                        dialogBinding.layoutSearch.tvNoData.visibility = View.GONE
                        if (it == 0) {
                            dialogBinding.layoutSearch.rvVehicles.visibility = View.GONE
                            dialogBinding.layoutSearch.tvNoData.visibility = View.VISIBLE
                        }
                    }

                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        objectAdapter.submitList(vehicles)
        filterDialog.show()
    }

    /**
     * Shifts the marker left by half its width and up by half its height, so a 200 by 80 marker is
     * offset by (-100, -40) and centred on the touched point.
     */
    private class FuelMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {
        override fun getOffset(): MPPointF {
            return MPPointF(-(width / 2).toFloat(), -height.toFloat() / 2)
        }
    }
}
