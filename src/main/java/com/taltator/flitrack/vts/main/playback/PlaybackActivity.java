/*
 * Replays a vehicle's recorded route on a map for a chosen time range. Once the map is ready it
 * fetches playback settings, and only a successful settings result triggers loadPlaybackData. That
 * response is flattened into allPaths and tripPaths, grouped into dated trip headers and passed to
 * applyTripPlayback, which rebuilds the marker detail lists, draws the speed-colored route and the
 * stop, alert, idle, inactive and data-point markers, and places the vehicle marker at the first
 * point. A CountDownTimer or the seek bar then moves the vehicle along tripPaths through the
 * shared playIndex and previousLatLng. Dialog and picker callbacks refilter or redraw from those
 * same lists.
 */
package com.taltator.flitrack.vts.main.playback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.taltator.flitrack.vts.models.GeofenceDataBean;
import com.taltator.flitrack.vts.models.MapTypeBean;
import com.taltator.flitrack.vts.models.PlayBackMarkerDetail;
import com.taltator.flitrack.vts.models.PlaybackSettingItem;
import com.taltator.flitrack.vts.models.TripWisePlaybackItem;
import com.taltator.flyinggps.vts.R;

import app.adapter.MapTypeAdapter2;
import app.adapter.TripPlaybackAdapter;

import app.data.ApiResult;
import app.data.BaseObserver;

import app.ui.binding.ActivityPlaybackBinding;
import app.ui.binding.DateTimeBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.util.DateUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.common.AppConfig;
import app.common.MapSettings;
import app.common.DateFormatter;
import app.common.VehicleMarkerIcons;

import app.ui.DateHeaderDecoration;
import app.ui.DateRangePicker;
import app.ui.PlaybackSettingsDialog;

import app.map.BaseMapFragment2;

import viewmodel.PlaybackSettingsViewModel;

import toan.android.floatingactionmenu.FloatingActionsMenu;

import api.ApiResponse;

/**
 * Acts as its own listener for clicks, the settings dialog, sticky trip headers, the seek bar,
 * trip selection and the date range picker, so every callback reads and writes the fields below
 * directly.
 */
