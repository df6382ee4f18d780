/*
 * Shared base for screen view models. It reads the session from app preferences, builds the API
 * service for that session, and builds JSON request bodies that carry the session's user, project
 * and sub-action. The two screen-id methods pick the first permitted id from a fixed priority list
 * and store it in the session.
 */
package app.data;

import androidx.lifecycle.ViewModel;

import app.common.FlitrackPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.extra.VTSApplication;

import api.ApiService;
import api.RetrofitClient;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ScreenViewModel extends ViewModel {
    static {
        new Companion(null);
    }

    public final FlitrackPrefs getSession() {
        // Preferences are looked up through the application instance, so the view model needs no
        // Context of its own.
        return FlitrackPrefs.factory.get(VTSApplication.Companion.getInstance());
    }

    public final ApiService getApiService() {
        // User and project ids are stored as strings and parsed here, so a non-numeric value
        // throws NumberFormatException. A new service proxy is created on every call.
        Object objCreate = RetrofitClient.INSTANCE.getInstance(getSession().getBaseUrl(), Integer.parseInt(getSession().getUserId()), Integer.parseInt(getSession().getProjectId())).create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "MyRetrofit.getInstance(g\u2026e(VtsService::class.java)");
        return (ApiService) objCreate;
    }

    public final JsonObject buildRequestBody(Pair... requestParams) {
        Intrinsics.checkNotNullParameter(requestParams, "requestParams");
        JsonObject jsonObject = new JsonObject();
        // Session fields go in first as strings, so a parameter with the same key, such as
        // user_id, replaces them.
        jsonObject.addProperty("user_id", getSession().getUserId());
        jsonObject.addProperty("project_id", getSession().getProjectId());
        jsonObject.addProperty("SubAction", getSession().getSubAction());
        int length = requestParams.length;
        int i = 0;
        while (i < length) {
            Pair requestParam = requestParams[i];
            i++;
            // Values are converted as in ParkingRequests.toJsonBody: numbers and booleans are
            // reparsed into JSON primitives, JSON trees are attached, and other values are stored
            // as strings. A null value throws on toString.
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
     * Stores as the dashboard screen the first of 1258, 1694, 1697, 1749 found in allScreenIds;
     * with none present the session is left unchanged. For example ["1749", "1697"] stores "1697",
     * since priority order, not list order, decides.
     */
    public final void navigateToFirstAvailableScreen(ArrayList<String> allScreenIds) {
        Intrinsics.checkNotNullParameter(allScreenIds, "allScreenIds");
        String screenId = "1258";
        if (!allScreenIds.contains("1258")) {
            screenId = "1694";
            if (!allScreenIds.contains("1694")) {
                screenId = "1697";
                if (!allScreenIds.contains("1697")) {
                    screenId = "1749";
                    if (!allScreenIds.contains("1749")) {
                        return;
                    }
                }
            }
        }
        getSession().setDashboardScreenId(screenId);
    }

    /**
     * Same selection for the live tracking screen id: tries 1475 before 2032 and leaves the
     * session unchanged when neither is listed.
     */
    public final void navigateToSecondaryScreen(ArrayList<String> allScreenIds) {
        Intrinsics.checkNotNullParameter(allScreenIds, "allScreenIds");
        String screenId = "1475";
        if (!allScreenIds.contains("1475")) {
            screenId = "2032";
            if (!allScreenIds.contains("2032")) {
                return;
            }
        }
        getSession().setLiveTrackingScreenId(screenId);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
