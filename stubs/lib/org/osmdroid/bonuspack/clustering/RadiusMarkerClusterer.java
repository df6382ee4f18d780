// Stand-in for MKergall's osmbonuspack (com.github.MKergall:osmbonuspack, not served by the registry here), written
// from the app's calls: an overlay that gathers its markers into clusters by a radius on the screen, as the
// library's MarkerClusterer and RadiusMarkerClusterer do. A cluster of one is drawn as its marker; a bigger one as a
// round icon with the count, which a subclass may give a click listener (buildClusterMarker). The clusters are built
// again when the zoom changes or after invalidate(). The library's icon is a resource of its own, so this one is drawn.
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;
import java.util.Iterator;

public class RadiusMarkerClusterer extends Overlay {
    protected static final double FORCE_CLUSTERING = -1;

    protected final ArrayList<Marker> mItems = new ArrayList<>();
    protected ArrayList<StaticCluster> mClusters = new ArrayList<>();
    protected double mLastZoomLevel = FORCE_CLUSTERING;
    protected int mMaxClusteringZoomLevel = 17;
    protected int mRadiusInPixels = 100;
    protected double mRadiusInMeters;
    protected final Paint mTextPaint;
    protected Bitmap mClusterIcon;

    public RadiusMarkerClusterer(Context context) {
        super();
        float density = context.getResources().getDisplayMetrics().density;
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(15 * density);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
        int size = Math.max(1, (int) (40 * density));
        mClusterIcon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setColor(Color.rgb(0x39, 0x49, 0xAB));
        new Canvas(mClusterIcon).drawCircle(size / 2f, size / 2f, size / 2f, circle);
    }

    public void add(Marker marker) {
        mItems.add(marker);
    }

    public ArrayList<Marker> getItems() {
        return mItems;
    }

    /** The radius, in screen pixels, within which markers join a cluster; 0 keeps every marker apart. */
    public void setRadius(int radius) {
        mRadiusInPixels = radius;
    }

    /** Builds the clusters again at the next drawing, though the zoom did not change. */
    public void invalidate() {
        mLastZoomLevel = FORCE_CLUSTERING;
    }

    public ArrayList<StaticCluster> clusterer(MapView mapView) {
        ArrayList<StaticCluster> clusters = new ArrayList<>();
        convertRadiusToMeters(mapView);
        ArrayList<Marker> left = new ArrayList<>(mItems);
        while (!left.isEmpty()) {
            Marker first = left.remove(0);
            StaticCluster cluster = new StaticCluster(first.getPosition());
            cluster.add(first);
            if (mapView.getZoomLevelDouble() <= mMaxClusteringZoomLevel) {
                Iterator<Marker> it = left.iterator();
                while (it.hasNext()) {
                    Marker neighbour = it.next();
                    if (first.getPosition().distanceToAsDouble(neighbour.getPosition()) <= mRadiusInMeters) {
                        cluster.add(neighbour);
                        it.remove();
                    }
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    /** The marker drawn for a cluster of more than one: the cluster icon with the count. */
    public Marker buildClusterMarker(StaticCluster cluster, MapView mapView) {
        Marker marker = new Marker(mapView);
        marker.setPosition(cluster.getPosition());
        marker.setInfoWindow((org.osmdroid.views.overlay.infowindow.InfoWindow) null);
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        Bitmap icon = mClusterIcon.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(icon);
        float textHeight = mTextPaint.descent() + mTextPaint.ascent();
        canvas.drawText(String.valueOf(cluster.getSize()), icon.getWidth() / 2f, icon.getHeight() / 2f - textHeight / 2f,
                mTextPaint);
        marker.setIcon(new BitmapDrawable(mapView.getContext().getResources(), icon));
        return marker;
    }

    public void renderer(ArrayList<StaticCluster> clusters, MapView mapView) {
        for (StaticCluster cluster : clusters) {
            cluster.setMarker(cluster.getSize() == 1 ? cluster.getItem(0) : buildClusterMarker(cluster, mapView));
        }
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }
        double zoomLevel = mapView.getZoomLevelDouble();
        if (zoomLevel != mLastZoomLevel && !mapView.isAnimating()) {
            mClusters = clusterer(mapView);
            renderer(mClusters, mapView);
            mLastZoomLevel = zoomLevel;
        }
        for (StaticCluster cluster : mClusters) {
            cluster.getMarker().draw(canvas, mapView.getProjection());
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        for (int i = mClusters.size() - 1; i >= 0; i--) {
            if (mClusters.get(i).getMarker().onSingleTapConfirmed(event, mapView)) {
                return true;
            }
        }
        return false;
    }

    private void convertRadiusToMeters(MapView mapView) {
        Rect screen = mapView.getIntrinsicScreenRect(null);
        int width = screen.right - screen.left;
        int height = screen.bottom - screen.top;
        double diagonalInPixels = Math.sqrt((double) width * width + (double) height * height);
        // On a screen of no size the radius becomes 0 m here, so only markers at the same point
        // join. osmbonuspack divides without this check.
        double metersPerPixel = diagonalInPixels > 0
                ? mapView.getBoundingBox().getDiagonalLengthInMeters() / diagonalInPixels : 0;
        mRadiusInMeters = mRadiusInPixels * metersPerPixel;
    }
}
