/*
 * Turns the value pairs in an AppThemeDataBean into CSS linear-gradient strings and copies primary
 * as is. The constructor reads the bean once and calls one wrap method per gradient. Each method
 * joins the start and end values into a fixed template by string concatenation, so a null value
 * appears as the text null.
 */
package com.lorderen.app.donghu.model.data;

public class AppThemeData {
    public String primary;
    public String primaryHorizontaiGradient;
    public String primaryVerticalGradient;

    public String primaryLightVerticalGradient;

    public AppThemeData(AppThemeDataBean appThemeBean) {
        this.primary = appThemeBean.primary;
        this.primaryHorizontaiGradient = wrapPrimaryHorizontaiGradient(appThemeBean.startPrimaryHorizontaiGradient, appThemeBean.endPrimaryHorizontaiGradient);
        this.primaryVerticalGradient = wrapPrimaryVerticalGradient(appThemeBean.startPrimaryVerticalGradient, appThemeBean.endPrimaryVerticalGradient);
        this.primaryLightVerticalGradient = wrapPrimaryLightVerticalGradient(appThemeBean.startPrimaryLightVerticalGradient, appThemeBean.endPrimaryLightVerticalGradient);
    }

    /**
     * Uses a 109 degree angle and puts the end stop at 172%, past the box edge, so only part of
     * the blend toward the end value shows; start A and end B give "linear-gradient(109deg, A 0%,
     * B 172%)".
     */
    private String wrapPrimaryHorizontaiGradient(String startGradient,String endGradient){
       return "linear-gradient(109deg, "+startGradient+" 0%, "+endGradient+" 172%)";
    }

    /**
     * Same 180 degree, 0% to 100% template as wrapPrimaryVerticalGradient.
     */
    private String wrapPrimaryLightVerticalGradient(String startGradient,String endGradient){
        return "linear-gradient(180deg, "+startGradient+" 0%, "+endGradient+" 100%)";
    }

    private String wrapPrimaryVerticalGradient(String startGradient,String endGradient){
        return "linear-gradient(180deg, "+startGradient+" 0%, "+endGradient+" 100%)";
    }
}
