/*
 * Holds the decoded body of a web service reply as one Gson-bound object, with one field for each
 * result key the caller may read, each typed either as an array of model objects or as a String.
 * Gson fills the private fields by reflection. It matches each JSON key to a field name, or to the
 * @SerializedName value where one is given, and any key the body lacks leaves its field null.
 * Callers then read the one result they need through its getter, which returns the stored
 * reference itself rather than a copy. Apart from Gson and the two setters, no code here writes to
 * the fields.
 */
package com.sytario.hrms.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sytario.hrms.model.AppliedLeavesInfo;
import com.sytario.hrms.model.ApprovalTypeCountInfo;
import com.sytario.hrms.model.AttendanceDayStatusFromInfo;
import com.sytario.hrms.model.AttendanceDetailsInfo;
import com.sytario.hrms.model.AuthenicationInfo;
import com.sytario.hrms.model.COffListInfo;
import com.sytario.hrms.model.CalendarInfo;
import com.sytario.hrms.model.CancelApproveList;
import com.sytario.hrms.model.CelebrityDetailsInfo;
import com.sytario.hrms.model.CoffHistoryInfo;
import com.sytario.hrms.model.CoffSpinnerInfo;
import com.sytario.hrms.model.DailyActivityApprovalInfo;
import com.sytario.hrms.model.DutyRosterInfo;
import com.sytario.hrms.model.EmployeeCode;
import com.sytario.hrms.model.EmployeeDetailsInfo;
import com.sytario.hrms.model.EmployeedirectoryInfo;
import com.sytario.hrms.model.Forgot_PunchHomeInfo;
import com.sytario.hrms.model.Forgot_Punch_HistoryInfo;
import com.sytario.hrms.model.FpApprove;
import com.sytario.hrms.model.GroupCompanyInfo;
import com.sytario.hrms.model.GrowthHistoryInfo;
import com.sytario.hrms.model.IncentiveDetailsInfo;
import com.sytario.hrms.model.IncentiveInfo;
import com.sytario.hrms.model.IncentiveMonthInfo;
import com.sytario.hrms.model.Late_In_Early_OutInfo;
import com.sytario.hrms.model.Late_In_Early_Out_Details_Info;
import com.sytario.hrms.model.LeaveApprovalDatesInfo;
import com.sytario.hrms.model.LeaveApprovalDetailsInfo;
import com.sytario.hrms.model.LeaveApprovalInfo;
import com.sytario.hrms.model.LeaveApprovalPopUpInfo;
import com.sytario.hrms.model.LeaveBalanceInfo;
import com.sytario.hrms.model.LeaveCancelApprovalDetailsInfo;
import com.sytario.hrms.model.LeaveCancellListInfo;
import com.sytario.hrms.model.LeaveDetailsInfo;
import com.sytario.hrms.model.LeaveDtDetailsInfo;
import com.sytario.hrms.model.LeaveHeadDetailsApprovalInfo;
import com.sytario.hrms.model.LeaveReasonInfo;
import com.sytario.hrms.model.LeaveSessionInfo;
import com.sytario.hrms.model.LeaveTypeInLeaveApplicationInfo;
import com.sytario.hrms.model.LeaveValidationInfo;
import com.sytario.hrms.model.MonthInfo;
import com.sytario.hrms.model.MySalaryDetailsInfo;
import com.sytario.hrms.model.MyTeamDetailsInfo;
import com.sytario.hrms.model.MyTeamMembersInfo;
import com.sytario.hrms.model.NightTravelDetailsInfo;
import com.sytario.hrms.model.NotificationInfo;
import com.sytario.hrms.model.OTListInfo;
import com.sytario.hrms.model.OnDutyApprovalInfo;
import com.sytario.hrms.model.Over_TimeInfo;
import com.sytario.hrms.model.PJPMonthInfo;
import com.sytario.hrms.model.PJPUPlanDetailsInfo;
import com.sytario.hrms.model.PaySlipInfo;
import com.sytario.hrms.model.PjpApprovalDetailsInfo;
import com.sytario.hrms.model.PjpApprovalListInfo;
import com.sytario.hrms.model.PjpModeInfo;
import com.sytario.hrms.model.PjpStatusInfo;
import com.sytario.hrms.model.QuarterInfo;
import com.sytario.hrms.model.RegionPunchInfo;
import com.sytario.hrms.model.SalaryStructureInfo;
import com.sytario.hrms.model.SetVersionInfo;
import com.sytario.hrms.model.TravelApprovalsInfo;
import com.sytario.hrms.model.UserPermissionInfo;
import com.sytario.hrms.model.settingsInfo;
import com.sytario.hrms.model.userLocationInfo;

