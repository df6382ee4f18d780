/*
 * Parses server JSON with Gson into ApiResponse, passes it through toApiResult, and checks which
 * ApiResult variant comes out. A SUCCESS status with data gives Success holding the parsed
 * regions. A FAIL status gives Failure carrying the server's message, and so does a SUCCESS status
 * with no data.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.ApiResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltator.flitrack.vts.models.RegionData;

import java.util.ArrayList;

import org.junit.Test;

/** How a server answer becomes the success or the failure that the screens show. */
public class ResponseMappingTest {

    /**
     * The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson builds
     * RegionData elements instead of generic maps.
     */
    private static ApiResult<ArrayList<RegionData>> map(String json) {
        ApiResponse<ArrayList<RegionData>> response = new Gson().fromJson(json,
                new TypeToken<ApiResponse<ArrayList<RegionData>>>() { }.getType());
        return ResponseMappingKt.toApiResult(response);
    }

    @Test
    public void successWithDataGivesTheData() {
        // region_name and activation_key must reach getRegionName and getActivationKey; region_id
        // is parsed but not asserted.
        ApiResult<ArrayList<RegionData>> result = map(
                "{\"status\":\"SUCCESS\",\"data\":[{\"region_id\":2,\"region_name\":\"North\",\"activation_key\":\"K2\"}]}");
        assertTrue(result instanceof ApiResult.Success);
        RegionData region = ((ApiResult.Success<ArrayList<RegionData>>) result).getData().get(0);
        assertEquals("North", region.getRegionName());
        assertEquals("K2", region.getActivationKey());
    }

    @Test
    public void failureAndEmptySuccessCarryTheServerMessage() {
        ApiResult<ArrayList<RegionData>> refused = map("{\"status\":\"FAIL\",\"message\":\"Invalid key\"}");
        assertTrue(refused instanceof ApiResult.Failure);
        assertEquals("Invalid key", ((ApiResult.Failure<?>) refused).getMessage());

        // This answer has only a message and no data field, so a SUCCESS status alone is not
        // enough to give Success.
        ApiResult<ArrayList<RegionData>> empty = map("{\"status\":\"SUCCESS\",\"message\":\"No region\"}");
        assertTrue(empty instanceof ApiResult.Failure);
        assertEquals("No region", ((ApiResult.Failure<?>) empty).getMessage());
    }
}
