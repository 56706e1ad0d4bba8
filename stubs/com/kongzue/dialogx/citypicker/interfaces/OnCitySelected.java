// Stands in for DialogXSample's city picker (com.kongzue.dialogx.citypicker): the chosen region.
package com.kongzue.dialogx.citypicker.interfaces;

public abstract class OnCitySelected {

    /** text: province, city and district joined by spaces; district is "" where a city has none */
    public abstract void onSelect(String text, String province, String city, String district);
}
