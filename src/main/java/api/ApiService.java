/*
 * Declares the HTTP endpoints that Retrofit turns into client calls, nearly all aimed at the
 * single relative path mobileservice. The server operation is named by a method value, carried
 * either in the URL query or as a form field that the caller supplies. Calls come in four shapes:
 * a Call that the caller executes or enqueues, an RxJava 2 Observable or Single that sends on
 * subscription, and Object-returning methods whose last parameter is a Continuation, which
 * Retrofit runs as Kotlin suspend functions. Most requests are form-encoded; some post a
 * JsonObject body, one is multipart and one is a GET with query parameters. The nested
 * DefaultImpls fills in fallback argument values for five methods and then delegates to the
 * interface.
 */
package api;

import io.reactivex.Observable;
import io.reactivex.Single;

import announcement.AnnouncementItem;

import com.taltator.flitrack.vts.models.BranchItem;
import com.taltator.flitrack.vts.models.CompanyItem;
import com.taltator.flitrack.vts.models.DashboardItem;
import com.taltator.flitrack.vts.models.DefaultItem;
import com.taltator.flitrack.vts.models.GarviVoDetailItemNew;
import com.taltator.flitrack.vts.models.GarviVoSummaryItem;
import com.taltator.flitrack.vts.models.DriverBean;
import com.taltator.flitrack.vts.models.EstimatedFuelDetailModel;
import com.taltator.flitrack.vts.models.EstimatedTalveBexModel;
import com.taltator.flitrack.vts.models.ExpiryVehicleItem;
import com.taltator.flitrack.vts.models.FindNearbyVehicleModel;
import com.taltator.flitrack.vts.models.FuelEventDetailItem;
import com.taltator.flitrack.vts.models.FuelGraphData;
import com.taltator.flitrack.vts.models.TalveBexData;
import com.taltator.flitrack.vts.models.GeofenceDataBean;
import com.taltator.flitrack.vts.models.GeofenceTripSummaryModel;
import com.taltator.flitrack.vts.models.GroupItem;
import com.taltator.flitrack.vts.models.HistoryBean;
import com.taltator.flitrack.vts.models.LiveTrackingItem;
import com.taltator.flitrack.vts.models.LiveTrackingVehicleFind;
import com.taltator.flitrack.vts.models.LoginDetail;
import com.taltator.flitrack.vts.models.MachineItems;
import com.taltator.flitrack.vts.models.ObjectStatusItem;
import com.taltator.flitrack.vts.models.ParkingObjectBean;
import com.taltator.flitrack.vts.models.QuavoVikExceptionFilterItem;
import com.taltator.flitrack.vts.models.QuavoVikItem;
import com.taltator.flitrack.vts.models.PoiBean;
import com.taltator.flitrack.vts.models.ProjectFilterItem;
import com.taltator.flitrack.vts.models.RailwayEmployeeDetailItem;
import com.taltator.flitrack.vts.models.RailwayEmployeeSummaryItem;
import com.taltator.flitrack.vts.models.RegionData;
import com.taltator.flitrack.vts.models.ShareLocationItem;
import com.taltator.flitrack.vts.models.StatusCommandBean;
import com.taltator.flitrack.vts.models.StopReportDetailItem;
import com.taltator.flitrack.vts.models.StoppageSummaryItem;
import com.taltator.flitrack.vts.models.TemperatureDetailItem;
import com.taltator.flitrack.vts.models.TemperatureDetailSummaryItem;
import com.taltator.flitrack.vts.models.TemperatureSummaryItem;
import com.taltator.flitrack.vts.models.TimeZoneBean;
import com.taltator.flitrack.vts.models.TooltipItem;
import com.taltator.flitrack.vts.models.TravelSummaryItem;
import com.taltator.flitrack.vts.models.TripListItem;
import com.taltator.flitrack.vts.models.TripSummaryItem;
import com.taltator.flitrack.vts.models.TripWisePlaybackItem;
import com.taltator.flitrack.vts.models.VehicleItem;
import com.taltator.flitrack.vts.models.VehicleServiceBean;
import com.taltator.flitrack.vts.models.WayPointItem;
import com.taltator.flitrack.vts.models.WorkHourDetailItem;
import com.taltator.flitrack.vts.models.WorkHourSummaryItem;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import com.google.gson.JsonObject;

/**
 * Retrofit creates the implementation at runtime from these annotations, and each method sends one
 * request whose path is resolved against the base URL of the Retrofit instance. Form field and
 * part names are sent exactly as written. The casing varies from call to call (UserId, userId,
 * userid, user_id), so a rename must match what the server expects for that operation.
 */
public interface ApiService {

    /**
     * The operation name is fixed in the URL query, so the JSON body holds only that operation's
     * own arguments. The body goes through the Retrofit instance's converter. The Observable emits
     * one ApiResponse and completes, or it signals the HTTP or parsing error.
     */
    @POST("mobileservice?method=forgotPassword")
    Observable<ApiResponse<JsonObject>> forgotPassword(@Body JsonObject body);

