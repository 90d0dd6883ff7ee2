package com.ixnevia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MemberListBean extends BaseResultBean {

//    code	整型	返回码
//    msg	字符串	操作提示
//    count	整型	分页时的总量
//    data	数组	返回的数据结果
//    id	整型	特权卡id
//    title	字符串	卡类型
//    discount	字符串	折扣文本
//    cost	字符串	所需费用
//    brief	字符串	卡类型描述
//    bg_id	整型	卡封面背景标识
//    txt_color	整型	多个文本字体色标识

//    卡背景标识(bg_id)
//    普通会员：
//    bg_id=4
//    付费会员：
//    bg_id=0
//    钻石会员：
//    bg_id=2
//    黑金会员：
//    bg_id=1
//    文本色标识(txt_color)
//    普通会员：
//    txt_color=2
//    付费会员：
//    txt_color=1
//    钻石会员：
//    txt_color=3
//    黑金会员：
//    txt_color=1


    public List<MemberItem> data;

    /**
     * MemberDetailBean reuses this class for cards and tiantian, so field changes reach both
     * responses.
     */
    public static class MemberItem implements Parcelable {
        public String id;
        public String title;
        public String discount;
        public String cost;
        public String brief;
        public int bg_id;
        public int txt_color;


        /**
         * No-arg constructor for building instances outside the Parcel path.
         */
        public MemberItem() {
        }

        /**
         * Reads must follow writeToParcel's exact order: five strings, then bg_id and txt_color as
         * ints. A new field goes at the same position in both methods.
         */
        protected MemberItem(Parcel in) {
            id = in.readString();
            title = in.readString();
            discount = in.readString();
            cost = in.readString();
            brief = in.readString();
            bg_id = in.readInt();
            txt_color = in.readInt();
        }

        public static final Creator<MemberItem> CREATOR = new Creator<MemberItem>() {
            @Override
            public MemberItem createFromParcel(Parcel in) {
                return new MemberItem(in);
            }

            @Override
            public MemberItem[] newArray(int size) {
                return new MemberItem[size];
            }
        };

        @Override
        public int describeContents() {
            // Nothing here writes file descriptors, so no content flags are set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(discount);
            dest.writeString(cost);
            dest.writeString(brief);
            dest.writeInt(bg_id);
            dest.writeInt(txt_color);
        }
    }

}
