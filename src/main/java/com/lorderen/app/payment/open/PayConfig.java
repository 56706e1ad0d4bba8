/*
 * Holds the payment settings that Payment reads, such as server URLs, platform code and
 * result-page options, and is filled only through its nested Builder, whose build or applyConfig
 * copies every builder field onto the config. Logging is the exception: isLogEnabled and
 * Builder.enableLog both use the static TrackLogger.debugEnabled flag, so that switch is
 * process-wide and takes effect when enableLog is called, not when the config is built. A config
 * made with new PayConfig(), as Payment.init does, keeps Java defaults (false, null, 0), which
 * differ from the Builder's defaults for needResultActivity and style.
 */
package com.lorderen.app.payment.open;

import androidx.annotation.StyleRes;

import com.lorderen.app.payment.R;
import com.lorderen.trackbase.util.TrackLogger;

public class PayConfig {

    /**
     * 支持免支付：true 是 false 否  默认 false
     */
    private boolean enableZeroWithPayChannel;

    /**
     * Appid
     */
    private String wxAppId;
    /**
     * 支付域名
     */
    private String paymentServerUrl;

    /**
     * 鉴权域名
     */
    private String authServerUrl;

    /**
     * 鉴权地址
     */
    private String authPath;

    /**
     * 加载框
     */
    private boolean showLoading;

    /**
     * 是否显示结果页
     */
    private boolean needResultActivity;

    private Class<?> resultActivity;

    private String platCode;

    /**
     * 主工程的style
     */
    private int style;

    /**
     * 控制环境
     */
    private int environment;

    /**
     * Reads the shared static flag rather than a field of this instance, so every PayConfig
     * reports the same value at any moment.
     */
    public boolean isLogEnabled() {
        return TrackLogger.debugEnabled;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isNeedResultActivity() {
        return needResultActivity;
    }

    public int getStyle() {
        return style;
    }

    public String getPaymentServerUrl() {
        return paymentServerUrl;
    }

    public String getAuthServerUrl() {
        return authServerUrl;
    }

    /**
     * Payment rejects openPayActivity and getAuth only when both this and getPlatCode are empty;
     * either one alone passes that check.
     */
    public String getAuthPath() {
        return authPath;
    }

    public int getEnvironment() {
        return environment;
    }

    public Class<?> getResultActivity() {
        return resultActivity;
    }


    public String getPlatCode() {
        return platCode;
    }

    public boolean isEnableZeroWithPayChannel() {
        return enableZeroWithPayChannel;
    }


    /**
     * Mutable collector of settings; each setter returns the builder for chaining and nothing is
     * validated, so nulls and any int pass through unchanged.
     */
    public static class Builder {

        private boolean enableZeroWithPayChannel = false;

        private String wxAppId;

        /**
         * 支付域名
         */
        private String paymentServerUrl;

        /**
         * 鉴权域名
         */
        private String authServerUrl;

        /**
         * 鉴权地址
         */
        private String authPath;

        /**
         * 加载框
         */
        private boolean showLoading = false;

        /**
         * 是否显示结果页
         */
        private boolean needResultActivity = true;

        /**
         * Defaults to the library's own style, whereas a plain new PayConfig() has style 0.
         */
        private int style = R.style.BDPayDefault;

        private Class<?> resultActivity;

        private String platCode;

        /**
         * 控制环境
         */
        private int environment = 0;

        /**
         * 设置门面域名
         *
         * @param authServerUrl
         * @return
         */
        public Builder setBasePath(String authServerUrl) {
            // Stores into paymentServerUrl despite the parameter name; the auth server URL is set
            // by setAuthTokenBasePath instead.
            this.paymentServerUrl = authServerUrl;
            return this;
        }

        /**
         * 设置鉴权地址
         *
         * @param authServerUrl
         * @return
         */
        public Builder setAuthTokenBasePath(String authServerUrl) {
            this.authServerUrl = authServerUrl;
            return this;
        }

        /**
         * 设置鉴权参数地址
         *
         * @param authParamsUrl
         * @return
         */
        public Builder setAuthTokenParameterPath(String authParamsUrl) {
            this.authPath = authParamsUrl;
            return this;
        }


        /**
         * 设置WxAppId
         *
         * @param wxAppId 微信 appId
         * @return
         */
        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }


        /**
         * 设置是否显示结果页，默认是显示
         *
         * @param isNeed
         * @return
         */
        public Builder setNeedResultActivity(boolean isNeed) {
            this.needResultActivity = isNeed;
            return this;
        }


        /**
         * 设置商户平台code
         *
         * @param platCode
         * @return
         */
        public Builder setPlatCode(String platCode) {
            this.platCode = platCode;
            return this;
        }

        /**
         * 设置是否显示加载框
         *
         * @param isShow
         * @return
         */
        public Builder setShowLoading(boolean isShow) {
            this.showLoading = isShow;
            return this;
        }

        /**
         * 设置主工程style
         *
         * @param style
         * @return
         */
        public Builder setStyle(@StyleRes int style) {
            this.style = style;
            return this;
        }

        public Builder setResultActivity(Class<?> pActivity) {
            this.resultActivity = pActivity;
            return this;
        }

        /**
         * 设置环境
         *
         * @param environment
         * @return
         */
        public Builder setEnvironment(int environment) {
            // Any int is accepted; no range is checked here or in applyConfig.
            this.environment = environment;
            return this;
        }

        /**
         * 日志开关
         *
         * @param enable true:日志开启，false:日志关闭
         * @return
         */
        public Builder enableLog(boolean enable) {
            // Writes the static flag at once, so logging changes even if build is never called,
            // and applyConfig does not copy this setting.
            TrackLogger.debugEnabled = enable;
            TrackLogger.log("Payment enableLog");
            return this;
        }

        /**
         * 支持免支付：true 是 false 否
         *
         * @param enableZeroWithPayChannel 是否支持免支付
         * @return
         */
        public Builder enableZeroWithPayChannel(boolean enableZeroWithPayChannel) {
            this.enableZeroWithPayChannel = enableZeroWithPayChannel;
            return this;
        }


        /**
         * Each call returns a new config, so later builder changes do not alter configs already
         * built.
         */
        public PayConfig build() {
            PayConfig mConfig = new PayConfig();
            applyConfig(mConfig);
            return mConfig;
        }

        /**
         * Overwrites every field of the given config, including with null or default values for
         * settings never set, so applying to an existing config replaces all of its settings
         * rather than merging.
         */
        public void applyConfig(PayConfig mConfig) {
            mConfig.paymentServerUrl = paymentServerUrl;
            mConfig.authServerUrl = authServerUrl;
            mConfig.authPath = authPath;
            mConfig.platCode = platCode;
            mConfig.wxAppId = wxAppId;
            mConfig.showLoading = showLoading;
            mConfig.needResultActivity = needResultActivity;
            mConfig.style = style;
            mConfig.resultActivity = resultActivity;
            mConfig.environment = environment;
            mConfig.enableZeroWithPayChannel = enableZeroWithPayChannel;
        }

    }


}
