/*
 * Maps small integer permission ids, declared in the nested PermissionConstants, to Android
 * manifest permission strings and to localized refusal messages from the app's string resources.
 * Both lookups use the same ids 0 to 9, so a caller can take one id and get both the permission to
 * request and the text to show when it is refused.
 */
package com.brilaria.rrenji.toolsbox.checkutils;

import android.Manifest;
import android.content.Context;
import android.support.annotation.IntRange;

import com.brilaria.rrenji.R;

/**
 * Android环境需要获取权限
 */

public class PermissionUtils {
    /**
     * Ids run without gaps from PERMISSION_NUM_MIN to PERMISSION_NUM_MAX and match the IntRange
     * bounds on both lookups. MORE_PERMISSION_ID lies outside that range, so passing it to either
     * lookup hits no case.
     */
    public static class PermissionConstants {

        public static final int PERMISSION_NUM_MIN = 0;
        public static final int PERMISSION_NUM_MAX = 9;
        public static final int MORE_PERMISSION_ID = 10;

        /**
         * Each constant below is a switch case in both lookups. Adding a permission means adding a
         * constant and a case in each method, and raising PERMISSION_NUM_MAX if the new id passes
         * 9.
         */
        public static final int READ_PHONE_STATE = 0;
        public static final int CALL_PHONE = 1;
        public static final int ACCESS_COARSE_LOCATION = 2;
        public static final int RECORD_AUDIO = 3;
        public static final int READ_EXTERNAL_STORAGE = 4;
        public static final int CAMERA = 5;
        public static final int READ_CONTACTS = 6;
        public static final int READ_CALENDAR = 7;
        public static final int BODY_SENSORS = 8;
        public static final int SEND_SMS = 9;
    }

    /**
     * The IntRange annotation is only a lint check. At run time, an id outside 0 to 9 reaches no
     * case and the method returns null.
     */
    public static String getPermissionName(@IntRange(from = PermissionConstants.PERMISSION_NUM_MIN,
            to = PermissionConstants.PERMISSION_NUM_MAX) int permissionId) {
        String permission = null;
        //获取权限名称
        switch (permissionId) {
            case PermissionConstants.READ_PHONE_STATE:
                permission = Manifest.permission.READ_PHONE_STATE;
                break;
            case PermissionConstants.CALL_PHONE:
                permission = Manifest.permission.CALL_PHONE;
                break;
            case PermissionConstants.ACCESS_COARSE_LOCATION:
                permission = Manifest.permission.ACCESS_COARSE_LOCATION;
                break;
            case PermissionConstants.RECORD_AUDIO:
                permission = Manifest.permission.RECORD_AUDIO;
                break;
            case PermissionConstants.READ_EXTERNAL_STORAGE:
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                break;
            case PermissionConstants.CAMERA:
                permission = Manifest.permission.CAMERA;
                break;
            case PermissionConstants.READ_CONTACTS:
                permission = Manifest.permission.READ_CONTACTS;
                break;
            case PermissionConstants.READ_CALENDAR:
                permission = Manifest.permission.READ_CALENDAR;
                break;
            case PermissionConstants.BODY_SENSORS:
                permission = Manifest.permission.BODY_SENSORS;
                break;
            case PermissionConstants.SEND_SMS:
                permission = Manifest.permission.SEND_SMS;
                break;
        }
        return permission;
    }

    /**
     * The text is read through the given context's resources. An id with no case returns the empty
     * string rather than null, unlike getPermissionName.
     */
    public static String getPermissionTip(@IntRange(from = PermissionConstants.PERMISSION_NUM_MIN,
            to = PermissionConstants.PERMISSION_NUM_MAX) int permissionId, Context context) {
        String permission = "";
        //获取权限被拒绝时的提示
        switch (permissionId) {
            case PermissionConstants.READ_PHONE_STATE:
                permission = context.getString(R.string.permission_read_phone_state_refuse);

                break;
            case PermissionConstants.CALL_PHONE:
                permission = context.getString(R.string.permission_call_phone_refuse);

                break;
            case PermissionConstants.ACCESS_COARSE_LOCATION:
                // Location refusal uses permission_location_refuse, the same string LocationUtil
                // shows in a toast when location permission is refused.
                permission = context.getString(R.string.permission_location_refuse);

                break;
            case PermissionConstants.RECORD_AUDIO:
                permission = context.getString(R.string.permission_record_refuse);
                break;
            case PermissionConstants.READ_EXTERNAL_STORAGE:
                permission = context.getString(R.string.permission_sd_refuse);

                break;
            case PermissionConstants.CAMERA:
                permission = context.getString(R.string.permission_camera_refuse);

                break;
            case PermissionConstants.READ_CONTACTS:
                permission = context.getString(R.string.permission_read_contacts_refuse);

                break;
            case PermissionConstants.READ_CALENDAR:
                permission = context.getString(R.string.permission_read_calendar_refuse);
                break;
            case PermissionConstants.BODY_SENSORS:
                permission = context.getString(R.string.permission_body_sensors_refuse);

                break;
            case PermissionConstants.SEND_SMS:
                permission = context.getString(R.string.permission_send_sms_refuse);

                break;
        }
        return permission;
    }
}
