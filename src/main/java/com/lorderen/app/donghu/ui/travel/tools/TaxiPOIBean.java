/*
 * Serializable holder for a place: coordinates and two addresses stored as strings, plus nested
 * city details that in turn hold a rule object with three int fields.
 */
package com.lorderen.app.donghu.ui.travel.tools;

import java.io.Serializable;

public class TaxiPOIBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier streams readable while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 3636497208534572533L;
    public CityBean city;
    public String lon;
    public String lat;
    public String longAddr;
    public String shortAddr;

    /**
     * The nested classes are static and Serializable too, since serializing the outer object
     * writes them as part of its graph.
     */
    public static class CityBean implements Serializable {

        private static final long serialVersionUID = -7568974198152789713L;
        public int cityId;
        public String cityName;
        public String provinceName;
        public String cityEname;
        public String provinceEName;
        public TipRuleBean tipRule;

        public static class TipRuleBean implements Serializable {

            private static final long serialVersionUID = -4685596195621408431L;
            public int enable;
            public int max;
            public int step;
        }
    }
}
