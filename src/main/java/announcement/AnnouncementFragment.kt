/*
 * Shows a list of announcements and opens a bottom sheet with a tapped item's HTML detail and
 * optional image. onViewCreated builds the adapter, loading dialog and bottom sheet, subscribes to
 * the view model's LiveData, and then starts a load. Each result reaches handleAnnouncementState,
 * which closes the loading dialog and either fills the list, shows the empty view or shows a
 * toast. Taps and loads check connectivity first. A search menu filters the adapter and toggles
 * the empty view by match count.
 */
package announcement

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import app.adapter.AnnouncementAdapter
import app.data.ApiResult
import app.ui.BaseBindingFragment
import app.ui.LoadingDialog
import app.ui.binding.AnnouncementBottomSheetBinding
import app.ui.binding.AnnouncementFragmentBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltator.flyinggps.vts.R

class AnnouncementFragment : BaseBindingFragment<AnnouncementFragmentBinding>(AnnouncementFragmentBinding::inflate) {

    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this fragment's view and
     * keeps its last posted result.
     */
    private lateinit var viewModel: AnnouncementViewModel
    private lateinit var adapter: AnnouncementAdapter
    private lateinit var dialogBinding: AnnouncementBottomSheetBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var loadingDialog: LoadingDialog? = null

    private fun setupAdapter() {
        adapter.setItemClickListener { _, item ->
            if (isConnected()) {
                item?.let { showBottomSheet(it) }
            } else {
                showNoInternet()
            }
        }
    }

    /**
     * Clears old rows before fetching; the loading dialog stays up until handleAnnouncementState
     * receives a result.
     */
    private fun loadAnnouncements() {
        if (isConnected()) {
            loadingDialog?.show()
            adapter.clearItems()
            viewModel.fetchAnnouncementData()
        } else {
            showNoInternet()
        }
    }

    private fun showBottomSheet(item: AnnouncementItem) {
        // A peek height larger than the content makes the sheet open showing all of it rather than
        // a partial peek.
        bottomSheetDialog.behavior.peekHeight = Int.MAX_VALUE
        bottomSheetDialog.show()

        bottomSheetDialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Dropping the peek height to 0 once a drag starts lets a downward release
                    // collapse the sheet, and the collapse then dismisses the dialog, so one swipe
                    // closes it.
                    BottomSheetBehavior.STATE_DRAGGING -> bottomSheetDialog.behavior.peekHeight = 0
                    BottomSheetBehavior.STATE_COLLAPSED -> bottomSheetDialog.dismiss()
                }
            }
        })

        // The two-argument form with FROM_HTML_MODE_COMPACT exists only from API 24; older devices
        // use the single-argument overload.
        dialogBinding.descriptionText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(item.detail, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(item.detail)
        }

        // An empty path hides the image; otherwise the path is appended to helper.baseUrl, and a
        // failed load shows ic_error_image.
        if (item.imageUrl == "") {
            dialogBinding.bottomSheetImage.visibility = View.GONE
        } else {
            dialogBinding.bottomSheetImage.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(helper.baseUrl.plus(item.imageUrl))
                .error(R.drawable.ic_error_image)
                .into(dialogBinding.bottomSheetImage)
        }

        dialogBinding.closeButton.setOnClickListener { bottomSheetDialog.dismiss() }
    }

    /**
     * Dismisses the loading dialog on every outcome. An empty success shows no_data and leaves the
     * list as loadAnnouncements cleared it; a failure only toasts the exception message.
     */
    private fun handleAnnouncementState(state: ApiResult<ArrayList<AnnouncementItem>>) {
        loadingDialog?.dismiss()
        when (state) {
            is ApiResult.Success -> if (state.data.size > 0) {
                binding.emptyView.visibility = View.GONE
                adapter.submitList(state.data)
            } else {
                binding.emptyView.text = getString(R.string.no_data)
                binding.emptyView.visibility = View.VISIBLE
            }

            is ApiResult.Failure -> showToast(state.exception.message)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
        val searchView = menu.findItem(R.id.menu_search).actionView as SearchView
        searchView.queryHint = getString(R.string.search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                try {
                    val filter = adapter.getFilter()
                    // The callback gets the number of filtered results, and zero shows the empty
                    // view.
                    filter.filter(query) { count: Int ->
                        binding.emptyView.visibility = if (count == 0) View.VISIBLE else View.GONE
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only a cleared query re-runs the filter at once, so emptying the box updates the
                // list without a submit; other typing waits for submit.
                if (newText.isNullOrEmpty()) onQueryTextSubmit(newText)
                return true
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setToolbarSubtitle(getString(R.string.announcement))

        viewModel = ViewModelProvider(requireActivity())[AnnouncementViewModel::class.java]
        loadingDialog = LoadingDialog(requireContext(), R.style.CustomDialogTheme)
        adapter = AnnouncementAdapter()
        binding.recyclerView.adapter = adapter

        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        dialogBinding = AnnouncementBottomSheetBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(dialogBinding.root)
        // The peek height is set here and again before each show.
        bottomSheetDialog.behavior.peekHeight = Int.MAX_VALUE

        setupAdapter()

        // Bound to the view lifecycle, so the observer is removed with the view; a value already
        // held by the activity-scoped view model is delivered on re-creation before the new fetch.
        viewModel.announcements.observe(viewLifecycleOwner) { state ->
            handleAnnouncementState(state)
        }
        loadAnnouncements()
    }
}
