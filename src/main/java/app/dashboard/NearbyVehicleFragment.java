/*
 * Lets the user pick a vehicle from a search list, then finds the vehicles or points of interest
 * within a chosen radius of that vehicle and shows them on a map. A pick in the search field
 * records the vehicle and its position as the search center. Moving the radius bar or switching
 * the vehicle/POI radio buttons then runs refreshRoute, which calls the matching range query.
 * Results are copied into liveTrackData and dynamicAddData and drawn by updateMarkers, and the
 * radius is framed by drawRadiusCircles. Tapping a result requests a driving route from the
 * center, draws it as a polyline and adds a marker showing its distance and duration.
 */
package app.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.GsonBuilder;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.models.FindNearbyVehicleModel;
import com.taltator.flitrack.vts.models.LiveTrackingItem;
import com.taltator.flitrack.vts.models.PoiBean;
import com.taltator.flitrack.vts.models.WayPointItem;
import com.taltator.flyinggps.vts.R;

import app.adapter.NearbyVehicleAdapter;
import app.common.AppConfig;
import app.common.MapSettings;
import app.common.VehicleMarkerIcons;
import app.data.BaseObserver;
import app.map.BaseMapFragment;
import app.ui.binding.FindNearByBinding;

import cluster.VehicleClusterItem;

import api.ApiResponse;
import api.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.reflect.Field;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

/**
 * Listens to its own radius bar, search suggestions and search-type radio group. Every callback
 * runs on the main thread, and all network results are observed on the main thread, so the fields
 * below need no locking.
 */