public class JSONResponse {
    @Expose
    @SerializedName("getMyPaySlipResult")
    private PaySlipInfo[] getMyPaySlipResult = null;
    @Expose
    @SerializedName("getMyDutyRosterResult")
    private DutyRosterInfo[] getMyDutyRosterResult = null;
    /**
     * The To and From results share the AttendanceDayStatusFromInfo element type, so both JSON
     * arrays must carry objects of the same shape. They differ only in the key they are read from.
     */
    private AttendanceDayStatusFromInfo[] getAttendanceDayStatusToResult;
    private AttendanceDayStatusFromInfo[] getAttendanceDayStatusFromResult;
    private settingsInfo[] getSettingsResult;
    private LeaveSessionInfo[] getLeaveSessionResult;
    private LeaveValidationInfo[] getLeaveValidationResult;
    private CalendarInfo[] getMyWorkingCalnderDetailsResult;
    private LeaveBalanceInfo[] getLeaveApplicationLeaveComboResult;
    private RegionPunchInfo[] getMyRegionAttenDetailsResult;
    private LeaveTypeInLeaveApplicationInfo[] getLeaveTypeInLeaveApplicationResult;
    private LeaveReasonInfo[] getReasonInLeaveApplicationResult;
    private AppliedLeavesInfo[] getLeaveDetailsResult;
    private LeaveDetailsInfo[] getEmployeeLeaveDetailsResult;
    private LeaveBalanceInfo[] getLeaveBalanceDetailsResult;
    private userLocationInfo[] getUserLocationResult;
    private SetVersionInfo[] getVersionResult;
    /**
     * These three keys all decode into LeaveApprovalDetailsInfo arrays. A change to that model
     * class alters how all three responses are parsed.
     */
    private LeaveApprovalDetailsInfo[] getLeaveHeadDetailsResult;
    private LeaveApprovalDetailsInfo[] getLeaveApprovalListResult;
    private LeaveApprovalDetailsInfo[] getLeavePreviousListResult;
    private LeaveDtDetailsInfo[] getLeaveDtDetailsResult;
    private LeaveApprovalPopUpInfo[] getPopupLeaveDetailsInLeaveApprovalResult;
    private LeaveHeadDetailsApprovalInfo[] getPopupLeaveHeadDetailsInLeaveApprovalResult;
    private LeaveApprovalDatesInfo[] getPopupLeaveDtDetailsInLeaveApprovalResult;
    /**
     * Fields declared as String expect a JSON string (or null) under their key. Under Gson's
     * default handling, an object or array sent there makes parsing fail rather than leaving the
     * field null. The capitalised names are the keys themselves, because Gson's default naming
     * policy matches field names case-sensitively. Renaming one, even just its case, stops it from
     * receiving data.
     */
    private String ApproveLeaveResult;

    private String CancelLeaveResult;
    private String InsertOnDutyLeaveApplicationResult;

    private String InsertLeaveApplicationResult;

    private String ApproveLeaveCancelResult;
    private LeaveCancellListInfo[] getLevListForLCResult;

    private CancelApproveList[] getLevListForLCApproveResult;
    private LeaveCancelApprovalDetailsInfo[] getLevDetailsForLCApproveResult;
    private OnDutyApprovalInfo[] getOnDutyLeaveApprovalListResult;

