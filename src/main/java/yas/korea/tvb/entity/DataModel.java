/*
 * Supplies fixed content for the app's screens: each DataModel pairs a mipmap resource ID with a
 * title, and static factory methods return hard-coded lists of resource IDs, image URL strings or
 * DataModel entries. Every factory builds a new ArrayList on each call, so callers may sort, trim
 * or append without affecting later calls, and there is no shared state or required call order.
 * The only mutable per-instance value besides the public fields is smallUrl, reached through
 * getImgBz and setImgBz.
 */
package yas.korea.tvb.entity;

import java.util.ArrayList;
import java.util.List;

import yas.korea.tvb.R;

/**
 * Plain holder with public fields; nothing validates them, so img may be null and title may be any
 * string.
 */
public class DataModel {
    public Integer img;//资源ID
    public String title;
    /**
     * Never set by the constructor, so it stays null until setImgBz is called; code that reads it
     * through getImgBz must allow for null.
     */
    public String smallUrl;

    /**
     * Leaves smallUrl null; img is boxed, so a null can be passed and will only fail later when
     * unboxed into an int resource ID.
     */
    public DataModel(Integer img, String title) {
        this.img = img;
        this.title = title;
    }

    /**
     * Returns five entries in banner1 to banner5 order; the second and fifth share the title "Red
     * Face", so titles cannot be used as unique keys.
     */
    public static List<DataModel> getHome() {
        List<DataModel> serviceInfoList = new ArrayList<>();
        serviceInfoList.add(new DataModel(R.mipmap.banner1, "expression"));
        serviceInfoList.add(new DataModel(R.mipmap.banner2, "Red Face"));
        serviceInfoList.add(new DataModel(R.mipmap.banner3, "Ordinary deer"));
        serviceInfoList.add(new DataModel(R.mipmap.banner4, "Medal"));
        serviceInfoList.add(new DataModel(R.mipmap.banner5, "Red Face"));

        return serviceInfoList;
    }