    /**
     * The operation is chosen by the method form field, not by the URL, so the caller must pass
     * the right operation name. The Single sends the request when subscribed and emits exactly one
     * response or an error.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Single<ApiResponse<StatusCommandBean>> getStatusCommand(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("VehicleId") String vehicleId,
            @Field("mobile_info") String mobileInfo
    );

    /**
     * A Call sends nothing until execute or enqueue is invoked. A Call instance can run only once,
     * so a retry needs clone(). The trailing Action, ScreenId, ScreenType, EntityId and SubAction
     * fields recur on most form calls in this interface, and each call passes them through
     * unchanged as text.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> updateUserField(
            @Field("method") String method,
            @Field("userid") String userId,
            @Field("field") String field,
            @Field("value") String value,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") String entityId,
            @Field("SubAction") String subAction
    );

    /**
     * The user name, old password, new password and device_id all travel as URL-encoded form
     * fields in the POST body, next to the same five trailing
     * Action/ScreenId/ScreenType/EntityId/SubAction fields.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> changePassword(
            @Field("method") String method,
            @Field("user_id") String userId,
            @Field("user_name") String userName,
            @Field("old_password") String oldPassword,
            @Field("new_password") String newPassword,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") String entityId,
            @Field("SubAction") String subAction,
            @Field("device_id") String deviceId

    );

    /**
     * EntityId is a primitive int here, while a few other calls declare it as a String. Either way
     * Retrofit writes it as decimal text, so an int 0 and a String "0" produce the same form
     * field.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> recordScreenAction(

            @Field("method") String method,
            @Field("userId") String userId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );


    /**
     * Sends the MobileIMEI, AppName and FCMKEY values supplied by the caller. A null String
     * argument makes Retrofit omit that field instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> registerDevice(
            @Field("method") String method,
            @Field("MobileIMEI") String mobileIMEI,
            @Field("AppName") String appName,
            @Field("FCMKEY") String fcmKey,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * Unlike its Call-returning neighbours, this returns an Observable, so nothing is sent until
     * subscription, and every new subscription repeats the POST.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<DashboardResponse> getUserPermissions(
            @Field("method") String method,
            @Field("user_id") String userId,
            @Field("reseller_id") String resellerId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );


    /**
     * Only two fields are sent. Because company_id is a primitive int, it is always present in the
     * form and can never be omitted through a null.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getCompanyConfig(
            @Field("method") String method,
            @Field("company_id") int companyId
    );


    /**
     * Returns the same DashboardResponse type as the other Call-based lookups, so the caller
     * decides how to read the payload.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getResellerDetails(
            @Field("method") String method,
            @Field("reseller_id") String resellerId
    );

    /**
     * company_id and branch_id are primitive ints, so both are always sent. An int 0 goes out as
     * the text "0".
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getResellerCompanyBranches(
            @Field("method") String method,
            @Field("reseller_id") String resellerId,
            @Field("company_id") int companyId,
            @Field("branch_id") int branchId
    );

    /**
     * Another two-field lookup keyed only by reseller_id, with no user field.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getResellerLicense(
            @Field("method") String method,
            @Field("reseller_id") String resellerId
    );

    /**
     * The user field is spelled userId here, unlike the reseller lookups above, which send no user
     * field at all.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getResellerUserSettings(
            @Field("method") String method,
            @Field("userId") String userId,
            @Field("reseller_id") String resellerId
    );

    /**
     * Datetime is a primitive long written as its decimal digits, so 42L becomes "42". The server
     * alone defines what unit the number is in. Information is free text and is URL-encoded by
     * Retrofit.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> addVehicleInformation(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("VehicleId") int vehicleId,
            @Field("Datetime") long datetime,
            @Field("Information") String information
    );

    /**
     * fromDate and toDate are Strings passed through as given, so the caller must already have
     * formatted them the way the named operation expects.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getVehicleTripReport(
            @Field("method") String method,
            @Field("userId") String userId,
            @Field("vehicleId") int vehicleId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * Has exactly the same field set as getVehicleTripReport. Which report comes back depends only
     * on the method value the caller passes, not on the Java method name.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getVehicleHistoryReport(
            @Field("method") String method,
            @Field("userId") String userId,
            @Field("vehicleId") int vehicleId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * Takes no vehicle field. The user key is sent as UserId with a capital U, whereas the reports
     * on either side use userId.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getDateRangeReport(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * vehicleId is a String here, while the trip and history reports take an int. Callers holding
     * a numeric id must convert it first.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getDistanceReport(
            @Field("method") String method,
            @Field("userId") String userId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("vehicleId") String vehicleId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * A single-key lookup by device_model_id, returning the shared DashboardResponse.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getDeviceModel(
            @Field("method") String method,
            @Field("device_model_id") String deviceModelId
    );

    /**
     * DataFor is passed through as text. Its accepted values are set by the server operation named
     * in method.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getDataSettings(
            @Field("method") String method,
            @Field("userId") String userId,
            @Field("DataFor") String dataFor,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * The boolean temperature is written as the text "true" or "false". No trailing
     * Action/ScreenId fields are sent with this update.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> updateStatusSettings(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("status") String status,
            @Field("temperature") boolean temperature
    );

    /**
     * VehicleId is a primitive int, so the field is always present.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getVehicleDeviceInfo(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("VehicleId") int vehicleId
    );

    /**
     * Two boolean flags are each sent as "true" or "false". Being an Observable, the update is
     * sent only when subscribed.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<DashboardResponse> updateGeofenceDisplay(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("ShowGeofence") boolean showGeofence,
            @Field("ShowLabel") boolean showLabel
    );

    /**
     * Sends the same field set as getObjectStatusSettings and getFindNearbyVehicles but returns a
     * Call. The difference between these three lies only in how the response is delivered and
     * typed.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getStatusTemperatureSettings(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("status") String status,
            @Field("temperature") boolean temperature,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * This is the Observable counterpart of the call above: the fields are identical, and the
     * request goes out again on each subscription.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<DashboardResponse> getObjectStatusSettings(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("status") String status,
            @Field("temperature") boolean temperature,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * Sends the two battery tooltip flags as "true" or "false" text under the exact field names
     * shown.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<DashboardResponse> getBatteryTooltipSettings(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("BatteryPercentageTooltip") boolean batteryPercentageTooltip,
            @Field("BatteryVoltageTooltip") boolean batteryVoltageTooltip
    );

    /**
     * Retrofit treats a trailing Continuation parameter as a Kotlin suspend function. Called from
     * Java, the Object returned is either the finished result or the coroutine suspension marker,
     * and in the second case the result arrives through the continuation instead.
     */
    @POST("mobileservice?method=getUserCustomization")
    Object getUserCustomization(@Body JsonObject body, Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * The save counterpart of getUserCustomization. It shares the suspend convention and the open
     * JsonObject payload, so the caller builds and reads the JSON by hand.
     */
    @POST("mobileservice?method=saveUserCustomization")
    Object saveUserCustomization(@Body JsonObject body, Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * Suspend call whose operation name is fixed in the URL. The OTP data goes in the JSON body.
     */
    @POST("mobileservice?method=authenticateOTP")
    Object authenticateOtp(@Body JsonObject body, Continuation<? super ApiResponse<JsonObject>> continuation);


    /**
     * One JSON body carries data for several vehicles. The reply is a single ShareLocationItem
     * rather than a list.
     */
    @POST("mobileservice?method=sendLocationOfMultipleVehicle")
    Object sendVehicleLocations(@Body JsonObject body, Continuation<? super ApiResponse<ShareLocationItem>> continuation);

    /**
     * The reply is parsed as a list of RegionData inside the ApiResponse envelope.
     */
    @POST("mobileservice?method=getRegion")
    Object getRegions(@Body JsonObject body, Continuation<? super ApiResponse<ArrayList<RegionData>>> continuation);


    /**
     * This is the only GET in the interface, and it is also the only call not on the mobileservice
     * path. Every argument becomes a URL query parameter, and null ones are dropped. The key value
     * therefore appears in the request URL. The reply is read directly as a WayPointItem with no
     * ApiResponse envelope.
     */
    @GET("json")
    Observable<WayPointItem> getRoute(
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("sensor") String sensor,
            @Query("mode") String mode,
            @Query("alternatives") String alternatives,
            @Query("key") String apiKey
    );

    /**
     * The payload is a bare String inside the ApiResponse envelope, and a suspend function
     * delivers it.
     */
    @POST("mobileservice?method=getMobileNotificationPrivacyPolicyURL")
    Object getPrivacyPolicyUrl(
            @Body JsonObject body,
            Continuation<? super ApiResponse<String>> continuation
    );

    /**
     * The command details go in the JSON body. Each subscription to the Observable sends the
     * command again.
     */
    @POST("mobileservice?method=sendCommand")
    Observable<ApiResponse<JsonObject>> sendCommand(@Body JsonObject body);

    /**
     * Same shape as sendCommand: a JSON body with an open JsonObject reply. Resubscribing re-posts
     * the request.
     */
    @POST("mobileservice?method=setParking")
    Observable<ApiResponse<JsonObject>> setParking(@Body JsonObject body);

    /**
     * The summary and detail calls that follow share the same JSON-body suspend shape. Only the
     * URL method and the item type of the list differ.
     */
    @POST("mobileservice?method=getWorkHourSummary")
    Object getWorkHourSummary(@Body JsonObject body,
            Continuation<? super ApiResponse<ArrayList<WorkHourSummaryItem>>> continuation);

    /**
     * Detail rows are parsed as WorkHourDetailItem, so the server's field names must match that
     * model.
     */
    @POST("mobileservice?method=getWorkHourDetail")
    Object getWorkHourDetails(@Body JsonObject body,
            Continuation<? super ApiResponse<ArrayList<WorkHourDetailItem>>> continuation);

    /**
     * The list arrives as one Observable emission, not as one emission per vehicle.
     */
    @POST("mobileservice?method=getExpiredVehicle")
    Observable<ApiResponse<ArrayList<ExpiryVehicleItem>>> getExpiredVehicles(@Body JsonObject body);

    /**
     * The operation comes from the method field. vehicle_id is a primitive int, while the sibling
     * summary call takes vehicle ids as a String.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object getEstimatedFuelDetails(
            @Field("method") String method,
            @Field("user_id") String userId,
            @Field("vehicle_id") int vehicleId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            Continuation<? super ApiResponse<ArrayList<EstimatedFuelDetailModel>>> continuation
    );


    /**
     * All identifiers are Strings, and null ones are left out of the form. The key vehicleId is
     * camelCase among otherwise snake_case field names.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object getEstimatedFuelSummaries(
            @Field("method") String method,
            @Field("user_id") String userId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("company_id") String companyId,
            @Field("branch_id") String branchId,
            @Field("based_on") String basedOn,
            @Field("vehicleId") String vehicleId,
            Continuation<? super ApiResponse<ArrayList<EstimatedTalveBexModel>>> continuation
    );

    /**
     * The operation name is fixed in the URL, so there is no method parameter. user_id is an int.
     * DefaultImpls.getFuelEventDetailsWithDefaults can supply subAction, screenId, entityId and
     * projectId.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventDetailReport")
    Object getFuelEventDetails(
            @Field("user_id") int userId,
            @Field("vehicle_id") String vehicleId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("Action") String action,
            @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("ScreenId") String screenId,
            @Field("EntityId") int entityId,
            @Field("projectId") String projectId,
            Continuation<? super ApiResponse<ArrayList<FuelEventDetailItem>>> continuation
    );


    @POST("mobileservice?method=uploadMiniImage")
    @Multipart
    Object uploadMiniImage(
            @Part("vehicle_id") int vehicleId,
            @Part("company_id") int companyId,
            @Part("document_type_id") int documentTypeId,
            @Part("upload_file_name") RequestBody uploadFileName,
            @Part("path") RequestBody path,
            @Part("userdate_format") RequestBody dateFormat,
            @Part("issue_date") RequestBody issueDate,
            @Part("expiry_date") RequestBody expiryDate,
            @Part("document_name") RequestBody documentName,
            @Part("project_id") RequestBody projectId,
            @Part MultipartBody.Part file,
            Continuation<? super ApiResponse<JsonObject>> continuation
    );


    /**
     * A large suspend form. installation_date is a boxed Long, so passing null leaves the field
     * out. Every primitive int field, such as companyId or ThemeId, is always sent, even as "0".
     * The login, password and mobile number fields travel in the same URL-encoded body.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object addVehicle(
            @Field("method") String method,
            @Field("resellerId") String resellerId,
            @Field("companyId") int companyId,
            @Field("companyName") String companyName,
            @Field("branchId") int branchId,
            @Field("branchName") String branchName,
            @Field("SelectedUserId") int selectedUserId,
            @Field("LoginId") String loginId,
            @Field("Pwd") String pwd,
            @Field("MobileNumber") String mobileNumber,
            @Field("ThemeId") int themeId,
            @Field("UserGroupId") int userGroupId,
            @Field("VehicleNumber") String vehicleNumber,
            @Field("vehicle_name") String vehicleName,
            @Field("VehicleModelId") int vehicleModelId,
            @Field("SimNumber") String simNumber,
            @Field("ImeiNo") String imeiNo,
            @Field("DeviceModelId") int deviceModelId,
            @Field("UserName") String userName,
            @Field("ExpiryDate") String expiryDate,
            @Field("portdata") String portData,
            @Field("TimeZone") String timeZone,
            @Field("installation_date") Long installationDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction,
            Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * The numeric filters speed, no_of_trip and actual_km are Strings, so a null filter is omitted
     * rather than being sent as zero. Only FromDate is sent; there is no ToDate field.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<QuavoVikItem>>> getPatrolManReports(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("ExceptionalFilterValue") String exceptionalFilterValue,
            @Field("FromDate") String fromDate,
            @Field("company_id") String companyId,
            @Field("branch_id") String branchId,
            @Field("speed") String speed,
            @Field("no_of_trip") String noOfTrip,
            @Field("actual_km") String actualKm,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") int entityId
    );

    /**
     * Only the method field is sent. The reply is a single filter object rather than a list.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<QuavoVikExceptionFilterItem>> getPatrolManExceptionFilters(
            @Field("method") String method
    );

    /**
     * The user is identified through user_id in snake case, unlike the UserId used by the machine
     * and railway calls that follow.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<ProjectFilterItem>>> getProjectFilters(
            @Field("method") String method,
            @Field("user_id") String userId
    );


    /**
     * FromDate and ToDate are longs here, written as decimal digits, whereas most report calls
     * pass formatted date Strings.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<MachineItems>>> getMachineItems(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("FromDate") long fromDate,
            @Field("ToDate") long toDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * company_id and branch_id are Strings, so a null leaves that filter out of the form.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<RailwayEmployeeSummaryItem>>> getRailwayEmployeeSummaries(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("FromDate") String fromDate,
            @Field("ToDate") String toDate,
            @Field("company_id") String companyId,
            @Field("branch_id") String branchId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") int entityId
    );


    /**
     * This is the per-vehicle detail counterpart of the summary call above. VehicleId is a
     * primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<RailwayEmployeeDetailItem>>> getRailwayEmployeeDetails(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("VehicleId") int vehicleId,
            @Field("FromDate") String fromDate,
            @Field("ToDate") String toDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") int entityId
    );

    /**
     * The company, branch, group and vehicle filters are Strings. Any that are null are dropped
     * from the request.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TravelSummaryItem>>> getTravelSummaries(
            @Field("method") String method,
            @Field("userId") String userId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("companyId") String companyId,
            @Field("branchId") String branchId,
            @Field("groupId") String groupId,
            @Field("vehicleId") String vehicleId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * Shares its exact field set with the status and temperature settings calls. The result here
     * is parsed as a list of FindNearbyVehicleModel.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<FindNearbyVehicleModel>>> getFindNearbyVehicles(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("status") String status,
            @Field("temperature") boolean temperature,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * Latitude, Longitude and Range are boxed types, so a null coordinate or range is omitted
     * instead of being sent as 0.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<PoiBean>>> getPoiList(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("Latitude") Double latitude,
            @Field("Longitude") Double longitude,
            @Field("Range") Integer range
    );

    /**
     * The operation name is fixed in the URL. The time bounds are longs written as decimal digits,
     * and advance_tracking is passed through as text.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReplay")
    Observable<ApiResponse<TripWisePlaybackItem>> getReplayData(
            @Field("user_id") int userId,
            @Field("vehicle_id") int vehicleId,
            @Field("project_id") int projectId,
            @Field("from_date_time") long fromDateTime,
            @Field("to_date_time") long toDateTime,
            @Field("advance_tracking") String advanceTracking
    );

    /**
     * Suspend login form. Every boolean flag (insert_fcm, islicence, first_time_login) is always
     * sent as "true" or "false". The reply is parsed as a list of LoginDetail, so callers
     * expecting a single user must read from the list.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object loginUser(
            @Field("method") String method,
            @Field("UserName") String userName,
            @Field("Password") String password,
            @Field("FCMKEY") String fcmKey,
            @Field("MobileIMEI") String mobileIMEI,
            @Field("version") String version,
            @Field("package") String packageName,
            @Field("devicetype") String deviceType,
            @Field("insert_fcm") boolean insertFcm,
            @Field("islicence") boolean islicence,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction,
            @Field("project_id") String projectId,
            @Field("mobile_info") String mobileInfo,
            @Field("first_time_login") boolean firstTimeLogin,
            Continuation<? super ApiResponse<ArrayList<LoginDetail>>> continuation
    );

    /**
     * The form key Default needs a Java parameter with another name, because default is a reserved
     * word. UserId is an int here.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Single<ApiResponse<ArrayList<DriverBean>>> getDrivers(
            @Field("method") String method,
            @Field("UserId") int userId,
            @Field("Default") boolean isDefault
    );

    /**
     * Returns the raw DashboardResponse through a Single rather than through an ApiResponse
     * envelope.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Single<DashboardResponse> getVehicleAppInfo(
            @Field("method") String method,
            @Field("userid") String userId,
            @Field("vehicleId") String vehicleId,
            @Field("AppName") String appName
    );

    /**
     * Sends only the method field. It matches getTimeZonesNew except that it delivers the list
     * through an Observable.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TimeZoneBean>>> getTimeZones(@Field("method") String method
    );

    /**
     * The request is the same as getTimeZones; only the Single return type differs, giving exactly
     * one emission or one error.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Single<ApiResponse<ArrayList<TimeZoneBean>>> getTimeZonesNew(@Field("method") String method
    );

    /**
     * The activation key is the only argument, and the reply is an untyped list of JsonObject.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object validateActivationKey(
            @Field("method") String method,
            @Field("activationkey") String activationKey,
            Continuation<? super ApiResponse<ArrayList<JsonObject>>> continuation
    );

    /**
     * The company, group and branch filters are Strings, and null ones are omitted from the form.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<VehicleItem>>> getVehicles(
            @Field("method") String method,
            @Field("user_id") String userId,
            @Field("company_id") String companyId,
            @Field("group_id") String groupId,
            @Field("branch_id") String branchId
    );


    /**
     * Lookup keyed by userId and reseller_id. The companies arrive as a single list emission.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<CompanyItem>>> getCompanies(
            @Field("method") String method,
            @Field("userId") String userId,
            @Field("reseller_id") String resellerId
    );

    /**
     * The branch lookup needs a CompanyId, so a branch picker depends on a company having been
     * chosen through getCompanies.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<BranchItem>>> getBranches(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("CompanyId") String companyId
    );


    /**
     * The filters go under the short keys company, group, vehicle and branch. EntityId is a String
     * in this call.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<LiveTrackingItem>>> getLiveTrackingItems(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("company") String companyFilter,
            @Field("group") String groupFilter,
            @Field("vehicle") String vehicleFilter,
            @Field("branch") String branchFilter,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") String entityId,
            @Field("SubAction") String subAction
    );

    /**
     * Both vehicleId and range are primitive ints and are always sent. The reply uses the same
     * LiveTrackingItem model as the filtered call above.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<LiveTrackingItem>>> getLiveTrackingRange(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("vehicleId") int vehicleId,
            @Field("range") int range
    );

    /**
     * Sends the same fields as getLiveTrackingItems but returns a Call<DashboardResponse>. Which
     * action the server takes depends on the method value the caller passes.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> updateLiveTrackingFilters(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("company") String companyFilter,
            @Field("group") String groupFilter,
            @Field("vehicle") String vehicleFilter,
            @Field("branch") String branchFilter,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") String entityId,
            @Field("SubAction") String subAction
    );

    /**
     * CompanyId is capitalised while branchId and userId are camelCase. The keys must be sent
     * exactly as written.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<GroupItem>>> getGroupItems(
            @Field("method") String method,
            @Field("userId") String userId,
            @Field("CompanyId") String companyId,
            @Field("branchId") String branchId
    );

    /**
     * A JSON body with a suspend reply, parsed as a list of AnnouncementItem.
     */
    @POST("mobileservice?method=getAnnouncementData")
    Object getAnnouncementData(@Body JsonObject body,
            Continuation<? super ApiResponse<ArrayList<AnnouncementItem>>> continuation);

    /**
     * No filter fields are sent; only the user and the five trailing Action/ScreenId fields.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<LiveTrackingVehicleFind>>> getLiveTrackingVehicles(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * Suspend overload fixed to getDashboardData through the URL, and it sends no UserId field. It
     * coexists with the Call overload below because the parameter lists differ. It posts the same
     * URL and fields as getDashboardItems, but parses the rows as ObjectStatusItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDashboardData")
    Object getDashboardData(
            @Field("status") String status,
            @Field("temperature") boolean temperature,
            @Field("AppName") String appName,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction,
            Continuation<? super ApiResponse<ArrayList<ObjectStatusItem>>> continuation
    );

    // The dashboards' counts (status empty) or one status's vehicles, as plain JSON rows.
    @FormUrlEncoded
    @POST("mobileservice")
    Call<DashboardResponse> getDashboardData(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("status") String status,
            @Field("temperature") boolean temperature,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * Only the method and UserId are sent, and the service entries come back as one list.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<VehicleServiceBean>>> getVehicleServices(
            @Field("method") String method,
            @Field("UserId") String userId
    );

    /**
     * is_last_location is always sent as "true" or "false".
     * DefaultImpls.getToolTipDataFindVehicleWithDefaults can force it to false.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TooltipItem>>> getToolTipDataFindVehicle(
            @Field("method") String method,
            @Field("userid") String userId,
            @Field("vehicleId") String vehicleId,
            @Field("AppName") String appName,
            @Field("call_from") String callFrom,
            @Field("mobile_info") String mobileInfo,
            @Field("is_last_location") boolean isLastLocation
    );

    /**
     * Sends the caller's fcm_key along with the user. EntityId is a String here.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<ParkingObjectBean>>> getParkingObjects(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("fcm_key") String fcmKey,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") String entityId
    );

    /**
     * vehicle_id is a primitive int in snake case, while userId, fromDate and toDate use
     * camelCase.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TripListItem>>> getTripList(
            @Field("method") String method,
            @Field("userId") String userId,
            @Field("vehicle_id") int vehicleId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * Suspend form whose field names match getVehicleTripReport. The rows are parsed as
     * StopReportDetailItem.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object getStopReportDetails(
            @Field("method") String method,
            @Field("userId") String userId,
            @Field("vehicleId") int vehicleId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction,
            Continuation<? super ApiResponse<ArrayList<StopReportDetailItem>>> continuation
    );

    /**
     * UserId is an int here while vehicleId and ProjectId are Strings. A null vehicleId or
     * ProjectId is dropped from the form.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Single<ApiResponse<ArrayList<GarviVoSummaryItem>>> getGarviVoSummaries(
            @Field("method") String method,
            @Field("UserId") int userId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("vehicleId") String vehicleId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction,
            @Field("ProjectId") String projectId
    );

    /**
     * The detail counterpart of the summary call above. It adds PropertyId and sends vehicle_id in
     * snake case.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Single<ApiResponse<ArrayList<GarviVoDetailItemNew>>> getGarviVoDetails(
            @Field("method") String method,
            @Field("UserId") int userId,
            @Field("vehicle_id") String vehicleId,
            @Field("PropertyId") String propertyId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction,
            @Field("ProjectId") String projectId
    );


    /**
     * ObjectId and ProjectId are Strings, so either one can be left out by passing null.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TemperatureSummaryItem>>> getTemperatureSummaries(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("FromDate") String fromDate,
            @Field("ToDate") String toDate,
            @Field("ProjectId") String projectId,
            @Field("ObjectId") String objectId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * PortId is a primitive int and is always sent. The rows come back as TemperatureDetailItem.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TemperatureDetailItem>>> getTemperatureDetails(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("ObjectId") String objectId,
            @Field("PortId") int portId,
            @Field("FromDate") String fromDate,
            @Field("ToDate") String toDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * The duration argument goes out under the key data_interval_temp. Because it is a primitive
     * int, 0 is sent as "0" rather than omitted.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TemperatureDetailSummaryItem>>> getTemperatureDetailSummaries(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("ObjectId") String objectId,
            @Field("PortId") int portId,
            @Field("FromDate") String fromDate,
            @Field("ToDate") String toDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("data_interval_temp") int duration,
            @Field("SubAction") String subAction
    );


    /**
     * The form key For needs a Java parameter with another name, because for is a reserved word.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Single<ApiResponse<ArrayList<HistoryBean>>> getVehicleHistory(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("VehicleId") String vehicleId,
            @Field("For") String forWhat
    );

    /**
     * VehicleId, a primitive int, comes before UserId in the parameter list. Callers must pass the
     * arguments in that order.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<FuelGraphData>>> getFuelGraphData(
            @Field("method") String method,
            @Field("VehicleId") int vehicleId,
            @Field("UserId") String userId,
            @Field("FromDate") String fromDate,
            @Field("ToDate") String toDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * The payload type is left as a wildcard, so callers can only inspect the ApiResponse
     * envelope. DateTime is a long written as decimal digits.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addTermsAndCondition")
    Object addTermsAndConditions(
            @Field("UserName") String userName,
            @Field("MobileIMEI") String mobileImei,
            @Field("DateTime") long dateTime,
            Continuation<? super ApiResponse<?>> continuation
    );


    /**
     * The filter ids are Strings, and null ones are omitted. callFrom is passed through as text
     * alongside the filters.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object getStoppageSummaries(
            @Field("method") String method,
            @Field("userId") String userId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("vehicleId") String vehicleId,
            @Field("companyId") String companyId,
            @Field("groupId") String groupId,
            @Field("callFrom") String callFrom,
            @Field("branchId") String branchId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction,
            Continuation<? super ApiResponse<ArrayList<StoppageSummaryItem>>> continuation
    );

    /**
     * The reply is an untyped list of JsonObject, which callers read field by field.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object getUserList(
            @Field("method") String method,
            @Field("user_id") String userId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction,
            Continuation<? super ApiResponse<ArrayList<JsonObject>>> continuation
    );

    /**
     * The document types arrive as DefaultItem entries in a single Observable emission.
     */
    @POST("mobileservice?method=getDocumentType")
    Observable<ApiResponse<ArrayList<DefaultItem>>> getDocumentTypes(
            @Body JsonObject body
    );


    /**
     * Posts to the same URL with the same fields as the suspend getDashboardData, in a different
     * order, but parses the rows as DashboardItem. DefaultImpls.getDashboardItemsWithDefaults can
     * null the status, which drops it from the form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDashboardData")
    Object getDashboardItems(
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction,
            @Field("status") String status,
            @Field("temperature") boolean temperature,
            Continuation<? super ApiResponse<ArrayList<DashboardItem>>> continuation
    );

    /**
     * Unlike most report calls, the reply is a single TalveBexData object, not a list.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventSummaryReport")
    Object getFuelEventSummaryData(
            @Field("user_id") int userId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("vehicle_id") String vehicleId,
            @Field("Action") String action,
            @Field("SubAction") String subAction,
            @Field("ScreenType") String screenType,
            @Field("ScreenId") String screenId,
            @Field("EntityId") int entityId,
            @Field("projectId") String projectId,
            Continuation<? super ApiResponse<TalveBexData>> continuation
    );


    /**
     * Same shape as getFuelEventSummaryData, except that a pid field replaces vehicle_id. The
     * reply is again a single TalveBexData.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventDetailSummaryReport")
    Object getFuelEventSummaryDetailsData(
            @Field("user_id") int userId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("pid") String pid,
            @Field("Action") String action,
            @Field("SubAction") String subAction,
            @Field("ScreenType") String screenType,
            @Field("ScreenId") String screenId,
            @Field("EntityId") int entityId,
            @Field("projectId") String projectId,
            Continuation<? super ApiResponse<TalveBexData>> continuation
    );

    /**
     * Every identifier is a String, so null drops the field. installation_date is a boxed Long
     * with the same rule. isGpsModelChange is always sent as "true" or "false". The reply is read
     * as ApiResponse<Object>, leaving the payload untyped.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Object updateVehicle(
            @Field("method") String method,
            @Field("vehicle_number") String vehicleNumber,
            @Field("vehicle_name") String vehicleName,
            @Field("resellerId") String resellerId,
            @Field("userId") String userId,
            @Field("gpsDeviceId") String gpsDeviceId,
            @Field("companyId") String companyId,
            @Field("locationId") String locationId,
            @Field("deviceName") String deviceName,
            @Field("simNumber") String simNumber,
            @Field("imeiNo") String imeiNo,
            @Field("deviceModelId") String deviceModelId,
            @Field("vehicleId") String vehicleId,
            @Field("userName") String userName,
            @Field("port_data") String portData,
            @Field("TimeZone") String timeZone,
            @Field("installation_date") Long installationDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") String entityId,
            @Field("SubAction") String subAction,
            @Field("deleted_document_ids") String deletedDocumentIds,
            @Field("update_document_data") String updateDocumentData,
            @Field("GpsModelId") String gpsModelId,
            @Field("isGpsModelChange") boolean isGpsModelChange,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The geofences for the user come back as one list, with no filter fields sent.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<GeofenceDataBean>>> getGeofences(
            @Field("method") String method,
            @Field("UserId") String userId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    /**
     * The keys use snake case (user_id, from_date, to_date, vehicle_id), unlike the camelCase trip
     * summary call below.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<GeofenceTripSummaryModel>>> getGeofenceTripSummaries(
            @Field("method") String method,
            @Field("user_id") String userId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("vehicle_id") String vehicleId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") int entityId
    );

    /**
     * Sends the same field set as getTravelSummaries. The response type and the method value the
     * caller passes decide what comes back.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    Observable<ApiResponse<ArrayList<TripSummaryItem>>> getTripSummaries(
            @Field("method") String method,
            @Field("userId") String userId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("companyId") String companyId,
            @Field("branchId") String branchId,
            @Field("groupId") String groupId,
            @Field("vehicleId") String vehicleId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            @Field("SubAction") String subAction
    );

    // Applies default argument values: each set bit in the mask selects the default for that parameter.
    final class DefaultImpls {
        /**
         * Bit 0x20 covers status and bit 0x40 covers temperature, following the parameter order.
         * For example, mask 0x60 sends status null, so Retrofit omits it, and temperature false.
         * Mask 0 passes every caller value through. Lower bits are never checked, so the first
         * five arguments are always used as given.
         */
        public static Object getDashboardItemsWithDefaults(ApiService service, String action, String screenId,
                String screenType, int entityId, String subAction, String status, boolean temperature,
                Continuation continuation, int mask, Object marker) {
            // Any non-null marker makes the call fail before a request is built, so callers must
            // pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDashboardData");
            }
            // Delegates to the interface method on the given service, usually the Retrofit proxy,
            // and hands the continuation through unchanged.
            return service.getDashboardItems(action, screenId, screenType, entityId, subAction,
                    (mask & 0x20) != 0 ? null : status, (mask & 0x40) != 0 ? false : temperature, continuation);
        }

        /**
         * The bits follow the parameter order after service: 0x40 is subAction, 0x80 screenId,
         * 0x100 entityId and 0x200 projectId. For example, mask 0x3C0 sends subAction "", screenId
         * "1448", entityId 0 and projectId "16", while every earlier argument is used as given.
         */
        public static Object getFuelEventDetailsWithDefaults(ApiService service, int userId, String vehicleId,
                String fromDate, String toDate, String action, String screenType, String subAction,
                String screenId, int entityId, String projectId, Continuation continuation, int mask,
                Object marker) {
            // A non-null marker is rejected before any request is made.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFuelEventDetailData");
            }
            // Each masked position is replaced with its literal, and every other argument reaches
            // getFuelEventDetails unchanged.
            return service.getFuelEventDetails(userId, vehicleId, fromDate, toDate, action, screenType,
                    (mask & 0x40) != 0 ? "" : subAction, (mask & 0x80) != 0 ? "1448" : screenId,
                    (mask & 0x100) != 0 ? 0 : entityId, (mask & 0x200) != 0 ? "16" : projectId, continuation);
        }

