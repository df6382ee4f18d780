package app.common;

import app.collections.o_2;

import wc.e_2;

import yc.r_2;

public final class TomTomHybridMainSource extends e_2 {

  final o_2<String> key;

  TomTomHybridMainSource(o_2<String> apiKey, String[] baseUrls) {
    super("TomTom Hybrid Main", 3, 18, 256, ".png", baseUrls);
    key = apiKey;
  }

  @Override
  public String n(long tile) {
    return l() + "/" + r_2.e(tile) + "/" + r_2.c(tile) + "/" + r_2.d(tile) + d + "?key=" + key.e;
  }
}
