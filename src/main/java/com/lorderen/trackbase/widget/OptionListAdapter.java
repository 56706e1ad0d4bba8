/*
 * Builds rows for a selectable option list: an optional title row with an optional clickable
 * action text, one row per item map showing text1 and text2 as HTML, and an optional closing row
 * with rightText and an arrow icon. A non-empty title takes position 0, and the item methods
 * subtract getHeaderCount before indexing items; the rightText row sits at the index equal to
 * items.size(). mode picks the item layout and icon rules, while checked and selectedPosition
 * decide which rows show an icon. Clicks on the action text reach every listener added with
 * addListener through AdapterClickDispatcher.
 */
package com.lorderen.trackbase.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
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

public final class OptionListAdapter extends BaseAdapter {
    /**
     * Drawn at the right of the title row and wired to clickHandler; not drawn when there is no
     * title.
     */
    public String actionText;
    public ArrayList<View.OnClickListener> listeners;
    /**
     * Mode 0 only: switches item icons from normalIcon on the selected row to checkedIcon on every
     * editable row.
     */
    public boolean checked;
    public Drawable arrowIcon;
    public Drawable checkedIcon;
    public Drawable normalIcon;
    public String title;
    public String rightText;
    public Context context;
    public View.OnClickListener clickHandler;
    /**
     * Adapter position, title row counted; -1 marks no row, as ItemSelectListener and
     * SelectClickListener set.
     */
    public int selectedPosition;
    public List<Map<String, Object>> items;
    /**
     * Only 0 and 1 add the icon and text to an item row; any other value leaves the padded
     * container empty with just the divider under it.
     */
    public int mode;

    /**
     * items is held by reference, so later changes appear on the next getCount and getView; the
     * three drawables are fetched once from ResourceManager ids 1015, 1016 and 1002.
     */
    public OptionListAdapter(Context context, List<Map<String, Object>> items, String title, String rightText, String actionText, int selectedPosition, int mode) {
        this.title = null;
        this.rightText = null;
        this.actionText =  null;
        this.checked = false;
        this.selectedPosition = 1;
        this.mode = 0;

        this.listeners = new ArrayList<View.OnClickListener>();
        this.clickHandler = new AdapterClickDispatcher(this);

        this.context = context;
        this.items = items;
        this.title = title;
        this.rightText = rightText;
        this.actionText = actionText;
        this.selectedPosition = selectedPosition;
        this.mode = mode;

        this.normalIcon = ResourceManager.getInstance(this.context).getDrawable(1015, -1, -1);
        this.checkedIcon = ResourceManager.getInstance(this.context).getDrawable(1016, -1, -1);
        this.arrowIcon = ResourceManager.getInstance(this.context).getDrawable(1002, -1, -1);
    }

