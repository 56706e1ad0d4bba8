/*
 * Carries the primary value and the start and end values of three gradients as public strings,
 * which AppThemeData reads to build its gradient text. The constructor copies each argument into
 * the field of the same name and does no checks.
 */
package com.lorderen.app.donghu.model.data;

public class AppThemeDataBean {
    public String primary;

    public String startPrimaryHorizontaiGradient;
    public String endPrimaryHorizontaiGradient;

    public String startPrimaryVerticalGradient;
    public String endPrimaryVerticalGradient;

    public String startPrimaryLightVerticalGradient;
    public String endPrimaryLightVerticalGradient;

    /**
     * All seven parameters are strings, so passing them in the wrong order still compiles but
     * swaps values; keep the order primary, then the horizontal, vertical and light vertical
     * pairs, each start before its end.
     */
    public AppThemeDataBean(
            String primary,
            String startPrimaryHorizontaiGradient,
            String endPrimaryHorizontaiGradient,
            String startPrimaryVerticalGradient,
            String endPrimaryVerticalGradient,
            String startPrimaryLightVerticalGradient,
            String endPrimaryLightVerticalGradient
    ) {
        this.primary = primary;
        this.startPrimaryHorizontaiGradient = startPrimaryHorizontaiGradient;
        this.endPrimaryHorizontaiGradient = endPrimaryHorizontaiGradient;
        this.startPrimaryVerticalGradient = startPrimaryVerticalGradient;
        this.endPrimaryVerticalGradient = endPrimaryVerticalGradient;
        this.startPrimaryLightVerticalGradient = startPrimaryLightVerticalGradient;
        this.endPrimaryLightVerticalGradient = endPrimaryLightVerticalGradient;
    }
}