public final class PlaybackActivity extends BaseMapFragment2<ActivityPlaybackBinding>
        implements View.OnClickListener, PlaybackSettingsDialog.SettingsListener, DateHeaderDecoration.SectionCallback,
        SeekBar.OnSeekBarChangeListener, TripPlaybackAdapter.TripClickListener, DateRangePicker.DateRangeListener {

    /**
     * Set to the current screen in onCreate through Companion.setInstance; nothing in this class
     * clears it.
     */
    public static PlaybackActivity instance;

    public static final Companion Companion = new Companion();
    private String vehicleType = "";
    private VehicleMarkerIcons imageHelper;
    /**
     * Rotation passed to updateMarkerIcon: 0 for fixed-icon vehicle types, otherwise the point's
     * recorded angle or, when that is 0, the bearing from previousLatLng.
     */
    private float angle;
    /**
     * Anchor value used when the vehicle marker is first added; applyTripPlayback sets 0 for
     * fixed-icon types and 0.5 otherwise.
     */
    private float anchor;
    /**
     * Positions of every point in tripPaths, rebuilt in applyTripPlayback and used for
     * zoomToBounds; it is created in onCreate, not in the constructor.
     */
    private ArrayList<LatLng> alLatLng;
    /**
     * The moving vehicle marker; created lazily on the first seek, tick or trip apply, and
     * afterwards only moved and given a new icon.
     */
    private Object playbackMarker;
    /**
     * Index into playbackIntervals, 1 to 6 from the speed buttons; the default 4 gives a 150 ms
     * tick.
     */
    private int speedFactor;
    /**
     * Next path index to draw; onTick renders tripPaths[playIndex] and then increments it, and
     * reaching tripPaths.size() ends playback and wraps to 0.
     */
    private int playIndex;
    private CountDownTimer playTimer;
    private boolean isPlaying;
    /**
     * Last drawn point, shared by route drawing (to cut colored runs) and playback (to compute a
     * bearing); null means the next point starts fresh.
     */
    private LatLng previousLatLng;
    private LatLng selectedLatLng;
    private String status;
    /**
     * Position of the start flag, recorded in refreshFlagMarkers and used by resetPlaybackToStart
     * to park the vehicle marker.
     */
    private LatLng startPosition;
    /**
     * Behavior of the bottom sheet listing trips; its peek height is the date panel plus the trip
     * summary panel.
     */
    private BottomSheetBehavior<?> tripSheetBehavior;
    /**
     * Behavior of the marker tooltip sheet; a peek of 0 keeps it hidden until a marker is tapped.
     */
    private BottomSheetBehavior<?> detailSheetBehavior;
    /**
     * True while the whole range is replayed from the playback button; onBackPressed uses it with
     * tripDetailShown to decide whether to leave playback.
     */
    private boolean routePlaybackMode;
    private boolean tripDetailShown;
    /**
     * True while the marker tooltip sheet is open; it is the first thing map taps close and the
     * second thing onBackPressed checks.
     */
    private boolean markerDetailShown;
    /**
     * Route coloring mode: true colors points at or above speedLimit, false colors points at or
     * below it; set from speed_type, where any non-zero value means true.
     */
    private boolean speedAbove;
    /**
     * When false, drawRoute draws a single polyline in the default color and ignores speedLimit.
     */
    private boolean applySpeed;
    /**
     * 0 until settings arrive, so in the default 'at or above' mode every point counts as over the
     * limit.
     */
    private int speedLimit;
    /**
     * Speed from the server settings, restored in onSettingsConfirmed when the dialog's speed text
     * is empty.
     */
    private int defaultSpeed;
    /**
     * Color of the route run being built; appendRoutePoint flushes the run as a polyline whenever
     * a point needs a different value.
     */
    private int routeColor;
    /**
     * Minimum halt in minutes for a numbered stop to be drawn or listed, compared with
     * durationToMinutes of each stop's halt.
     */
    private int stoppageLimit;
    /**
     * Minimum idle duration in minutes for an idle marker; 0 until onIdleValueConfirmed sets it.
     */
    private int idleThreshold;
    /**
     * Number of stop markers actually drawn by addStopMarker since the last refreshFlagMarkers.
     */
    private int visibleStopCount;

    private PlaybackSettingsViewModel mPlaybackViewModel;
    private PlaybackSettingItem mPlaybackSettingItem;

    private DateRangePicker mDateTimePickerDialog;
    private Calendar fromCalendar;
    private final Calendar toCalendar;

    /**
     * Every point of every trip in the loaded range, kept so leaving a single-trip view can
     * re-apply the whole range.
     */
    private ArrayList<TripWisePlaybackItem.Trip.Path> allPaths;
    /**
     * Points currently being replayed, either the whole range or one selected trip; seek bar
     * progress is an index into this list.
     */
    private ArrayList<TripWisePlaybackItem.Trip.Path> tripPaths;
    /**
     * Marker details after filtering, in time order with the start flag first and the end flag
     * last; each kept item's index is set to its position.
     */
    private ArrayList<PlayBackMarkerDetail<?>> markerDetails;
    /**
     * Data-point details, kept apart from markerDetails and drawn only in single-trip mode.
     */
    private ArrayList<PlayBackMarkerDetail<?>> dataPointMarkerDetails;
    /**
     * Unfiltered master copy built in applyTripPlayback; filterMarkerDetails rebuilds
     * markerDetails from it on every toggle.
     */
    private ArrayList<PlayBackMarkerDetail<?>> allMarkerDetails;

    /**
     * Map marker handles per category, used to toggle visibility or remove them; stopMarkers also
     * holds the start and end flags.
     */
    private ArrayList<Object> stopMarkers;
    private ArrayList<Object> alertMarkers;
    private ArrayList<Object> idleMarkers;
    private ArrayList<Object> inactiveMarkers;
    private ArrayList<Object> dataPointMarkers;
    /**
     * Polylines and bridging segments that together form the drawn route.
     */
    private ArrayList<Object> routeOverlays;
    /**
     * Points of the route run being accumulated before it is flushed as one polyline.
     */
    private final ArrayList<LatLng> routeLatLngs;

    // Tick interval in milliseconds for each playback speed step
    private final Integer[] playbackIntervals;

    /**
     * Last successful replay response; buildMarkerDetails sorts and trims its lists in place, so
     * those changes persist across re-applies.
     */
    private TripWisePlaybackItem tripWisePlaybackItem;
    private TripPlaybackAdapter tripWisePlaybackAdapter;
    private PlaybackSettingsDialog filterDialog;
    private int speedIcon;
    private String speedUnit;
    private String distanceUnit;
    private boolean showStoppage;
    private boolean showAlert;
    private boolean showRoute;
    private boolean showDataPoints;
    private boolean showIdle;
    private boolean showInactive;
    private int vehicleId;
    private boolean isRealtime;
    /**
     * Running HH:mm total that sumDuration builds up while buildTripHeaders sums one date's trips.
     */
    private String totalDurationText;

    private MapTypeAdapter2 mapSelectionAdapter;
    /**
     * Running numbers assigned while collecting details; reset at the start of buildMarkerDetails
     * and continued across trips, so numbering covers the whole range.
     */
    private int stopCounter;
    private int inactiveCounter;
    private int alertCounter;
    private int dataPointCounter;
    private int idleCounter;

    /**
     * Defaults before settings arrive: route, stop, alert and data-point markers on, speed
     * coloring on in 'at or above' mode, speed factor 4 with its icon, and the calendars from
     * DateFormatter's default range.
     */
    public PlaybackActivity() {
        super(ActivityPlaybackBinding::inflate);
        new ArrayList<>();
        allPaths = new ArrayList<>();
        tripPaths = new ArrayList<>();
        markerDetails = new ArrayList<>();
        dataPointMarkerDetails = new ArrayList<>();
        allMarkerDetails = new ArrayList<>();
        stopMarkers = new ArrayList<>();
        alertMarkers = new ArrayList<>();
        idleMarkers = new ArrayList<>();
        inactiveMarkers = new ArrayList<>();
        dataPointMarkers = new ArrayList<>();
        routeOverlays = new ArrayList<>();
        routeLatLngs = new ArrayList<>();
        speedAbove = true;
        applySpeed = true;
        routeColor = -16776961;
        // Indexed by speedFactor; the speed buttons never select index 0, so ticks run from 800 ms
        // at 1x down to 30 ms at 6x.
        playbackIntervals = new Integer[]{1000, 800, 600, 250, 150, 50, 30};
        speedFactor = 4;
        speedUnit = "km/h";
        distanceUnit = "km";
        showStoppage = true;
        showAlert = true;
        showRoute = true;
        showDataPoints = true;
        speedIcon = R.drawable.four_x_speed;
        totalDurationText = "";
        DateFormatter.Companion formatter = DateFormatter.Companion;
        fromCalendar = formatter.getFromCalendar();
        toCalendar = formatter.getToCalendar();
    }

    /**
     * Getter and setter around the static instance field.
     */
    public static final class Companion {
        private Companion() {
        }

        public final PlaybackActivity getInstance() {
            return PlaybackActivity.instance;
        }

        public final void setInstance(PlaybackActivity activity) {
            PlaybackActivity.instance = activity;
        }
    }

    /**
     * Draws one alert with a label bitmap of its alert number and keeps the handle both on the
     * alert and in alertMarkers, so it can later be hidden or removed. Exceptions are printed and
     * swallowed, so one bad alert does not stop the loop in showAlertMarkers.
     */
    private final void addAlertMarker(PlayBackMarkerDetail<?> playBackMarkerDetail) {
        TripWisePlaybackItem.Trip.Alert alertDetail = playBackMarkerDetail.getAlertDetail();
        try {
            LatLng position = alertDetail.position();
            Object marker = addDetailMarker(playBackMarkerDetail, position,
                    imageHelper.createLabelMarker(alertDetail.getAlertNo(), 0), 0.5f, 0.5f, 0.0f);
            alertDetail.setMarker(marker);
            alertMarkers.add(marker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for a path point shown as a data-point marker; the handle goes on the path item
     * and into dataPointMarkers.
     */
    private final void addDataPointMarker(PlayBackMarkerDetail<?> playBackMarkerDetail) {
        TripWisePlaybackItem.Trip.Path dataPointItem = playBackMarkerDetail.getDataPointItem();
        try {
            LatLng position = dataPointItem.position();
            Object marker = addDetailMarker(playBackMarkerDetail, position, imageHelper.createDataPointMarker(), 0.5f, 0.5f,
                    0.0f);
            dataPointItem.setMarker(marker);
            dataPointMarkers.add(marker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a start or end flag labelled with its flag name, passing 0.0 and 1.0 where the other
     * detail markers pass 0.5 and 0.5. Flags go into stopMarkers, so refreshFlagMarkers and
     * clearMarkers remove them together with the stops.
     */
    private final void addFlagMarker(PlayBackMarkerDetail<?> playBackMarkerDetail) {
        try {
            LatLng position = playBackMarkerDetail.getFlagItem().position();
            Object marker = addDetailMarker(playBackMarkerDetail, position,
                    imageHelper.createFlagMarker(playBackMarkerDetail.getFlagName()), 0.0f, 1.0f, 0.0f);
            playBackMarkerDetail.getFlagItem().setMarker(marker);
            stopMarkers.add(marker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws an idle marker labelled with its idle number; showIdleMarkers sets that number just
     * before calling this.
     */
    private final void addIdleMarker(PlayBackMarkerDetail<?> playBackMarkerDetail) {
        TripWisePlaybackItem.Trip.Idle idleItem = playBackMarkerDetail.getIdleItem();
        try {
            LatLng position = idleItem.position();
            Object marker = addDetailMarker(playBackMarkerDetail, position, imageHelper.createIdleMarker(idleItem.getIdleNo()),
                    0.5f, 0.5f, 0.0f);
            idleItem.setMarker(marker);
            idleMarkers.add(marker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws an inactive-period marker labelled with its number and records the handle in
     * inactiveMarkers.
     */
    private final void addInactiveMarker(PlayBackMarkerDetail<?> playBackMarkerDetail) {
        TripWisePlaybackItem.Inactive inactiveItem = playBackMarkerDetail.getInactiveItem();
        try {
            LatLng position = inactiveItem.position();
            Object marker = addDetailMarker(playBackMarkerDetail, position,
                    imageHelper.createInactiveMarker(inactiveItem.getInactiveNo()), 0.5f, 0.5f, 0.0f);
            inactiveItem.setMarker(marker);
            inactiveMarkers.add(marker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the route only when z is true and there are points. In speed mode the first point sets
     * the starting color: -65536 if speedAbove and its speed is at least speedLimit, -16711936 if
     * not speedAbove and it is at most the limit, otherwise -16776961. Each point then goes
     * through appendRoutePoint, which cuts a new run on every color change. A speed that is not an
     * integer throws, is logged, and leaves the route partly drawn.
     */
    private final void drawRoute(boolean z) {
        try {
            if (tripPaths.size() > 0 && z) {
                if (applySpeed) {
                    int size = tripPaths.size();
                    int i = 0;
                    while (i < size) {
                        int i2 = i + 1;
                        TripWisePlaybackItem.Trip.Path path = tripPaths.get(i);
                        LatLng latLng = new LatLng(path.getLat(), path.getLon());
                        if (i == 0) {
                            routeColor = -16776961;
                            if (speedAbove) {
                                if (Integer.parseInt(path.getSpeed()) >= speedLimit) {
                                    routeColor = -65536;
                                }
                            } else if (Integer.parseInt(path.getSpeed()) <= speedLimit) {
                                routeColor = -16711936;
                            }
                        }
                        // Example with speedLimit 60, speedAbove true and speeds 40, 70, 70, 30:
                        // P0 opens a -16776961 run; P1 flushes [P0] plus a P0-P1 segment in that
                        // color and opens a -65536 run; P2 extends it; P3 flushes [P1, P2] plus a
                        // P2-P3 segment in -65536 and opens [P3], which the last-point branch
                        // below draws in -16776961.
                        appendRoutePoint(path);
                        previousLatLng = latLng;
                        // On the last point the open run is drawn and previousLatLng is cleared,
                        // so playback does not take a bearing from the route's end.
                        if (tripPaths.size() - 1 == i) {
                            previousLatLng = null;
                            Object drawPolyline = drawPolyline(routeColor, 6, routeLatLngs);
                            routeOverlays.add(drawPolyline);
                            routeOverlays.add(drawPolyline);
                            routeLatLngs.clear();
                        }
                        i = i2;
                    }
                } else {
                    // Without speed coloring the whole point list becomes one polyline in
                    // -16776961.
                    ArrayList<LatLng> arrayList = new ArrayList<>();
                    for (TripWisePlaybackItem.Trip.Path path : tripPaths) {
                        arrayList.add(path.position());
                    }
                    Object drawPolyline2 = drawPolyline(-16776961, 6, arrayList);
                    routeOverlays.add(drawPolyline2);
                    routeOverlays.add(drawPolyline2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", "error", e);
        }
    }

    /**
     * Draws a numbered stop only when its halt in minutes is at least stoppageLimit; with a limit
     * of 10, a 5-minute halt is skipped and a 12-minute halt is drawn and counted in
     * visibleStopCount. The halt is converted before the try block.
     */
    private final void addStopMarker(PlayBackMarkerDetail<?> playBackMarkerDetail) {
        TripWisePlaybackItem.Stoppage stopItem = playBackMarkerDetail.getStopItem();
        int halt = MapSettings.Companion.durationToMinutes(stopItem.getHalt());
        String stopNo = stopItem.getStopNo();
        try {
            if (halt >= stoppageLimit) {
                LatLng position = stopItem.position();
                Object marker = addDetailMarker(playBackMarkerDetail, position, imageHelper.createFlagMarker(stopNo), 0.5f,
                        0.5f, 0.0f);
                stopMarkers.add(marker);
                stopItem.setMarker(marker);
                visibleStopCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every route polyline and segment and empties the list, which makes the next
     * showRouteOverlays(true) redraw instead of only toggling visibility.
     */
    private final void removeRouteOverlays() {
        if (routeOverlays.size() > 0) {
            for (Object overlay : routeOverlays) {
                removePolyline(overlay);
            }
            routeOverlays.clear();
        }
    }

    /**
     * Rewinds playback: index 0, no previous point, the vehicle marker back at the start flag with
     * the first point's icon and angle, play stopped, the camera fitted to all points, and the
     * speed back to 4 in the menu icon. The marker move is skipped until both the start flag and
     * the marker exist.
     */
    private final void resetPlaybackToStart() {
        playIndex = 0;
        previousLatLng = null;
        if (startPosition != null && playbackMarker != null && tripPaths.size() > 0) {
            tripPaths.get(0).position();
            tripPaths.get(0).getStatus();
            updateMarkerIcon(playbackMarker, startPosition,
                    imageHelper.getVehicleIconRes(vehicleType, tripPaths.get(0).getStatus()),
                    (float) tripPaths.get(0).getAngle());
        }
        isPlaying = false;
        getBinding().playbackController.btnPlaybackPlay.setImageResource(R.drawable.ic_playback_play);
        cancelPlaybackTimer();
        try {
            zoomToBounds(150, alLatLng, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        speedFactor = 4;
        speedIcon = R.drawable.four_x_speed;
        getBinding().playbackController.fabMain.collapse();
        getBinding().playbackController.fabMain.setIcon(ContextCompat.getDrawable(this, speedIcon));
    }

    /**
     * Posts twice so both panels are laid out before their heights are read; the sum becomes the
     * trip sheet's peek height and the map's bottom padding, so the collapsed sheet does not cover
     * the map.
     */
    private final void adjustSheetHeight() {
        getBinding().bottomSheetPanel.getRoot().post(() -> getBinding().bottomSheetPanel.playbackDatePanel.post(() -> {
            int height = getBinding().bottomSheetPanel.playbackDatePanel.getHeight()
                    + getBinding().bottomSheetPanel.tripDetailPanel.getHeight();
            BottomSheetBehavior<?> bottomSheetBehavior = tripSheetBehavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setPeekHeight(height);
            }
            BottomSheetBehavior<?> bottomSheetBehavior2 = tripSheetBehavior;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.getPeekHeight();
                setMapPadding(0, getBinding().getRoot().getHeight(), 0, height);
            }
        }));
    }

    /**
     * Fills the tooltip sheet for a tapped marker and moves the camera to it. Only stops show the
     * full stop panel; flags show location, time and their flag bitmap; alert, idle and inactive
     * markers hide the stop panel and only move the camera. Does nothing while markerDetails is
     * empty.
     */
    private final void showMarkerDetail(PlayBackMarkerDetail<?> playBackMarkerDetail) {
        if (markerDetails.size() > 0) {
            try {
                String type = playBackMarkerDetail.getType();
                LatLng latLng = null;
                if (Objects.equals(type, "typeStop")) {
                    TripWisePlaybackItem.Stoppage stopItem = playBackMarkerDetail.getStopItem();
                    latLng = stopItem.position();
                    getBinding().playbackTooltip.stopDetailPanel.setVisibility(View.VISIBLE);
                    bindStopDetail(stopItem.getLocation(), stopItem.getHalt(), String.valueOf(stopItem.getAvgSpeed()),
                            String.valueOf(stopItem.getAlerts()), stopItem.getArrivalDate(), stopItem.getArrivalTime(),
                            stopItem.getDepartureDate(), stopItem.getDepartureTime(),
                            stopItem.getDistance().getFromLastStop(), stopItem.getDistance().getTotal(),
                            stopItem.getDuration().getFromLastStop(), stopItem.getDuration().getTotal(),
                            stopItem.getStopNo());
                } else if (Objects.equals(type, "typeFlag")) {
                    TripWisePlaybackItem.Trip.Path flagItem = playBackMarkerDetail.getFlagItem();
                    latLng = flagItem.position();
                    getBinding().playbackTooltip.stopDetailPanel.setVisibility(View.GONE);
                    getBinding().playbackTooltip.tvLocation.setText(flagItem.getLocation());
                    getBinding().playbackTooltip.tvTime.setText(flagItem.getTime());
                    AppCompatImageView appCompatImageView = getBinding().playbackTooltip.ivMarkerIcon;
                    appCompatImageView.setImageBitmap(imageHelper.createFlagMarker(playBackMarkerDetail.getFlagName()));
                } else if (Objects.equals(type, "typeAlert")) {
                    latLng = playBackMarkerDetail.getAlertDetail().position();
                    getBinding().playbackTooltip.stopDetailPanel.setVisibility(View.GONE);
                } else if (Objects.equals(type, "typeIdle")) {
                    latLng = playBackMarkerDetail.getIdleItem().position();
                    getBinding().playbackTooltip.stopDetailPanel.setVisibility(View.GONE);
                } else if (Objects.equals(type, "typeInactive")) {
                    latLng = playBackMarkerDetail.getInactiveItem().position();
                    getBinding().playbackTooltip.stopDetailPanel.setVisibility(View.GONE);
                }
                // After layout, the detail sheet peeks at the stop panel's measured height.
                getBinding().playbackTooltip.stopDetailPanel.post(() -> {
                    BottomSheetBehavior<?> bottomSheetBehavior = detailSheetBehavior;
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setPeekHeight(getBinding().playbackTooltip.stopDetailPanel.getHeight());
                    }
                });
                // Beyond zoom 15.6 the camera animates and keeps the user's zoom; otherwise it
                // jumps to 15.6. An unrecognised type leaves latLng null, requireNonNull throws,
                // and the catch leaves the camera where it was.
                if (getZoomLevel() > 15.6d) {
                    Objects.requireNonNull(latLng);
                    animateToLocation(latLng);
                } else {
                    Objects.requireNonNull(latLng);
                    moveCamera(latLng, 15.6d);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads stored geofences as JSON; the TypeToken keeps the list's element type, which erasure
     * would otherwise lose. A null or empty stored string makes Gson return null, the loop in
     * drawGeofences then fails inside its own try, and only the clear takes effect.
     */
    private final void loadGeofences() {
        Type type = new TypeToken<ArrayList<GeofenceDataBean>>() {
        }.getType();
        ArrayList<GeofenceDataBean> arrayList = new Gson().fromJson(getPrefs().getGeofenceData(), type);
        clearGeofences();
        drawGeofences(arrayList);
    }

    /**
     * Fills the map type picker from the stored provider JSON and applies the current type. With
     * no stored type (0), the first type's id is saved and index 0 selected; otherwise the index
     * of the type whose id matches is selected, or 0 if none does. Example: ids 3, 7, 9 with 7
     * stored select index 1. Nothing happens when the JSON has no types.
     */
    private final void loadMapTypes() {
        MapTypeBean bean = new Gson().fromJson(getPrefs().getMapProvider(), MapTypeBean.class);
        if (bean != null && bean.getTypes().size() > 0) {
            ArrayList<MapTypeBean.TypesEntity> arrayList = new ArrayList<>();
            int mapType = getPrefs().getMapTypePosition();
            int i2 = 0;
            if (mapType == 0) {
                getPrefs().setMapTypePosition(((MapTypeBean.TypesEntity) bean.getTypes().get(0)).getTypeId());
                arrayList.addAll(bean.getTypes());
            } else {
                int size = bean.getTypes().size();
                int i3 = 0;
                while (i2 < size) {
                    int i4 = i2 + 1;
                    if (((MapTypeBean.TypesEntity) bean.getTypes().get(i2)).getTypeId() == getPrefs().getMapTypePosition()) {
                        getPrefs().setMapTypePosition(((MapTypeBean.TypesEntity) bean.getTypes().get(i2)).getTypeId());
                        i3 = i2;
                    }
                    arrayList.add((MapTypeBean.TypesEntity) bean.getTypes().get(i2));
                    i2 = i4;
                }
                i2 = i3;
            }
            mapSelectionAdapter.setSelectedPosition(i2);
            mapSelectionAdapter.submitList(arrayList);
            applyMapType();
        }
    }

    /**
     * Shows tripPaths[i] without animation: seek bar, info labels, vehicle marker and camera. Does
     * nothing when there are no points or when i equals tripPaths.size().
     */
    private final void seekToIndex(int i) {
        if (tripPaths.size() > 0 && i != tripPaths.size()) {
            double km = tripPaths.get(0).getKm();
            TripWisePlaybackItem.Trip.Path path = tripPaths.get(i);
            playIndex = i;
            SeekBar seekBar = getBinding().playbackController.seekBarPlayback;
            // The listener is detached while progress is set, so this programmatic change does not
            // call onProgressChanged and re-enter this method.
            seekBar.setOnSeekBarChangeListener(null);
            getBinding().playbackController.seekBarPlayback.setProgress(playIndex);
            getBinding().playbackController.seekBarPlayback.setOnSeekBarChangeListener(this);
            LatLng latLng = new LatLng(path.getLat(), path.getLon());
            MapSettings.Companion appUtils = MapSettings.Companion;
            // Fixed-icon types are never rotated. Others use the recorded angle, and a recorded 0
            // is replaced by the bearing from the previous shown point; previousLatLng is compared
            // by reference with a freshly made LatLng, so any non-null previous point qualifies.
            if (appUtils.isFixedIconVehicle(vehicleType)) {
                angle = 0.0f;
            } else {
                anchor = 0.5f;
                angle = (float) path.getAngle();
                if (angle == 0.0d) {
                    LatLng previous = previousLatLng;
                    if (previous != null && previous != latLng) {
                        Log.e("new Angle", "" + appUtils.getBearing(previousLatLng, latLng));
                        angle = appUtils.getBearing(previousLatLng, latLng);
                    }
                }
            }
            // The distance label is relative to the first point's km, so it reads 0 at the start
            // of the list.
            bindPathInfo(path, km);
            previousLatLng = latLng;
            // As in drawRoute, the end of the list clears previousLatLng so the next pass starts
            // without a bearing.
            if (tripPaths.size() - 1 == playIndex) {
                previousLatLng = null;
            }
            if (playbackMarker == null) {
                tripPaths.get(0).position();
                tripPaths.get(0).getStatus();
                LatLng position = path.position();
                int icon = imageHelper.getVehicleIconRes(vehicleType, path.getStatus());
                float f = anchor;
                playbackMarker = addMarker(position, icon, f, f, 0.0f);
            } else {
                tripPaths.get(0).position();
                tripPaths.get(0).getStatus();
                updateMarkerIcon(playbackMarker, path.position(),
                        imageHelper.getVehicleIconRes(vehicleType, path.getStatus()), angle);
            }
            // Index 0 is not centered, which leaves the whole-route view from zoomToBounds in
            // place after a rewind.
            if (playIndex != 0) {
                centerOn(latLng);
            }
        }
    }

    /**
     * Puts the screen into its empty state after a load without points: seek bar disabled, trip
     * list emptied, every summary value zeroed, and the sheet resized to the new content.
     */
    private final void resetPlaybackState() {
        getBinding().playbackController.seekBarPlayback.setEnabled(false);
        getBinding().playbackController.seekBarPlayback.setProgress(playIndex);
        tripWisePlaybackAdapter.clearTrips();
        getBinding().bottomSheetPanel.totalTripValue.setText("0");
        getBinding().bottomSheetPanel.totalDistanceValue.setText("0");
        getBinding().bottomSheetPanel.totalDurationValue.setText("00:00");
        getBinding().bottomSheetPanel.totalAlertValue.setText("0");
        adjustSheetHeight();
    }

    /**
     * Makes the given points the active playback. z true is single-trip mode from onTripSelected,
     * with data points drawn and stops and inactive periods left out; false is the whole range.
     * Everything from the previous playback is cleared first because the show methods create
     * markers only when their lists are empty. Any failure, such as an empty point list reaching
     * get(0), hides progress and shows a message.
     */
    private final void applyTripPlayback(TripWisePlaybackItem tripWisePlaybackItem2, TripWisePlaybackItem.Trip trip,
            ArrayList<TripWisePlaybackItem.Trip.Path> arrayList, boolean z) {
        try {
            getBinding().playbackController.seekBarPlayback.setEnabled(true);
            playIndex = 0;
            getBinding().playbackController.seekBarPlayback.setOnSeekBarChangeListener(null);
            getBinding().playbackController.seekBarPlayback.setProgress(playIndex);
            getBinding().playbackController.seekBarPlayback.setOnSeekBarChangeListener(this);
            routeLatLngs.clear();
            clearMarkers();
            previousLatLng = null;
            alLatLng.clear();
            markerDetails.clear();
            dataPointMarkerDetails.clear();
            allMarkerDetails.clear();
            tripPaths.clear();
            // Copied into tripPaths rather than aliased, so later clears of tripPaths leave
            // allPaths and the trip's own list intact.
            tripPaths.addAll(arrayList);
            for (TripWisePlaybackItem.Trip.Path path : tripPaths) {
                alLatLng.add(path.position());
            }
            // Collects stops, inactive periods, alerts and idles into markerDetails and data
            // points into dataPointMarkerDetails; the sort that follows puts them in time order,
            // so tooltip order follows the timeline.
            buildMarkerDetails(tripWisePlaybackItem2, trip, z);
            CollectionsKt.sortWith(markerDetails, (first, second) -> Long.compare(first.getDate(), second.getDate()));
            AppConfig appConfig = AppConfig.INSTANCE;
            // The flags are added after sorting so they stay first and last; they reuse the first
            // and last points of tripPaths.
            markerDetails.add(0, new PlayBackMarkerDetail(tripPaths.get(0).getMillis(), "typeFlag", 1,
                    tripPaths.get(0), appConfig.getStartFlag()));
            markerDetails.add(new PlayBackMarkerDetail(tripPaths.get(tripPaths.size() - 1).getMillis(), "typeFlag",
                    markerDetails.size(), tripPaths.get(tripPaths.size() - 1), appConfig.getEndFlag()));
            // allMarkerDetails keeps the full set; markerDetails is replaced a few lines below by
            // the filtered view.
            allMarkerDetails.addAll(markerDetails);
            // Markers are created from the unfiltered list; filterMarkerDetails afterwards changes
            // only which details are listed and how they are numbered.
            showRouteOverlays(showRoute);
            showAlertMarkers(showAlert);
            showIdleMarkers(showIdle);
            showInactiveMarkers(showInactive);
            if (z) {
                showDataPointMarkers(showDataPoints);
            }
            // Draws stop and flag markers and records startPosition while markerDetails still
            // holds every detail.
            refreshFlagMarkers();
            filterMarkerDetails(showAlert, showIdle, showInactive, showDataPoints, stoppageLimit);
            zoomToBounds(150, alLatLng, true);
            if (tripPaths.size() > 0) {
                TripWisePlaybackItem.Trip.Path path3 = tripPaths.get(0);
                double km = tripPaths.get(0).getKm();
                MapSettings.Companion appUtils = MapSettings.Companion;
                // Fixed-icon types get anchor 0 and no rotation; others get anchor 0.5 and the
                // first point's recorded angle.
                anchor = appUtils.isFixedIconVehicle(vehicleType) ? 0.0f : 0.5f;
                angle = !appUtils.isFixedIconVehicle(vehicleType) ? (float) path3.getAngle() : 0.0f;
                String fallback = "";
                if (playbackMarker == null) {
                    path3.position();
                    path3.getStatus();
                    LatLng position = path3.position();
                    String type = vehicleType;
                    int icon = imageHelper.getVehicleIconRes(type != null ? type : fallback, path3.getStatus());
                    float f = anchor;
                    playbackMarker = addMarker(position, icon, f, f, 0.0f);
                } else {
                    path3.position();
                    path3.getStatus();
                    LatLng position = path3.position();
                    String type = vehicleType;
                    updateMarkerIcon(playbackMarker, position,
                            imageHelper.getVehicleIconRes(type != null ? type : fallback, path3.getStatus()), angle);
                }
                bindPathInfo(path3, km);
            }
            // Seek bar positions map one to one onto tripPaths indexes, so the maximum is the last
            // index.
            getBinding().playbackController.seekBarPlayback.setMax(tripPaths.size() - 1);
        } catch (Exception e) {
            setProgressVisible(false);
            showMessage("error set play back" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Writes the selected range into the bottom sheet's start and end fields in the user's date
     * and time formats, then mirrors it into the playback controller.
     */
    private final void updateDateLabels() {
        TextView textView = getBinding().bottomSheetPanel.startDateSelection.tvDate;
        DateFormatter.Companion formatter = DateFormatter.Companion;
        textView.setText(formatter.format(getPrefs().getDateFormat(), fromCalendar.getTime()));
        getBinding().bottomSheetPanel.startDateSelection.tvTime
                .setText(formatter.format(getPrefs().getTimeFormat(), fromCalendar.getTime()));
        getBinding().bottomSheetPanel.endDateSelection.tvDate
                .setText(formatter.format(getPrefs().getDateFormat(), toCalendar.getTime()));
        getBinding().bottomSheetPanel.endDateSelection.tvTime
                .setText(formatter.format(getPrefs().getTimeFormat(), toCalendar.getTime()));
        bindDateLabels(fromCalendar, toCalendar);
    }

    /**
     * Parameters in order: location, halt, average speed, alert count, arrival date and time,
     * departure date and time, distance from last stop, total distance, duration from last stop,
     * total duration and stop number. Speed gets speedUnit appended and both distances get
     * distanceUnit; the icon is a flag bitmap labelled with the stop number.
     */
    private final void bindStopDetail(String str, String str2, String str3, String str4, String str5, String str6,
            String str7, String str8, String str9, String str10, String str11, String str12, String str13) {
        getBinding().playbackTooltip.tvLocation.setText(str);
        getBinding().playbackTooltip.tvHalt.setText(str2);
        getBinding().playbackTooltip.tvAvgSpeed.setText(str3 + " " + speedUnit);
        getBinding().playbackTooltip.tvAlerts.setText(str4);
        getBinding().playbackTooltip.tvArrivalDate.setText(str5);
        getBinding().playbackTooltip.tvArrivalTime.setText(str6);
        getBinding().playbackTooltip.tvDepartureDate.setText(str7);
        getBinding().playbackTooltip.tvDepartureTime.setText(str8);
        AppCompatImageView appCompatImageView = getBinding().playbackTooltip.ivMarkerIcon;
        appCompatImageView.setImageBitmap(imageHelper.createFlagMarker(str13));
        getBinding().playbackTooltip.tvDistanceFromLastStop.setText(str9 + " " + distanceUnit);
        getBinding().playbackTooltip.tvTotalDistance.setText(str10 + " " + distanceUnit);
        getBinding().playbackTooltip.tvDurationFromLastStop.setText(str11);
        getBinding().playbackTooltip.tvTotalDuration.setText(str12);
    }

    /**
     * Used with the whole selected range and, from onTripSelected, with one trip's start and end
     * times.
     */
    private final void bindDateLabels(Calendar calendar, Calendar calendar2) {
        DateTimeBinding fromBinding = getBinding().playbackController.fromDateTime;
        TextView textView = fromBinding.tvDate;
        DateFormatter.Companion formatter = DateFormatter.Companion;
        textView.setText(formatter.format(getPrefs().getDateFormat(), calendar.getTime()));
        fromBinding.tvTime.setText(formatter.format(getPrefs().getTimeFormat(), calendar.getTime()));
        DateTimeBinding toBinding = getBinding().playbackController.toDateTime;
        toBinding.tvDate.setText(formatter.format(getPrefs().getDateFormat(), calendar2.getTime()));
        toBinding.tvTime.setText(formatter.format(getPrefs().getTimeFormat(), calendar2.getTime()));
    }

    /**
     * Shows time, speed and distance since the baseline d2. The distance unit is the part of
     * speedUnit before the first '/', so 'km/h' gives 'km', and a unit without '/' is used whole.
     * Example: km 12.5 with baseline 10.25 shows '2.25 km'. String.format uses the default locale,
     * so the decimal separator can be a comma.
     */
    private final void bindPathInfo(TripWisePlaybackItem.Trip.Path path, double d2) {
        getBinding().playbackController.tvTime.setText(path.getTime());
        getBinding().playbackController.tvSpeed.setText(path.getSpeed() + " " + speedUnit);
        TextView textView = getBinding().playbackController.tvDistance;
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(path.getKm() - d2)}, 1));
        textView.setText(format + " " + (String) StringsKt.split(speedUnit, new String[]{"/"}, false, 0).get(0));
    }

    /**
     * Creates alert markers once and afterwards only toggles them: if markers exist their
     * visibility follows z; otherwise they are built from markerDetails, but only when z is true.
     * Hiding never removes markers, so only clearMarkers forces a rebuild.
     */
    private final void showAlertMarkers(boolean z) {
        try {
            if (alertMarkers.size() > 0) {
                for (Object marker : alertMarkers) {
                    setMarkerVisible(marker, z);
                }
            } else if (markerDetails.size() > 0 && z) {
                setProgressVisible(true);
                int size = markerDetails.size();
                for (int i = 0; i < size; i++) {
                    PlayBackMarkerDetail<?> playBackMarkerDetail = markerDetails.get(i);
                    if (StringsKt.equals(playBackMarkerDetail.getType(), "typeAlert", true)) {
                        addAlertMarker(playBackMarkerDetail);
                    }
                }
                setProgressVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("error alert" + e.getMessage());
        }
    }

    /**
     * Same create-once pattern for data points, reading dataPointMarkerDetails instead of
     * markerDetails.
     */
    private final void showDataPointMarkers(boolean z) {
        try {
            if (dataPointMarkers.size() > 0) {
                for (Object marker : dataPointMarkers) {
                    setMarkerVisible(marker, z);
                }
            } else if (dataPointMarkerDetails.size() > 0 && z) {
                setProgressVisible(true);
                int size = dataPointMarkerDetails.size();
                for (int i = 0; i < size; i++) {
                    PlayBackMarkerDetail<?> playBackMarkerDetail = dataPointMarkerDetails.get(i);
                    if (StringsKt.equals(playBackMarkerDetail.getType(), "typeDataPoint", true)) {
                        addDataPointMarker(playBackMarkerDetail);
                    }
                }
                setProgressVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("error data point " + e.getMessage());
        }
    }

    /**
     * Unlike alerts and inactive periods, idle markers are always removed and rebuilt, because the
     * threshold can change. Only idles lasting at least idleThreshold minutes are drawn,
     * renumbered from 1 in list order. Example: durations of 3, 12 and 20 minutes with threshold
     * 10 draw two markers labelled 1 and 2.
     */
    private final void showIdleMarkers(boolean z) {
        try {
            if (idleMarkers.size() > 0) {
                for (Object marker : idleMarkers) {
                    removeOverlay(marker);
                }
                idleMarkers.clear();
            }
            if (markerDetails.size() > 0 && z) {
                setProgressVisible(true);
                int size = markerDetails.size();
                int idleNo = 1;
                for (int i = 0; i < size; i++) {
                    PlayBackMarkerDetail<?> playBackMarkerDetail = markerDetails.get(i);
                    if (StringsKt.equals(playBackMarkerDetail.getType(), "typeIdle", true)
                            && MapSettings.Companion.durationToMinutes(playBackMarkerDetail.getIdleItem().getDuration())
                            >= idleThreshold) {
                        playBackMarkerDetail.getIdleItem().setIdleNo(String.valueOf(idleNo));
                        addIdleMarker(playBackMarkerDetail);
                        idleNo++;
                    }
                }
                setProgressVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("error idle" + e.getMessage());
        }
    }

    /**
     * Removes every marker category and the route; with all lists empty, the next show calls build
     * fresh markers instead of toggling old ones.
     */
    private final void clearMarkers() {
        if (stopMarkers.size() > 0) {
            for (Object marker : stopMarkers) {
                removeOverlay(marker);
            }
            stopMarkers.clear();
        }
        if (alertMarkers.size() > 0) {
            for (Object marker : alertMarkers) {
                removeOverlay(marker);
            }
            alertMarkers.clear();
        }
        if (idleMarkers.size() > 0) {
            for (Object marker : idleMarkers) {
                removeOverlay(marker);
            }
            idleMarkers.clear();
        }
        if (inactiveMarkers.size() > 0) {
            for (Object marker : inactiveMarkers) {
                removeOverlay(marker);
            }
            inactiveMarkers.clear();
        }
        if (dataPointMarkers.size() > 0) {
            for (Object marker : dataPointMarkers) {
                removeOverlay(marker);
            }
            dataPointMarkers.clear();
        }
        removeRouteOverlays();
    }

    /**
     * Create-once pattern for inactive periods, as in showAlertMarkers.
     */
    private final void showInactiveMarkers(boolean z) {
        try {
            if (inactiveMarkers.size() > 0) {
                for (Object marker : inactiveMarkers) {
                    setMarkerVisible(marker, z);
                }
            } else if (markerDetails.size() > 0 && z) {
                setProgressVisible(true);
                int size = markerDetails.size();
                for (int i = 0; i < size; i++) {
                    PlayBackMarkerDetail<?> playBackMarkerDetail = markerDetails.get(i);
                    if (StringsKt.equals(playBackMarkerDetail.getType(), "typeInactive", true)) {
                        addInactiveMarker(playBackMarkerDetail);
                    }
                }
                setProgressVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("error inactive " + e.getMessage());
        }
    }

    /**
     * Adds str to totalDurationText as clock times. Both are parsed as HH:mm in UTC, so each
     * Date's millis equal that time of day after midnight, and the sum is formatted back. Example:
     * '01:30' plus '02:45' gives '04:15'. Totals wrap at 24 hours, so '20:00' plus '05:00' gives
     * '01:00'; text not in HH:mm form throws ParseException.
     */
    private final String sumDuration(String str) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (Objects.equals(totalDurationText, "")) {
            totalDurationText = "00:00";
        }
        Date parse = simpleDateFormat.parse(totalDurationText);
        Date parse2 = simpleDateFormat.parse(str);
        long sum = parse.getTime() + parse2.getTime();
        return simpleDateFormat.format(new Date(sum));
    }

    /**
     * Toggles the existing route if there is one, otherwise draws it; drawRoute does nothing when
     * z is false.
     */
    private final void showRouteOverlays(boolean z) {
        try {
            if (routeOverlays.size() > 0) {
                for (Object overlay : routeOverlays) {
                    setPolylineVisible(overlay, z);
                }
            } else {
                drawRoute(z);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("error route" + e.getMessage());
        }
    }

    /**
     * Computes per-date totals for the sticky headers. Trips must already be sorted by start time,
     * which onSuccess does, because only neighbouring trips with the same start date are grouped.
     * Example: start dates A, A, B with distances 5, 3 and 2 give A: 2 trips and 8.0, B: 1 trip
     * and 2.0.
     */
    private final void buildTripHeaders() throws ParseException {
        ArrayList<TripWisePlaybackItem.HeaderValues> arrayList = new ArrayList<>();
        if (tripWisePlaybackItem.getTrips().size() > 0) {
            int size = tripWisePlaybackItem.getTrips().size();
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            float f2 = 0.0f;
            totalDurationText = "";
            while (i < size) {
                int i4 = i + 1;
                if (i == 0 || Objects.equals(tripWisePlaybackItem.getTrips().get(i).getStartDate(),
                        tripWisePlaybackItem.getTrips().get(i - 1).getStartDate())) {
                    i3++;
                    f2 += (float) tripWisePlaybackItem.getTrips().get(i).getTotalDistance();
                    i2 += tripWisePlaybackItem.getTrips().get(i).getAlerts().size();
                    totalDurationText = sumDuration(tripWisePlaybackItem.getTrips().get(i).getTotalDuration());
                } else {
                    arrayList.add(new TripWisePlaybackItem.HeaderValues(
                            tripWisePlaybackItem.getTrips().get(i - 1).getStartDate(), i3, f2, i2, totalDurationText));
                    f2 = (float) tripWisePlaybackItem.getTrips().get(i).getTotalDistance();
                    i2 = tripWisePlaybackItem.getTrips().get(i).getAlerts().size();
                    totalDurationText = "";
                    totalDurationText = sumDuration(tripWisePlaybackItem.getTrips().get(i).getTotalDuration());
                    i3 = 1;
                }
                i = i4;
            }
            // The final group is never closed inside the loop, so it is added here.
            arrayList.add(new TripWisePlaybackItem.HeaderValues(
                    tripWisePlaybackItem.getTrips().get(tripWisePlaybackItem.getTrips().size() - 1).getStartDate(), i3,
                    f2, i2, totalDurationText));
            // Every trip with a header's date receives that date's totals, which getSectionItems
            // reads.
            for (TripWisePlaybackItem.HeaderValues headerValues : arrayList) {
                for (TripWisePlaybackItem.Trip trip : tripWisePlaybackItem.getTrips()) {
                    if (Objects.equals(trip.getStartDate(), headerValues.getTripDate())) {
                        trip.setTripCount(headerValues.getTripCount());
                        trip.setDistanceCount(headerValues.getDistanceCount());
                        trip.setAlertsCount(headerValues.getAlertsCount());
                        trip.setTimeCount(headerValues.getTimeCount());
                    }
                }
            }
        }
    }

    /**
     * Starts a timer that advances the vehicle one point per tick, beginning at playIndex so a
     * paused or sought playback resumes where it stopped. The interval comes from
     * playbackIntervals[speedFactor]; factor 4 gives 150 ms, so 200 points take about 30 s. With
     * no points it resets the controls and shows a message instead.
     */
    private final void startPlayback() {
        if (tripPaths.size() > 0) {
            double km = tripPaths.get(0).getKm();
            if (playIndex == 0) {
                previousLatLng = null;
            }
            try {
                // The countdown length is the current epoch time in milliseconds, so in practice
                // the timer never finishes on its own; playback ends only in onTick or through
                // cancel.
                long millisInFuture = System.currentTimeMillis();
                long interval = playbackIntervals[speedFactor].intValue();
                playTimer = new CountDownTimer(millisInFuture, interval) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick draws tripPaths[playIndex] the same way seekToIndex does, then
                        // advances playIndex and centers the camera.
                        if (playIndex != tripPaths.size()) {
                            TripWisePlaybackItem.Trip.Path path = tripPaths.get(playIndex);
                            SeekBar seekBar = getBinding().playbackController.seekBarPlayback;
                            seekBar.setOnSeekBarChangeListener(null);
                            getBinding().playbackController.seekBarPlayback.setProgress(playIndex);
                            getBinding().playbackController.seekBarPlayback
                                    .setOnSeekBarChangeListener(PlaybackActivity.this);
                            LatLng latLng = new LatLng(path.getLat(), path.getLon());
                            MapSettings.Companion appUtils = MapSettings.Companion;
                            boolean fixedIcon = appUtils.isFixedIconVehicle(vehicleType);
                            String str = "";
                            if (fixedIcon) {
                                angle = 0.0f;
                            } else {
                                anchor = 0.5f;
                                angle = (float) path.getAngle();
                                if (angle == 0.0d && previousLatLng != null && previousLatLng != latLng) {
                                    Log.e("new Angle", "" + appUtils.getBearing(previousLatLng, latLng));
                                    angle = appUtils.getBearing(previousLatLng, latLng);
                                }
                            }
                            bindPathInfo(path, km);
                            previousLatLng = latLng;
                            if (tripPaths.size() - 1 == playIndex) {
                                previousLatLng = null;
                            }
                            if (playbackMarker == null) {
                                selectedLatLng = tripPaths.get(0).position();
                                status = tripPaths.get(0).getStatus();
                                LatLng position = path.position();
                                String type = vehicleType;
                                playbackMarker = addMarker(position,
                                        imageHelper.getVehicleIconRes(type != null ? type : str, path.getStatus()),
                                        anchor, anchor, 0.0f);
                            } else {
                                selectedLatLng = tripPaths.get(0).position();
                                status = tripPaths.get(0).getStatus();
                                Object marker = playbackMarker;
                                LatLng position = path.position();
                                updateMarkerIcon(marker, position,
                                        imageHelper.getVehicleIconRes(vehicleType, path.getStatus()), angle);
                            }
                            playIndex++;
                            centerOn(latLng);
                        } else {
                            playIndex = 0;
                            isPlaying = false;
                            getBinding().playbackController.btnPlaybackPlay
                                    .setImageResource(R.drawable.ic_playback_play);
                            cancelPlaybackTimer();
                        }
                    }
                }.start();
            } catch (Exception e) {
                showMessage("error in play ");
                e.printStackTrace();
            }
        } else {
            playIndex = 0;
            isPlaying = false;
            // seekToIndex(0) returns at once here because tripPaths is empty.
            seekToIndex(0);
            getBinding().playbackController.btnPlaybackPlay.setImageResource(R.drawable.ic_playback_play);
            cancelPlaybackTimer();
            showMessage(getString(R.string.playback_data_is_not_available));
        }
    }

    /**
     * Converts each geofence's points to LatLng and draws it with its region, type, name and
     * colors; an exception stops the remaining geofences.
     */
    private final void drawGeofences(ArrayList<GeofenceDataBean> arrayList) {
        try {
            for (GeofenceDataBean bean : arrayList) {
                ArrayList<LatLng> points = new ArrayList<>();
                for (GeofenceDataBean.GEOPOINT geopoint : bean.getGeopoint()) {
                    points.add(new LatLng(geopoint.getLat(), geopoint.getLon()));
                }
                drawGeofence(points, bean.getRegion(), bean.getGeotype(), bean.getGeoname(), bean.getFillColor(),
                        bean.getStrokeColor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the current timer if one was ever started; the field keeps the old timer, and
     * cancelling it a second time has no effect.
     */
    private final void cancelPlaybackTimer() {
        CountDownTimer countDownTimer = playTimer;
        if (countDownTimer != null && countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Collects every detail type for the points in tripPaths, with the running numbers reset to 0.
     * Stops and inactive periods are used only for the whole range (z false); alerts, idles and
     * data points come from the given trip, or from every trip when trip is null. The response's
     * own lists are sorted and trimmed in place.
     */
    private final void buildMarkerDetails(TripWisePlaybackItem tripWisePlaybackItem2, TripWisePlaybackItem.Trip trip,
            boolean z) {
        stopCounter = 0;
        inactiveCounter = 0;
        alertCounter = 0;
        dataPointCounter = 0;
        idleCounter = 0;
        if (!z && tripWisePlaybackItem2.getStoppages().size() > 0) {
            CollectionsKt.sortWith(tripWisePlaybackItem2.getStoppages(),
                    (first, second) -> Long.compare(first.getArrivalMillis(), second.getArrivalMillis()));
            long firstArrival = tripWisePlaybackItem2.getStoppages().get(0).getArrivalMillis();
            long lastArrival = tripWisePlaybackItem2.getStoppages()
                    .get(tripWisePlaybackItem2.getStoppages().size() - 1).getArrivalMillis();
            // The first and last stops are dropped when they arrive at or before the first point,
            // or at or after the last one; those positions already carry the start and end flags.
            // Example: points from 08:00 to 18:00 with stops arriving at 08:00, 12:00 and 18:00
            // leave only the 12:00 stop, numbered 1.
            if (firstArrival <= tripPaths.get(0).getMillis()) {
                tripWisePlaybackItem2.getStoppages().remove(0);
            }
            if (lastArrival >= tripPaths.get(tripPaths.size() - 1).getMillis()) {
                tripWisePlaybackItem2.getStoppages().remove(tripWisePlaybackItem2.getStoppages().size() - 1);
            }
            int size = tripWisePlaybackItem2.getStoppages().size();
            for (int i = 0; i < size; i++) {
                stopCounter++;
                tripWisePlaybackItem2.getStoppages().get(i).setStopNo(String.valueOf(stopCounter));
                markerDetails.add(new PlayBackMarkerDetail(tripWisePlaybackItem2.getStoppages().get(i).getArrivalMillis(),
                        "typeStop", markerDetails.size(), tripWisePlaybackItem2.getStoppages().get(i),
                        tripWisePlaybackItem2.getStoppages().get(i).getStopNo()));
            }
        }
        if (!z && tripWisePlaybackItem2.getInactive().size() > 0) {
            CollectionsKt.sortWith(tripWisePlaybackItem2.getInactive(),
                    (first, second) -> Long.compare(first.getInactiveMillis(), second.getInactiveMillis()));
            int size2 = tripWisePlaybackItem2.getInactive().size();
            for (int i3 = 0; i3 < size2; i3++) {
                inactiveCounter++;
                tripWisePlaybackItem2.getInactive().get(i3).setInactiveNo(String.valueOf(inactiveCounter));
                markerDetails.add(new PlayBackMarkerDetail(
                        tripWisePlaybackItem2.getInactive().get(i3).getInactiveMillis(), "typeInactive",
                        markerDetails.size(), tripWisePlaybackItem2.getInactive().get(i3),
                        tripWisePlaybackItem2.getInactive().get(i3).getInactiveNo()));
            }
        }
        // Null trip means the whole range; counters keep running across trips, so an alert in the
        // second trip continues the first trip's numbering.
        if (trip == null) {
            for (TripWisePlaybackItem.Trip trip2 : tripWisePlaybackItem2.getTrips()) {
                collectAlerts(trip2);
                collectIdles(trip2);
                collectDataPoints(trip2);
            }
        } else {
            collectAlerts(trip);
            collectIdles(trip);
            collectDataPoints(trip);
        }
    }

    /**
     * Rebuilds markerDetails from allMarkerDetails for the toggles z (alerts), z2 (idle), z3
     * (inactive) and z4 (data points) and the stop limit i, giving each kept item a consecutive
     * index. Alerts, inactive periods and data points are numbered over all items whether shown or
     * not, so hiding and re-showing a category keeps its numbers; idles are numbered only among
     * those shown.
     */
    private final void filterMarkerDetails(boolean z, boolean z2, boolean z3, boolean z4, int i) {
        markerDetails.clear();
        int dataPointNo = 1;
        int index = 0;
        int alertNo = 1;
        int inactiveNo = 1;
        int idleNo = 1;
        for (PlayBackMarkerDetail<?> playBackMarkerDetail : allMarkerDetails) {
            String type = playBackMarkerDetail.getType();
            if (type == null) {
                continue;
            }
            switch (type) {
                case "typeDataPoint": {
                    TripWisePlaybackItem.Trip.Path dataPointItem = playBackMarkerDetail.getDataPointItem();
                    dataPointItem.setMarker(String.valueOf(dataPointNo));
                    dataPointNo++;
                    // Kept data points go to dataPointMarkerDetails rather than markerDetails, but
                    // still take an index from the shared counter.
                    if (z4) {
                        dataPointMarkerDetails.add(playBackMarkerDetail);
                        playBackMarkerDetail.setIndex(index);
                        index++;
                    }
                    break;
                }
                // Flags are always kept, whatever the toggles.
                case "typeFlag":
                    markerDetails.add(playBackMarkerDetail);
                    playBackMarkerDetail.setIndex(index);
                    index++;
                    break;
                case "typeIdle":
                    // Idle periods need both the toggle and a duration of at least idleThreshold
                    // minutes.
                    if (z2 && MapSettings.Companion.durationToMinutes(playBackMarkerDetail.getIdleItem().getDuration())
                            >= idleThreshold) {
                        playBackMarkerDetail.getIdleItem().setIdleNo(String.valueOf(idleNo));
                        markerDetails.add(playBackMarkerDetail);
                        playBackMarkerDetail.setIndex(index);
                        index++;
                        idleNo++;
                    }
                    break;
                case "typeStop": {
                    TripWisePlaybackItem.Stoppage stopItem = playBackMarkerDetail.getStopItem();
                    // Stops labelled start, Continue or End (ignoring case) are always kept;
                    // numbered stops are dropped when their halt is under i minutes, so with i 10
                    // a 5-minute halt is left out.
                    if (!StringsKt.equals(stopItem.getStopNo(), "start", true)
                            && !StringsKt.equals(stopItem.getStopNo(), "Continue", true)
                            && !StringsKt.equals(stopItem.getStopNo(), "End", true)) {
                        if (MapSettings.Companion.durationToMinutes(stopItem.getHalt()) < i) {
                            break;
                        }
                    } else {
                        stopItem.setStopNo(stopItem.getStopNo());
                    }
                    markerDetails.add(playBackMarkerDetail);
                    playBackMarkerDetail.setIndex(index);
                    index++;
                    break;
                }
                case "typeAlert": {
                    TripWisePlaybackItem.Trip.Alert alertDetail = playBackMarkerDetail.getAlertDetail();
                    alertDetail.setAlertNo(String.valueOf(alertNo));
                    alertNo++;
                    if (z) {
                        markerDetails.add(playBackMarkerDetail);
                        playBackMarkerDetail.setIndex(index);
                        index++;
                    }
                    break;
                }
                case "typeInactive": {
                    TripWisePlaybackItem.Inactive inactiveItem = playBackMarkerDetail.getInactiveItem();
                    inactiveItem.setInactiveNo(String.valueOf(inactiveNo));
                    inactiveNo++;
                    if (z3) {
                        markerDetails.add(playBackMarkerDetail);
                        playBackMarkerDetail.setIndex(index);
                        index++;
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Start flags go to the front of the list, end flags to the back
        for (int i15 = markerDetails.size() - 1; i15 >= 0; i15--) {
            PlayBackMarkerDetail<?> playBackMarkerDetail2 = markerDetails.get(i15);
            if (StringsKt.equals(playBackMarkerDetail2.getFlagName(), "start", true)) {
                markerDetails.remove(i15);
                markerDetails.add(0, playBackMarkerDetail2);
            } else if (StringsKt.equals(playBackMarkerDetail2.getFlagName(), "end", true)) {
                markerDetails.remove(i15);
                ArrayList<PlayBackMarkerDetail<?>> arrayList2 = markerDetails;
                arrayList2.add(arrayList2.size(), playBackMarkerDetail2);
            }
        }
    }

    /**
     * Adds one point to the open route run. When the point needs a different color than
     * routeColor, it first closes the run: the accumulated points are drawn in the old color, plus
     * a segment in the old color from previousLatLng to this point, then a new run starts here.
     * With speedAbove, a point at or above speedLimit needs -65536, else -16776961; without it, a
     * point at or below the limit needs -16711936, else -16776961.
     */
    private final void appendRoutePoint(TripWisePlaybackItem.Trip.Path path) {
        try {
            LatLng latLng = new LatLng(path.getLat(), path.getLon());
            // A point with no predecessor only opens the run; every branch below then returns
            // before adding it a second time.
            if (previousLatLng == null) {
                routeLatLngs.add(latLng);
            }
            ArrayList<LatLng> list;
            if (speedAbove) {
                if (Integer.parseInt(path.getSpeed()) >= speedLimit) {
                    if (previousLatLng == null) {
                        return;
                    }
                    // An empty run is not flushed; only the color changes.
                    if (routeColor != -65536 && routeLatLngs.size() != 0) {
                        Object drawRouteSegment = drawRouteSegment(previousLatLng, latLng, routeColor, 6);
                        routeOverlays.add(drawRouteSegment);
                        Object drawPolyline = drawPolyline(routeColor, 6, routeLatLngs);
                        routeOverlays.add(drawPolyline);
                        routeLatLngs.clear();
                    }
                    routeColor = -65536;
                    list = routeLatLngs;
                } else {
                    if (previousLatLng == null) {
                        return;
                    }
                    if (routeColor != -16776961 && routeLatLngs.size() != 0) {
                        Object drawRouteSegment = drawRouteSegment(previousLatLng, latLng, routeColor, 6);
                        routeOverlays.add(drawRouteSegment);
                        Object drawPolyline = drawPolyline(routeColor, 6, routeLatLngs);
                        routeOverlays.add(drawPolyline);
                        routeLatLngs.clear();
                    }
                    routeColor = -16776961;
                    list = routeLatLngs;
                }
            } else if (Integer.parseInt(path.getSpeed()) <= speedLimit) {
                if (previousLatLng == null) {
                    return;
                }
                if (routeColor != -16711936 && routeLatLngs.size() != 0) {
                    Object drawRouteSegment = drawRouteSegment(previousLatLng, latLng, routeColor, 6);
                    routeOverlays.add(drawRouteSegment);
                    Object drawPolyline = drawPolyline(routeColor, 6, routeLatLngs);
                    routeOverlays.add(drawPolyline);
                    routeLatLngs.clear();
                }
                routeColor = -16711936;
                list = routeLatLngs;
            } else {
                if (previousLatLng == null) {
                    return;
                }
                if (routeColor != -16776961 && routeLatLngs.size() != 0) {
                    Object drawRouteSegment = drawRouteSegment(previousLatLng, latLng, routeColor, 6);
                    routeOverlays.add(drawRouteSegment);
                    Object drawPolyline = drawPolyline(routeColor, 6, routeLatLngs);
                    routeOverlays.add(drawPolyline);
                    routeLatLngs.clear();
                }
                routeColor = -16776961;
                list = routeLatLngs;
            }
            list.add(latLng);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", "error in polyline", e);
        }
    }

    /**
     * Recreates stop and flag markers from markerDetails, so it must run after markerDetails holds
     * the details to show. Stops are drawn only while showStoppage is on, and addStopMarker then
     * applies stoppageLimit. The start flag's position becomes startPosition, and an existing
     * vehicle marker is made visible and moved there with the first point's icon and angle.
     */
    private final void refreshFlagMarkers() {
        if (stopMarkers.size() > 0) {
            for (Object marker : stopMarkers) {
                removeOverlay(marker);
            }
            stopMarkers.clear();
        }
        visibleStopCount = 0;
        int size = markerDetails.size();
        for (int i = 0; i < size; i++) {
            PlayBackMarkerDetail<?> playBackMarkerDetail = markerDetails.get(i);
            if (StringsKt.equals(playBackMarkerDetail.getType(), "typeStop", true) && showStoppage) {
                addStopMarker(playBackMarkerDetail);
            } else if (StringsKt.equals(playBackMarkerDetail.getType(), "typeFlag", true)) {
                addFlagMarker(playBackMarkerDetail);
                if (StringsKt.equals(playBackMarkerDetail.getFlagName(), "start", true)) {
                    startPosition = playBackMarkerDetail.getFlagItem().position();
                    if (playbackMarker != null && tripPaths.size() > 0) {
                        Object obj2 = playbackMarker;
                        if (obj2 != null) {
                            setMarkerVisible(obj2, true);
                        }
                        tripPaths.get(0).position();
                        tripPaths.get(0).getStatus();
                        String str = vehicleType;
                        if (str == null) {
                            str = "";
                        }
                        updateMarkerIcon(playbackMarker, startPosition,
                                imageHelper.getVehicleIconRes(str, tripPaths.get(0).getStatus()),
                                (float) tripPaths.get(0).getAngle());
                    }
                }
            }
        }
    }

    /**
     * Sorts the trip's alerts by time in place and appends them with numbers continuing from
     * alertCounter; each detail's initial index is its position in markerDetails.
     */
    private final void collectAlerts(TripWisePlaybackItem.Trip trip) {
        CollectionsKt.sortWith(trip.getAlerts(), (first, second) -> Long.compare(first.getAlertMillis(), second.getAlertMillis()));
        int size = trip.getAlerts().size();
        for (int i = 0; i < size; i++) {
            alertCounter++;
            trip.getAlerts().get(i).setAlertNo(String.valueOf(alertCounter));
            markerDetails.add(new PlayBackMarkerDetail(trip.getAlerts().get(i).getAlertMillis(), "typeAlert",
                    markerDetails.size(), trip.getAlerts().get(i), trip.getAlerts().get(i).getAlertNo()));
        }
    }

    /**
     * Sorts the trip's points by time in place and adds one data-point detail per point, labelled
     * with the point's location; the initial index is relative to dataPointMarkerDetails.
     */
    private final void collectDataPoints(TripWisePlaybackItem.Trip trip) {
        CollectionsKt.sortWith(trip.getPath(), (first, second) -> Long.compare(first.getMillis(), second.getMillis()));
        int size = trip.getPath().size();
        for (int i = 0; i < size; i++) {
            dataPointCounter++;
            trip.getPath().get(i).setDataPointNo(String.valueOf(dataPointCounter));
            dataPointMarkerDetails.add(new PlayBackMarkerDetail(trip.getPath().get(i).getMillis(), "typeDataPoint",
                    dataPointMarkerDetails.size(), trip.getPath().get(i), trip.getPath().get(i).getLocation()));
        }
    }

    /**
     * Idle periods sorted by time and numbered from idleCounter; showIdleMarkers and
     * filterMarkerDetails later renumber those that pass the threshold.
     */
    private final void collectIdles(TripWisePlaybackItem.Trip trip) {
        CollectionsKt.sortWith(trip.getIdle(), (first, second) -> Long.compare(first.getIdleMillis(), second.getIdleMillis()));
        int size = trip.getIdle().size();
        for (int i = 0; i < size; i++) {
            idleCounter++;
            trip.getIdle().get(i).setIdleNo(String.valueOf(idleCounter));
            markerDetails.add(new PlayBackMarkerDetail(trip.getIdle().get(i).getIdleMillis(), "typeIdle",
                    markerDetails.size(), trip.getIdle().get(i), trip.getIdle().get(i).getIdleNo()));
        }
    }

    /**
     * Requests replay data for vehicleId between fromCalendar and toCalendar, after zeroing the
     * end time's seconds. The custom playback type is sent when the screen was opened with a
     * custom range. User and project ids are parsed from preferences, so a non-numeric value
     * throws before any request. The call runs on the IO scheduler and its result is handled on
     * the main thread.
     */
    private final void loadPlaybackData() {
        toCalendar.set(Calendar.SECOND, 0);
        showLoading();
        previousLatLng = null;
        playIndex = 0;
        getBinding().playbackController.seekBarPlayback.setProgress(playIndex);
        getVtsService().getReplayData(Integer.parseInt(getPrefs().getUserId()), vehicleId,
                Integer.parseInt(getPrefs().getProjectId()), fromCalendar.getTimeInMillis(),
                toCalendar.getTimeInMillis(),
                isRealtime ? AppConfig.INSTANCE.getPlaybackTypeCustom() : AppConfig.INSTANCE.getPlaybackTypeDefault())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                    @Override
                    public void onSuccess(ApiResponse<TripWisePlaybackItem> apiResponse) {
                        try {
                            // Drops the previous load's points, details and markers only when
                            // there was one; allPaths is refilled below.
                            if (tripPaths.size() > 0) {
                                allPaths.clear();
                                tripPaths.clear();
                                markerDetails.clear();
                                clearMarkers();
                            }
                            // Each new load starts at speed 4, shown on both speed menus.
                            speedFactor = 4;
                            speedIcon = R.drawable.four_x_speed;
                            FloatingActionsMenu floatingActionsMenu = getBinding().playbackController.fabMain;
                            floatingActionsMenu.setIcon(ContextCompat.getDrawable(PlaybackActivity.this, speedIcon));
                            FloatingActionsMenu floatingActionsMenu2 = getBinding().playbackController.fabMainHorizontal;
                            floatingActionsMenu2.setIcon(ContextCompat.getDrawable(PlaybackActivity.this, speedIcon));
                            getBinding().bottomSheetPanel.notTripFound.setVisibility(View.GONE);
                            if (apiResponse.getData() != null) {
                                TripWisePlaybackItem item = apiResponse.getData();
                                if (item != null) {
                                    TripWisePlaybackItem.VehicleInfo vehicleInfo = item.getVehicleInfo();
                                    if (vehicleInfo != null) {
                                        // The vehicle number goes to the toolbar subtitle; the
                                        // response's units replace the intent's for later labels.
                                        PlaybackActivity.this.setActionBarSubtitle(vehicleInfo.getVehicleNumber());
                                        speedUnit = vehicleInfo.getSpeedUnit();
                                        distanceUnit = vehicleInfo.getDistanceUnit();
                                    }
                                    tripWisePlaybackItem = item;
                                }
                                // Flattens the trips into one point list in trip order;
                                // applyTripPlayback later replaces tripPaths from allPaths again.
                                for (TripWisePlaybackItem.Trip trip : tripWisePlaybackItem.getTrips()) {
                                    for (TripWisePlaybackItem.Trip.Path path : trip.getPath()) {
                                        allPaths.add(path);
                                        tripPaths.add(path);
                                    }
                                }
                                // Summary totals for the whole range come from the response's
                                // tripInfo.
                                TripWisePlaybackItem.TripInfo tripInfo = tripWisePlaybackItem.getTripInfo();
                                if (tripInfo != null) {
                                    getBinding().bottomSheetPanel.totalTripValue.setText(String.valueOf(tripInfo.getTrips()));
                                    getBinding().bottomSheetPanel.totalDistanceValue
                                            .setText(String.valueOf(tripInfo.getDistance()));
                                    getBinding().bottomSheetPanel.totalDurationValue.setText(tripInfo.getTime());
                                    getBinding().bottomSheetPanel.totalAlertValue.setText(String.valueOf(tripInfo.getAlerts()));
                                } else {
                                    Log.e("TAG", "onSuccess: tripInfo" + tripWisePlaybackItem.getTripInfo());
                                    getBinding().bottomSheetPanel.getRoot().post(() -> {
                                        BottomSheetBehavior<?> behavior = tripSheetBehavior;
                                        if (behavior != null) {
                                            behavior.setPeekHeight(getBinding().bottomSheetPanel.getRoot().getHeight());
                                        }
                                    });
                                }
                                // Trips are sorted by start before grouping, because
                                // buildTripHeaders groups only neighbouring trips with the same
                                // date.
                                if (allPaths.size() > 0) {
                                    Collections.sort(tripWisePlaybackItem.getTrips(),
                                            (trip, trip2) -> Long.compare(trip.getStartMillis(), trip2.getStartMillis()));
                                    buildTripHeaders();
                                    tripWisePlaybackAdapter.setTrips(tripWisePlaybackItem.getTrips());
                                    // The first view is the whole range (trip null, z false), so
                                    // stops and inactive periods are included.
                                    applyTripPlayback(tripWisePlaybackItem, null, allPaths, false);
                                    return;
                                }
                            }
                            // Reached when the data is null or has no points: hide the vehicle
                            // marker and show the empty state.
                            if (playbackMarker != null) {
                                PlaybackActivity.this.setMarkerVisible(playbackMarker, false);
                            }
                            getBinding().bottomSheetPanel.notTripFound.setVisibility(View.VISIBLE);
                            resetPlaybackState();
                            PlaybackActivity.this.showMessage(
                                    PlaybackActivity.this.getString(R.string.playback_data_is_not_available));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Adds sticky date headers to the trip list; this screen is the SectionCallback, answering
     * isSectionStart, getSectionTitle and getSectionItems.
     */
    private final void setupItemDecoration() {
        DateHeaderDecoration dateHeaderDecoration = new DateHeaderDecoration(R.layout.lay_playback_trip_item_decoration,
                getResources().getDimensionPixelOffset(R.dimen.task_sticky_header), true, this);
        getBinding().bottomSheetPanel.playbackTripsList.addItemDecoration(dateHeaderDecoration);
    }

    /**
     * Applies the settings response and then starts the first data load, so playback data is
     * requested only after settings succeed; a failure goes to DateUtils.handleFailure and no load
     * happens. The raw JSON is saved through the view model. Dependent keys are read only when
     * their parent key exists: 'stoppage' needs 'show_stoppage', while 'speed' and 'speed_type'
     * need 'apply_speed'.
     */
    private final void handleSettings(ApiResult<JsonObject> apiResult) {
        hideProgress();
        if (apiResult instanceof ApiResult.Success) {
            ApiResult.Success<JsonObject> success = (ApiResult.Success<JsonObject>) apiResult;
            String jsonObject = success.getData().toString();
            mPlaybackViewModel.saveSettings(jsonObject);
            JsonObject data = success.getData();
            if (data.has("show_stoppage")) {
                showStoppage = data.get("show_stoppage").getAsBoolean();
                mPlaybackSettingItem.setShowStoppage(showStoppage);
                if (data.has("stoppage")) {
                    stoppageLimit = data.get("stoppage").getAsInt();
                    mPlaybackSettingItem.setStoppage(stoppageLimit);
                }
            }
            if (data.has("apply_speed")) {
                applySpeed = data.get("apply_speed").getAsBoolean();
                mPlaybackSettingItem.setApplySpeed(applySpeed);
                if (data.has("speed")) {
                    speedLimit = data.get("speed").getAsInt();
                    mPlaybackSettingItem.setSpeed(speedLimit);
                    defaultSpeed = speedLimit;
                }
                if (data.has("speed_type")) {
                    int speedType = data.get("speed_type").getAsInt();
                    // speed_type 0 selects 'at or below' coloring; any other value selects 'at or
                    // above'.
                    speedAbove = speedType != 0;
                    mPlaybackSettingItem.setSpeedType(speedType);
                }
            }
            if (data.has("show_alert")) {
                showAlert = data.get("show_alert").getAsBoolean();
                mPlaybackSettingItem.setShowAlert(false);
            }
            if (data.has("show_route")) {
                showRoute = data.get("show_route").getAsBoolean();
                mPlaybackSettingItem.setShowRoute(showRoute);
            }
            if (data.has("show_datapoints")) {
                showDataPoints = data.get("show_datapoints").getAsBoolean();
                mPlaybackSettingItem.setShowdatapoints(false);
            }
            // Publishes the collected values to observers of the view model's setting item.
            MutableLiveData<PlaybackSettingItem> settingItem = mPlaybackViewModel.getSettingItem();
            settingItem.setValue(mPlaybackSettingItem);
            loadPlaybackData();
        } else if (apiResult instanceof ApiResult.Failure) {
            DateUtils.handleFailure((ApiResult.Failure) apiResult, this);
        }
    }

    /**
     * Opens the range picker on the current range, with the end side selected for the end panel
     * and the start side for the start panel; clicks from any other view are ignored.
     */
    private final void showDateTimePicker(View view) {
        mDateTimePickerDialog.setSelectedRange(fromCalendar, toCalendar);
        int id = view.getId();
        if (id != R.id.panelEndDateAndTime) {
            if (id != R.id.panelStartDateAndTime) {
                return;
            }
            mDateTimePickerDialog.setToDateSelected(false);
        } else {
            mDateTimePickerDialog.setToDateSelected(true);
        }
        mDateTimePickerDialog.onShow();
    }

    /**
     * Shows the map type panel with the stored type preselected, or a no-data text when the list
     * is empty. Apply saves the selected type id and applies it; cancel only hides the panel. Both
     * button listeners are replaced each time the panel opens.
     */
    private final void showMapTypeSheet() {
        setupMap(true, true);
        getBinding().liveTrackingMapFilter.getRoot().setVisibility(View.VISIBLE);
        RecyclerView recyclerView = getBinding().liveTrackingMapFilter.mapTypeList;
        recyclerView.setAdapter(mapSelectionAdapter);
        ArrayList list = mapSelectionAdapter.getItems();
        getBinding().liveTrackingMapFilter.noDataText.setVisibility(View.GONE);
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (((MapTypeBean.TypesEntity) list.get(i)).getTypeId() == getPrefs().getMapTypePosition()) {
                    mapSelectionAdapter.setSelectedPosition(i);
                    break;
                }
            }
        } else {
            getBinding().liveTrackingMapFilter.noDataText.setVisibility(View.VISIBLE);
        }
        mapSelectionAdapter.notifyDataSetChanged();
        getBinding().liveTrackingMapFilter.applyButton.setOnClickListener(view -> {
            MapTypeBean.TypesEntity entity = mapSelectionAdapter.getSelectedItem();
            if (entity != null) {
                getPrefs().setMapTypePosition(entity.getTypeId());
                applyMapType();
            }
            getBinding().liveTrackingMapFilter.getRoot().setVisibility(View.GONE);
        });
        getBinding().liveTrackingMapFilter.cancelButton
                .setOnClickListener(view -> getBinding().liveTrackingMapFilter.getRoot().setVisibility(View.GONE));
    }

    /**
     * Each toggle callback refilters markerDetails with the new value and updates that category's
     * markers before reloadOverlays.
     */
    @Override
    public void onInactiveToggled(boolean z) {
        hideProgress();
        showInactive = z;
        filterMarkerDetails(showAlert, showIdle, z, showDataPoints, stoppageLimit);
        showInactiveMarkers(z);
        reloadOverlays();
    }

    /**
     * Switches to one trip: the trip sheet collapses to zero peek and the controller appears. The
     * trip is applied in single-trip mode inside a post, so the controller's height is known for
     * the map padding. The controller's date labels show the trip's start and end.
     */
    @Override
    public void onTripSelected(TripWisePlaybackItem.Trip trip) {
        tripDetailShown = true;
        BottomSheetBehavior<?> bottomSheetBehavior = tripSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setPeekHeight(0);
        }
        BottomSheetBehavior<?> bottomSheetBehavior2 = tripSheetBehavior;
        if (bottomSheetBehavior2 != null) {
            bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        getBinding().playbackController.getRoot().setVisibility(View.VISIBLE);
        getBinding().playbackController.controllerContainer.post(() -> {
            setMapPadding(0, 0, 0, getBinding().playbackController.controllerContainer.getHeight());
            applyTripPlayback(tripWisePlaybackItem, trip, trip.getPath(), true);
        });
        Calendar calFrom = Calendar.getInstance();
        Calendar calTo = Calendar.getInstance();
        calFrom.setTimeInMillis(trip.getStartMillis());
        calTo.setTimeInMillis(trip.getEndMillis());
        bindDateLabels(calFrom, calTo);
    }

    /**
     * Speed coloring from the settings dialog. z turns it on: empty speed text restores
     * defaultSpeed, otherwise the text is parsed, and a non-number throws. With z off, 'at or
     * below' mode and limit 0 are stored, and drawRoute then draws a single default-color line.
     * The route is removed and redrawn because its segments depend on these values.
     */
    @Override
    public void onSettingsConfirmed(boolean z, boolean z2, String checkValue) {
        if (z) {
            speedLimit = StringsKt.equals(checkValue, "", true) ? defaultSpeed : Integer.parseInt(checkValue);
        } else {
            z2 = false;
            speedLimit = 0;
        }
        speedAbove = z2;
        applySpeed = z;
        removeRouteOverlays();
        drawRoute(showRoute);
    }

    @Override
    public void onAlertToggled(boolean z) {
        hideProgress();
        showAlert = z;
        filterMarkerDetails(z, showIdle, showInactive, showDataPoints, stoppageLimit);
        showAlertMarkers(z);
        reloadOverlays();
    }

    /**
     * Copies the picked range into the existing calendars, since toCalendar is final and is
     * updated rather than replaced, then refreshes the labels and reloads.
     */
    @Override
    public void onDateRangeSelected(Calendar calFrom, Calendar calTo) {
        mDateTimePickerDialog.onResetClick();
        fromCalendar.setTimeInMillis(calFrom.getTimeInMillis());
        toCalendar.setTimeInMillis(calTo.getTimeInMillis());
        updateDateLabels();
        loadPlaybackData();
    }

    @Override
    public void onCancelled() {
        mDateTimePickerDialog.onResetClick();
    }

    /**
     * Stores the idle toggle and minute threshold, then refilters and rebuilds the idle markers
     * with them.
     */
    @Override
    public void onIdleValueConfirmed(boolean z, int i) {
        hideProgress();
        showIdle = z;
        idleThreshold = i;
        filterMarkerDetails(showAlert, z, showInactive, showDataPoints, stoppageLimit);
        showIdleMarkers(z);
        reloadOverlays();
    }

    /**
     * Header text for the date group at position i, from the totals buildTripHeaders copied onto
     * each trip. Example: count 2, distance 8.0, duration '04:15' and distanceUnit km give '2'
     * with the trips label, '8.00 km', '04:15' with the hours label, and the alert count with its
     * label. The distance is formatted with the default locale.
     */
    @Override
    public ArrayList<String> getSectionItems(int i) {
        ArrayList<String> arrayList = new ArrayList<>();
        String tripCount = String.valueOf(tripWisePlaybackAdapter.getTrip(i).getTripCount());
        float distanceCount = tripWisePlaybackAdapter.getTrip(i).getDistanceCount();
        String timeCount = tripWisePlaybackAdapter.getTrip(i).getTimeCount();
        String alertsCount = String.valueOf(tripWisePlaybackAdapter.getTrip(i).getAlertsCount());
        arrayList.add(tripCount + " " + getString(R.string.trips_label));
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(distanceCount)}, 1));
        arrayList.add(format + " " + distanceUnit);
        arrayList.add(timeCount + " " + getString(R.string.hrs));
        arrayList.add(alertsCount + " " + getString(R.string.alert_label));
        return arrayList;
    }

    /**
     * Shows, hides, or first draws the route.
     */
    @Override
    public void onRouteToggled(boolean z) {
        hideProgress();
        showRoute = z;
        showRouteOverlays(z);
        reloadOverlays();
    }

    /**
     * Refilters with the new stop limit and recreates stop and flag markers, since addStopMarker
     * applies stoppageLimit only when markers are created.
     */
    @Override
    public void onStoppageChanged(int i, boolean z) {
        showStoppage = z;
        hideProgress();
        stoppageLimit = i;
        filterMarkerDetails(showAlert, showIdle, showInactive, showDataPoints, i);
        refreshFlagMarkers();
        reloadOverlays();
    }

    @Override
    protected int getMapLayoutRes() {
        return R.id.mapContainer;
    }

    @Override
    public void onClear() {
    }

    @Override
    protected int getContainerId() {
        return R.id.mapDialogContainer;
    }

    /**
     * A header starts at position 0 and wherever a trip's start date differs from the trip above
     * it.
     */
    @Override
    public boolean isSectionStart(int i) {
        boolean z = true;
        if (i != 0) {
            String startDate = tripWisePlaybackAdapter.getTrip(i).getStartDate();
            if (Objects.equals(startDate, tripWisePlaybackAdapter.getTrip(i - 1).getStartDate())) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public String getSectionTitle(int i) {
        return tripWisePlaybackAdapter.getStartDate(i);
    }

    public final int getDefaultSpeed() {
        return defaultSpeed;
    }

    /**
     * Only stores the flag; data-point markers change the next time applyTripPlayback runs in
     * single-trip mode.
     */
    @Override
    public void onDataPointsToggled(boolean z) {
        showDataPoints = z;
    }

    /**
     * Back steps out one level at a time, in this order: an expanded trip sheet collapses; an open
     * tooltip closes, returning to the controller in playback or trip mode or to the trip sheet
     * otherwise; playback or trip mode is left, rewinding and re-applying the whole range;
     * otherwise the screen closes.
     */
    @Override
    public void onBackPressed() {
        BottomSheetBehavior<?> bottomSheetBehavior = tripSheetBehavior;
        boolean z = false;
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            z = true;
        }
        if (z) {
            BottomSheetBehavior<?> bottomSheetBehavior2 = tripSheetBehavior;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            return;
        }
        if ((routePlaybackMode || tripDetailShown) && markerDetailShown) {
            markerDetailShown = false;
            BottomSheetBehavior<?> bottomSheetBehavior3 = detailSheetBehavior;
            if (bottomSheetBehavior3 != null) {
                bottomSheetBehavior3.setPeekHeight(0);
            }
            BottomSheetBehavior<?> bottomSheetBehavior4 = detailSheetBehavior;
            if (bottomSheetBehavior4 != null) {
                bottomSheetBehavior4.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            getBinding().playbackController.getRoot().setVisibility(View.VISIBLE);
        } else if (markerDetailShown) {
            markerDetailShown = false;
            BottomSheetBehavior<?> bottomSheetBehavior5 = detailSheetBehavior;
            if (bottomSheetBehavior5 != null) {
                bottomSheetBehavior5.setPeekHeight(0);
            }
            BottomSheetBehavior<?> bottomSheetBehavior6 = detailSheetBehavior;
            if (bottomSheetBehavior6 != null) {
                bottomSheetBehavior6.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            adjustSheetHeight();
        } else if (routePlaybackMode || tripDetailShown) {
            routePlaybackMode = false;
            tripDetailShown = false;
            getBinding().playbackController.getRoot().setVisibility(View.GONE);
            BottomSheetBehavior<?> bottomSheetBehavior7 = tripSheetBehavior;
            if (bottomSheetBehavior7 != null) {
                bottomSheetBehavior7.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            adjustSheetHeight();
            resetPlaybackToStart();
            // Leaving trip mode re-applies allPaths, so the whole range is shown again.
            applyTripPlayback(tripWisePlaybackItem, null, allPaths, false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The playback button enters whole-range playback: trip sheet hidden, controller shown, map
     * padded after layout, playback rewound, and a play click posted so it runs after these view
     * changes. The play button toggles between starting and pausing the timer; pausing keeps
     * playIndex.
     */
    @Override
    public void onClick(View view) {
        FloatingActionsMenu floatingActionsMenu;
        switch (view.getId()) {
            case R.id.btnPlayback:
                if (tripPaths.size() > 0) {
                    routePlaybackMode = true;
                    BottomSheetBehavior<?> bottomSheetBehavior = tripSheetBehavior;
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setPeekHeight(0);
                    }
                    BottomSheetBehavior<?> bottomSheetBehavior2 = tripSheetBehavior;
                    if (bottomSheetBehavior2 != null) {
                        bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    getBinding().playbackController.getRoot().setVisibility(View.VISIBLE);
                    getBinding().playbackController.controllerContainer.post(() -> setMapPadding(0, 0, 0,
                            getBinding().playbackController.controllerContainer.getHeight()));
                    resetPlaybackToStart();
                    new Handler(Looper.getMainLooper())
                            .post(() -> getBinding().playbackController.btnPlaybackPlay.performClick());
                    return;
                }
                showMessage(getString(R.string.playback_data_is_not_available));
                return;
            case R.id.btnPlaybackPlay:
                if (isPlaying) {
                    isPlaying = false;
                    getBinding().playbackController.btnPlaybackPlay.setImageResource(R.drawable.ic_playback_play);
                    cancelPlaybackTimer();
                    return;
                }
                isPlaying = true;
                getBinding().playbackController.btnPlaybackPlay.setImageResource(R.drawable.ic_playback_pause);
                startPlayback();
                return;
            case R.id.fabMain:
                floatingActionsMenu = getBinding().playbackController.fabMain;
                break;
            case R.id.fabMainHorizontal:
                floatingActionsMenu = getBinding().playbackController.fabMainHorizontal;
                break;
            case R.id.ivSetting:
                Dialog dialog = filterDialog;
                if (dialog == null) {
                    return;
                }
                dialog.show();
                return;
            default:
                return;
        }
        // Tapping either speed menu's main button only collapses it here; speed changes go through
        // onFabClick.
        floatingActionsMenu.collapse();
    }

    /**
     * Extras and calendars are read first so updateDateLabels shows the right range, then the map,
     * marker helpers and lists, sheets, adapters and listeners are set up. The settings observer
     * is registered here, but the first fetch happens in onMapInitialized.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initToolbar();
        enableHomeUp();
        mPlaybackViewModel = new ViewModelProvider(this).get(PlaybackSettingsViewModel.class);
        mPlaybackSettingItem = new PlaybackSettingItem();
        Companion.setInstance(this);
        if (getIntent() != null) {
            vehicleId = getIntent().getIntExtra("vehicleId", 0);
            getIntent().getLongExtra("imeiNo", 0L);
            String vehicleTypeExtra = getIntent().getStringExtra("vehicletype");
            vehicleType = vehicleTypeExtra == null ? "" : vehicleTypeExtra;
            Intent intent = getIntent();
            AppConfig appConfig = AppConfig.INSTANCE;
            // Speed unit from the intent, falling back to the km_hrs string; it is also passed to
            // the settings dialog below.
            String stringExtra = intent.getStringExtra(appConfig.speedUnitKey());
            if (stringExtra == null) {
                stringExtra = getString(R.string.km_hrs);
            }
            speedUnit = stringExtra;
            getIntent().getIntExtra(appConfig.getExtraPlaybackType(), 1);
            // A custom-range extra replaces the default range with the passed from and to times
            // and makes loadPlaybackData request the custom playback type.
            if (isRealtime = getIntent().getBooleanExtra(appConfig.getExtraCustomDateRange(), false)) {
                fromCalendar.setTimeInMillis(
                        getIntent().getLongExtra(appConfig.fromDateKey(), fromCalendar.getTimeInMillis()));
                toCalendar.setTimeInMillis(
                        getIntent().getLongExtra(appConfig.toDateKey(), toCalendar.getTimeInMillis()));
            }
        }
        updateDateLabels();
        setupMap(true, false);
        onConfigurationChanged(getResources().getConfiguration());
        // alLatLng and imageHelper exist only from here on, so nothing that draws markers may run
        // before onCreate.
        alLatLng = new ArrayList<>();
        imageHelper = new VehicleMarkerIcons(this);
        new ArrayList<>();
        markerDetails = new ArrayList<>();
        dataPointMarkerDetails = new ArrayList<>();
        stopMarkers = new ArrayList<>();
        alertMarkers = new ArrayList<>();
        idleMarkers = new ArrayList<>();
        routeOverlays = new ArrayList<>();
        mapSelectionAdapter = new MapTypeAdapter2();
        // Tapping a type calls applyPreviewMapType with its id; the preference is written only by
        // the Apply button in showMapTypeSheet.
        mapSelectionAdapter.setItemClickListener((position, data) -> {
            applyPreviewMapType(data.getTypeId());
            return Unit.INSTANCE;
        });
        BottomSheetBehavior<?> bottomSheetBehavior = BottomSheetBehavior.from(getBinding().bottomSheetPanel.getRoot());
        tripSheetBehavior = bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetCallback());
        }
        BottomSheetBehavior<?> bottomSheetBehavior2 = BottomSheetBehavior.from(getBinding().playbackTooltip.getRoot());
        detailSheetBehavior = bottomSheetBehavior2;
        if (bottomSheetBehavior2 != null) {
            bottomSheetBehavior2.addBottomSheetCallback(new BottomSheetCallback());
        }
        BottomSheetBehavior<?> bottomSheetBehavior3 = detailSheetBehavior;
        // The tooltip sheet starts with zero peek, hidden until a marker is tapped.
        if (bottomSheetBehavior3 != null) {
            bottomSheetBehavior3.setPeekHeight(0);
        }
        tripWisePlaybackAdapter = new TripPlaybackAdapter(this, this);
        getBinding().bottomSheetPanel.playbackTripsList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = getBinding().bottomSheetPanel.playbackTripsList;
        recyclerView.setAdapter(tripWisePlaybackAdapter);
        // Same two-step post as adjustSheetHeight, so the peek height is set after the panels are
        // measured.
        getBinding().bottomSheetPanel.getRoot().post(() -> getBinding().bottomSheetPanel.playbackDatePanel.post(() -> {
            int height = getBinding().bottomSheetPanel.playbackDatePanel.getHeight()
                    + getBinding().bottomSheetPanel.tripDetailPanel.getHeight();
            BottomSheetBehavior<?> behavior = tripSheetBehavior;
            if (behavior != null) {
                behavior.setPeekHeight(height);
            }
            BottomSheetBehavior<?> behavior2 = tripSheetBehavior;
            if (behavior2 != null) {
                behavior2.getPeekHeight();
                setMapPadding(0, getBinding().getRoot().getHeight(), 0,
                        getBinding().bottomSheetPanel.playbackDatePanel.getHeight()
                                + getBinding().bottomSheetPanel.tripDetailPanel.getHeight());
            }
        }));
        filterDialog = new PlaybackSettingsDialog(this, R.style.FullScreenDialogFilter, speedUnit);
        filterDialog.setListener(this);
        // While a speed menu is open its button shows a close icon; on collapse it shows the
        // current speed icon again.
        getBinding().playbackController.fabMain.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuCollapsed() {
                getBinding().playbackController.fabMain
                        .setIcon(ContextCompat.getDrawable(PlaybackActivity.this, speedIcon));
            }

            @Override
            public void onMenuExpanded() {
                getBinding().playbackController.fabMain
                        .setIcon(ContextCompat.getDrawable(PlaybackActivity.this, R.drawable.ic_close_fab));
            }
        });
        getBinding().playbackController.fabMainHorizontal
                .setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
                    @Override
                    public void onMenuCollapsed() {
                        getBinding().playbackController.fabMainHorizontal
                                .setIcon(ContextCompat.getDrawable(PlaybackActivity.this, speedIcon));
                    }

                    @Override
                    public void onMenuExpanded() {
                        getBinding().playbackController.fabMainHorizontal
                                .setIcon(ContextCompat.getDrawable(PlaybackActivity.this, R.drawable.ic_close_fab));
                    }
                });
        // These buttons share onClick, which dispatches by view id.
        getBinding().bottomSheetPanel.playbackButton.setOnClickListener(this);
        getBinding().playbackController.btnPlaybackPlay.setOnClickListener(this);
        getBinding().playbackController.fabMain.setOnClickListener(this);
        getBinding().playbackController.fabMainHorizontal.setOnClickListener(this);
        getBinding().playbackController.seekBarPlayback.setOnSeekBarChangeListener(this);
        setupItemDecoration();
        // Every settings result, success or failure, goes through handleSettings.
        mPlaybackViewModel.getSettingsResult().observe(this, result -> handleSettings(result));
        mDateTimePickerDialog = new DateRangePicker(this, true);
        mDateTimePickerDialog.setSelectedRange(fromCalendar, toCalendar);
        mDateTimePickerDialog.setListener(this, 7);
        // Both date panels share showDateTimePicker, which picks the side to select by view id.
        getBinding().bottomSheetPanel.startDateAndTimePanel.setOnClickListener(view -> showDateTimePicker(view));
        getBinding().bottomSheetPanel.endDateAndTimePanel.setOnClickListener(view -> showDateTimePicker(view));
        getBinding().mapTypeButton.setOnClickListener(view -> showMapTypeSheet());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_vehicle_screen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Maps each speed button, vertical or horizontal, to a playbackIntervals index and icon; other
     * ids keep the current speed. Example: 2x selects index 2, a 600 ms tick, and 6x selects 30
     * ms. The timer is cancelled and, if playing, restarted at the new interval from the same
     * playIndex.
     */
    public final void onFabClick(View view) {
        switch (view.getId()) {
            case R.id.fab_1x:
            case R.id.fab_1x_Horizontal:
                speedFactor = 1;
                speedIcon = R.drawable.one_x_speed;
                break;
            case R.id.fab_2x:
            case R.id.fab_2x_Horizontal:
                speedFactor = 2;
                speedIcon = R.drawable.two_x_speed;
                break;
            case R.id.fab_3x:
            case R.id.fab_3x_Horizontal:
                speedFactor = 3;
                speedIcon = R.drawable.three_x_speed;
                break;
            case R.id.fab_4x:
            case R.id.fab_4x_Horizontal:
                speedFactor = 4;
                speedIcon = R.drawable.four_x_speed;
                break;
            case R.id.fab_5x:
            case R.id.fab_5x_Horizontal:
                speedFactor = 5;
                speedIcon = R.drawable.five_x_speed;
                break;
            case R.id.fab_6x:
            case R.id.fab_6x_Horizontal:
                speedFactor = 6;
                speedIcon = R.drawable.six_x_speed;
                break;
            default:
                break;
        }
        getBinding().playbackController.fabMain.collapse();
        getBinding().playbackController.fabMainHorizontal.collapse();
        cancelPlaybackTimer();
        if (isPlaying) {
            startPlayback();
        }
    }

    /**
     * Home goes through onBackPressed, so it steps out one level like the back key; the settings
     * item opens the filter dialog. Every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId == R.id.menu_setting) {
                Dialog dialog = filterDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else {
            onBackPressed();
        }
        return true;
    }

    /**
     * Fires for user drags and for any setProgress made while this listener is attached.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        seekToIndex(i);
    }

    /**
     * Stops the timer during a drag so ticks do not move the vehicle away from the dragged
     * position.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        cancelPlaybackTimer();
    }

    /**
     * Resumes from the index the drag left in playIndex, if playback was running.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isPlaying) {
            startPlayback();
        }
    }

    /**
     * Runs once the map exists: map types, padding, then either the settings fetch that leads to
     * the data load or the no-internet state. Taps on detail markers open the tooltip, taps on the
     * map close an open tooltip, and stored geofences are drawn.
     */
    @Override
    protected void onMapInitialized() {
        loadMapTypes();
        setMapPadding(0, getBinding().getRoot().getHeight(), 0, getBinding().bottomSheetPanel.getRoot().getHeight());
        if (isNetworkAvailable()) {
            mPlaybackViewModel.fetchSettings();
            showLoading();
        } else {
            showNoInternet();
        }
        setPlaybackClickListener((marker, markerDetail) -> {
            onPlaybackMarkerClick(marker, (PlayBackMarkerDetail<?>) markerDetail);
            return Unit.INSTANCE;
        });
        setMapClickListener(latLng -> {
            if (markerDetailShown) {
                BottomSheetBehavior<?> behavior = detailSheetBehavior;
                if (behavior != null) {
                    behavior.setPeekHeight(0);
                }
                BottomSheetBehavior<?> behavior1 = detailSheetBehavior;
                if (behavior1 != null) {
                    behavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
            return Unit.INSTANCE;
        });
        loadGeofences();
    }

    /**
     * Taps on the moving vehicle marker are ignored. Otherwise the trip sheet and controller are
     * hidden and the tooltip is filled in a post, after those layout changes.
     */
    private final void onPlaybackMarkerClick(Object marker, PlayBackMarkerDetail<?> markerDetail) {
        if (!Objects.equals(marker, playbackMarker)) {
            markerDetailShown = true;
            BottomSheetBehavior<?> behavior = tripSheetBehavior;
            if (behavior != null) {
                behavior.setPeekHeight(0);
            }
            BottomSheetBehavior<?> behavior1 = tripSheetBehavior;
            if (behavior1 != null) {
                behavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            getBinding().playbackController.getRoot().setVisibility(View.GONE);
            ViewGroup group = getBinding().playbackTooltip.getRoot();
            group.post(() -> showMarkerDetailSheet(markerDetail));
        }
    }

    /**
     * Fills and expands the tooltip and wires the directions button to open a maps URL with the
     * stop item's coordinates as destination; a failure to start it is printed.
     */
    private final void showMarkerDetailSheet(PlayBackMarkerDetail<?> markerDetail) {
        showMarkerDetail(markerDetail);
        getBinding().googleMapRouteButton.setVisibility(View.VISIBLE);
        getBinding().googleMapRouteButton.setOnClickListener(view -> {
            try {
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://maps.google.com/maps?daddr=" + markerDetail.getStopItem().getLat() + ","
                                + markerDetail.getStopItem().getLon())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        BottomSheetBehavior<?> behavior = detailSheetBehavior;
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        setMapPadding(0, getBinding().getRoot().getHeight(), 0, getBinding().playbackTooltip.getRoot().getHeight());
    }

    /**
     * Registered on both sheets; onStateChanged acts only for the tooltip sheet.
     */
    public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        public BottomSheetCallback() {
            super();
        }

        @Override
        public void onSlide(View bottomSheetView, float slideOffset) {
        }

        @Override
        @SuppressLint("SwitchIntDef")
        public void onStateChanged(View bottomSheetView, int newState) {
            // State 4 is BottomSheetBehavior.STATE_COLLAPSED. When the tooltip collapses, for
            // example after a swipe, markerDetailShown is set so that onBackPressed takes its
            // tooltip-closing branch, and the map is padded to the controller's height.
            if (newState == 4 && bottomSheetView.getId() == R.id.panelPlaybackTooltip) {
                markerDetailShown = true;
                ViewGroup container = getBinding().playbackController.controllerContainer;
                container.post(() -> setMapPadding(0, getBinding().getRoot().getHeight(), 0,
                        getBinding().playbackController.controllerContainer.getHeight()));
                PlaybackActivity.this.onBackPressed();
            }
        }
    }
}