    /**
     * The extra space before String has no effect. The field binds to the key ApprovePJPResult,
     * like the other String results.
     */
    private  String ApprovePJPResult;

    /**
     * This accessor is named exactly like the field it returns. Java allows this because methods
     * and fields live in separate namespaces. Calling code uses ViewPJPResult() rather than a
     * get-prefixed name.
     */
    public PjpApprovalDetailsInfo[] ViewPJPResult() {
        return ViewPJPResult;
    }

    /**
     * This field sits after its accessor, which Java permits for instance members. It is decoded
     * from the ViewPJPResult key.
     */
    private PjpApprovalDetailsInfo[] ViewPJPResult;
    private PjpModeInfo[] PJPModeResult;

    private PjpStatusInfo[] getPJPStatusResult;

    private PJPUPlanDetailsInfo[] getUPlanDetailsResult;

    private String SubmitPJPResult;

    private String UpdatePJPResult;

    private PJPMonthInfo[] PJPMonthResult;

    private String SavePJPResult;

    private PjpApprovalListInfo[] PJPApprovalListResult;
    private String ApproveTravelRequestResult;
    private TravelApprovalsInfo[] getTravelRequestApprovalListResult;
    private String InsertLocationDetailsResult;
    private GrowthHistoryInfo[] getGrowthHistoryDetailsResult;

    /**
     * This key begins with a capital and has no get prefix, so the JSON must use exactly
     * QuarterDetailsResult.
     */
    private QuarterInfo[] QuarterDetailsResult;
    private EmployeeCode[] getEmpCodeResult;

    private MonthInfo[] getMonthDetailsResult;
    private NotificationInfo[] getEmployeePushNotificationResult;
    private EmployeedirectoryInfo[] getEmployeeApplicableEmployeeListResult;
    /**
     * The incentive keys EmpIncentiveResult and MonthResult have no get prefix. Their getters are
     * getEmpIncentiveResult and getMonthResult, not getGet-style names.
     */
    private IncentiveInfo[] EmpIncentiveResult;
    private  IncentiveMonthInfo[] MonthResult;

    private IncentiveDetailsInfo[] EmpIncentiveDetailsResult;

    private UserPermissionInfo[] getUserPermissionResult;
    /**
     * This result is a plain String, unlike getLeaveValidationResult above, which decodes an array
     * of LeaveValidationInfo. The two keys expect different JSON shapes.
     */
    private String getEmployeeLeaveValidationResult;
    /**
     * UserInfo has no import, so it resolves to a class in this same package. Two keys,
     * getUserVerificationResult and getUserDetailsResult, both decode into it.
     */
    private UserInfo[] getUserVerificationResult;
    private String UpdateFcmIDResult;
    private String UpdateEmployeeLiveStatusResult;
    private CelebrityDetailsInfo[] getCelebrityDetailsResult;
    /**
     * getEmployeeListResult, getEmployeeListGroupCompanyWiseResult, getGcEmployeeListResult and
     * getEmployeeApplicableEmployeeListResult all use EmployeedirectoryInfo. These four lists must
     * share one element layout.
     */
    private EmployeedirectoryInfo[] getEmployeeListResult;

    private EmployeedirectoryInfo[] getEmployeeListGroupCompanyWiseResult;

    private GroupCompanyInfo[] getGcListWithCountResult;
    private EmployeedirectoryInfo[] getGcEmployeeListResult;

    private String UpdatePasswordResult;
    private String LoginHistorySaveResult;

    private MySalaryDetailsInfo[] getEmployeeSalaryDetailsResult;

    private AttendanceDetailsInfo[] getEmployeeMonthlyAttendanceDetailsResult;

    private SalaryStructureInfo[] getEmployeeSalaryStructureResult;

    /**
     * The salary period list decodes into CoffSpinnerInfo. Its JSON elements must therefore fit
     * that model's fields.
     */
    private CoffSpinnerInfo[] getSalaryPeriodResult;

    private MyTeamMembersInfo[] getMyTeamDetailsResult;

    private UserInfo[] getUserDetailsResult;
    private EmployeeDetailsInfo[] getEmployeeDetailsResult;

