/*
 * Ranking response with two parts: the current activity and the ranked members. Neither part has a
 * setter, so both stay null until filled from a response.
 */
package net.zalneno.debugcode.frame.entity.more;

import java.util.List;

/**
 * 排行榜: 本期活动与排名列表
 */
public class RankEntity {
    private RankActivity rankActivityEntity;
    private List<RankingItem> listRankings;

    public RankActivity getRankActivityEntity() {
        return rankActivityEntity;
    }

    public List<RankingItem> getListRankings() {
        return listRankings;
    }

    /**
     * 本期活动: 名称, 今天日期, 距结束的秒数
     */
    public static class RankActivity {
        private String name;
        private String nowDate;
        /**
         * Seconds until the activity ends. For example, 3661 is 1 hour, 1 minute and 1 second.
         */
        private long seconds;

        public String getName() {
            return name;
        }

        public String getNowDate() {
            return nowDate;
        }

        public long getSeconds() {
            return seconds;
        }
    }

    /**
     * 一名上榜会员: award 为奖励类型(tq_1 积分, tq_2 话费, 其他现金)
     */
    public static class RankingItem {
        /**
         * The member's position in the ranking as an int.
         */
        private int placing;
        private String award;
        private int value;
        private String headimg;
        private int memberlevel;
        private String lasttime;
        private String nickname;
        /**
         * The member's fan count as an int.
         */
        private int fans;

        public int getPlacing() {
            return placing;
        }

        public String getAward() {
            return award;
        }

        public int getValue() {
            return value;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getMemberlevel() {
            return memberlevel;
        }

        public String getLasttime() {
            return lasttime;
        }

        public String getNickname() {
            return nickname;
        }

        public int getFans() {
            return fans;
        }
    }
}
