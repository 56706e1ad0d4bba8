/*
 * Holds one labelled value with a state and a type, implementing ServerItem; getDisplayText shows
 * the plain value for state 0 and the separately set text, wrapped in red HTML, for other states.
 */
package com.lorderen.trackbase.model2;

public final class ServerResponse implements ServerItem {
    public int state = 0;
    public String label = null;
    public String value = null;
    public String extra = null;
    /**
     * Defaults match the three-argument constructor: state 0 and type 2.
     */
    public int type = 2;
    /**
     * Stays null until setText is called; a non-zero state then formats it as the literal string
     * "null".
     */
    public String text;

    public ServerResponse() {
    }

    public ServerResponse(int state, String label, String value, String extra, int type) {
        this.type = type;
        this.state = state;
        this.label = label;
        this.value = value;
        this.extra = extra;
    }

    public ServerResponse(String label, String value, String extra) {
        this(0, label, value, extra, 2);
    }

    // The byte argument is ignored.
    public ServerResponse(String label, String value, String extra, byte marker) {
        this(label, value, extra);
    }

    @Override // com.lorderen.trackbase.model2.ServerItem
    public final String getLabel() {
        return this.label;
    }

    @Override // com.lorderen.trackbase.model2.ServerItem
    public final void setText(String str) {
        this.text = str;
    }

    @Override // com.lorderen.trackbase.model2.ServerItem
    public final String getExtra() {
        return this.extra;
    }

    @Override // com.lorderen.trackbase.model2.ServerItem
    public final int getState() {
        return this.state;
    }

    @Override // com.lorderen.trackbase.model2.ServerItem
    public final int getType() {
        return this.type;
    }

    // State 0 shows the plain value; any other state shows the text in red HTML.
    @Override // com.lorderen.trackbase.model2.ServerItem
    public final String getDisplayText() {
        if (this.state == 0) {
            return this.value;
        }
        // Example: state 1 with text "Timeout" gives <font color="#FF0000">Timeout</font>; value
        // is not used on this path.
        return String.format("<font color=\"#FF0000\">%s</font>", this.text);
    }

    @Override
    public final String toString() {
        // Only label, value and extra appear, comma-separated, and nulls print as "null", e.g.
        // "a,b,null".
        return this.label + "," + this.value + "," + this.extra;
    }
}
