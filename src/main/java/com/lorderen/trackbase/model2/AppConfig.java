/*
 * Holds client configuration and session state as public mutable fields whose defaults the
 * constructor sets, alongside static flags and an item-info list shared by the whole class. Each
 * construction also resets most of those statics, so creating a new instance clears shared state
 * that code using earlier instances will see. getChannelType reduces the connectionInfo type to
 * the channel string "1" or "2", relying on the fresh ConnectionInfo the constructor installs.
 */
package com.lorderen.trackbase.model2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.lorderen.trackbase.connection.ConnectionInfo;
import com.lorderen.trackbase.status.StatusCodes;

public final class AppConfig {
    public String sdkVersion;
    public String serverUrl;
    /**
     * enabled starts true, while every other boolean instance field starts false.
     */
    public boolean enabled;
    public String channel;
    public String deviceTag;
    public boolean debugMode;
    public String token;
    public JSONArray configArray;
    public JSONObject configObject;
    public JSONObject userObject;
    public String sessionId;
    public String userId;
    public String deviceId;
    public String appKey;
    public String appSecret;
    /**
     * Null after construction; callers must create the map before adding headers.
     */
    public HashMap<String, String> headers;
    /**
     * Starts as an empty ArrayList of capacity 1, whereas pendingItems stays null.
     */
    public List<ServerItem> items;
    public String requestId;
    public String errorMessage;
    public JSONArray rules;
    public String remark;
    public JSONObject settings;
    public JSONObject extras;
    public JSONObject policy;
    public String lastUpdate;
    public JSONArray events;
    public String region;
    public String locale;
    public JSONObject statusObject;
    public JSONArray logs;
    public String packageName;
    public boolean initialized;
    public JSONObject deviceInfo;
    public JSONArray channels;
    public ConnectionInfo connectionInfo;
    public boolean isReady;
    public boolean isPaused;
    public boolean isLoaded;
    public String versionCode;
    /**
     * Both retryCount and maxRetries start at 0 in the constructor.
     */
    public int retryCount;
    public String traceId;
    public String transactionId;
    public String orderId;

    public String merchantId;
    public String terminalId;

    public JSONArray cardList;
    public boolean isSecure;
    public String cipherKey;
    public String cipherIv;
    public JSONArray history;
    public JSONObject profile;
    public JSONObject session;
    public JSONObject callback;
    public List<ServerItem> pendingItems;
    public JSONArray queue;
    public JSONArray batch;
    public String countryCode;
    public String currency;
    public String language;
    public int maxRetries;
    public String timezone;
    public String regionCode;
    public String carrier;
    public JSONObject headerObject;
    public JSONObject bodyObject;
    public String nonce;
    public int timeout;
    public String label;
    public String signature;
    public String salt;
    public String checksum;
    public String digest;
    public JSONObject metadata;
    public JSONObject attributes;
    public boolean hasNetwork;
    public boolean hasLocation;
    public boolean hasStorage;
    public boolean hasPermission;
    public boolean isRegistered;
    public boolean isVerified;
    public boolean isExpired;
    public JSONObject responseObject;
    public String errorCode;
    public String errorDetail;
    public String appVersion;
    public String osVersion;
    public String deviceModel;
    public String simState;
    public boolean isOffline;
    public int pageIndex;
    public int pageSize;
    public int successCode;
    public int failureCode;
    public String successMessage;
    public String failureMessage;
    public String requestUrl;
    public JSONObject requestBody;
    public boolean isDirty;
    public String sourceTag;
    public String targetTag;
    public String pathName;
    public boolean isCached;
    public int attemptCount;
    public int sequence;
    public int priority;
    public String deviceName;
    public String osName;
    public String osType;
    public String brandName;
    public String modelNumber;
    public String uuid;
    public String pushToken;
    public String fcmToken;
    public boolean isActive;
    public ServerItem pendingItem;
    public String tokenType;

    /**
     * Static flags are shared by all instances; each constructor call sets sharedEnabled,
     * sharedVisible, sharedLoading, sharedFinished and sharedCanceled to false, while
     * sharedChecked and sharedSelected are not written by the constructor and keep whatever value
     * was last assigned (false if never assigned).
     */
    public static boolean sharedEnabled;

    public static boolean sharedVisible;

    public static boolean sharedChecked;