    /**
     * Returns six resource IDs, pos_1_1 through pos_1_6, in that order; list index i holds
     * pos_1_(i+1).
     */
    public static List<Integer> getPos1() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.pos_1_1);
        list.add(R.mipmap.pos_1_2);
        list.add(R.mipmap.pos_1_3);
        list.add(R.mipmap.pos_1_4);
        list.add(R.mipmap.pos_1_5);
        list.add(R.mipmap.pos_1_6);
        return list;
    }

    /**
     * Same shape as getPos1: six IDs from pos_2_1 to pos_2_6, with index i holding pos_2_(i+1).
     */
    public static List<Integer> getPos2() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.pos_2_1);
        list.add(R.mipmap.pos_2_2);
        list.add(R.mipmap.pos_2_3);
        list.add(R.mipmap.pos_2_4);
        list.add(R.mipmap.pos_2_5);
        list.add(R.mipmap.pos_2_6);
        return list;
    }

    /**
     * Returns 21 resource IDs, not 20. From index 13 onward, index i holds pos_3_i rather than
     * pos_3_(i+1), for example index 20 holds pos_3_20. Any code that maps a position back to a
     * numbered image must use this list's actual order.
     */
    public static List<Integer> getPos3() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.pos_3_1);
        list.add(R.mipmap.pos_3_2);
        list.add(R.mipmap.pos_3_3);
        list.add(R.mipmap.pos_3_4);
        list.add(R.mipmap.pos_3_5);
        list.add(R.mipmap.pos_3_6);
        list.add(R.mipmap.pos_3_7);
        list.add(R.mipmap.pos_3_8);
        list.add(R.mipmap.pos_3_9);
        list.add(R.mipmap.pos_3_10);
        list.add(R.mipmap.pos_3_11);
        list.add(R.mipmap.pos_3_12);
        list.add(R.mipmap.pos_3_13);
        list.add(R.mipmap.pos_3_13);
        list.add(R.mipmap.pos_3_14);
        list.add(R.mipmap.pos_3_15);
        list.add(R.mipmap.pos_3_16);
        list.add(R.mipmap.pos_3_17);
        list.add(R.mipmap.pos_3_18);
        list.add(R.mipmap.pos_3_19);
        list.add(R.mipmap.pos_3_20);
        return list;
    }

    /**
     * Six IDs, pos_4_1 to pos_4_6, built the same way as the other six-entry position lists.
     */
    public static List<Integer> getPos4() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.pos_4_1);
        list.add(R.mipmap.pos_4_2);
        list.add(R.mipmap.pos_4_3);
        list.add(R.mipmap.pos_4_4);
        list.add(R.mipmap.pos_4_5);
        list.add(R.mipmap.pos_4_6);
        return list;
    }

    /**
     * Six IDs, pos_5_1 to pos_5_6; a new list on every call, like the other position lists.
     */
    public static List<Integer> getPos5() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.pos_5_1);
        list.add(R.mipmap.pos_5_2);
        list.add(R.mipmap.pos_5_3);
        list.add(R.mipmap.pos_5_4);
        list.add(R.mipmap.pos_5_5);
        list.add(R.mipmap.pos_5_6);
        return list;
    }

    /**
     * Returns 21 IDs in the same layout as getPos3, with deer_s13 at both index 12 and index 13.
     * From index 13 onward, index i holds deer_s(i).
     */
    public static List<Integer> getDeerS() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.deer_s1);
        list.add(R.mipmap.deer_s2);
        list.add(R.mipmap.deer_s3);
        list.add(R.mipmap.deer_s4);
        list.add(R.mipmap.deer_s5);
        list.add(R.mipmap.deer_s6);
        list.add(R.mipmap.deer_s7);
        list.add(R.mipmap.deer_s8);
        list.add(R.mipmap.deer_s9);
        list.add(R.mipmap.deer_s10);
        list.add(R.mipmap.deer_s11);
        list.add(R.mipmap.deer_s12);
        list.add(R.mipmap.deer_s13);
        list.add(R.mipmap.deer_s13);
        list.add(R.mipmap.deer_s14);
        list.add(R.mipmap.deer_s15);
        list.add(R.mipmap.deer_s16);
        list.add(R.mipmap.deer_s17);
        list.add(R.mipmap.deer_s18);
        list.add(R.mipmap.deer_s19);
        list.add(R.mipmap.deer_s20);
        return list;
    }

    /**
     * Returns 18 IDs. Its length and order match getDownCrazy, so an index valid in one list is
     * valid in the other and refers to the same number suffix.
     */
    public static List<Integer> getCrazyS() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.crazy_s1);
        list.add(R.mipmap.crazy_s2);
        list.add(R.mipmap.crazy_s3);
        list.add(R.mipmap.crazy_s4);
        list.add(R.mipmap.crazy_s5);
        list.add(R.mipmap.crazy_s6);
        list.add(R.mipmap.crazy_s7);
        list.add(R.mipmap.crazy_s8);
        list.add(R.mipmap.crazy_s9);
        list.add(R.mipmap.crazy_s10);
        list.add(R.mipmap.crazy_s11);
        list.add(R.mipmap.crazy_s12);
        list.add(R.mipmap.crazy_s13);
        list.add(R.mipmap.crazy_s13);
        list.add(R.mipmap.crazy_s14);
        list.add(R.mipmap.crazy_s15);
        list.add(R.mipmap.crazy_s16);
        list.add(R.mipmap.crazy_s17);
        return list;
    }

    /**
     * Returns 24 IDs with the same length and order pattern as getLovely, so the two lists can be
     * indexed in parallel.
     */
    public static List<Integer> getLoveS() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.love_s1);
        list.add(R.mipmap.love_s2);
        list.add(R.mipmap.love_s3);
        list.add(R.mipmap.love_s4);
        list.add(R.mipmap.love_s5);
        list.add(R.mipmap.love_s6);
        list.add(R.mipmap.love_s7);
        list.add(R.mipmap.love_s8);
        list.add(R.mipmap.love_s9);
        list.add(R.mipmap.love_s10);
        list.add(R.mipmap.love_s11);
        list.add(R.mipmap.love_s12);
        list.add(R.mipmap.love_s13);
        list.add(R.mipmap.love_s13);
        list.add(R.mipmap.love_s14);
        list.add(R.mipmap.love_s15);
        list.add(R.mipmap.love_s16);
        list.add(R.mipmap.love_s17);
        list.add(R.mipmap.love_s18);
        list.add(R.mipmap.love_s19);
        list.add(R.mipmap.love_s20);
        list.add(R.mipmap.love_s21);
        list.add(R.mipmap.love_s22);
        list.add(R.mipmap.love_s23);
        return list;
    }

    /**
     * Returns nine remote image URL strings, not resource IDs, so the caller must load them over
     * the network. The strings are opaque and are passed through exactly as written.
     */
    public static List<String> getTab3Top() {
        List<String> list = new ArrayList<>();
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic_source%2Fce%2F08%2Fe8%2Fce08e8ec06e96332c36330b3ae93389a.jpg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=a25b94e644fe432f3f30ef0ceaf8ae9f");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fclubimg.club.vmall.com%2Fdata%2Fattachment%2Fforum%2F202004%2F02%2F011503lbhf2tyf1zs3yu9y.jpg&refer=http%3A%2F%2Fclubimg.club.vmall.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=8f116ab220a063e9631307bc176ad96c");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic_source%2F56%2F07%2F31%2F56073147c2819c30ca3884d8a7a0c157.jpg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=58ee42e7ced43e82154f9e095f95659f");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F201909%2F22%2F20190922215717_glluf.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=90e79293eda9ac0930d767ba43fcbed7");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fclubimg.club.vmall.com%2Fdata%2Fattachment%2Fforum%2F201904%2F14%2F213630hczltkqq3ot5ql1d.jpg&refer=http%3A%2F%2Fclubimg.club.vmall.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=d31ece655fe38f40a30da5ca4da9d8ee");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic_source%2F6b%2Faa%2Fec%2F6baaec9eb6caa78a0dfa89a1e296658c.jpg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=5dcfa7674a6dda363c01fedd8dec6732");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fbbsfiles.vivo.com.cn%2Fvivobbs%2Fattachment%2Fforum%2F201801%2F23%2F123515zsrc9rrit0ij9c07.jpg&refer=http%3A%2F%2Fbbsfiles.vivo.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=b8e102d3f6a2f4c8edb41166a3e8fcea");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F201906%2F23%2F20190623112730_ojjag.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=e746809011ea02949f1daeed67bdffad");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01022e5632e01732f87512f634c3ab.jpg%402o.jpg&refer=http%3A%2F%2Fimg.zcool.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=59683a9ab2f4fbd6e01342b267e13e17");
        return list;
    }

    /**
     * Returns 18 IDs named crazy_1 to crazy_17, laid out index for index like getCrazyS; crazy_13
     * sits at both index 12 and index 13.
     */
    public static List<Integer> getDownCrazy() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.crazy_1);
        list.add(R.mipmap.crazy_2);
        list.add(R.mipmap.crazy_3);
        list.add(R.mipmap.crazy_4);
        list.add(R.mipmap.crazy_5);
        list.add(R.mipmap.crazy_6);
        list.add(R.mipmap.crazy_7);
        list.add(R.mipmap.crazy_8);
        list.add(R.mipmap.crazy_9);
        list.add(R.mipmap.crazy_10);
        list.add(R.mipmap.crazy_11);
        list.add(R.mipmap.crazy_12);
        list.add(R.mipmap.crazy_13);
        list.add(R.mipmap.crazy_13);
        list.add(R.mipmap.crazy_14);
        list.add(R.mipmap.crazy_15);
        list.add(R.mipmap.crazy_16);
        list.add(R.mipmap.crazy_17);
        return list;
    }

    /**
     * Returns 24 IDs, love_1 to love_23, in the same index layout as getLoveS; love_13 fills both
     * index 12 and index 13.
     */
    public static List<Integer> getLovely() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.love_1);
        list.add(R.mipmap.love_2);
        list.add(R.mipmap.love_3);
        list.add(R.mipmap.love_4);
        list.add(R.mipmap.love_5);
        list.add(R.mipmap.love_6);
        list.add(R.mipmap.love_7);
        list.add(R.mipmap.love_8);
        list.add(R.mipmap.love_9);
        list.add(R.mipmap.love_10);
        list.add(R.mipmap.love_11);
        list.add(R.mipmap.love_12);
        list.add(R.mipmap.love_13);
        list.add(R.mipmap.love_13);
        list.add(R.mipmap.love_14);
        list.add(R.mipmap.love_15);
        list.add(R.mipmap.love_16);
        list.add(R.mipmap.love_17);
        list.add(R.mipmap.love_18);
        list.add(R.mipmap.love_19);
        list.add(R.mipmap.love_20);
        list.add(R.mipmap.love_21);
        list.add(R.mipmap.love_22);
        list.add(R.mipmap.love_23);
        return list;
    }


    /**
     * Reads smallUrl; the result is null unless setImgBz ran first on this instance.
     */
    public String getImgBz() {
        return smallUrl;
    }

    /**
     * Overwrites smallUrl with no check, so passing null clears it.
     */
    public void setImgBz(String smallUrl) {
        this.smallUrl = smallUrl;
    }
}
