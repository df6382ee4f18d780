/*
 * Builds osmdroid tile URLs such as base + "/5/10/12.png?key=" + key for zoom 5, x 10, y 12, over
 * zooms 3 to 18. The key is read from the shared Ref on each request.
 */
package app.common;

import kotlin.jvm.internal.Ref;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;

import org.osmdroid.util.MapTileIndex;

public final class TomTomBasicMainSource extends OnlineTileSourceBase {

  final Ref.ObjectRef<String> key;

  TomTomBasicMainSource(Ref.ObjectRef<String> apiKey, String[] baseUrls) {
    super("TomTom Basic Main", 3, 18, 256, ".png", baseUrls);
    key = apiKey;
  }

  @Override
  public String getTileURLString(long tile) {
    return getBaseUrl() + "/" + MapTileIndex.getZoom(tile) + "/" + MapTileIndex.getX(tile) + "/" + MapTileIndex.getY(tile)
            + mImageFilenameEnding + "?key=" + key.element;
  }
}
