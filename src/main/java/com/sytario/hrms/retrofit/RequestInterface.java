/*
 * Declares the HTTP endpoints the app calls on its HR server, as a Retrofit service interface:
 * each method maps to one path resolved against the base URL of whatever Retrofit instance creates
 * it, and its annotated parameters become query strings, path segments, form fields or a raw
 * request body. Calling a method does not touch the network; it returns a Call that the caller
 * must execute or enqueue, and a Call runs only once, so a retry needs clone(). Replies are
 * converted into JSONResponse, String or LocationList by the converters registered on that
 * Retrofit instance. No state is kept here, so any ordering between requests lives in the callers.
 */
package com.sytario.hrms.retrofit;

import com.sytario.hrms.activities.location.model.LocationList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RequestInterface {

    @GET("getEmployeeDetails")
    Call<JSONResponse> getEmployee(@Query("empCode") String empCode);

    /**
     * This method and getLeaveApprovals below build the identical request, with the same path and
     * a single empCode parameter, so either returns the same list.
     */
    @GET("getLeaveApprovalList")
    Call<JSONResponse> getLeaveApprovalList(@Query("empCode") String empCode);

    @GET("getLeaveApprovalList")
    Call<JSONResponse> getLeaveApprovals(@Query("empCode") String empCode);

    /**
     * Both values fill path segments rather than the query string, e.g. ("E1", "A") requests
     * getLeaveApprovalListByType/E1/A; each value is escaped, so a slash inside it stays in one
     * segment, and Retrofit rejects a null path value with an exception.
     */
    @GET("getLeaveApprovalListByType/{empCode}/{type}")
    Call<JSONResponse> getLeaveApprovalsByType(@Path("empCode") String empCode, @Path("type") String type);

    @GET("getEmpAttCalender")
    Call<JSONResponse> getForgotPunchDetails(@Query("empCode") String empCode);

    @GET("getMyWorkingCalnderDetails")
    Call<JSONResponse> getCalendarEvents(@Query("finCode") String finCode);

    /**
     * fromDate travels as plain text, so its date format is settled between the caller and the
     * server, not here.
     */
    @GET("getLeaveBalanceDetails")
    Call<JSONResponse> getLeaveBalanceDetails(@Query("empCode") String empCode,@Query("fromDate") String fromDate);

    @GET("getMonthDetails")
    Call<JSONResponse> getMonthDetails();

    /**
     * Query names are sent exactly as written and are case-sensitive: this call sends MonthCode,
     * while getEmployeeMonthlyAttendanceDetails below sends monthCode.
     */
    @GET("getMyDutyRoster")
    Call<JSONResponse> getMyDutyRoster(@Query("empCode") String empCode,@Query("MonthCode") String MonthCode);

    @GET("getSalaryPeriod")
    Call<JSONResponse> getSalaryPeriod();

    @GET("getLeaveSession")
    Call<JSONResponse> getLeaveSessions();

    @GET("getEmployeeMonthlyAttendanceDetails")
    Call<JSONResponse> getEmployeeMonthlyAttendanceDetails(@Query("empCode") String empCode,@Query("monthCode") String monthCode);

    @GET("getGrowthHistoryDetails")
    Call<JSONResponse> getGrowthHistoryDetails(@Query("empCode") String empCode);

    /**
     * The five parameters are appended in declaration order, giving
     * getMyPaySlip?empCode=…&MonthCode=…&monthName=…&gcCode=…&gcName=…, and any null among them is
     * dropped from the URL.
     */
    @GET("getMyPaySlip")
    Call<JSONResponse> getMyPaySlip(@Query("empCode") String empCode,@Query("MonthCode") String monthCode,@Query("monthName") String monthName, @Query("gcCode") String gcCode, @Query("gcName") String gcName);

    @GET("getEmployeeSalaryDetails")
    Call<JSONResponse> getSalaryDetails(@Query("empCode") String empCode);

    @GET("getEmployeeSalaryStructure")
    Call<JSONResponse> getEmployeeSalaryStructure(@Query("empCode") String empCode);

    /**
     * FromHalf and ToHalf carry the half-day selection for each end of the range beside the two
     * dates; the parameter names start with capitals here, unlike empCode elsewhere.
     */
    @GET("getLeaveDetails")
    Call<JSONResponse> getLeaveDetails(@Query("FromDate") String fromDate, @Query("ToDate") String toDate,@Query("EmpCode") String empCode,@Query("FromHalf") String fromHalf, @Query("ToHalf") String toHalf);

    @GET("getLeaveTypeInLeaveApplication")
    Call<JSONResponse> getLeaveTypeInLeaveApplication(@Query("empCode") String empCode);

    @GET("getLeaveApplicationLeaveCombo")
    Call<JSONResponse> getLeaveApplicationLeaveCombo(@Query("empCode") String empCode, @Query("From") String fromDate, @Query("To") String toDate);

    @GET("getEmployeePushNotification")
    Call<JSONResponse> getEmployeePushNotification(@Query("EmpCode") String empCode,@Query("pDate") String pDate);

    @GET("getCelebrityDetails")
    Call<JSONResponse> getCelebrityDetails(@Query("empCode") String empCode);

    @GET("getEmployeeListGroupCompanyWise")
    Call<JSONResponse> getEmployeeListGroupCompanyWise(@Query("empCode") String empCode);

    @GET("getMyTeamDetails")
    Call<JSONResponse> getMyTeamDetails(@Query("empCode") String empCode);

    @GET("getUserPermission")
    Call<JSONResponse> getUserPermission(@Query("empCode") String empCode);

    /**
     * The six values go out as separate query parameters, including the two short ones, hs and he,
     * and a null one is simply omitted.
     */
    @GET("getEmployeeLeaveValidation")
    Call<JSONResponse> getEmployeeLeaveValidation(@Query("empCode") String empCode, @Query("leave") String leave,@Query("From") String from,@Query("To") String to,@Query("hs") String hs,@Query("he") String he);

    @GET("getReasonInLeaveApplication")
    Call<JSONResponse> getReasonInLeaveApplication(@Query("levCode") String levCode);

    @GET("getOnDutyLeaveApprovalList")
    Call<JSONResponse> getOnDutyApprovalslist(@Query("empCode") String empCode);

    @GET("getLeavePreviousList")
    Call<JSONResponse> getLeavePreviousList(@Query("empCode") String empCode);

    @GET("getLeaveDtDetails")
    Call<JSONResponse> getLeaveDtDetails(@Query("empCode") String empCode, @Query("trnCode") String trnCode,@Query("type") String type,@Query("type1") String type1);

    @GET("getLeaveHeadDetails")
    Call<JSONResponse> getLeaveHeadDetails(@Query("empCode") String empCode,@Query("trnCode") String trnCode,@Query("type") String type,@Query("type1") String type1);

    @GET("getPopupLeaveDtDetailsInLeaveApproval")
    Call<JSONResponse> getLeaveDatesTable(@Query("leaveCode") String leaveCode,@Query("empCode") String empCode);

    /**
     * The RequestBody is written out as the request body and sent with the JSON Content-Type and
     * Accept headers declared above; the reply body is returned to the caller as a String instead
     * of being parsed into JSONResponse.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ApproveLeave")
    Call<String> postApproveLeave(@Body RequestBody jso);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("InsertLeave")
    Call<String> postInsertLeave(@Body RequestBody jso);

    @GET("getLevDetailsForLCApprove")
    Call<JSONResponse> getLevDetailsForLCApprove(@Query("laCode") String laCode);

    /**
     * Despite the save-style name this is a GET, so the device id and app version travel in the
     * URL query string.
     */
    @GET("LoginHistorySave")
    Call<JSONResponse> LoginHistorySave(@Query("empCode") String empCode, @Query("deviceId") String deviceId, @Query("appVersion") String appVersion);

    @FormUrlEncoded
    @POST("UpdatePassword")
    Call<JSONResponse> UpdatePassword(@Field("empCode") String empCode, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    // Location Details
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("updateAddressList")
    Call<String> updateAddressList(@Body RequestBody jso);

    //Leave Balance
    @GET("getEmployeeLeaveDetails")
    Call<JSONResponse> getEmployeeLeaveDetails(@Query("empCode") String empCode);

    /**
     * Posts to the same ApproveLeave path as postApproveLeave but declares no extra headers, so
     * the request takes the media type of the supplied RequestBody; a GET variant of ApproveLeave
     * with query parameters appears further down.
     */
    @POST("ApproveLeave")
    Call<String> submitLeaveApproval(@Body RequestBody jso);


    //Live Status
    @GET("updateEmployeeLiveStatus/{insertData}")
    Call<JSONResponse> InsertStatus(@Path("insertData") String insertData);

    //Get setting
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("getSettings")
    Call<JSONResponse> getSettings(@Body RequestBody jso);

    //Get user location
    @GET("getUserLocation")
    Call<JSONResponse> getUserLocation(@Query("empCode") String empCode);

    //Get user Verification
    @FormUrlEncoded
    @POST("getUserVerification")
    Call<JSONResponse> userVerification(@Field("userName") String userName, @Field("passWord") String passWord);

    // Get Attendance Approve Count//
    @GET("getAttendanceApproveCount")
    Call<JSONResponse> getAttendanceApproveCount(@Query("authEmpCode") String authEmpCode);

    /**
     * attType narrows which kind of pending attendance request the list returns, next to the count
     * call above that takes only authEmpCode.
     */
    @GET("getAttendanceApproveList")
    Call<JSONResponse> getAttendanceApproveList(@Query("authEmpCode") String authEmpCode, @Query("attType") String attType);

    @GET("getMyRegionAttenDetails")
    Call<JSONResponse> getMyRegionAttenDetails(@Query("empCode") String empCode, @Query("Date") String date);

    @GET("getUPlanDetails")
    Call<JSONResponse> getUPlanDetails(@Query("Month") String month, @Query("empCode") String empCode);

    @GET("getAttendanceDayStatusFrom")
    Call<JSONResponse> getAttendanceDayStatusFrom();

    @GET("getAttendanceDayStatusTo")
    Call<JSONResponse> getAttendanceDayStatusTo();

    @GET("getGcListWithCount")
    Call<JSONResponse> getGcListWithCount();

    /**
     * The int is turned into text before it goes into the query, e.g. 12 becomes GcCode=12; being
     * a primitive it can never be null, so the parameter is always sent.
     */
    @GET("getGcEmployeeList")
    Call<JSONResponse> getGcEmployeeList(@Query("GcCode") int gcCode);

    @GET("getEmployeeGeoTagDetails")
    Call<JSONResponse> getEmployeeGeoTagDetails(@Query("empCode") String empCode, @Query("cDate") String cDate);

    // PJP

    @GET("PJPMode")
    Call<JSONResponse> getPJPModelist();

    /**
     * InsertPJP and UpdatePJP take the same eight query parameters in the same order and differ
     * only in the server path they hit.
     */
    @GET("SavePJP")
    Call<JSONResponse> InsertPJP(@Query("Date") String cDate, @Query("empCode") String empCode, @Query("area") String area, @Query("distributor") String distributor, @Query("mode") String mode, @Query("km") String km, @Query("lodging") String lodging, @Query("Expense") String expense);

    @GET("UpdatePJP")
    Call<JSONResponse> UpdatePJP(@Query("Date") String cDate, @Query("empCode") String empCode, @Query("area") String area, @Query("distributor") String distributor, @Query("mode") String mode, @Query("km") String km, @Query("lodging") String lodging, @Query("Expense") String expense);

    /**
     * Takes no parameters; it shares no state with the other PJP calls, which take empCode and
     * Month explicitly.
     */
    @GET("PJPMonth")
    Call<JSONResponse> getPJPMonthDetails();

    @GET("SubmitPJP")
    Call<JSONResponse> getSubmitPJP(@Query("empCode") String empCode, @Query("Month") String Month);

    @GET("PJPStatus")
    Call<JSONResponse> getPJPStatus(@Query("Month") String Month, @Query("empCode") String empCode);

    @GET("ViewPJP")
    Call<JSONResponse> getViewPJP(@Query("empCode") String empCode, @Query("Month") String Month);

    @GET("PJPApprovalList")
    Call<JSONResponse> getPJPApprovalList(@Query("empCode") String empCode);

    @GET("ApprovePJP")
    Call<JSONResponse> getApprovePJP(@Query("Month") String Month, @Query("empCode") String empCode,@Query("Approver") String Approver);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("getVersion")
    Call<JSONResponse> getVersion();

    /**
     * Cancellation is requested with a GET whose laCode and empCode are both in the query string.
     */
    @GET("CancelLeave")
    Call<JSONResponse> LeaveCancellatioin(@Query("laCode") String laCode, @Query("empCode") String empCode);

    @GET("getLevListForLC")
    Call<JSONResponse> getLeaveCancellationList(@Query("empCode") String empCode);

    @GET("getLevListForLCApprove")
    Call<JSONResponse> getLevListForLCApprove(@Query("empCode") String empCode);

    /**
     * Ten query parameters are appended in declaration order; FN, AN, FNHF and ANHF are passed
     * through as text, and any that is null is left out of the URL.
     */
    @GET("getLeaveValidation")
    Call<JSONResponse> getLeaveValidation(@Query("FromDate") String FromDate, @Query("ToDate") String ToDate,@Query("Days") String Days,@Query("EmpCode") String EmpCode,@Query("Leave") String Leave,@Query("FN") String FN,@Query("AN") String AN,@Query("TrnCode") String TrnCode,@Query("FNHF") String FNHF,@Query("ANHF") String ANHF);

    /**
     * The path starts with a capital G and the parameter set differs, so this is a separate server
     * endpoint from getLeaveValidation above.
     */
    @GET("GetLeaveValidation")
    Call<JSONResponse> getLeaveValidationlist(@Query("empCode") String empCode, @Query("Days") String Days,@Query("from") String from,@Query("to") String to,@Query("LevCode") String LevCode);

    @GET("getPopupLeaveHeadDetailsInLeaveApproval")
    Call<JSONResponse> getPopupLeaveHeadDetailsInLeaveApproval(@Query("leaveCode") String leaveCode, @Query("empCode") String empCode);


    /**
     * trvlCode becomes the final path segment, e.g. "T7" gives ApproveTravelRequest/T7.
     */
    @GET("ApproveTravelRequest/{trvlCode}")
    Call<JSONResponse> ApproveTravelRequest(@Path("trvlCode") String trvlCode);

    /**
     * InsertOnDutyDetails and InsertLeaveDetails send the same twelve query parameters and differ
     * only in path; all the free text, such as reason, address and remarks, ends up URL-encoded in
     * the query string.
     */
    @GET("InsertOnDutyLeaveApplication")
    Call<JSONResponse> InsertOnDutyDetails(@Query("empCode") String empCode,
                                           @Query("from") String from,
                                           @Query("to") String to,
                                           @Query("leaveCode") String leaveCode,
                                           @Query("noDays") String noDays,
                                           @Query("reason") String reason,
                                           @Query("address") String address,
                                           @Query("phone") String phone,
                                           @Query("handover") String handover,
                                           @Query("remarks") String remarks,
                                           @Query("fdhs") String fdhs,
                                           @Query("ldhs") String ldhs);

    @GET("InsertLeaveApplication")
    Call<JSONResponse> InsertLeaveDetails(@Query("empCode") String empCode,
                                          @Query("from") String from,
                                          @Query("to") String to,
                                          @Query("leaveCode") String leaveCode,
                                          @Query("noDays") String noDays,
                                          @Query("reason") String reason,
                                          @Query("address") String address,
                                          @Query("phone") String phone,
                                          @Query("handover") String handover,
                                          @Query("remarks") String remarks,
                                          @Query("fdhs") String fdhs,
                                          @Query("ldhs") String ldhs);

    /**
     * encoded = true inserts date without escaping, so a '/' or '%' in it is sent as-is and a
     * slash adds more path segments, whereas empCode is escaped as usual.
     */
    @GET("InsertLeaveIntimationDetails/{empCode}/{date}")
    Call<JSONResponse> InsertLeaveIntimationDetails(@Path("empCode") String empCode,
                                                    @Path(value = "date", encoded = true) String date);

    /**
     * otMin is an int, so a value such as 90 is sent as otMin=90, while the other fields stay
     * text.
     */
    @GET("SaveOT")
    Call<JSONResponse> InsertOvertime(@Query("empCode") String empCode, @Query("otDate") String otDate, @Query("otMin") int otMin,@Query("remarks") String remarks);

    @GET("SaveFP")
    Call<JSONResponse> InsertForgotPunch(@Query("empCode") String empCode, @Query("fpDate") String fpDate, @Query("remarks") String remarks);

    /**
     * phMin is passed as a String here, unlike the int otMin in InsertOvertime.
     */
    @GET("SavePH")
    Call<JSONResponse> SavePH(@Query("empCode") String empCode, @Query("phDate") String phDate,@Query("phType") String phType,@Query("phMin") String phMin,@Query("remarks") String remarks);

    @GET("SaveNT")
    Call<JSONResponse> InsertNightTravel(@Query("empCode") String empCode, @Query("paDate") String paDate, @Query("remarks") String remarks);

    @GET("getEmpLateEarlyPunchList")
    Call<JSONResponse> getEmpLateEarlyPunchList(@Query("empCode") String empCode);

    @GET("getEmpOTList")
    Call<JSONResponse> getOtHistory(@Query("empCode") String empCode);

    @GET("getEmpOTPunchList")
    Call<JSONResponse> getOverTimeList(@Query("empCode") String empCode);

    @GET("getEmpFPList")
    Call<JSONResponse> getForgotPunchHistory(@Query("empCode") String empCode);

    @GET("getEmpNTList")
    Call<JSONResponse> getNightTravelDetails(@Query("empCode") String empCode);

    @GET("getEmpPHList")
    Call<JSONResponse> getEmpPHList(@Query("empCode") String empCode);

    /**
     * Same three-parameter pattern as InsertForgotPunch and InsertNightTravel: employee, date and
     * remarks, with only the path and date name changing.
     */
    @GET("SaveCO")
    Call<JSONResponse> SaveCO(@Query("empCode") String empCode, @Query("coDate") String coDate,@Query("remarks") String remarks);

    @GET("getCOEntitlememtList")
    Call<JSONResponse> getCOEntitlememtList(@Query("empCode") String empCode, @Query("mpCode") String mpCode);

    @GET("getEmpCOList")
    Call<JSONResponse> getEmpCOList(@Query("empCode") String empCode);

    /**
     * Six query parameters describe the approval step: applier, configured level, current level,
     * transaction code, decision and remarks.
     */
    @GET("ApproveLeaveCancel")
    Call<JSONResponse> ApproveLeaveCancel(@Query("ApplierEmpCode") String ApplierEmpCode, @Query("AppLevel") String AppLevel,
                                          @Query("curLevel") String curLevel,@Query("levTrCode") String levTrCode,@Query("levAppDeniedStatus") String levAppDeniedStatus,@Query("levRemarks") String levRemarks);

    /**
     * A GET to the same ApproveLeave path used by the POST methods above; this one sends its data
     * as query parameters, not as a body.
     */
    @GET("ApproveLeave")
    Call<JSONResponse> ApproveLeave(@Query("ApplierEmpCode") String ApplierEmpCode, @Query("ApprovalLevel") String ApprovalLevel,
                                    @Query("type") String type,@Query("code") String code,@Query("status") String status,@Query("remarks") String remarks);

    /**
     * ApproveOT, ApproveFP, ApproveNT, ApproveCO and ApprovePH share one shape of four parameters,
     * trnCode, appDate, appStatus and remarks, and differ only in path.
     */
    @GET("ApproveOT")
    Call<JSONResponse> ApproveOT(@Query("trnCode") String trnCode, @Query("appDate") String appDate,
                                    @Query("appStatus") String appStatus,@Query("remarks") String remarks);

    @GET("ApproveFP")
    Call<JSONResponse> ApproveFP(@Query("trnCode") String trnCode, @Query("appDate") String appDate,
                                 @Query("appStatus") String appStatus,@Query("remarks") String remarks);

    @GET("ApproveNT")
    Call<JSONResponse> ApproveNT(@Query("trnCode") String trnCode, @Query("appDate") String appDate,
                                 @Query("appStatus") String appStatus,@Query("remarks") String remarks);

    @GET("ApproveCO")
    Call<JSONResponse> ApproveCO(@Query("trnCode") String trnCode, @Query("appDate") String appDate,
                                 @Query("appStatus") String appStatus,@Query("remarks") String remarks);

    @GET("ApprovePH")
    Call<JSONResponse> ApprovePH(@Query("trnCode") String trnCode, @Query("appDate") String appDate,
                                 @Query("appStatus") String appStatus,@Query("remarks") String remarks);

    /**
     * empCode fills the path segment, so a null value makes Retrofit throw instead of sending the
     * request.
     */
    @GET("getTravelRequestApprovalList/{empCode}")
    Call<JSONResponse> getAllTravelRequests(@Path("empCode") String empCode);

    /**
     * The JSON body is posted unchanged and the reply is returned as raw String text.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("AttendanceLocationSave")
    Call<String> postJsonLocations(@Body RequestBody jso);

    /**
     * Same kind of JSON body as postJsonLocations, but the reply is converted into a LocationList
     * rather than returned as a String.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("AttendanceGeoTaggingSave")
    Call<LocationList> postlocations(@Body RequestBody jso);
}