    private MyTeamDetailsInfo[] getEmployeeGeoTagDetailsResult;

    private DailyActivityApprovalInfo[] getDailyActivityApprovalListResult;

    private DailyActivityApprovalInfo[] getBranchActivityApprovalListResult;
    private ApprovalTypeCountInfo[] getAttendanceApproveCountResult;

    /**
     * This getter is declared just above the field it returns. Some getters here sit next to their
     * fields and others are grouped further down.
     */
    public String getApproveOTResult() {
        return ApproveOTResult;
    }

    private String ApproveOTResult;

    /**
     * getAttendanceApproveListResult is decoded as an array of FpApprove. It is exposed through
     * getGetAttendanceApproveListResult.
     */
    private FpApprove[] getAttendanceApproveListResult;
    private Late_In_Early_Out_Details_Info[] getEmpLateEarlyPunchListResult;
    private COffListInfo[] getCOEntitlememtListResult;

    private String SaveCOResult;

    private CoffHistoryInfo[] getEmpCOListResult;

    private NightTravelDetailsInfo[] getEmpNTListResult;

    private String ApprovePHResult;

    private String ApproveNTResult;

    public String getSaveOTResult() {
        return SaveOTResult;
    }

    private String SaveOTResult;

    private String SaveNTResult;
    private OTListInfo[] getEmpOTPunchListResult;
    private Over_TimeInfo[] getEmpOTListResult;

    private String SavePHResult;
    /**
     * This key takes LeaveApprovalInfo, a different model from the LeaveApprovalDetailsInfo used
     * by getLeaveApprovalListResult. Keep the two apart when mapping new approval endpoints.
     */
    private LeaveApprovalInfo[] getLeaveApprovalListByTypeResult;

    public String getApproveLeaveResult() {
        return ApproveLeaveResult;
    }

    /**
     * Getters for fields whose names already start with get follow the bean convention of
     * prefixing get again, giving names like getGetEmpFPListResult. The field name itself still
     * carries the single get and stays the JSON key.
     */
    public Forgot_Punch_HistoryInfo[] getGetEmpFPListResult() {
        return getEmpFPListResult;
    }

    private Forgot_Punch_HistoryInfo[] getEmpFPListResult;

    public String getSavePHResult() {
        return SavePHResult;
    }

    public Late_In_Early_Out_Details_Info[] getGetEmpLateEarlyPunchListResult() {
        return getEmpLateEarlyPunchListResult;
    }

    public String getSaveFPResult() {
        return SaveFPResult;
    }

    private String SaveFPResult;
    /**
     * The PH list decodes into Late_In_Early_OutInfo. The late or early punch list uses
     * Late_In_Early_Out_Details_Info, so the two keys expect different element classes.
     */
    private Late_In_Early_OutInfo[] getEmpPHListResult;


    public Late_In_Early_OutInfo[] getGetEmpPHListResult() {
        return getEmpPHListResult;
    }

    /**
     * The attendance calendar key decodes into Forgot_PunchHomeInfo. Only
     * getGetEmpAttCalenderResult reads it back.
     */
    private Forgot_PunchHomeInfo[] getEmpAttCalenderResult;


    public Forgot_PunchHomeInfo[] getGetEmpAttCalenderResult() {
        return getEmpAttCalenderResult;
    }
    private String ApproveFPResult;
    private AuthenicationInfo[] getADDetailsResult;


    public String getApproveFPResult() {
        return ApproveFPResult;
    }

    public AuthenicationInfo[] getGetADDetailsResult() {
        return getADDetailsResult;
    }

    public FpApprove[] getGetAttendanceApproveListResult() {
        return getAttendanceApproveListResult;
    }

    /**
     * The caller receives whatever string the body carried, or null when the key is absent. No
     * parsing or validation happens here.
     */
    public String getGetEmployeeLeaveValidationResult() {
        return getEmployeeLeaveValidationResult;
    }

    public NotificationInfo[] getGetEmployeePushNotificationResult() {
        return getEmployeePushNotificationResult;
    }

