/*
 * Static helpers for null/empty checks, great-circle distance between coordinates, compact count
 * labels, relative and exact time text from seconds, and cents-to-yuan money strings. The methods
 * share no state and can be called in any order.
 */
package net.zalneno.debugcode.frame.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class Util {

    /**
     * <p>description: 判断对象是否为空</p>
     * @param obj Object
     * @return boolean
     */
    public static boolean isEmpty(Object obj){
        // Besides null and "", an object whose toString is the literal "null" also counts as
        // empty.
        return obj == null || "".equals(obj.toString()) || "null".equals(obj.toString());
    }

    /**
     * <p>description: 判断List是否为空</p>
     * @param o List
     * @return boolean
     */
    public static boolean listIsEmpty(List o){
        // A null list and a zero-size list are treated alike.
        return o == null || o.size() == 0;
    }

    /**
     * 两个坐标之间的距离
     * @param long1Str String 第一个点的经度
     * @param lat1Str String 第一个点的纬度
     * @param long2Str String 第二个点的经度
     * @param lat2Str String 第二个点的纬度
     * @return String 距离（单位：米）
     */
    public static String Distance(String long1Str, String lat1Str, String long2Str, String lat2Str) {
        double long1 = Double.parseDouble(long1Str);// 经度1
        double lat1 = Double.parseDouble(lat1Str);// 纬度1
        double long2 = Double.parseDouble(long2Str);// 经度2
        double lat2 = Double.parseDouble(lat2Str);// 纬度2
        // Radius in metres, so the returned distance is in metres.
        double R = 6378137; // 地球半径
        // Latitudes are converted to radians; b below does the same for the longitude difference.
        lat1 = lat1 * Math.PI / 180.0;
        lat2 = lat2 * Math.PI / 180.0;
        double a = lat1 - lat2;
        double b = (long1 - long2) * Math.PI / 180.0;
        double d;
        double sa2, sb2;
        sa2 = Math.sin(a / 2.0);
        sb2 = Math.sin(b / 2.0);
        // Haversine formula: with both points on the equator and 1 degree apart in longitude, d =
        // R·π/180 ≈ 111319.5 metres.
        d = 2 * R * Math.asin(Math.sqrt(sa2 * sa2 + Math.cos(lat1) * Math.cos(lat2) * sb2 * sb2));

        // The raw double is returned as text, with no rounding.
        return d + "";
    }

    public static String getNumString(int num){
        DecimalFormat df = new DecimalFormat("######0.0");

        String numText = String.valueOf(num);
        // The thresholds are strict, so 1000 stays "1000". 12345 gives "1.2W" and 1500 gives
        // "1.5K".
        if(num > 10000){
            numText = df.format(num / 10000.0F) + "W";
        }else if(num > 1000){
            numText = df.format(num / 1000.0F) + "K";
        }

        return numText;
    }

    public static String getHourMin(long time) {
        // time is in seconds; this is the leftover second count, which is then removed before
        // computing minutes.
        long second = time % 60;
        long min = (time - second) / 60 % 60;
        long h = (time) / 3600;

        String str;
        // Only the largest unit is reported: 90000 gives "1 天前", 3599 gives "59 分钟前", and anything
        // under 60 gives "刚刚".
        if(h >= 24) {
            str = h/24 + " 天前";
        }else if(h >= 1 && h < 24){
            str = h + " 小时前";
        }else if(min >= 1 && min < 60){
            str = min + " 分钟前";
        }else{
            str = "刚刚";
        }

        return str;
    }
    public static String getExactHourMin(long secs){
        // Zero returns early because no unit would otherwise be appended, leaving an empty string.
        if(secs == 0){
            return "刚刚";
        }

        long second = secs % 60;
        long min = (secs - second) / 60 % 60;
        long h = (secs) / 3600;
        long day = h / 24;
        // The hours left after removing whole days; 90061 splits into 1 day, 1 hour, 1 minute and
        // 1 second, giving "1天1小时1分钟1秒".
        h = h % 24;

        StringBuilder str = new StringBuilder();
        if(day >= 1){
            str.append(String.valueOf(day));
            str.append("天");

        }
        if(h >= 1){
            str.append(String.valueOf(h));
            str.append("小时");

        }
        if(min >= 1){
            str.append(String.valueOf(min));
            str.append("分钟");

        }
        if(second >= 1){
            str.append(String.valueOf(second));
            str.append("秒");
        }

        return str.toString();
    }

    /**
     * <p>description: 分——》元</p>
     * @param fen long
     * @return String
     */
    public static String fen2Yuan(long fen){
        long yuan = fen / 100;
        fen = fen % 100;

        // The remainder is zero-padded to two digits, e.g. 12345 gives "123.45" and 5 gives
        // "0.05".
        return String.valueOf(yuan) + "." + String.format("%02d", fen);
    }

    public static String getMoneyString(long money){
        BigDecimal totalAmount = new BigDecimal(String.valueOf(money));

        DecimalFormat df = new DecimalFormat("########0.00");
        // BigDecimal division by 100 is always exact, and the pattern keeps two decimals, e.g.
        // 12345 gives "123.45" and 5 gives "0.05".
        return df.format(totalAmount.divide(new BigDecimal(100)));
    }

}
