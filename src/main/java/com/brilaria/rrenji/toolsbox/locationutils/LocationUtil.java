/*
 * Fetches a single location fix with the AMap SDK and posts the result on the default EventBus as
 * a LocationUtilEvent. obtainAddress stores the activity and tag in static fields, registers
 * itself as the activity's permission listener and asks for coarse location. A grant starts a
 * one-shot client, while a refusal posts an empty result at once. Each result path goes through
 * sendLocationMessage, which tears the client down and clears the activity before posting. The
 * static converters map between AMapLocation and LocationInfo.
 */
package com.brilaria.rrenji.toolsbox.locationutils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.admin.application.SBKApplication;
import com.brilaria.rrenji.frame.activity.BaseActivity;
import com.brilaria.rrenji.frame.activity.BasePermissionActivity;
import com.brilaria.rrenji.module.event.LocationUtilEvent;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.checkutils.PermissionUtils;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class LocationUtil implements BasePermissionActivity.OnPermissionListener {
    private static LocationUtil locationUtil;
    /**
     * Held statically between obtainAddress and the result. It is used for the failure dialog and
     * the refusal toast, and set to null in sendLocationMessage once a result is posted.
     */
    private static BaseActivity context;
    //声明AMapLocationClient类对象
    private static AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private static AMapLocationClientOption mLocationOption = null;
    /**
     * Copied into every posted event so receivers can tell requests apart. A new obtainAddress
     * overwrites it.
     */
    private static long eventTag;
    /**
     * Sent with each event and keeps its last value between requests.
     */
    private static boolean isHavePermission;

    private LocationUtil() {
    }

    public static LocationUtil getInstance() {
        if (locationUtil == null) {
            synchronized (LocationUtil.class) {
                locationUtil = new LocationUtil();
            }
        }
        return locationUtil;
    }

    /**
     * With a null activity the call does nothing, so no event is ever posted for it.
     */
    public void obtainAddress(BaseActivity context, long eventTag) {
        if (context != null) {
            this.context = context;
            this.eventTag = eventTag;
            context.setOnPermissionListener(this);
            //开启定位权限申请
            context.checkPermission(false, PermissionUtils.PermissionConstants.ACCESS_COARSE_LOCATION);
        }
    }

    //声明定位回调监听器
    public static AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result is ignored: nothing is posted and the client is not stopped.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    LogUtils.I("dragon", " Latitude = " + amapLocation.getLatitude());
                    LogUtils.I("dragon", " Longitude = " + amapLocation.getLongitude());
                    LogUtils.I("dragon", " Accuracy = " + amapLocation.getAccuracy());
                    LogUtils.I("dragon", " Country = " + amapLocation.getCountry());
                    LogUtils.I("dragon", " Province = " + amapLocation.getProvince());
                    LogUtils.I("dragon", " City = " + amapLocation.getCity());
                    LogUtils.I("dragon", " District = " + amapLocation.getDistrict());
                    LogUtils.I("dragon", " Street = " + amapLocation.getStreet());
                    LogUtils.I("dragon", " StreetNum = " + amapLocation.getStreetNum());
                    LogUtils.I("dragon", " AdCode = " + amapLocation.getAdCode());
                    LogUtils.I("dragon", " AoiName = " + amapLocation.getAoiName());
                    //拼接地址信息，省市相同时只保留一个
                    String address = amapLocation.getProvince();
                    // Province and city are joined only when they differ. For example, province A
                    // and city B give AB, while a province equal to its city appears once.
                    // District, street, street number and AOI name follow with no separators.
                    if (!address.equals(amapLocation.getCity())) {
                        address += amapLocation.getCity();
                    }
                    address += amapLocation.getDistrict()
                            + amapLocation.getStreet()
                            + amapLocation.getStreetNum()
                            + amapLocation.getAoiName();
                    // The built address is written back into the AMapLocation so toLocatonInfo
                    // copies it into LocationInfo.address.
                    amapLocation.setAddress(address);
                    LogUtils.I("dragon", " Address = " + amapLocation.getAddress());
                } else {
                    //定位失败
                    LogUtils.I("dragon", "错误码 ErrCode:" + amapLocation.getErrorCode() + ",错误信息 errInfo :" + amapLocation.getErrorInfo());
                    // Uses the stored activity, so this must run before sendLocationMessage clears
                    // it.
                    LocationFailTip.showTipDialog(context, amapLocation.getErrorCode());
                }
                //定位类型
                LogUtils.I("dragon", "定位类型 = " + amapLocation.getLocationType());
                // Both branches post, so every non-null callback yields one event.
                sendLocationMessage(amapLocation);
            }
        }
    };

    @Override
    public void onHavePermission() {
        isHavePermission = true;
        startLocation();
    }

    @Override
    public void onRefusePermission() {
        // The stored activity is still set here because sendLocationMessage, which clears it, runs
        // afterwards.
        ToastUtils.showToast(context, context.getString(R.string.permission_location_refuse));
        // Set before posting so the event reports the refusal.
        isHavePermission = false;
        //无权限，发送空的定位结果
        sendLocationMessage(null);
    }

    @Override
    public void onShowPermissionRationale() {
    }

    /**
     * 开始定位，
     */
    public static void startLocation() {
        //避免重复创建，已有客户端时不再创建
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(SBKApplication.mContext);
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置返回地址信息
            mLocationOption.setNeedAddress(true);
            //获取一次定位结果
            mLocationOption.setOnceLocation(true);
            // Options are set only on a freshly created client. While mLocationClient is non-null,
            // startLocation skips everything, so a new request needs stopLocation to have cleared
            // the field first.
            mLocationOption.setOnceLocationLatest(false);
            //开启wifi扫描
            mLocationOption.setWifiActiveScan(true);
            //设置不使用模拟定位
            mLocationOption.setMockEnable(false);
            //设置时间间隔
            mLocationOption.setInterval(Integer.MAX_VALUE);
            //关闭定位缓存
            mLocationOption.setLocationCacheEnable(false);

            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();

        }
    }

    /**
     * 销毁定位到客户端，同时清空参数。
     */
    public static void stopLocation() {
        // With no client, as after a refusal, the call does nothing.
        if (mLocationClient != null) {
            // 停止定位
            mLocationClient.stopLocation();
            // 销毁客户端
            mLocationClient.onDestroy();
            // Nulling both fields lets the next startLocation build a new client with new options.
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * The client is stopped and the activity released before posting, so any later request builds
     * a new client instead of finding the old one.
     */
    private static void sendLocationMessage(AMapLocation amapLocation) {
        stopLocation();
        context = null;
        // toLocatonInfo turns a null location into status 2, so the refusal path still posts an
        // event.
        EventBus.getDefault().post(new LocationUtilEvent(LocationUtil.toLocatonInfo(amapLocation), isHavePermission, eventTag));
    }

    /**
     * 轉換為自定义的对象
     * isSuccess == 0 表示定位成功，1 表示定位失败，2 表示没有定位结果
     *
     * @param amapLocation
     * @return
     */
    public static LocationInfo toLocatonInfo(AMapLocation amapLocation) {
        // Fields other than isSuccess are copied only on success. Failure and null results keep
        // the no-arg defaults: lat and lng of 0.0 and null strings.
        LocationInfo locationInfo = new LocationInfo();
        if (amapLocation == null) {
            locationInfo.isSuccess = 2;
        } else {
            if (amapLocation.getErrorCode() == 0) {
                locationInfo.isSuccess = 0;
                locationInfo.lat = amapLocation.getLatitude();
                locationInfo.lng = amapLocation.getLongitude();
                locationInfo.address = amapLocation.getAddress();
                locationInfo.country = amapLocation.getCountry();

                locationInfo.province = amapLocation.getProvince();
                locationInfo.city = amapLocation.getCity();
                locationInfo.cityCode = amapLocation.getCityCode();

                locationInfo.district = amapLocation.getDistrict();
                locationInfo.street = amapLocation.getStreet();
                locationInfo.aoiName = amapLocation.getAoiName();
            } else {
                locationInfo.isSuccess = 1;
            }
        }
        return locationInfo;
    }

    /**
     * 转换为高德定位对象，仅定位成功时返回，否则返回null
     */
    public static AMapLocation toAMapLocation(LocationInfo locationInfo) {
        // Returns null for a null input or any status other than 0, so results with status 1 or 2
        // cannot be converted back.
        AMapLocation amapLocation = null;
        if (locationInfo != null) {
            if (locationInfo.isSuccess == 0) {

                // A new AMapLocation with a fixed provider name and error code 0 receives the
                // copied fields. Only the fields that toLocatonInfo fills are restored, so values
                // such as street number are lost in a round trip.
                amapLocation = new AMapLocation("dummyprovider");
                amapLocation.setErrorCode(0);
                amapLocation.setLatitude(locationInfo.lat);
                amapLocation.setLongitude(locationInfo.lng);
                amapLocation.setAddress(locationInfo.address);
                amapLocation.setCountry(locationInfo.country);

                amapLocation.setProvince(locationInfo.province);
                amapLocation.setCity(locationInfo.city);
                amapLocation.setCityCode(locationInfo.cityCode);

                amapLocation.setDistrict(locationInfo.district);
                amapLocation.setStreet(locationInfo.street);
                amapLocation.setAoiName(locationInfo.aoiName);
            }
        }
        return amapLocation;
    }


}
