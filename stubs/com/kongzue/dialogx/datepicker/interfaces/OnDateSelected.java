// Stands in for DialogXSample's date picker (com.kongzue.dialogx.datepicker): the chosen day.
package com.kongzue.dialogx.datepicker.interfaces;

public abstract class OnDateSelected {

    /** text: "yyyy-MM-dd"; month counts from 1 */
    public abstract void onSelect(String text, int year, int month, int day);
}
