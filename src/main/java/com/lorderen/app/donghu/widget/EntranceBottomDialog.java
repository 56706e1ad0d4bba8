/*
 * Bottom popup listing entrances from a list of EntranceResp items. Each row shows the channel
 * name, the description and a rounded image. A row's navigate button closes the popup and passes
 * the parsed coordinates and the name to MapUtil.showMapListNavi. The close icon only dismisses
 * the popup.
 */
package com.lorderen.app.donghu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.h5.jsapi.utils.map.MapUtil;
import com.lorderen.app.donghu.model.response.EntranceResp;
import com.lorderen.lib.mvvmhelper.util.decoration.GridLayoutItemDecoration;
import com.lorderen.trackbase.image.ImageLoader;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.List;

public class EntranceBottomDialog extends BottomPopupView {
    private VerticalRecyclerView recyclerView;
    private List<EntranceResp> mData;

    public EntranceBottomDialog(@NonNull Context context, List<EntranceResp> mData) {
        super(context);
        this.mData = mData;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_entrance_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recyclerView = findViewById(R.id.recyclerView);

        // Adds 10 dp of spacing, converted to pixels, through GridLayoutItemDecoration.
        recyclerView.addItemDecoration(new GridLayoutItemDecoration(1, 0, SizeUtils.dp2px(10.0F), false));
        recyclerView.setAdapter(new BaseQuickAdapter<EntranceResp,BaseViewHolder>(R.layout.item_entrance_layout, mData) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, EntranceResp item) {
                holder.setText(R.id.tv_title, item.getChannelName());
                holder.setText(R.id.tv_content, item.getChannelDesc());
                ImageView imgView = holder.findView(R.id.iv_entrance);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgView.getLayoutParams();
                // In ConstraintLayout, the leading w means the width is derived from the height at
                // a ratio of 180:130, so an image 130 dp tall becomes 180 dp wide.
                layoutParams.dimensionRatio = "w,180:130";
                imgView.setLayoutParams(layoutParams);
                // The image URL is getImgHost() followed by the item's relative path. The same
                // mipmap is shown while loading and on failure. Center-crop runs before the 6 dp
                // corner rounding, so the corners are cut from the already filled frame.
                ImageLoader.with(getContext())
                        .load(getImgHost() + item.getChannelImage())
                        .placeholder(R.mipmap.no_parking_img)
                        .error(R.mipmap.no_parking_img)
                        .apply(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(6.0F))))
                        .into(imgView);

                holder.findView(R.id.tv_navi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // Latitude and longitude arrive as strings. A null or non-numeric value
                        // throws inside parseDouble and the exception is swallowed, so the popup
                        // closes without starting navigation.
                        try {
                            MapUtil.showMapListNavi(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()), item.getChannelName());
                        } catch (Exception e) {
                            // 坐标无法解析时不导航
                        }

                    }
                });
            }
        });
    }

    /**
     * Returns the prefix that each item's channelImage path is appended to, with no separator
     * added.
     */
    private String getImgHost() {
        if (TextUtils.equals("default", "default")) {
            return "https://api.example/fileservice/";
        }
        return "https://oss-test.example/";
    }
}
