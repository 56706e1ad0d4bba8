/*
 * Holds the raw theme colors: one primary color, plus a start and end color for each of three
 * gradients. AppThemeData turns these into CSS gradient strings.
 */
package com.lorderen.app.xzjk.model.data;

/**
 * app 主题颜色
 */
public class AppThemeDataBean {



    public String primary;

    public String startPrimaryHorizontaiGradient;
    public String endPrimaryHorizontaiGradient;

    public String startPrimaryVerticalGradient;
    public String endPrimaryVerticalGradient;

    public String startPrimaryLightVerticalGradient;
    public String endPrimaryLightVerticalGradient;


    /**
     * Takes the seven colors by position in field order. Every argument is a String, so swapping
     * two of them still compiles. Keep each start color before its end color.
     */
    public AppThemeDataBean(
            String primary,
            String startPrimaryHorizontaiGradient,
            String endPrimaryHorizontaiGradient,
            String startPrimaryVerticalGradient,
            String endPrimaryVerticalGradient,
            String startPrimaryLightVerticalGradient,
            String endPrimaryLightVerticalGradient
    ){
       this.primary = primary;
       this.startPrimaryHorizontaiGradient=startPrimaryHorizontaiGradient;
        this.endPrimaryHorizontaiGradient=endPrimaryHorizontaiGradient;
        this.startPrimaryVerticalGradient=startPrimaryVerticalGradient;
        this.endPrimaryVerticalGradient=endPrimaryVerticalGradient;
        this.startPrimaryLightVerticalGradient=startPrimaryLightVerticalGradient;
        this.endPrimaryLightVerticalGradient=endPrimaryLightVerticalGradient;

    }




}