    public UserPermissionInfo[] getGetUserPermissionResult() {
        return getUserPermissionResult;
    }

    public EmployeedirectoryInfo[] getGetEmployeeApplicableEmployeeListResult() {
        return getEmployeeApplicableEmployeeListResult;
    }

    public String getUpdateFcmIDResult() {
        return UpdateFcmIDResult;
    }


    public IncentiveInfo[] getEmpIncentiveResult() {
        return EmpIncentiveResult;
    }

    /**
     * getMonthResult returns the incentive months from MonthResult. The general month list, from
     * getMonthDetailsResult, comes from getGetMonthDetailsResult.
     */
    public IncentiveMonthInfo[] getMonthResult() {
        return MonthResult;
    }

    public IncentiveDetailsInfo[] getEmpIncentiveDetailsResult() {
        return EmpIncentiveDetailsResult;
    }

    public QuarterInfo[] getQuarterDetailsResult() {
        return QuarterDetailsResult;
    }

    public EmployeeCode[] getGetEmpCodeResult() {
        return getEmpCodeResult;
    }

    public MonthInfo[] getGetMonthDetailsResult() {
        return getMonthDetailsResult;
    }

    public EmployeedirectoryInfo[] getGetEmployeeListResult() {
        return getEmployeeListResult;
    }

    public String getUpdateEmployeeLiveStatusResult() {
        return UpdateEmployeeLiveStatusResult;
    }

    public String getInsertLeaveApplicationResult() {
        return InsertLeaveApplicationResult;
    }


    public UserInfo[] getGetUserVerificationResult() {
        return getUserVerificationResult;
    }

    public LeaveApprovalPopUpInfo[] getGetPopupLeaveDetailsInLeaveApprovalResult() {
        return getPopupLeaveDetailsInLeaveApprovalResult;
    }

    public String getApproveTravelRequestResult() {
        return ApproveTravelRequestResult;
    }

    public DailyActivityApprovalInfo[] getGetDailyActivityApprovalListResult() {
        return getDailyActivityApprovalListResult;
    }

    public DailyActivityApprovalInfo[] getGetBranchActivityApprovalListResult() {
        return getBranchActivityApprovalListResult;
    }

    public TravelApprovalsInfo[] getGetTravelRequestApprovalListResult() {
        return getTravelRequestApprovalListResult;
    }

    public SalaryStructureInfo[] getGetEmployeeSalaryStructureResult() {
        return getEmployeeSalaryStructureResult;
    }

    public PjpApprovalListInfo[] getPJPApprovalListResult() {
        return PJPApprovalListResult;
    }

    public GrowthHistoryInfo[] getGetGrowthHistoryDetailsResult() {
        return getGrowthHistoryDetailsResult;
    }

    public String getInsertLocationDetailsResult() {
        return InsertLocationDetailsResult;
    }

    public MySalaryDetailsInfo[] getGetEmployeeSalaryDetailsResult() {
        return getEmployeeSalaryDetailsResult;
    }

    public AttendanceDetailsInfo[] getGetEmployeeMonthlyAttendanceDetailsResult() {
        return getEmployeeMonthlyAttendanceDetailsResult;
    }

    public CelebrityDetailsInfo[] getGetCelebrityDetailsResult() {
        return getCelebrityDetailsResult;
    }

    public EmployeeDetailsInfo[] getGetEmployeeDetailsResult() {
        return getEmployeeDetailsResult;
    }

    public MyTeamMembersInfo[] getGetMyTeamDetailsResult() {
        return getMyTeamDetailsResult;
    }

    public UserInfo[] getGetUserDetailsResult() {
        return getUserDetailsResult;
    }

    public LeaveDetailsInfo[] getGetEmployeeLeaveDetailsResult() {
        return getEmployeeLeaveDetailsResult;
    }

    public LeaveBalanceInfo[] getGetLeaveBalanceDetailsResult() {
        return getLeaveBalanceDetailsResult;
    }

