/*
 * Loads a machine report for a time range and vehicle, lists its items under sticky date headers
 * and filters them from a toolbar search field. loadMachineReport is public: callers pass two
 * Calendars and a vehicle number, the request runs on the io scheduler, and results arrive on the
 * main thread. onViewCreated must create the adapter before a report loads or headers are drawn,
 * since both dereference it with !!. The search listener filters the adapter and, when nothing
 * matches, writes a highlighted "no match" message into tvNoData. The `query` field holds the
 * latest search text for that message.
 */
package app.gartedor

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import app.adapter.MachineItemAdapter
import app.common.MapSettings
import app.ui.BaseBindingFragment
import app.ui.StickyHeaderDecoration
import app.ui.binding.MachineReportBinding
import com.taltator.flitrack.vts.models.MachineItems
import com.taltator.flyinggps.vts.R
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

class MachineSummaryFragment : BaseBindingFragment<MachineReportBinding>(MachineReportInflater) {

    private var adapter: MachineItemAdapter? = null
    /**
     * Assigned in onCreateOptionsMenu. The submit handler relies on it being set by then.
     */
    private var searchView: SearchView? = null
    /**
     * Latest typed or submitted search text. The no-match message reads it when the filter result
     * arrives.
     */
    private var query = ""

    // Shows the text with the given range in red bold.
    private fun highlightText(text: String, startIndex: Int, endIndex: Int) {
        val spannable = Spannable.Factory.getInstance().newSpannable(text)
        val color = ForegroundColorSpan(Color.RED)
        val boldItalic = StyleSpan(Typeface.BOLD)
        spannable.setSpan(color, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(boldItalic, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvNoData.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    // A header starts wherever the day of an item differs from the previous one.
    private fun setupDateHeaders() {
        // Headers are 50dp tall, taken from the dimen resource.
        val itemDecoration =
            StickyHeaderDecoration(resources.getDimensionPixelSize(R.dimen.dimen_50), true,
                object : StickyHeaderDecoration.HeaderCallback {
                    override fun isHeaderPosition(position: Int): Boolean {
                        // Position 0 always starts a header. Any other item starts one when its
                        // yyyyMMdd date string differs from its predecessor's, so items at 23:59
                        // and 00:01 of the next day are split. Each adapter item must be a
                        // MachineItems, or the cast throws.
                        return position == 0 || MapSettings.formatMillis(
                            "yyyyMMdd", (adapter!!.getItem(position) as MachineItems).dateMillies
                        ) != MapSettings.formatMillis(
                            "yyyyMMdd",
                            (adapter!!.getItem(position - 1) as MachineItems).dateMillies
                        )
                    }

                    override fun getHeaderTitle(position: Int): CharSequence? {
                        // The title pattern begins with a space, and that space is part of the
                        // shown header text.
                        return MapSettings.formatMillis(
                            " dd MMM yyyy", (adapter!!.getItem(position) as MachineItems).dateMillies
                        )
                    }

                })
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    fun loadMachineReport(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleNumber: String?,
    ) {
        if (isConnected()) {
            // Hidden again in onNext, onError and onComplete. An error does nothing beyond hiding
            // the progress.
            setProgressVisible(true)
            apiService.getMachineItems(
                "getVehicleReportSatcop",
                helper.getUserId(),
                calFrom.timeInMillis,
                calTo.timeInMillis,
                vehicleNumber,
                "9999",
                "Overview",
                0,
                helper.getSubAction()
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ApiResponse<ArrayList<MachineItems>>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: ApiResponse<ArrayList<MachineItems>>) {
                        setProgressVisible(false)
                        // Only a response clears the helper's sub-action. onError leaves it as it
                        // was.
                        helper.setSubAction("")
                        if (response.isSuccess) {
                            // A null data list returns here without changing tvNoData or the list.
                            val list = response.data ?: return
                            // An unsuccessful response and an empty list both show tvNoData.
                            if (list.size > 0) {
                                binding.tvNoData.visibility = View.INVISIBLE
                                adapter!!.submitList(list)
                            } else {
                                binding.tvNoData.visibility = View.VISIBLE
                            }
                        } else {
                            binding.tvNoData.visibility = View.VISIBLE
                        }
                    }

                    override fun onError(e: Throwable) {
                        setProgressVisible(false)
                    }

                    override fun onComplete() {
                        setProgressVisible(false)
                    }
                })
        } else {
            showNoInternet()
        }
    }

    private inner class SearchQueryListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // Stored in the fragment field so the filter callback's message uses the submitted
            // text.
            this@MachineSummaryFragment.query = query
            adapter!!.filter.filter(query) { count: Int ->
                if (count == 0 && query != "") {
                    val message = "${getString(R.string.no_match_found_for)} "
                    highlightText(
                        message + this@MachineSummaryFragment.query,
                        message.length,
                        this@MachineSummaryFragment.query.length + message.length
                    )
                    binding.tvNoData.visibility =
                        View.VISIBLE
                } else {
                    binding.tvNoData.visibility =
                        View.GONE
                }
            }
            // Takes focus off the search field after a submit.
            searchView!!.clearFocus()
            // Returning true tells SearchView the submit was handled here.
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            try {
                // Updated before filtering so the highlighted text in the result callback is the
                // newest query.
                query = newText
                adapter!!.filter.filter(newText) { count: Int ->
                    if (count == 0 && newText != "") {
                        val message = "${getString(R.string.no_match_found_for)} "
                        highlightText(
                            message + this@MachineSummaryFragment.query,
                            message.length,
                            this@MachineSummaryFragment.query.length + message.length
                        )
                        binding.tvNoData.visibility =
                            View.VISIBLE
                    } else {
                        binding.tvNoData.visibility =
                            View.GONE
                    }

                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            return true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
        val item = menu.findItem(R.id.menu_search)
        // The action view comes from menu_search. setHasOptionsMenu in onViewCreated is what makes
        // this method run.
        searchView = item.actionView as SearchView
        searchView?.queryHint = getString(R.string.enter_vehicle_number)
        searchView?.setOnQueryTextListener(
            SearchQueryListener()
        )
        val searchEditText =
            searchView?.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        // Sets the text and hint colors of SearchView's internal text field, looked up by its
        // framework id.
        searchEditText?.setTextColor(Color.BLACK)
        searchEditText?.setHintTextColor(Color.BLACK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarSubtitle(getString(R.string.MACHINE_SUMMARY))
        // Without this, onCreateOptionsMenu is never called and the search field never appears.
        setHasOptionsMenu(true)
        adapter = MachineItemAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Must come after the adapter is set, because the header callbacks read items from it.
        setupDateHeaders()
    }

    companion object {
        /**
         * Returns a new instance with no arguments.
         */
        fun createFragment(): MachineSummaryFragment {
            return MachineSummaryFragment()
        }
    }
}
