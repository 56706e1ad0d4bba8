/*
 * Builds list rows from a list of maps: an optional title row, then one row per map with a status
 * icon, its style text as a label and right-aligned columns of key and value strings. A non-empty
 * title takes position 0, so the position-based methods subtract getHeaderCount before indexing
 * rows. Each getView call builds a fresh row and does not reuse the view passed in. clickHandler,
 * a DetailClickDispatcher, relays a click to each entry of listeners.
 */
package com.lorderen.trackbase.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorderen.trackbase.global.Dimens;
import com.lorderen.trackbase.resource.ResourceManager;
import com.lorderen.trackbase.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DetailListAdapter extends BaseAdapter {
    public Drawable icon;
    public String footer;
    public String title;
    public Context context;
    /**
     * Read by DetailClickDispatcher through the static getListeners each time clickHandler fires.
     */
    public ArrayList<View.OnClickListener> listeners;
    public View.OnClickListener clickHandler;
    /**
     * Compared with raw adapter positions, title row included; the matching row gets drawable 1008
     * and all others get 1007.
     */
    public int selectedPosition;
    public List<Map<String, Object>> rows;

    /**
     * rows is held by reference, so later changes to that list appear in the next getCount and
     * getView calls.
     */
    public DetailListAdapter(Context context, List<Map<String, Object>> rows, String title) {
        this.footer = null;
        this.title = null;
        this.selectedPosition = 1;

        this.listeners = new ArrayList<View.OnClickListener>();
        this.clickHandler = new DetailClickDispatcher(this);
        this.context = context;
        this.rows = rows;
        this.title = title;
        // Ends at 0: with a title that is the title row, so no data row is marked until
        // setSelectedPosition is called; without a title the first data row is marked.
        this.selectedPosition = 0;

        this.icon = ResourceManager.getInstance(this.context).getDrawable(1015, -1, -1);
    }

    public final int getHeaderCount() {
        return this.hasTitle()?1:0;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public final boolean hasTitle() {
        return this.title != null && !TextUtils.isEmpty(this.title);
    }

    @Override
    public final boolean isEnabled(int position) {
        // The title row is never enabled, nor any row whose map has available set to false; other
        // rows fall back to BaseAdapter, which returns true.
        return this.hasTitle() && position == 0?false:(!this.isAvailable(position)?false:super.isEnabled(position));
    }

    /**
     * Maps an adapter position to a rows index, e.g. with a title position 3 reads rows.get(2).
     * Null rows, and the index just past the last row, count as available.
     */
    public final boolean isAvailable(int position) {
        int index = position - this.getHeaderCount();
        if(this.rows == null) {
            return true;
        } else if(index == this.rows.size()) {
            return true;
        } else {
            Map map = (Map)this.rows.get(index);
            Object availableVal = map.get("available");
            // A missing key means available; any other value must be a Boolean or the cast throws
            // ClassCastException. Autoboxed false is the Boolean.FALSE instance tested here.
            return availableVal == null ? true : Boolean.FALSE != (Boolean)availableVal;
        }
    }

    @Override
    public final int getCount() {
        // Null rows gives 0 even with a title; otherwise rows plus one for a title plus one for a
        // non-empty footer, e.g. 3 rows with a title and no footer gives 4.
        return this.rows == null?0:this.rows.size() + this.getHeaderCount() + (this.footer != null && !TextUtils.isEmpty(this.footer)?1:0);
    }

    @Override
    public final Object getItem(int position) {
        return position == 0?null:(this.rows != null && position < this.rows.size()?this.rows.get(position - this.getHeaderCount()):null);
    }

    @Override
    public final long getItemId(int id) {
        // The position doubles as the id.
        return (long)id;
    }

    @Override
    public final View getView(int position, View view, ViewGroup group) {
        this.getItem(position);
        // The header offset is applied, so position 0 with a title shows the title row.
        if(this.hasTitle() && position == 0) {
            TextView titleView = new TextView(this.context);
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setText(this.title);
            titleView.setTextSize(Dimens.labelTextSize);
            titleView.setTextColor(-10066330);
            titleView.setPadding(Dimens.padding, Dimens.padding, Dimens.padding, Dimens.padding);
            return titleView;
        }
        // Each row map needs "keys" and "values" lists.
        Map row = (Map)this.rows.get(position - this.getHeaderCount());
        String type = (String)row.get("style");
        List keys = (List)row.get("keys");
        // values must have at least as many entries as keys, since the loop below reads both with
        // the same index.
        List values = (List)row.get("values");
        LinearLayout outerLayout = new LinearLayout(this.context);
        outerLayout.setOrientation(1);
        RelativeLayout innerLayout = new RelativeLayout(this.context);
        innerLayout.setPadding(Dimens.padding, Dimens.padding, Dimens.padding, Dimens.padding);
        outerLayout.addView(innerLayout);
        LinearLayout divider = new LinearLayout(this.context);
        divider.setBackgroundColor(-3419943);
        // MATCH_PARENT (-1) wide and 1 px high; used for the divider added under the row content
        // at the end.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 1);
        ImageView iconView = new ImageView(this.context);
        // INVISIBLE (4) rather than GONE keeps the icon's space, so labels of unavailable rows
        // stay aligned with the others.
        iconView.setVisibility(4);
        // The hash code serves as an id so the label can be placed RIGHT_OF (rule 1) the icon,
        // with a Dimens.padding gap.
        iconView.setId(iconView.hashCode());
        TextView typeTextView = new TextView(this.context);
        typeTextView.setSingleLine(true);
        typeTextView.setEllipsize(TextUtils.TruncateAt.END);
        typeTextView.setText(type);
        typeTextView.setTextSize(Dimens.labelTextSize);
        typeTextView.setTextColor(-10066330);
        int iconSize = DisplayUtils.dpToPx(this.context, 20);
        // With a title, data row i is marked when selectedPosition is i + 1, since the comparison
        // uses the unshifted position.
        int icon = this.selectedPosition == position ?  1008 : 1007;
        int iconDrawable1 =  DisplayUtils.dpToPx(this.context, 20);
        Drawable iconDrawable = ResourceManager.getInstance(this.context).getDrawable(icon, iconSize, iconSize);
        if(this.isAvailable(position)) {
            iconView.setVisibility(0);
        }

        iconView.setBackgroundDrawable(iconDrawable);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconDrawable1, iconDrawable1);
        iconParams.addRule(15, -1);
        iconParams.addRule(9, -1);
        innerLayout.addView(iconView, iconParams);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
        textParams.addRule(15, -1);
        textParams.addRule(1, iconView.hashCode());
        textParams.leftMargin = Dimens.padding;
        innerLayout.addView(typeTextView, textParams);
        // Two vertical, right-gravity (5) columns: names go into keysLayout and the matching
        // values into valuesLayout, one single-line view per entry in each.
        LinearLayout keysLayout = new LinearLayout(this.context);
        keysLayout.setOrientation(1);
        keysLayout.setGravity(5);
        keysLayout.setId(keysLayout.hashCode());
        LinearLayout valuesLayout = new LinearLayout(this.context);
        valuesLayout.setOrientation(1);
        valuesLayout.setGravity(5);
        valuesLayout.setId(valuesLayout.hashCode());

        // An empty keys list leaves both columns empty; a null keys list throws
        // NullPointerException.
        for(int i = 0; i < keys.size(); ++i) {
            TextView keyTextView = new TextView(this.context);
            keyTextView.setSingleLine(true);
            keyTextView.setEllipsize(TextUtils.TruncateAt.END);
            keyTextView.setText((CharSequence)keys.get(i));
            keyTextView.setTextSize(Dimens.textSize);
            keyTextView.setTextColor(-6710887);
            LinearLayout.LayoutParams kvParams = new LinearLayout.LayoutParams(-2, -2);
            kvParams.gravity = 5;
            keysLayout.addView(keyTextView, kvParams);
            TextView valueTextView = new TextView(this.context);
            valueTextView.setSingleLine(true);
            valueTextView.setEllipsize(TextUtils.TruncateAt.END);
            valueTextView.setText((CharSequence)values.get(i));
            valueTextView.setTextSize(Dimens.textSize);
            valueTextView.setTextColor(-6710887);
            valuesLayout.addView(valueTextView, kvParams);
        }

        // The values column is 120 dp wide and pinned to the right edge (ALIGN_PARENT_RIGHT, 11);
        // the 100 dp keys column is placed LEFT_OF (0) it by id, so each line reads key then
        // value.
        int valuesWidth = DisplayUtils.dpToPx(this.context, 120);
        RelativeLayout.LayoutParams valuesParams = new RelativeLayout.LayoutParams(valuesWidth, -2);
        valuesParams.addRule(11, -1);
        innerLayout.addView(valuesLayout, valuesParams);
        int keysWidth = DisplayUtils.dpToPx(this.context, 100);
        RelativeLayout.LayoutParams keysParams = new RelativeLayout.LayoutParams(keysWidth, -2);
        keysParams.addRule(0, valuesLayout.getId());
        innerLayout.addView(keysLayout, keysParams);
        params.rightMargin = Dimens.padding;
        params.leftMargin = Dimens.padding;
        outerLayout.addView(divider, params);
        return outerLayout;
    }

    /**
     * Returns the adapter's own list, not a copy, so DetailClickDispatcher sees current
     * registrations.
     */
    public static ArrayList getListeners(DetailListAdapter adapter) {
        return adapter.listeners;
    }
}