    public LeaveBalanceInfo[] getGetLeaveApplicationLeaveComboResult() {
        return getLeaveApplicationLeaveComboResult;
    }

    public CalendarInfo[] getGetMyWorkingCalnderDetailsResult() {
        return getMyWorkingCalnderDetailsResult;
    }

    public LeaveApprovalDatesInfo[] getGetPopupLeaveDtDetailsInLeaveApprovalResult() {
        return getPopupLeaveDtDetailsInLeaveApprovalResult;
    }

    public LeaveSessionInfo[] getGetLeaveSessionResult() {
        return getLeaveSessionResult;
    }

    public PaySlipInfo[] getMyPaySlipResult() {
        return getMyPaySlipResult;
    }

    public LeaveApprovalDetailsInfo[] getGetLeaveHeadDetailsResult() {
        return getLeaveHeadDetailsResult;
    }

    public LeaveDtDetailsInfo[] getGetLeaveDtDetailsResult() {
        return getLeaveDtDetailsResult;
    }

    public LeaveApprovalDetailsInfo[] getGetLeavePreviousListResult() {
        return getLeavePreviousListResult;
    }

    public AppliedLeavesInfo[] getGetLeaveDetailsResult() {
        return getLeaveDetailsResult;
    }

    public LeaveApprovalDetailsInfo[] getGetLeaveApprovalListResult() {
        return getLeaveApprovalListResult;
    }

    public LeaveReasonInfo[] getGetReasonInLeaveApplicationResult() {
        return getReasonInLeaveApplicationResult;
    }

    public LeaveTypeInLeaveApplicationInfo[] getGetLeaveTypeInLeaveApplicationResult() {
        return getLeaveTypeInLeaveApplicationResult;
    }

    public AttendanceDayStatusFromInfo[] getGetAttendanceDayStatusFromResult() {
        return getAttendanceDayStatusFromResult;
    }

    public AttendanceDayStatusFromInfo[] getGetAttendanceDayStatusToResult() {
        return getAttendanceDayStatusToResult;
    }

    public LeaveValidationInfo[] getGetLeaveValidationResult() {
        return getLeaveValidationResult;
    }

    /**
     * As with the pay slip getter, this getter's name equals the field and key name
     * getMyDutyRosterResult.
     */
    public DutyRosterInfo[] getMyDutyRosterResult() {
        return getMyDutyRosterResult;
    }
    public RegionPunchInfo[] getGetMyRegionAttenDetailsResult() {
        return getMyRegionAttenDetailsResult;
    }
    public userLocationInfo[] getGetUserLocationResult() {
        return getUserLocationResult;
    }

    public SetVersionInfo[] getGetVersionResult() {
        return getVersionResult;
    }
    public settingsInfo[] getGetSettingsResult() {
        return getSettingsResult;
    }
    public OnDutyApprovalInfo[] getGetOnDutyLeaveApprovalListResult() {
        return getOnDutyLeaveApprovalListResult;
    }
    /**
     * This is one of two setters in the class. It replaces the stored on-duty approval array
     * reference, so later reads through the getter see the new array.
     */
    public void setGetOnDutyLeaveApprovalListResult(OnDutyApprovalInfo[] getOnDutyLeaveApprovalListResult) {
        this.getOnDutyLeaveApprovalListResult = getOnDutyLeaveApprovalListResult;
    }
    public String getInsertOnDutyLeaveApplicationResult() {
        return InsertOnDutyLeaveApplicationResult;
    }

    public String getApprovePJPResult() {
        return ApprovePJPResult;
    }
    /**
     * The other setter overwrites the PJP approval status string. Nothing else here changes it
     * after Gson has decoded the body.
     */
    public void setApprovePJPResult(String approvePJPResult) {
        ApprovePJPResult = approvePJPResult;
    }



    public String getSubmitPJPResult() {
        return SubmitPJPResult;
    }

    /**
     * The getter returns the array decoded from the PJPModeResult key, or null if the body lacked
     * that key.
     */
    public PjpModeInfo[] getPJPModeResult() {
        return PJPModeResult;
    }