public final class NearbyVehicleFragment extends BaseMapFragment<FindNearByBinding> implements SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Radius in kilometres, taken straight from the seek bar progress; updateRadiusText and
     * drawRadiusCircles multiply it by 1000 to get metres, and 0 makes refreshRoute clear the map.
     */
    private int radius;
    /**
     * Zero until a vehicle is picked in onItemClick; the radio and seek bar handlers check it
     * first, so center is only read after a pick has set it.
     */
    private int selectedVehicleId;
    private boolean hasSelection;
    private LatLng center;
    private SearchView.SearchAutoComplete searchTextArea;
    /**
     * liveTrackData holds the latest search result, and dynamicAddData is the copy updateMarkers
     * draws from.
     */
    private ArrayList<VehicleClusterItem> liveTrackData, dynamicAddData;
    private NearbyVehicleAdapter adapter;
    private VehicleMarkerIcons imageHelper;
    /**
     * Overlay handles for the route info markers, kept so clearMarkers can remove them from the
     * map.
     */
    private ArrayList<Object> markers;
    /**
     * Vehicle id, or parsed vehicle type for POIs, of the result whose route was last requested;
     * updateMarkers leaves matching items out of the cluster layer because addRouteMarker draws
     * them itself.
     */
    private int selectedVehicleFilter;
    private Retrofit directionsService;
    /**
     * Maps each routed result to its polyline handle, so the route can be toggled on tap and
     * removed before a new search.
     */
    private Hashtable<VehicleClusterItem, Object> pathMap;
    private LiveTrackingItem selectedItem;

    public NearbyVehicleFragment() {
        // Hands the binding inflater to the base class, which backs every getBinding call below.
        super(FindNearByBindingInflater.INSTANCE);
    }

    /**
     * Can run more than once (from initView and onCreateOptionsMenu); each run looks up the search
     * field again and reattaches the adapter and click listener.
     */
    private void setupSearchView() {


        try {
            int defaultCursorDrawable = R.drawable.search_cursor;

            // The SearchView's inner AutoComplete text field is what shows suggestions, so the
            // adapter and item listener go on it rather than on the SearchView.
            searchTextArea = getBinding().toolbar.searchView.findViewById(R.id.search_src_text);
            searchTextArea.setAdapter(adapter);
            searchTextArea.setHint(getString(R.string.search_target));
            searchTextArea.setHintTextColor(ResourcesCompat.getColor(
                    requireContext().getResources(), android.R.color.white, null));
            searchTextArea.setOnItemClickListener(this);

            // swap the cursor drawable of the search field through reflection
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            // The field is private in TextView, so access must be opened before the write; if the
            // field is absent, the empty catch below leaves the default cursor in place.
            field.setAccessible(true);
            field.set(searchTextArea, defaultCursorDrawable);
        } catch (Exception e) {

        }

    }


    /**
     * Removes every route info marker from the map and empties the list, so the next route starts
     * from an empty marker set.
     */
    private void clearMarkers() {
        for (Object marker : markers) {
            removeOverlay(marker);
        }
        markers.clear();

    }

    /**
     * Replaces the current results with POIs and redraws them. An empty list only clears the
     * cluster layer, so stale points are not left on screen.
     */
    private void showPoiResults(ArrayList<PoiBean> posList) {
        clearMarkers();
        liveTrackData.clear();
        liveTrackData.addAll(posList);

        if (liveTrackData.size() > 0) {
            this.dynamicAddData.clear();
            this.dynamicAddData.addAll(this.liveTrackData);
            updateMarkers();
        } else {
            clearClusters();
        }
    }


    /**
     * Same flow as showPoiResults, for vehicle results.
     */
    private void showVehicleResults(ArrayList<LiveTrackingItem> posList) {
        clearMarkers();

        liveTrackData.clear();
        liveTrackData.addAll(posList);


        if (liveTrackData.size() > 0) {
            dynamicAddData.clear();
            this.dynamicAddData.addAll(this.liveTrackData);
            updateMarkers();
        } else {
            clearClusters();
        }

    }


    /**
     * Not cancelable, so it can only be closed with the OK button; the message puts the vehicle
     * number after the no-data text.
     */
    private void showNoDataDialog(String vehicleNumber) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage(getString(R.string.no_data_available) + " " + vehicleNumber);
        dialogBuilder.setPositiveButton(getString(R.string.ok),
                (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    private void updateRadiusText() {
        // Radius 3 shows as "3000" followed by the metre label.
        getBinding().radiusText.setText((radius * 1000) + " " + getString(R.string.meter));
    }


    /**
     * Rebuilds the cluster layer from dynamicAddData. The selected route target is skipped, the
     * picked vehicle is added back in POI mode, and then the cluster layer is refreshed for
     * whichever map engine is active.
     */
    private void updateMarkers() {

        ArrayList<LatLng> positions = new ArrayList<>();


        try {
            clearClusters();


            for (VehicleClusterItem currentMarker : dynamicAddData) {
                // Default-type items are matched by vehicle id, other items by their numeric
                // vehicle type; an item whose key equals selectedVehicleFilter is left out. A type
                // that is not a number makes parseInt throw, which the catch at the end logs, and
                // later items are then not added.
                if (selectedVehicleFilter !=
                        (currentMarker.getType() == AppConfig.INSTANCE.getDefaultClusterItemType() ?
                                currentMarker.getVehicleId() :
                                Integer.parseInt(currentMarker.getVehicleType()))) {

                    addVehicleMarker(currentMarker);
                    positions.add(currentMarker.getPosition());
                }
            }
            // In POI mode the results hold no vehicles, so the picked vehicle is added separately
            // to keep the search center visible.
            if (getBinding().toolbar.searchTypeGroup.getCheckedRadioButtonId() == R.id.rb_poi) {

                if (selectedItem != null) {

                    addVehicleMarker(selectedItem);
                }
            }


            // A cluster manager means the Google map is in use. Past zoom 14.6 the renderer shows
            // every item on its own; otherwise nearby items are grouped.
            if (getClusterManager() != null) {
                if (getZoomLevel() > 14.6) {
                    if (getClusterRenderer() != null) {
                        getClusterRenderer().setClusteringEnabled(false);
                    }
                } else {
                    if (getClusterRenderer() != null) {
                        getClusterRenderer().setClusteringEnabled(true);
                    }
                }
                if (getClusterManager() != null) {
                    getClusterManager().cluster();
                }
            } else {
                // With no cluster manager the OSM view is used: its cluster overlay is added to
                // the view, refreshed and the view redrawn.
                if (getOsmMapView() != null) {
                    if (getOsmMapView().getOverlays() != null) {
                        getOsmMapView().getOverlays().add(getOsmClusterRender());
                    }
                }
                setClusteringEnabled(true);
                if (getOsmClusterRender() != null) {
                    getOsmClusterRender().refresh(getOsmMapView());
                }
                if (getOsmMapView() != null) {
                    getOsmMapView().invalidate();
                }
            }

            if (liveTrackData.size() == 0) {
                showAlert(getString(R.string.no_data_available));
            }

            // Runs after the engine-specific setup: fewer than 100 items, for example 40, turns
            // clustering off, while 100 or more turns it on.
            if (dynamicAddData.size() < 100) {
                setClusteringEnabled(false);
            } else {
                setClusteringEnabled(true);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears both the cluster layer and the other overlays (circles, polylines, markers) before a
     * new search.
     */
    private void resetMap() {
        clearClusters();
        clearAllOverlays();

    }

    /**
     * Draws the search radius and zooms the camera to a square around it. At the bar's maximum it
     * draws five circles of 100 to 500 m, coloured by the first five entries of circle_color;
     * otherwise it draws one red circle of radius × 1000 m.
     */
    private void drawRadiusCircles() {
        int rad = radius * 1000;
        int[] colors = getResources().getIntArray(R.array.circle_color);
        try {
            if (radius == getBinding().radiusSeekBar.getMax()) {
                for (int i = 1; i < 6; i++) {
                    drawCircle(center, i * 100d, (colors[i - 1]));
                }
            } else {
                drawCircle(center, (double) rad, (Color.RED));
            }
            // A point at √2·rad along a diagonal bearing is a square corner with half-side rad.
            // For radius 2, rad is 2000 and the offset is about 2828 m, so the corners lie 2000 m
            // south-west and 2000 m north-east of the center.
            LatLng southwest = SphericalUtil.computeOffset(center, Math.sqrt(2) * rad, 225);
            LatLng northeast = SphericalUtil.computeOffset(center, Math.sqrt(2) * rad, 45);
            ArrayList<LatLng> pointList = new ArrayList<>();
            pointList.add(southwest);
            pointList.add(northeast);
            // The zoom box always uses radius × 1000, also when the five fixed circles are drawn.
            zoomToBounds(200, pointList, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the keyboard, clears the map and queries POIs within radius of the current center.
     * Only a "SUCCESS" status with a non-null list is drawn; any other status shows the server
     * error.
     */
    private void searchPoi() {
        setProgressVisible(true);
        MapSettings.Companion.hideKeyboard(requireContext(), getBinding().toolbar.searchView);
        getBinding().toolbar.searchView.clearFocus();
        resetMap();

        ApiService api = getApiService();
        api.getPoiList("getPOIInRange", getHelper().getUserId(),
                center.latitude, center.longitude, radius)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ApiResponse<ArrayList<PoiBean>>>(this) {
            @Override
            public void onSuccess(ApiResponse<ArrayList<PoiBean>> response) {
                if ("SUCCESS".equals(response.getStatus())) {
                    if (response.getData() != null) {

                        showPoiResults(response.getData());

                        // Circles are drawn after the results because resetMap has already cleared
                        // the earlier ones.
                        drawRadiusCircles();
                    }

                } else {
                    showServerError();
                }
            }

        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setupSearchView();
    }

    @Override
    protected int getMapContainerId() {
        return R.id.mapContainer;
    }

    @Override
    protected int getPreviewMapContainerId() {
        // -1 is returned in place of a container id for the preview map.
        return -1;
    }

    /**
     * Queries live vehicles within radius of the selected vehicle; the server gets the vehicle id
     * rather than coordinates.
     */
    private void searchVehicles() {
        setProgressVisible(true);
        MapSettings.Companion.hideKeyboard(requireContext(), getBinding().toolbar.searchView);
        getBinding().toolbar.searchView.clearFocus();
        resetMap();

        ApiService api = getApiService();
        api.getLiveTrackingRange("getFindNearByData",
                getHelper().getUserId(), selectedVehicleId, radius)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ApiResponse<ArrayList<LiveTrackingItem>>>(this) {
            @Override
            public void onSuccess(ApiResponse<ArrayList<LiveTrackingItem>> response) {
                if (response.getData() != null) {
                    if (response.getData().size() > 0) {
                        showVehicleResults(response.getData());

                        // Copies the heading of the matching vehicle from the fresh data onto
                        // selectedItem, so its marker in POI mode points the right way.
                        if (selectedItem != null) {
                            for (LiveTrackingItem item : response.getData()) {
                                if (item.getVehicleId() == selectedItem.getVehicleId()) {
                                    selectedItem.setAngle(item.getAngle());
                                }
                            }
                        }
                        drawRadiusCircles();
                    } else {
                        showToast(getString(R.string.nodata_available));
                    }
                }
            }
        });
    }

    /**
     * Built on first use and then reused. It has its own base URL, 60-second connect and read
     * timeouts, an in-memory cookie jar and lenient Gson parsing, separate from the main API
     * client.
     */
    private Retrofit getDirectionsService() {
        if (directionsService == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            CookieManager cookieManager = new CookieManager();
            httpClient.connectTimeout(60, TimeUnit.SECONDS);
            httpClient.readTimeout(60, TimeUnit.SECONDS);
            httpClient.cookieJar(new JavaNetCookieJar(cookieManager));
            directionsService = new Retrofit.Builder()
                    .baseUrl(getHelper().getDirectionsBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return directionsService;
    }

    /**
     * Radius 0 only clears the map. Otherwise, if online with a vehicle picked, it removes every
     * drawn route, empties pathMap, and runs the search for the checked radio button. The errors
     * are ranked: no internet is reported before no selection.
     */
    private void refreshRoute() {
        if (radius == 0) {
            // clear map
            resetMap();
        } else {
            // -1 means no error, so a toast is shown only when one of the branches set a message
            // id.
            int errorRes = -1;
            if (isConnected()) {
                if (hasSelection) {
                    if (pathMap.size() > 0) {
                        Enumeration<VehicleClusterItem> keys = pathMap.keys();
                        while (keys.hasMoreElements()) {
                            VehicleClusterItem marker = keys.nextElement();
                            removePolyline(pathMap.get(marker));
                        }
                        pathMap.clear();
                    }
                    if (getBinding().toolbar.searchTypeGroup.getCheckedRadioButtonId() == R.id.rb_vehicle) {
                        searchVehicles();
                    } else if (getBinding().toolbar.searchTypeGroup.getCheckedRadioButtonId() == R.id.rb_poi) {
                        searchPoi();
                    }
                } else {
                    errorRes = R.string.select_vehicle_first;
                }
            } else {
                errorRes = R.string.no_internet;
            }
            if (errorRes != -1) {
                showToast(getString(errorRes));
            }
        }
    }


    /**
     * Requests a driving route from startPosition to the item's position as "lat,lng" strings, for
     * example "12.5,77.6". A non-empty routes list is drawn by addRouteMarker; otherwise the
     * response's error message is toasted.
     */
    private void fetchRoute(final VehicleClusterItem model, LatLng startPosition) {

        setProgressVisible(true);
        String strStart = startPosition.latitude + "," + startPosition.longitude;
        String strEnd = model.getPosition().latitude + "," + model.getPosition().longitude;
        getDirectionsService().create(ApiService.class).getRoute(strStart, strEnd, "true", "driving", "true", getString(R.string.google_maps_key))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WayPointItem>() {
            @Override
            public void onNext(WayPointItem response) {
                setProgressVisible(false);

                if (response.getRoutes() != null && response.getRoutes().size() > 0) {

                    addRouteMarker(response, model);
                } else {
                    showToast(response.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both outcomes hide the progress indicator, because this plain Observer does not
                // go through BaseObserver.
                setProgressVisible(false);
                showToast(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }


        });
    }

    /**
     * Loads the vehicle list that fills the search suggestions. When offline it shows the
     * no-internet notice and sends no request.
     */
    private void loadDashboard() {
        if (isConnected()) {
            try {
                ApiService client = getApiService();
                client.getFindNearbyVehicles("getDashboardData", getHelper().getUserId(), "TOTAL",
                        false, "Open", getHelper().getDashboardScreenId(), "Overview", 0, getHelper().getSubAction())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ApiResponse<ArrayList<FindNearbyVehicleModel>>>(this) {
                    @Override
                    public void onSuccess(ApiResponse<ArrayList<FindNearbyVehicleModel>> response) {

                        Integer size = null;
                        if (response != null && response.getData() != null) {
                            size = response.getData().size();
                        }
                        // a missing list shows that no data is available
                        if (size == null || size > 0) {
                            if (response.getData() != null) {

                                adapter.setVehicleList(response.getData());


                            } else {
                                showToast(getString(R.string.nodata_available));
                            }
                        }
                    }
                });

            } catch (
                    Exception e) {
                e.printStackTrace();
            }


        } else {
            showNoInternet();

        }
    }

    /**
     * The adapter must exist before setupSearchView attaches it, and the collections before any
     * listener or map callback can touch them. The starting radius is whatever progress the seek
     * bar holds.
     */
    private void initView() {
        setToolbarSubtitle(getString(R.string.near_by_vehicle));

        setupMap(true, false);
        imageHelper = new VehicleMarkerIcons(requireContext());
        MainActivity.Companion.getInstance().setHomeUpEnabled(true);
        liveTrackData = new ArrayList<>();
        pathMap = new Hashtable<>();
        adapter = new NearbyVehicleAdapter(requireContext());
        radius = getBinding().radiusSeekBar.getProgress();
        liveTrackData = new ArrayList<>();
        dynamicAddData = new ArrayList<>();
        markers = new ArrayList<>();
        getBinding().toolbar.searchTypeGroup.setOnCheckedChangeListener(this);
        getBinding().radiusSeekBar.setOnSeekBarChangeListener(this);
        updateRadiusText();
        loadDashboard();
        setupSearchView();

        // The navigation button only hides the keyboard here.
        getBinding().toolbar.toolbar.setNavigationOnClickListener(view -> {
            MapSettings.Companion.hideKeyboard(NearbyVehicleFragment.this.requireContext(), NearbyVehicleFragment.this.getBinding().toolbar.searchView);
        });


    }


    /**
     * Sets the map tap handler once the map is ready. The callback is a Kotlin function, so every
     * path returns Unit. If a vehicle was already picked, it is redrawn at once.
     */
    @Override
    public void onMapInitialized() {
        setVehicleIdsCallback(item -> {
            VehicleClusterItem model = (VehicleClusterItem) item;
            // A result that already has a route toggles that route object's visibility depending
            // on whether its info window is showing, instead of fetching the route again.
            if (pathMap.containsKey(model)) {
                Object newMarker = pathMap.get(model);
                setMarkerVisible(newMarker, !isInfoWindowShown(newMarker));
            } else if (model.getType() == AppConfig.INSTANCE.getDefaultClusterItemType()) {
                // Tapping the picked vehicle itself, or tapping with no usable center or radius,
                // does nothing.
                if (selectedVehicleId == model.getVehicleId()) {
                    return Unit.INSTANCE;
                }
                if (center.latitude == 0 || radius <= 0) {
                    return Unit.INSTANCE;
                } else {
                    // The old route marker is removed and the filter is set before fetching, so
                    // the next updateMarkers leaves this item out of the cluster layer and lets
                    // addRouteMarker draw it.
                    clearMarkers();
                    selectedVehicleFilter = model.getVehicleId();
                    fetchRoute(model, NearbyVehicleFragment.this.center);
                }
            } else {
                clearMarkers();
                selectedVehicleFilter = Integer.parseInt(model.getVehicleType());
                fetchRoute(model, NearbyVehicleFragment.this.center);
            }
            return Unit.INSTANCE;
        });

        if (selectedItem != null) {
            updateMarkers();
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (selectedVehicleId != 0 && center.latitude != 0 && radius > 0) {
            refreshRoute();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        MapSettings.Companion.hideKeyboard(requireContext(), getBinding().toolbar.searchView);
        hasSelection = true;
        FindNearbyVehicleModel model = adapter.getItem(position);
        this.selectedVehicleId = model.getVehicleId();
        this.center = model.getPosition();
        selectedItem = new LiveTrackingItem();
        selectedItem.setVehicleId(model.getVehicleId());
        selectedItem.setVehicleNumber(model.getVehicleNumber());
        selectedItem.setVehiclestatus(model.getVehiclestatus());
        selectedItem.setVehicletype(model.getVehicletype());
        selectedItem.setLat(model.getPosition().latitude);
        selectedItem.setLon(model.getPosition().longitude);
        searchTextArea.setText(model.getVehicleNumber());
        if (center.latitude != 0) {
            if (isConnected()) {
                refreshRoute();
            } else {
                showNoInternet();
                getBinding().toolbar.searchView.setQuery(null, false);
            }
        } else {
            getBinding().toolbar.searchView.setQuery(null, false);
            showNoDataDialog(model.getVehicleNumber());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (isConnected()) {
            radius = i;
            updateRadiusText();
        } else {
            getBinding().radiusSeekBar.setProgress(this.radius);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isConnected()) {
            if (selectedVehicleId != 0 && center.latitude != 0 && radius > 0) {
                refreshRoute();
            }
        } else {
            showToast(getString(R.string.no_internet));
        }
    }


    /**
     * Draws the route polyline ending at the target and adds an info marker with the route's
     * distance and duration. It then redraws the clusters so the target is not also shown there.
     * Only the first route and its first leg are used.
     */
    public void addRouteMarker(WayPointItem response, VehicleClusterItem model) {


        try {


            double centerX = 0.5, centerY = 0.5, v1, v2;

            // The heading in degrees is turned into radians by multiplying by π here and dividing
            // by 180 below. This gives a point on a circle of radius 0.5 around (0.5, 0.5):
            // heading 0 gives (0.5, 0), heading 90 gives (0, 0.5). The values are passed as the
            // two float arguments of the marker call.
            double angle1 = -model.getAngle() * Math.PI, angle2 = model.getAngle() * Math.PI;
            //calculate rotation point
            v1 = centerX + 0.5 * Math.sin(angle1 / 180);
            v2 = centerY - 0.5 * Math.cos(angle2 / 180);
            String distance = response.getRoutes().get(0).getLegs().get(0).getDistance().getText();
            String duration = response.getRoutes().get(0).getLegs().get(0).getDuration().getText();
            List<LatLng> list = PolyUtil.decode(response.getRoutes().get(0).getOverviewPolyline().getPoints());
            // Appending the target's own position makes the line end exactly at the marker rather
            // than at the nearest road point.
            list.add(model.getPosition());
            ArrayList<LatLng> routePoints = new ArrayList<>(list);
            Object line = drawPolyline(Color.parseColor("#05b1fb"), 10, routePoints);
            pathMap.put(model, line);
            String vehicleDetils = distance + "-" + duration + getString(R.string.away_from_target);
            Object newMarker;
            // Default-type items get a drawn vehicle icon with status, number and heading; other
            // items get the POI icon chosen by their id.
            if (AppConfig.INSTANCE.getDefaultClusterItemType() == model.getType()) {
                newMarker = addBitmapInfoMarker("",
                        model.getVehicleNumber(),
                        vehicleDetils,
                        model.getPosition(),
                        imageHelper.createVehicleMarker(model.getVehicleType(),
                                model.getVehicleStatus(),
                                model.getVehicleNumber(),
                                model.getAngle()),
                        (float) v1, (float) v2, model.getAngle());
            } else {
                newMarker = addInfoMarker("",
                        model.getVehicleNumber(),
                        vehicleDetils,
                        model.getPosition(),
                        imageHelper.getPoiIconRes(String.valueOf(model.getVehicleId())),
                        (float) v1, (float) v2, model.getAngle());
            }
            markers.add(newMarker);
            updateMarkers();
        } catch (Exception je) {
            Log.e("Json exception", je.getMessage(), je);

        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        initView();
    }
}
