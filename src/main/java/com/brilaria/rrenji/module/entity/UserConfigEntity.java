/*
 * Process-wide holder for the signed-in user's session and settings. getInstance lazily creates
 * one shared object, and setInstance can replace it as a whole; both login-save methods write into
 * whatever getInstance returns at that moment. Most members are plain getters and setters.
 * getUserPath creates a UserPathEntity on first access, and toString prints a short summary with
 * secret-like fields masked.
 */
package com.brilaria.rrenji.module.entity;

import com.brilaria.rrenji.module.internet.account.AccountLoginUser;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginNew;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;

/**
 * 配置文件
 */

public class UserConfigEntity {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile UserConfigEntity userInstance = null;
    //用户路径的设置
    private UserPathEntity userPath;

    public UserPathEntity getUserPath() {
        // Built lazily with the no-argument constructor, which creates no folders and sets no
        // paths.
        if (userPath == null) {
            userPath = new UserPathEntity();
        }
        return userPath;
    }

    /**
     * Replaces the path object that getUserPath returns; passing null makes the next getUserPath
     * build a new empty one.
     */
    public void setUserPath(UserPathEntity userPaths) {
        this.userPath = userPaths;
    }

    /**
     * 单例模式
     */
    private UserConfigEntity() {

    }

    /**
     * 返回单例
     *
     * @return
     */
    public static UserConfigEntity getInstance() {
        // The first check runs without a lock and skips locking once the instance exists. The
        // second check inside the lock stops two threads that both saw null from creating two
        // objects.
        if (null == userInstance) {
            synchronized (UserConfigEntity.class) {
                if (null == userInstance) {
                    userInstance = new UserConfigEntity();
                }
            }
        }
        return userInstance;
    }

    /**
     * Replaces the shared object without locking; passing null makes the next getInstance create a
     * fresh empty one.
     */
    public static void setInstance(UserConfigEntity instance) {
        userInstance = instance;
    }


    //手机号码
    private String MobilePhone;
    /**
     * The first saveLoginSucceedInfo overload copies MobilePhone and SessionKey through ImAppID
     * from the login result; the second overload writes only SessionKey and UserName.
     */
    private String SessionKey;
    private long UserSign;
    private String UserName;
    private String ApiVersion;
    private String UploadServer;
    private String DownLoadServer;
    private String SecretCode;
    private String ImUserID;
    private String ImPwd;
    private String ImAppKey;
    private String IconUrl;
    private String SystemTime;
    private int Sex;
    private String Birthday;
    private String District;
    private String ImSig;
    private String AccountType;
    private String ImAppID;

    /**
     * From here down, fields are written only through their setters. Neither login method touches
     * them, so they keep their values across a new login.
     */
    private String VersionName;
    //指导流程
    private String Guide;

    private int DeviceType;
    private String DeviceName;
    private String ClientVersion;
    private int Language;
    private String countryCode; //国家编码
    private String countryName; //国家名称

    private String Password;
    /**
     * Defaults to false until setAudoLogin is called.
     */
    private boolean isAudoLogin;
    //手机高宽
    private int screenWidth;
    private int screenHeight;
    /**
     * Screen width, height and this factor start at 0 until their setters are called.
     */
    private float screenDpiPercent;

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getSessionKey() {
        return SessionKey;
    }

    public void setSessionKey(String sessionKey) {
        SessionKey = sessionKey;
    }

    public long getUserSign() {
        return UserSign;
    }