    public PjpStatusInfo[] getGetPJPStatusResult() {
        return getPJPStatusResult;
    }

    public PJPUPlanDetailsInfo[] getGetUPlanDetailsResult() {
        return getUPlanDetailsResult;
    }


    public String getUpdatePJPResult() {
        return UpdatePJPResult;
    }

    public PJPMonthInfo[] getPJPMonthResult() {
        return PJPMonthResult;
    }

    public String getSavePJPResult() {
        return SavePJPResult;
    }

    public String getLoginHistorySaveResult() {
        return LoginHistorySaveResult;
    }

    public LeaveHeadDetailsApprovalInfo[] getGetPopupLeaveHeadDetailsInLeaveApprovalResult() {
        return getPopupLeaveHeadDetailsInLeaveApprovalResult;
    }

    public EmployeedirectoryInfo[] getGetEmployeeListGroupCompanyWiseResult() {
        return getEmployeeListGroupCompanyWiseResult;
    }

    public MyTeamDetailsInfo[] getGetEmployeeGeoTagDetailsResult() {
        return getEmployeeGeoTagDetailsResult;
    }

    public String getUpdatePasswordResult() {
        return UpdatePasswordResult;
    }

    public EmployeedirectoryInfo[] getGetGcEmployeeListResult() {
        return getGcEmployeeListResult;
    }

    public GroupCompanyInfo[] getGetGcListWithCountResult() {
        return getGcListWithCountResult;
    }

    /**
     * This returns the decoded leave-cancel approval details array as is. Changes a caller makes
     * to its elements are visible to any other holder of this instance.
     */
    public LeaveCancelApprovalDetailsInfo[] getGetLevDetailsForLCApproveResult() {
        return getLevDetailsForLCApproveResult;
    }

    public LeaveApprovalInfo[] getGetLeaveApprovalListByTypeResult() {
        return getLeaveApprovalListByTypeResult;
    }

    public String getApproveLeaveCancelResult() {
        return ApproveLeaveCancelResult;
    }

    /**
     * The leave-cancel approve list decodes into CancelApproveList. The plain leave-cancel list
     * from getLevListForLCResult uses LeaveCancellListInfo instead.
     */
    public CancelApproveList[] getGetLevListForLCApproveResult() {
        return getLevListForLCApproveResult;
    }

    public ApprovalTypeCountInfo[] getGetAttendanceApproveCountResult() {
        return getAttendanceApproveCountResult;
    }

    public CoffHistoryInfo[] getGetEmpCOListResult() {
        return getEmpCOListResult;
    }

    /**
     * The key name getCOEntitlememtListResult must appear in the JSON with exactly this spelling,
     * since Gson matches it character for character.
     */
    public COffListInfo[] getGetCOEntitlememtListResult() {
        return getCOEntitlememtListResult;
    }

    public String getCancelLeaveResult() {
        return CancelLeaveResult;
    }

    public CoffSpinnerInfo[] getGetSalaryPeriodResult() {
        return getSalaryPeriodResult;
    }

    public LeaveCancellListInfo[] getGetLevListForLCResult() {
        return getLevListForLCResult;
    }

    public NightTravelDetailsInfo[] getGetEmpNTListResult() {
        return getEmpNTListResult;
    }

    public OTListInfo[] getGetEmpOTPunchListResult() {
        return getEmpOTPunchListResult;
    }

    /**
     * The OT list decodes into Over_TimeInfo, while the OT punch list above uses OTListInfo. Each
     * key expects its own element layout.
     */
    public Over_TimeInfo[] getGetEmpOTListResult() {
        return getEmpOTListResult;
    }

    public String getApprovePHResult() {
        return ApprovePHResult;
    }

    public String getApproveNTResult() {
        return ApproveNTResult;
    }

    public String getSaveNTResult() {
        return SaveNTResult;
    }

    /**
     * Like the other save and approve results, this returns the raw response string, or null when
     * the key is absent.
     */
    public String getSaveCOResult() {
        return SaveCOResult;
    }


}
