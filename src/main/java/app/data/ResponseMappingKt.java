/*
 * Converts a raw ApiResponse into an ApiResult, keeping the data only when the call succeeded and
 * returned a non-null payload.
 */
package app.data;

import api.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseMappingKt {
    public static final <T> ApiResult<T> toApiResult(ApiResponse<T> apiResponse) {
        ApiResult result;
        Intrinsics.checkNotNullParameter(apiResponse, "<this>");
        if (apiResponse.isSuccess()) {
            T data = apiResponse.getData();
            if (data == null) {
                // Success without data still becomes a Failure, because Success cannot hold null.
                result = new ApiResult.Failure(new IllegalStateException(apiResponse.getMessage()), null, 2, null);
            } else {
                result = new ApiResult.Success<>(data);
            }
        } else {
            String errorMessage = apiResponse.getMessage();
            // A null or empty message gives a plain Exception and a Failure message of "";
            // otherwise an IllegalStateException is used, and its text becomes the Failure
            // message.
            if (errorMessage == null || errorMessage.length() == 0) {
                result = new ApiResult.Failure(new Exception(apiResponse.getMessage()), null, 2, null);
            } else {
                result = new ApiResult.Failure(new IllegalStateException(apiResponse.getMessage()), null, 2, null);
            }
        }
        return result;
    }
}
