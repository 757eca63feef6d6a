/*
 * Gathers the app's server addresses as public static final strings, along with a key string, a
 * storage endpoint and a signature type name. Every URL_ constant except URL_ENDPOINT is built by
 * appending a path to SERVICE, so moving the app to another server means editing SERVICE alone.
 * Each value is a constant expression, so the compiler copies it into every class that reads it,
 * and a change here reaches those classes only when they are recompiled as well.
 */
package com.obtario.xbullcommunity.data;

/**
 * Has only static members, so callers read each value through the class name and never need an
 * instance.
 */
public class UrlConst {

    /**
     * Stands apart from SERVICE and is not joined to any path here.
     */
    public static final String APIKEY = "API_KEY_PLACEHOLDER";
    /**
     * Ends in a slash, so the paths appended below sit under its community folder; changing this
     * one value moves every derived URL with it.
     */
    public static final String SERVICE = "http://www.door-service.example/community/";
    public static final String URL_UPDATE = SERVICE + "/Home/App/index";
    /**
     * Example of the joining: URL_LOGIN is SERVICE followed directly by Home/User/login, with no
     * separator added by the code, so the result relies on the slash already at the end of
     * SERVICE.
     */
    public static final String URL_LOGIN = SERVICE + "Home/User/login";
    public static final String URL_LOGOUT = SERVICE + "Home/User/logout";
    public static final String URL_SIGNIN_VERIFY = SERVICE + "Home/User/sendPhoneVerifyCode";
    public static final String URL_GET_VERIFY = SERVICE + "Home/User/sendPhoneVerifyCodeNew";
    public static final String URL_SIGNIN_TEMP = SERVICE + "Home/User/register_temp";
    public static final String URL_SIGNIN = SERVICE + "Home/User/register";
    public static final String URL_RESET_PASSWORD = SERVICE + "Home/User/setUserPassword";
    public static final String URL_GENERATE_SECRET = SERVICE + "Home/Index/generateSecretKey";
    public static final String URL_SECRET_LIST = SERVICE + "Home/Index/getSecretKeysByCommunity_id";
    public static final String URL_SECRET_DETAIL = SERVICE + "Home/Index/getSecretKeyInfoById";
    public static final String URL_STS_ACCOUNT = SERVICE + "Home/Base/getStsAccount";
    /**
     * A full address of its own rather than a path on SERVICE, so editing SERVICE leaves it
     * unchanged.
     */
    public static final String URL_ENDPOINT = "http://oss-cn-shenzhen.aliyuncs.com";
    public static final String URL_OPEN_GATEWAY = SERVICE + "Home/Index/requestOpenFromApp";
    public static final String URL_REQUEST_CARD = SERVICE + "/Home/User/operateCard";
    public static final String URL_REQUEST_FINGER = SERVICE + "Home/Index/requestOperateFingerprintFromApp";
    public static final String URL_GET_FINGER_LIST = SERVICE + "/Home/Index/getUserFingerprints";
    public static final String URL_GET_ROME_VERIFY = SERVICE + "/Home/User/sendPhoneVerifyCodeAddFmaily";
    public static final String URL_REQUEST_ROME = SERVICE + "/Home/User/addOrEditRoomUser";
    public static final String URL_DELETE_ROME = SERVICE + "/Home/User/delRoomUser";
    public static final String URL_GET_ROME_LIST = SERVICE + "/Home/User/getRoomUsersAndInfo";
    public static final String URL_REQUEST_DOOR_CALL = SERVICE + "/Home/User/setUserCalledForward";
    public static final String URL_REQUEST_PUSH_SETTING = SERVICE + "/Home/User/setUserMastSendMessage";
    public static final String URL_REQUEST_CALL_SETTING = SERVICE + "/Home/User/setUserCalled";
    public static final String URL_GET_FEEDBACKS = SERVICE + "/Home/User/getFeadbacks";
    public static final String URL_WARNING_LIST = SERVICE + "Home/Index/getTroubleReportsAndInfo";
    public static final String URL_NOTICE_LIST = SERVICE + "Home/Index/getNoticesAndInfo";
    public static final String URL_NOTICE_SET_STATE = SERVICE + "Home/Index/setNoticeStatus";
    public static final String URL_WARNING_SET_STATE = SERVICE + "Home/Index/setTroubleReportStatus";
    public static final String URL_WARNING_REMIND = SERVICE + "Home/Index/remindTroubleReport";
    public static final String URL_CONTACT_LIST = SERVICE + "Home/Index/getPropertyManagers";
    public static final String URL_COMMIT_PUBLISH = SERVICE + "Home/Index/sendTroubleReportOrComplaint";
    public static final String URL_COMPLAIN_LIST = SERVICE + "Home/Index/getComplaintsAndInfo";
    public static final String URL_COMPLAIN_DELETE = SERVICE + "Home/Index/deleteComplaint";
    public static final String URL_RECORD_LIST = SERVICE + "Home/Index/getDeviceOpenLogsByCommunity_id";
    public static final String URL_RECORD_DETAIL = SERVICE + "Home/Index/getDeviceOpenLogInfoById";
    public static final String URL_SET_USER_NAME = SERVICE + "/Home/User/setUserName";
    public static final String URL_SET_USER_SEX = SERVICE + "/Home/User/setUserSex";
    public static final String URL_SET_USER_PHONE = SERVICE + "/Home/User/setUserPhone";
    public static final String URL_SET_USER_REGION = SERVICE + "/Home/User/setUserRegion";
    public static final String URL_SET_USER_NICKNAME = SERVICE + "/Home/User/setUserNickname";
    public static final String URL_SET_USER_HEADER = SERVICE + "/Home/User/setUserAvatar";
    public static final String URL_SET_GESTURE = SERVICE + "/Home/User/setUserGesturePassword";
    public static final String URL_SEND_FEEDBACKS = SERVICE + "/Home/User/sendFeadback";
    public static final String URL_CHANGE_REMARK = SERVICE + "Home/User/setKeyComment";
    public static final String URL_GET_CITY_IMAGE = SERVICE + "Home/Index/getHeadImgsAtUserPropertyPage";
    public static final String URL_NOTICE_HAS_READ = SERVICE + "Home/Index/getNoticesHasNotRead";
    /**
     * A name, not an address: it is not built from SERVICE and is kept here beside the URLs as a
     * shared constant.
     */
    public static final String SIGN_TYPE = "sha1";


}
