/*
 * Builds CSS linear-gradient strings from the color pairs of an AppThemeDataBean and keeps the
 * primary color unchanged. A null bean throws. A null color is concatenated as the text null.
 */
package com.lorderen.app.xzjk.model.data;

/**
 * app 主题颜色
 */
public class AppThemeData {


    public String primary;

    public String primaryHorizontaiGradient;

    public String primaryVerticalGradient;

    public String primaryLightVerticalGradient;






    public AppThemeData(AppThemeDataBean appThemeDataBean){

        primary = appThemeDataBean.primary;
        primaryHorizontaiGradient  = wrapPrimaryHorizontaiGradient(appThemeDataBean.startPrimaryHorizontaiGradient,
                                                                   appThemeDataBean.endPrimaryHorizontaiGradient);
        primaryVerticalGradient  = wrapPrimaryVerticalGradient(appThemeDataBean.startPrimaryVerticalGradient,
                appThemeDataBean.endPrimaryVerticalGradient);
        primaryLightVerticalGradient =   wrapPrimaryLightVerticalGradient(appThemeDataBean.startPrimaryLightVerticalGradient,
                appThemeDataBean.endPrimaryLightVerticalGradient);

    }



   private String wrapPrimaryHorizontaiGradient(String start,String end){

        // The angle is 109deg with the end stop at 172%, so the end color is reached past the far
        // edge and only part of the blend shows. For example, start #111 and end #222 give
        // linear-gradient(109deg, #111 0%, #222 172%).
        return "linear-gradient(109deg, " + start + " 0%, " + end + " 172%)";
    }

    private String wrapPrimaryLightVerticalGradient(String start,String end){

        // Both vertical variants build the same top-to-bottom 0% to 100% form and differ only in
        // which bean fields are passed in.
        return "linear-gradient(180deg, " + start + " 0%, " + end + " 100%)";
    }
    private String wrapPrimaryVerticalGradient(String start,String end){

        return "linear-gradient(180deg, " + start + " 0%, " + end + " 100%)";
    }



}
