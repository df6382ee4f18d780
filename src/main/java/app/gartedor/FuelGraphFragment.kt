package app.gartedor

import a3.Entry
import a3.LineData
import a3.LineDataSet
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
import app.common.Utils
import api.ApiResponse
import api.DashboardResponse
import b3.IndexAxisValueFormatter
import c3.Highlight
import ca.AndroidSchedulers
import com.taltator.flitrack.vts.models.FuelGraphData
import com.taltator.flitrack.vts.models.VehicleItem
import com.taltator.flyinggps.vts.R
import da.Disposable
import e3.ILineDataSet
import f3.OnChartValueSelectedListener
import h3.MPPointF
import hd.Call
import hd.Callback
import hd.Response
import ta.Schedulers
import z2.AxisBase
import z2.MarkerView
import z2.XAxis
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class FuelGraphFragment : BaseBindingFragment<FuelGraphBinding>(FuelGraphBinding::inflate),
    DateRangePicker.DateRangeListener {

    private lateinit var calFrom: Calendar
    private lateinit var calTo: Calendar
    private lateinit var mDateTimePickerDialog: DateRangePicker

    private lateinit var sdf: SimpleDateFormat
    private lateinit var sdfXDate: SimpleDateFormat
    private lateinit var sdfXTime: SimpleDateFormat

    private var vehicleId = 0
    private var speedUnit = "km/h"

    private lateinit var dialogBinding: DialogBinding
    private lateinit var objectAdapter: VehicleFilterAdapter
    private val vehicles = ArrayList<VehicleItem>()
    private lateinit var filterDialog: AlertDialog

    private fun fetchFuelGraph(tabRange: String) {
        if (isConnected) {
            setProgressVisible(true)

            val fromDate = sdf.format(calFrom.time)
            val toDate = sdf.format(calTo.time)

            resetValues()

            apiService.getChartData(
                method = "getChartData",
                vehicleId = vehicleId,
                userId = helper.userId,
                fromDate = fromDate,
                toDate = toDate,
                tabRange = tabRange,
                refuelDistance = "0",
                type = "Overview",
                accountID = 0,
                token = helper.token
            )
                .I(Schedulers.c())
                .D(AndroidSchedulers.a())
                .b(object : aa.j_2<ApiResponse<ArrayList<FuelGraphData>>> {
                    override fun a(d: Disposable) {}
                    override fun h(response: ApiResponse<ArrayList<FuelGraphData>>) {
                        setProgressVisible(false)
                        binding.fuelChart.visibility = View.VISIBLE
                        binding.noDataView.visibility = View.GONE
                        if (response.isSuccess) {
                            val data = response.data
                            if (data != null) {
                                if (data.size > 0) {
                                    drawChart(data)
                                } else {
                                    binding.fuelChart.apply {
                                        E()
                                        removeAllViews()
                                        invalidate()
                                        j()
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

                    override fun c(e: Throwable) {
                        setProgressVisible(false)
                        binding.fuelChart.visibility = View.GONE
                        binding.noDataView.visibility = View.VISIBLE
                        Log.e("res", "" + e)
                    }

                    override fun d() {}
                })
        } else clearSession()
    }

    private fun resetValues() {
        binding.tvFuel.text = "0.0"
        binding.tvFuelPercentage.text = "( " + "0.0" + "% )"
        binding.tvTime.text = "--"
        binding.voltageTooltip.tvFuelTooltipValue.text = "0.0" + " V"
        binding.speedTooltip.tvFuelTooltipValue.text = "0" + " ${speedUnit}"
        binding.distanceTooltip.tvFuelTooltipValue.text = "0.0" + " ${speedUnit.split("/")[0]}"
        binding.ignitionTooltip.tvFuelTooltipValue.text = getString(R.string.na)
    }

    private fun drawChart(data: ArrayList<FuelGraphData>) {
        binding.fuelChart.apply {
            E()
            removeAllViews()
            invalidate()
            j()
        }

        val labels = ArrayList<String>()
        for (i in data.indices) {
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
            N(XAxis.XAxisPosition.BOTTOM)
            G(1f)
            J(IndexAxisValueFormatter(labels))
            h(ContextCompat.getColor(requireContext(), R.color.colorEditText))
            i(10.5f)

        }

        binding.fuelChart.axisLeft.apply {
            D()
            J { value, axis ->
                formatLeftAxisLabel(value, axis)
            }
            Z(true)
            E(getMaxFuel(data))
            G(1f)
            h(ContextCompat.getColor(requireContext(), R.color.colorEditText))
            i(10.5f)

            F(true)

        }

        binding.fuelChart.axisRight.g(false)

        updateLineData(data)

        binding.fuelChart.apply {
            f(2500)
            g(2500)
            setVisibleXRangeMinimum(3f)
            setDescription(null)
        }
    }

    private fun formatTimeLabel(
        startTimeStr: String, // From previous point
        endTimeStr: String // Current point
    ): String {
        val sdfTime = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

        val fpCal = Calendar.getInstance()
        fpCal.timeInMillis = startTimeStr.toLong()
        val calT = Calendar.getInstance()
        calT.timeInMillis = endTimeStr.toLong()

        val isSameDay = sdfTime.format(fpCal.time) == sdfTime.format(calT.time)

        return if (isSameDay) {
            sdfXTime.format(calT.time)
        } else {
            sdfXDate.format(calT.time)
        }
    }

    private fun formatLeftAxisLabel(value: Float, axis: AxisBase): String {
        return "${value.roundToInt()} L"
    }

    private fun updateLineData(data: ArrayList<FuelGraphData>) {
        val listData = ArrayList<Entry>()
        for (i in data.indices) {
            val value = data[i].fuel.toFloat()
            listData.add(Entry(i.toFloat(), value, data[i]))
        }

        val lineData: LineData?
        if (binding.fuelChart.getData() != null && (binding.fuelChart.getData() as LineData).e() > 0) {
            lineData = binding.fuelChart.getData() as LineData
            val lineDataSet = lineData.d(0) as LineDataSet
            lineDataSet.P0(listData)
            (binding.fuelChart.getData() as LineData).r()
            binding.fuelChart.w()
        } else {
            val lineDataSet = LineDataSet(listData, "")

            lineDataSet.K0(false)
            lineDataSet.j0(false)

            lineDataSet.T0(1f)
            lineDataSet.S0(10f, 10f, 0f)

            lineDataSet.R0(Color.parseColor("#E8AD0E"))
            lineDataSet.Z0(Color.parseColor("#4986F7"))
            lineDataSet.I0(Color.parseColor("#994986F7"))
            lineDataSet.X0(1f)
            lineDataSet.a1(3f)
            lineDataSet.b1(false)
            lineDataSet.v(9f)
            lineDataSet.U0(true)

            // draw gradient or solid color
            if (app.common.Utils.s() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                lineDataSet.W0(ContextCompat.getDrawable(requireContext(), R.drawable.bg_fuel_graph))
            } else {
                lineDataSet.V0(Color.BLACK)
            }

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(lineDataSet)
            lineData = LineData(dataSets)
            binding.fuelChart.setData(lineData)
        }
    }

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

    private fun setupViews() {
        val context = requireContext()
        calTo = Utils.getUserCalendar(context)
        calTo[Calendar.HOUR_OF_DAY] = 23
        calTo[Calendar.MINUTE] = 59
        calTo[Calendar.SECOND] = 0

        calFrom = Utils.getUserCalendar(context)
        calFrom[Calendar.HOUR_OF_DAY] = 0
        calFrom[Calendar.MINUTE] = 0
        calFrom[Calendar.SECOND] = 0

        sdf = Utils.getUserDateFormat2(context, "dd-MM-yyyy")
        val apiDateTimeFormat = Utils.getUserDateFormat2(context, "${helper.dateFormat} ${helper.timeFormat}")

        filterDialog = AlertDialog.Builder(requireContext(), R.style.AlerDialogTheme).create()
        dialogBinding = DialogBinding.inflate(layoutInflater)
        filterDialog.m(dialogBinding.root)

        dialogBinding.layoutSpinner.root.visibility = View.GONE

        dialogBinding.layoutSearch.root.visibility = View.VISIBLE

        objectAdapter = VehicleFilterAdapter(false)
        objectAdapter.addFilters(VehicleNameFormatter())
        objectAdapter.setOnItemSelected {
            setToolbarSubtitle(it.vehicleName)
            setToolbarTitle(Utils.formatDateRange(requireContext(), calFrom, calTo))
            vehicleId = it.vehicelId
            fetchFuelGraph("Open")

            filterDialog.dismiss()
        }

        if (isConnected) loadVehicles()
        else clearSession()

        sdfXDate = SimpleDateFormat("dd-MM-yy", Locale.ENGLISH)
        sdfXTime = SimpleDateFormat(helper.timeFormat, Locale.ENGLISH)

        binding.fuelChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
            }

            override fun onValueSelected(e: Entry, h: Highlight) {
                val data = e.data as FuelGraphData
                binding.tvFuel.text = data.fuel
                binding.tvFuelPercentage.text = "( " + data.fuelPercentage + " %)"
                binding.tvTime.text = data.time
                binding.voltageTooltip.tvFuelTooltipValue.text = data.voltage + " V"
                binding.speedTooltip.tvFuelTooltipValue.text = data.speed + " ${speedUnit}"
                binding.distanceTooltip.tvFuelTooltipValue.text = data.distance + " ${speedUnit.split("/")[0]}"

                if (data.ignitionAttach) {
                    binding.ignitionTooltip.root.visibility = View.VISIBLE
                    binding.ignitionTooltip.tvFuelTooltipValue.text =
                        if (data.ignition == 0) getString(R.string.off) else getString(
                            R.string.on
                        )
                } else binding.ignitionTooltip.root.visibility = View.GONE
            }
        })

        val markerView = FuelMarkerView(requireContext(), R.layout.custom_marker_view)
        markerView.setChartView(binding.fuelChart)
        binding.fuelChart.setMarker(markerView) // Set the marker to the chart

        binding.fuelChart.legend.g(false)
        binding.fuelChart.setNoDataText("")

        mDateTimePickerDialog = DateRangePicker(requireContext(), false).apply {
            o(false)
            q(false)
            p(false)
            r(false)

            setSelectedRange(calFrom, calTo)
            setListener(this@FuelGraphFragment, 31)
        }
    }

    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        mDateTimePickerDialog.onResetClick()

        this.calFrom.timeInMillis = calFrom.timeInMillis
        this.calTo.timeInMillis = calTo.timeInMillis

        setToolbarTitle(Utils.formatDateRange(requireContext(), this.calFrom, this.calTo))
        fetchFuelGraph("Filter")
    }

    override fun onCancelled() {
        mDateTimePickerDialog.onResetClick()
    }

    private fun loadVehicles() {
        Utils.hideKeyboard(requireContext(), dialogBinding.layoutSearch.edSearch)
        dialogBinding.layoutSearch.edSearch.setText("")
        dialogBinding.layoutSearch.edSearch.clearFocus()
        dialogBinding.layoutSearch.tvNoData.visibility = View.GONE
        objectAdapter.clearItems()
        vehicles.clear()
        dialogBinding.layoutSearch.progressBar.visibility = View.VISIBLE

        try {
            apiService.getVehicleList(
                method = "getVehicleList",
                userId = helper.userId,
                filterBy = "FuelCalibration",
                filterValue = "Open",
                accountId = "1453",
                type = "Overview",
                subAccountId = 0,
                token = helper.token
            ).enqueue(object : Callback<DashboardResponse> {
                override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                    dialogBinding.layoutSearch.progressBar.visibility = View.GONE
                    showToast(getString(R.string.oops_something_wrong_server))
                }

                override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                    try {
                        helper.setVehicleFilter("")
                        dialogBinding.layoutSearch.progressBar.visibility = View.INVISIBLE

                        val dashBoardResponse = response.body()
                        if (dashBoardResponse != null) {
                            if (dashBoardResponse.status == "SUCCESS") {
                                val parts = dashBoardResponse.data
                                if (parts != null) {
                                    if (parts.size > 0) {
                                        dialogBinding.layoutSearch.tvNoData.visibility = View.GONE

                                        for (result in parts) {
                                            val vehicleId =
                                                result["VEHICLEID"].asInt
                                            val vehicleNumber =
                                                result["VEHICLENO"].asString
                                            val speed_unit =
                                                result["SPEED_UNIT"].asString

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
                val userInput =
                    dialogBinding.layoutSearch.edSearch
                        .text.toString().lowercase(Locale.ENGLISH)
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

    private class FuelMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {
        override fun getOffset(): MPPointF {
            return MPPointF(-(width / 2).toFloat(), -height.toFloat() / 2)
        }
    }
}
