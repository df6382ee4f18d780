/*
 * Forms osmdroid tile URLs as base/zoom/x/y.jpg?key=…, with JPEG tiles rather than PNG, for zooms
 * 3–18. The key is read from the shared Ref on each request.
 */
package app.common;

import kotlin.jvm.internal.Ref;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;

import org.osmdroid.util.MapTileIndex;

public final class TomTomSatMainSource extends OnlineTileSourceBase {

  final Ref.ObjectRef<String> key;

  TomTomSatMainSource(Ref.ObjectRef<String> apiKey, String[] baseUrls) {
    super("TomTom Sat Main", 3, 18, 256, ".jpg", baseUrls);
    key = apiKey;
  }

  @Override
  public String getTileURLString(long tile) {
    return getBaseUrl() + "/" + MapTileIndex.getZoom(tile) + "/" + MapTileIndex.getX(tile) + "/" + MapTileIndex.getY(tile)
            + mImageFilenameEnding + "?key=" + key.element;
  }
}