    /**
     * Replaced, not cleared, by each constructor call: a reference taken before a new AppConfig is
     * built still points at the old list and does not see additions made to the new one.
     */
    public static List<ItemInfo> sharedItemInfos;

    public static boolean sharedSelected;

    public static boolean sharedLoading;

    public static boolean sharedFinished;

    public static boolean sharedCanceled;

    /**
     * Sets every instance field explicitly; some strings default to "" and others to null (appKey
     * is "" but token is null), so code reading the null-defaulted ones must check before calling
     * methods on them.
     */
    public AppConfig() {
        sdkVersion = "1.9";
        serverUrl = "";
        enabled = true;
        channel = "";
        deviceTag = "";
        debugMode = false;
        token = null;
        configArray = null;
        configObject = null;
        userObject = null;
        sessionId = null;
        userId = null;
        deviceId = null;
        appKey = "";
        appSecret = "";
        headers = null;
        items = null;
        requestId = null;
        errorMessage = null;
        rules = null;
        remark = null;
        settings = null;
        extras = null;
        policy = null;
        lastUpdate = null;
        events = null;
        region = "";
        locale = "";
        statusObject = null;
        logs = null;
        packageName = "";
        initialized = false;
        deviceInfo = null;
        channels = null;
        connectionInfo = null;
        isReady = false;
        isPaused = false;
        isLoaded = false;
        versionCode = "0";
        retryCount = 0;
        traceId = "";
        transactionId = null;
        orderId = null;
        merchantId = "";
        terminalId = "";
        cardList = null;
        isSecure = false;
        cipherKey = null;
        cipherIv = null;
        history = null;
        profile = null;
        session = null;
        callback = null;
        pendingItems = null;
        queue = null;
        batch = null;
        countryCode = null;
        currency = "";
        language = "";
        maxRetries = 0;
        timezone = "";
        regionCode = "";
        carrier = "";
        headerObject = null;
        bodyObject = null;
        nonce = null;
        timeout = 0;
        label = "";
        signature = null;
        salt = null;
        checksum = null;
        digest = null;
        metadata = null;
        attributes = null;
        hasNetwork = false;
        hasLocation = false;
        hasStorage = false;
        hasPermission = false;
        isRegistered = false;
        isVerified = false;
        isExpired = false;
        responseObject = null;
        errorCode = null;
        errorDetail = null;
        appVersion = null;
        osVersion = null;
        deviceModel = null;
        simState = null;
        isOffline = false;
        pageIndex = 0;
        pageSize = 0;
        // These ints are copied from StatusCodes when the object is built, so a later change to
        // those StatusCodes values does not reach existing instances.
        successCode = StatusCodes.defaultSuccessCode;
        failureCode = StatusCodes.defaultFailureCode;
        successMessage = null;
        failureMessage = null;
        requestUrl = null;
        requestBody = null;
        isDirty = false;
        sourceTag = null;
        targetTag = null;
        pathName = null;
        isCached = false;
        attemptCount = 0;
        sequence = 0;
        priority = 0;
        deviceName = null;
        osName = null;
        osType = null;
        brandName = null;
        modelNumber = null;
        uuid = "";
        pushToken = null;
        fcmToken = null;
        isActive = false;
        pendingItem = null;
        tokenType = "";
        // These later assignments override the nulls set above, so after construction
        // connectionInfo and items are non-null unless a caller reassigns them.
        connectionInfo = new ConnectionInfo();
        items = new ArrayList(1);
        // Resets the shared statics described at their declarations; constructing any AppConfig,
        // even a temporary one, discards the shared item list and clears these flags.
        sharedItemInfos = new ArrayList(1);
        sharedLoading = false;
        sharedFinished = false;
        sharedCanceled = false;
        sharedEnabled = false;
        sharedVisible = false;
        uuid = "";
    }

    // Connection types 2, 3 and 5 map to "2"; everything else, including no connection info, maps to "1".
    public final String getChannelType() {
        // Checking for null first keeps the type read from throwing when a caller has cleared
        // connectionInfo.
        ConnectionInfo info = this.connectionInfo;
        if (info == null || info.type == 1) {
            return "1";
        }
        // Example: type 3 passes the early check and matches, returning "2"; type 4 matches none
        // of 2, 3 or 5 and returns "1", as does type 0.
        int mode = this.connectionInfo.type;
        return (mode == 2 || mode == 3 || mode == 5) ? "2" : "1";
    }
}
