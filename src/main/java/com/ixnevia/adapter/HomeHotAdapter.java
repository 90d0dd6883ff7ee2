/*
 * Binds one hot car tile for each entry. The image comes from the entry's url, and the background
 * of the title text view is chosen from the entry's title. The title is first turned into an index
 * from 0 to 3, or -1, and a second switch maps that index to a drawable.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.bean.PicListBean;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.view.ProportionImageView;

/**
 * describe:  首页热门车功能
 */
public class HomeHotAdapter extends ListBaseAdapter<PicListBean.HomeBannerData> {

    public HomeHotAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_home_hot;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ProportionImageView imageView = holder.getView(R.id.piv_hot_car);
        TextView textView = holder.getView(R.id.tv_hot_car_title);
        // mDataList and mContext come from ListBaseAdapter. After this lookup, the position
        // parameter is reused below as the title index.
        PicListBean.HomeBannerData data = mDataList.get(position);

        if (data != null) {
            // A switch on a String compares with equals and throws NullPointerException if
            // data.title is null.
            switch (data.title) {
                case "超跑":
                    position = 0;
                    break;
                case "商务":
                    position = 1;
                    break;
                case "SUV":
                    position = 2;
                    break;
                case "轿车":
                    position = 3;
                    break;
                default:
                    // Unknown titles map to -1, which clears the text background.
                    position = -1;
            }

            // For example, the title "SUV" becomes index 2 and gets icon_hot_car_suv, and "商务"
            // becomes 1 and gets icon_hot_car_bussiness.
            switch (position) {
                case 0:
                    textView.setBackgroundResource(R.drawable.icon_hot_car_burning);
                    break;
                case 1:
                    textView.setBackgroundResource(R.drawable.icon_hot_car_bussiness);
                    break;
                case 2:
                    textView.setBackgroundResource(R.drawable.icon_hot_car_suv);
                    break;
                case 3:
                    textView.setBackgroundResource(R.drawable.icon_hot_car_saloon_car);
                    break;
                default:
                    // a recycled row may still hold another title's label
                    textView.setBackgroundResource(0);
                    break;
            }
            // The image is loaded whatever the title was. GlideUtils receives the url, the view,
            // 10 and bg_f4f4f4 twice.
            GlideUtils.loadCornerImageView(mContext, data.url, imageView, 10,
                    R.drawable.bg_f4f4f4, R.drawable.bg_f4f4f4);
        }
    }
}