        /**
         * Here 0x80 selects screenId, 0x100 entityId and 0x200 projectId. For example, mask 0x80
         * replaces only screenId with "1447". Bits for subAction and the earlier parameters are
         * not checked.
         */
        public static Object getFuelEventSummaryDataWithDefaults(ApiService service, int userId, String fromDate,
                String toDate, String vehicleId, String action, String subAction, String screenType,
                String screenId, int entityId, String projectId, Continuation continuation, int mask,
                Object marker) {
            // A non-null marker throws at once, so no request is sent.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFuelEventSummaryData");
            }
            // The defaults are applied inline while the arguments are passed to
            // getFuelEventSummaryData.
            return service.getFuelEventSummaryData(userId, fromDate, toDate, vehicleId, action, subAction,
                    screenType, (mask & 0x80) != 0 ? "1447" : screenId, (mask & 0x100) != 0 ? 0 : entityId,
                    (mask & 0x200) != 0 ? "16" : projectId, continuation);
        }

        /**
         * Uses the same bit layout as the summary helper, but the screenId default is "2740". For
         * example, mask 0x300 sends entityId 0 and projectId "16" and keeps the caller's screenId.
         */
        public static Object getFuelEventSummaryDetailsDataWithDefaults(ApiService service, int userId,
                String fromDate, String toDate, String pid, String action, String subAction, String screenType,
                String screenId, int entityId, String projectId, Continuation continuation, int mask,
                Object marker) {
            // A non-null marker throws before delegating.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFuelEventSummaryDetailsData");
            }
            // Forwards pid and the remaining arguments in the order that
            // getFuelEventSummaryDetailsData declares.
            return service.getFuelEventSummaryDetailsData(userId, fromDate, toDate, pid, action, subAction,
                    screenType, (mask & 0x80) != 0 ? "2740" : screenId, (mask & 0x100) != 0 ? 0 : entityId,
                    (mask & 0x200) != 0 ? "16" : projectId, continuation);
        }

        /**
         * Only bit 0x40 is checked; it forces isLastLocation to false. The Observable is returned
         * without its type argument, so callers cast the emitted value themselves.
         */
        public static Observable getToolTipDataFindVehicleWithDefaults(ApiService service, String method, String userId,
                String vehicleId, String appName, String callFrom, String mobileInfo, boolean isLastLocation,
                int mask, Object marker) {
            // A non-null marker throws, so no Observable is created.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getToolTipDataFindVehicle");
            }
            // The Observable is cold, so the request is sent only when the caller subscribes.
            return service.getToolTipDataFindVehicle(method, userId, vehicleId, appName, callFrom, mobileInfo,
                    (mask & 0x40) != 0 ? false : isLastLocation);
        }
    }
}
