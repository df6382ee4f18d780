/*
 * Builds Gson request bodies for parking-mode calls. toJsonBody turns key/value pairs into a
 * JsonObject with typed values, and buildParkingRequest wraps one or more such objects in a
 * JsonArray. The static instance is the Companion through which both are called.
 */
package app.data;

import app.model.ListItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ParkingRequests {
    public static final Companion instance = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Fills in omitted arguments: mask bit 2 sets i to 0 and bit 4 sets listItem to null, then
         * delegates. Omitting both takes the list path.
         */
        public static JsonArray buildParkingRequestDefault(Companion companion, ArrayList parkingList, int i, ListItem listItem, int mask, Object obj) {
            if ((mask & 2) != 0) {
                i = 0;
            }
            if ((mask & 4) != 0) {
                listItem = null;
            }
            return companion.buildParkingRequest(parkingList, i, listItem);
        }

        /**
         * Each pair's first element must be a String key, or the cast throws ClassCastException,
         * and a null value fails on toString. Numbers and booleans are written as JSON primitives
         * by reparsing their text, JSON trees are attached as they are, and anything else becomes
         * its string. A repeated key keeps the last value. For example ("lat", 12.5) adds "lat":
         * 12.5, while ("id", 'x') adds "id": "x".
         */
        public final JsonObject toJsonBody(Pair... requestParams) {
            Intrinsics.checkNotNullParameter(requestParams, "requestParams");
            JsonObject jsonObject = new JsonObject();
            for (Pair requestParam : requestParams) {
                String string = requestParam.getSecond().toString();
                Object value = requestParam.getSecond();
                if (value instanceof Integer) {
                    JsonObject jsonObject2 = jsonObject;
                    jsonObject2.addProperty((String) requestParam.getFirst(), Integer.valueOf(Integer.parseInt(string)));
                } else if (value instanceof Long) {
                    JsonObject jsonObject3 = jsonObject;
                    jsonObject3.addProperty((String) requestParam.getFirst(), Long.valueOf(Long.parseLong(string)));
                } else if (value instanceof Float) {
                    JsonObject jsonObject4 = jsonObject;
                    jsonObject4.addProperty((String) requestParam.getFirst(), Float.valueOf(Float.parseFloat(string)));
                } else if (value instanceof Double) {
                    JsonObject jsonObject5 = jsonObject;
                    jsonObject5.addProperty((String) requestParam.getFirst(), Double.valueOf(Double.parseDouble(string)));
                } else if (value instanceof Boolean) {
                    JsonObject jsonObject6 = jsonObject;
                    jsonObject6.addProperty((String) requestParam.getFirst(), Boolean.valueOf(Boolean.parseBoolean(string)));
                } else if (value instanceof JsonArray) {
                    JsonObject jsonObject7 = jsonObject;
                    jsonObject7.add((String) requestParam.getFirst(), (JsonArray) requestParam.getSecond());
                } else if (value instanceof JsonElement) {
                    JsonObject jsonObject8 = jsonObject;
                    jsonObject8.add((String) requestParam.getFirst(), (JsonElement) requestParam.getSecond());
                } else {
                    JsonObject jsonObject9 = jsonObject;
                    jsonObject9.addProperty((String) requestParam.getFirst(), string);
                }
            }
            return jsonObject;
        }

        /**
         * With i == 0 and a non-empty list, emits one entry per item whose object id is non-zero,
         * each with lng, lat and parking_mode 0. With any other i, emits a single entry for
         * listItem, using its own coordinates and parking_mode 1 when selected, else 0; listItem
         * must then be non-null. With i == 0 and an empty list, the array is empty.
         */
        public final JsonArray buildParkingRequest(ArrayList<ListItem> parkingList, int i, ListItem listItem) {
            Intrinsics.checkNotNullParameter(parkingList, "parkingList");
            JsonArray jsonArray = new JsonArray();
            if (parkingList.size() > 0 && i == 0) {
                for (ListItem parkingItem : parkingList) {
                    if (parkingItem.getObjectId() != 0) {
                        jsonArray.add(toJsonBody(new Pair<>("vehicle_id", parkingItem.getObjectId()), new Pair<>("lng", 0), new Pair<>("lat", 0), new Pair<>("parking_mode", 0)));
                    }
                }
            } else if (i != 0) {
                Intrinsics.checkNotNull(listItem);
                jsonArray.add(ParkingRequests.instance.toJsonBody(new Pair<>("vehicle_id", listItem.getObjectId()), new Pair<>("lng", listItem.getLon()), new Pair<>("lat", listItem.getLat()), new Pair<>("parking_mode", Integer.valueOf(listItem.getSelected() ? 1 : 0))));
            }
            return jsonArray;
        }
    }
}