    /**
     * Affects only rows built after the call, since getView reads checked while building.
     */
    public final void toggleChecked() {
        this.checked = !this.checked;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Duplicates are kept, so a listener added twice runs twice per click.
     */
    public final void addListener(View.OnClickListener listener) {
        this.listeners.add(listener);
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns null for the rightText slot, the index equal to items.size().
     */
    public final Spanned getItemHtml(int position) {
        int index = position - this.getHeaderCount();
        if(index == this.items.size()) {
            return null;
        } else {
            Map map = (Map)this.items.get(index);
            // A missing key concatenates as the text null; e.g. text1 "<b>Card</b>" and text2
            // "1234" give a bold Card followed by 1234.
            return Html.fromHtml((String)map.get("text1") + " " + (String)map.get("text2"));
        }
    }

    public final void setActionText(String actionText) {
        this.actionText = actionText;
    }

    @Override
    public final int getCount() {
        // Null items gives 0; otherwise items plus one for a title plus one for rightText.
        // Example: 2 items with title and rightText give 4, with the title at 0, items at 1 and 2,
        // rightText at 3.
        return this.items == null?0:this.items.size() + this.getHeaderCount() + (this.hasRightText()?1:0);
    }

    @Override
    public final Object getItem(int position) {
        return position == 0?null:(this.items != null && position < this.items.size()?this.items.get(position - this.getHeaderCount()):null);
    }

    @Override
    public final long getItemId(int id) {
        return (long)id;
    }

    @Override
    public final View getView(int position, View view, ViewGroup group) {
        LinearLayout outerLayout = new LinearLayout(this.context);
        outerLayout.setOrientation(1);
        RelativeLayout innerLayout = new RelativeLayout(this.context);
        innerLayout.setPadding(Dimens.padding, Dimens.padding, Dimens.padding, Dimens.padding);
        outerLayout.addView(innerLayout);
        LinearLayout divider = new LinearLayout(this.context);
        divider.setBackgroundColor(-3419943);
        // The 1 px, full-width divider is appended to every row except the rightText row, which
        // returns before that step.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 1);
        // The row after the last item holds the right text, if any
        boolean isLast = position - this.getHeaderCount() == this.items.size();

        // Tested first, so position 0 with a title never reaches the rightText or item branches.
        if(this.hasTitle() && position == 0) {
            TextView titleView = new TextView(this.context);
            titleView.setText(this.title);
            titleView.setTextSize(Dimens.textSize);
            titleView.setTextColor(-13421773);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -2);
            titleParams.addRule(9, -1);
            titleParams.addRule(15, -1);
            titleParams.leftMargin = Dimens.margin;
            innerLayout.addView(titleView, titleParams);

            if(this.actionText != null && !TextUtils.isEmpty(this.actionText)) {
                TextView actionView = new TextView(this.context);
                actionView.setText(this.actionText);
                actionView.setTextSize(Dimens.textSize);
                actionView.setTextColor(-13421773);
                // The only place clickHandler is attached, so listeners fire from the action text
                // alone.
                actionView.setOnClickListener(this.clickHandler);
                RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(-2, -2);
                actionParams.addRule(11, -1);
                actionParams.addRule(15, -1);
                actionParams.rightMargin = Dimens.margin;
                innerLayout.addView(actionView, actionParams);
            }
        } else if(this.hasRightText() && isLast) {
            TextView rightTextView = new TextView(this.context);
            rightTextView.setText(this.rightText);
            rightTextView.setTextSize(Dimens.textSize);
            rightTextView.setTextColor(-10066330);
            RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(-2, -2);
            rightParams.addRule(15, -1);
            rightParams.addRule(9, -1);
            innerLayout.addView(rightTextView, rightParams);
            ImageView arrowIcon = new ImageView(this.context);
            arrowIcon.setBackgroundDrawable(this.arrowIcon);
            int iconSize = DisplayUtils.dpToPx(this.context, 20);
            RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            arrowParams.addRule(15, -1);
            arrowParams.addRule(11, -1);
            innerLayout.addView(arrowIcon, arrowParams);
            return outerLayout;
        } else {
            // INVISIBLE (4), not GONE, so a hidden icon still reserves space and item text stays
            // aligned.
            ImageView iconView = new ImageView(this.context);
            iconView.setVisibility(4);
            iconView.setId(iconView.hashCode());
            TextView itemTextView = new TextView(this.context);
            itemTextView.setSingleLine(true);
            itemTextView.setEllipsize(TextUtils.TruncateAt.END);
            itemTextView.setText(this.getItemHtml(position));
            itemTextView.setTextSize(Dimens.textSize);
            itemTextView.setTextColor(-10066330);
            int iconSize = DisplayUtils.dpToPx(this.context, 20);
            if(this.mode == 0) {
                Drawable stateIcon = this.checked?this.checkedIcon:this.normalIcon;
                // && binds tighter than ||: unchecked shows normalIcon only on selectedPosition;
                // checked shows checkedIcon on every row whose editable is not false. Example:
                // checked, title, items with editable true, false, true show the icon at positions
                // 1 and 3. A null drawable keeps it hidden.
                if(!this.checked && this.selectedPosition == position && stateIcon != null || this.isEditable(position) && this.checked && stateIcon != null) {
                    iconView.setVisibility(0);
                    iconView.setBackgroundDrawable(stateIcon);
                }

                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                iconParams.addRule(15, -1);
                iconParams.addRule(9, -1);
                innerLayout.addView(iconView, iconParams);
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
                textParams.addRule(15, -1);
                textParams.addRule(1, iconView.hashCode());
                textParams.leftMargin = Dimens.padding;
                innerLayout.addView(itemTextView, textParams);
            } else if(this.mode == 1) {
                // Mode 1: drawable 1008 for selectedPosition and 1007 for other rows, 20 dp
                // square; the icon shows only on available rows.
                int iconId = this.selectedPosition == position?1008:1007;
                int iconySzie = DisplayUtils.dpToPx(this.context, 20);
                Drawable iconDrawable = ResourceManager.getInstance(this.context).getDrawable(iconId, iconSize, iconSize);
                if(this.isAvailable(position)) {
                    iconView.setVisibility(0);
                }

                iconView.setBackgroundDrawable(iconDrawable);
                RelativeLayout.LayoutParams iconParams1 = new RelativeLayout.LayoutParams(iconySzie, iconySzie);
                iconParams1.addRule(15, -1);
                iconParams1.addRule(11, -1);
                innerLayout.addView(iconView, iconParams1);
                RelativeLayout.LayoutParams textParams1 = new RelativeLayout.LayoutParams(-2, -2);
                textParams1.addRule(15, -1);
                textParams1.addRule(9, -1);
                // Text starts at the left and ends LEFT_OF (0) the right-aligned icon, so long
                // text is ellipsized before reaching it.
                textParams1.addRule(0, iconView.hashCode());
                textParams1.rightMargin = Dimens.padding;
                innerLayout.addView(itemTextView, textParams1);
                // Mode 1 insets only the divider's left end.
                params.leftMargin = Dimens.padding;
            }

            if(this.hasRightText() && isLast) {
                return outerLayout;
            }
        }

        outerLayout.addView(divider, params);
        return outerLayout;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final int getHeaderCount() {
        return this.hasTitle()?1:0;
    }

    @Override
    public final boolean isEnabled(int position) {
        // The title row and rows marked unavailable are disabled; the rightText slot counts as
        // available, so it stays enabled under BaseAdapter's default.
        return this.hasTitle() && position == 0?false:(!this.isAvailable(position)?false:super.isEnabled(position));
    }

    /**
     * Same position mapping as isAvailable; the rightText slot and maps without an editable key
     * count as editable, and a non-Boolean value throws ClassCastException.
     */
    public final boolean isEditable(int position) {
        int realPos = position - this.getHeaderCount();
        if(realPos == this.items.size()) {
            return true;
        } else {
            Map map = (Map)this.items.get(realPos);
            Object value = map.get("editable");
            return  value == null ? true : Boolean.FALSE != (Boolean)value;
        }
    }

    public final boolean hasTitle() {
        return this.title != null && !TextUtils.isEmpty(this.title);
    }

    /**
     * Reads items directly, so it needs a non-null items list; a missing available key means
     * available.
     */
    public final boolean isAvailable(int position) {
        int index = position - this.getHeaderCount();
        if(index == this.items.size()) {
            return true;
        } else {
            Map map = (Map)this.items.get(index);
            Object availableVal = map.get("available");
            return availableVal == null ? true : Boolean.FALSE != (Boolean)availableVal;
        }
    }

    public final boolean hasRightText() {
        return this.rightText != null && !TextUtils.isEmpty(this.rightText);
    }

    /**
     * Returns the live list, not a copy, for AdapterClickDispatcher to iterate.
     */
    public static ArrayList getListeners(OptionListAdapter adapter) {
        return adapter.listeners;
    }
}