    public void setUserSign(long userSign) {
        UserSign = userSign;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getApiVersion() {
        return ApiVersion;
    }

    public void setApiVersion(String apiVersion) {
        ApiVersion = apiVersion;
    }

    public String getUploadServer() {
        return UploadServer;
    }

    public void setUploadServer(String uploadServer) {
        UploadServer = uploadServer;
    }

    public String getDownLoadServer() {
        return DownLoadServer;
    }

    public void setDownLoadServer(String downLoadServer) {
        DownLoadServer = downLoadServer;
    }

    public String getSecretCode() {
        return SecretCode;
    }

    public void setSecretCode(String secretCode) {
        SecretCode = secretCode;
    }

    public String getImUserID() {
        return ImUserID;
    }

    public void setImUserID(String imUserID) {
        ImUserID = imUserID;
    }

    public String getImPwd() {
        return ImPwd;
    }

    public void setImPwd(String imPwd) {
        ImPwd = imPwd;
    }

    public String getImAppKey() {
        return ImAppKey;
    }

    public void setImAppKey(String imAppKey) {
        ImAppKey = imAppKey;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getSystemTime() {
        return SystemTime;
    }

    public void setSystemTime(String systemTime) {
        SystemTime = systemTime;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getImSig() {
        return ImSig;
    }

    public void setImSig(String imSig) {
        ImSig = imSig;
    }

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }

    public String getImAppID() {
        return ImAppID;
    }

    public void setImAppID(String imAppID) {
        ImAppID = imAppID;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }

    public String getGuide() {
        return Guide;
    }

    public void setGuide(String guide) {
        Guide = guide;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getClientVersion() {
        return ClientVersion;
    }

    public void setClientVersion(String clientVersion) {
        ClientVersion = clientVersion;
    }

    public int getLanguage() {
        return Language;
    }

    public void setLanguage(int language) {
        Language = language;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public boolean isAudoLogin() {
        return isAudoLogin;
    }

    public void setAudoLogin(boolean audoLogin) {
        isAudoLogin = audoLogin;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public float getScreenDpiPercent() {
        return screenDpiPercent;
    }

    public void setScreenDpiPercent(float screenDpiPercent) {
        this.screenDpiPercent = screenDpiPercent;
    }

    /**
     * 保存登录成功的用户信息
     *
     * @param result
     */
    public void saveLoginSucceedInfo(AccountLoginUser.AccountLoginUserResult result) {

        // Writes go to the shared instance from getInstance, not to this object; the two differ
        // only when this object is no longer the current singleton, for example after setInstance
        // replaced it. Fields absent from the result, such as Password or Guide, keep their
        // previous values.
        UserConfigEntity userConfigEntity = UserConfigEntity.getInstance();
        userConfigEntity.setMobilePhone(result.MobilePhone);
        userConfigEntity.setSessionKey(result.SessionKey);
        userConfigEntity.setUserSign(result.UserSign);
        userConfigEntity.setUserName(result.UserName);
        userConfigEntity.setApiVersion(result.ApiVersion);
        userConfigEntity.setUploadServer(result.UploadServer);
        userConfigEntity.setDownLoadServer(result.DownLoadServer);
        userConfigEntity.setSecretCode(result.SecretCode);
        userConfigEntity.setImUserID(result.ImUserID);
        userConfigEntity.setImPwd(result.ImPwd);
        userConfigEntity.setImAppKey(result.ImAppKey);
        userConfigEntity.setIconUrl(result.IconUrl);
        userConfigEntity.setSystemTime(result.SystemTime);
        userConfigEntity.setSex(result.Sex);
        userConfigEntity.setBirthday(result.Birthday);
        userConfigEntity.setDistrict(result.District);
        userConfigEntity.setImSig(result.ImSig);
        userConfigEntity.setAccountType(result.AccountType);
        userConfigEntity.setImAppID(result.ImAppID);
        // The server's SystemTime string is passed to DateFormatUtils.getTimeStampdiff; the call's
        // return value is not stored here.
        DateFormatUtils.getTimeStampdiff(result.SystemTime);

    }

    /**
     * 保存当前新登陆信息
     *
     * @param resultBean
     */
    public void saveLoginSucceedInfo(AccountNewLoginNew.ResultBean resultBean) {
        // Only the session key and user name change; every other field, including the IM
        // credentials, keeps what an earlier login stored.
        UserConfigEntity userConfigEntity = UserConfigEntity.getInstance();
        userConfigEntity.setSessionKey(resultBean.sessionKey);
        userConfigEntity.setUserName(resultBean.UserName);
    }

    @Override
    public String toString() {
        // SecretCode, Password and SessionKey print as *** when set and as null when unset, so the
        // output shows whether they exist but not their values. MobilePhone, UserSign and Guide
        // print as stored, and all other fields are left out.
        return "{ " +
                " isAudoLogin=" + isAudoLogin +
                ", SecretCode='" + (SecretCode == null ? null : "***") + '\'' +
                ", Password='" + (Password == null ? null : "***") + '\'' +
                ", SessionKey='" + (SessionKey == null ? null : "***") + '\'' +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", UserSign=" + UserSign +
                ", Guide='" + Guide + '\'' +
                '}';
    }
}
