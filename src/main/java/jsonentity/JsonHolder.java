package jsonentity;

/**
 * <P> 接口返回数据的JSON源
 * */
public class JsonHolder {
    /**
     * 幸运抽抽乐 - 列表 - 数据
     * */
    static final String LuckyDraw = "{\n"
            + "\n"
            + "    \"code\": 1,\n"
            + "\n"
            + "    \"data\": [\n"
            + "\n"
            + "        {\n"
            + "\n"
            + "            \"redPacketId\": 23,\n"
            + "\n"
            + "            \"title\": \"现金红包01\",\n"
            + "\n"
            + "            \"image\": \"http://192.168.10.46:8888/handpower-manager/upload/image/20160513/1463115149043_4187.png\"\n"
            + "\n"
            + "        },\n"
            + "\n"
            + "        {\n"
            + "\n"
            + "            \"redPacketId\": 21,\n"
            + "\n"
            + "            \"title\": \"测试红包配置02（现金）\",\n"
            + "\n"
            + "            \"image\": \"http://192.168.10.46:8888/handpower-manager/upload/image/20160513/1463114328228_9707.jpg\"\n"
            + "\n"
            + "        }\n"
            + "\n"
            + "    ],\n"
            + "\n"
            + "    \"msg\": \"成功\"\n"
            + "\n"
            + "}";

    
    /**
     * 幸运抽抽乐 - 列表 - 详情
     * */
    static final String LuckyDrawDetail = "{\n"
            + "\n"
            + "    \"code\": 1,\n"
            + "\n"
            + "    \"data\": {\n"
            + "\n"
            + "        \"redPacketOptionId\": 21,\n"
            + "\n"
            + "        \"redPacketIssueId\": 801,\n"
            + "\n"
            + "        \"title\": \"测试红包配置02（现金）\",\n"
            + "\n"
            + "        \"descript\": \"测试红包配置02（现金）\",\n"
            + "\n"
            + "        \"interval\": 205980000,\n"
            + "\n"
            + "        \"scorePrice\": 100,\n"
            + "\n"
            + "        \"buyCount\": 0,\n"
            + "\n"
            + "        \"completeStatus\": 0,\n"
            + "\n"
            + "        \"ruleContent\": \"<meta name=\\\"viewport\\\" content=\\\"width=device-width,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\\\"/><p>fadsfadsfadf</p>\"\n"
            + "\n"
            + "    },\n"
            + "\n"
            + "    \"msg\": \"成功\"\n"
            + "\n"
            + "}";

    
    /**
     * 幸运抽抽乐 - 列表 - 详情 - 已抽奖用户
     * */
    static final String LuckyDrawHistory = "{\n"
            + "\n"
            + "    \"code\": 1,\n"
            + "\n"
            + "    \"data\": [\n"
            + "\n"
            + "        {\n"
            + "\n"
            + "            \"headImg\": \"http://192.168.10.77:10180/image/upload/20151213/1449993239378_3500.jpg\",\n"
            + "\n"
            + "            \"mobilePhone\": \"130****0000\",\n"
            + "\n"
            + "            \"createTime\": \"2016-05-13 00:01\",\n"
            + "\n"
            + "            \"buyCount\": 1\n"
            + "\n"
            + "        }\n"
            + "\n"
            + "    ],\n"
            + "\n"
            + "    \"msg\": \"成功\"\n"
            + "\n"
            + "}";
    
    
    /**
     * 代币券彩票 >> 列表
     * */
    static final String TokenLottery = "{\n"
            + "\n"
            + "    \"code\": 1,\n"
            + "\n"
            + "    \"data\": {\n"
            + "\n"
            + "        \"info\": {\n"
            + "\n"
            + "            \"redPacketTitle\": \"123\",\n"
            + "\n"
            + "            \"descript\": \"222\",\n"
            + "\n"
            + "            \"redPacketName\": \"222\",\n"
            + "\n"
            + "            \"logo\": \"http://192.168.10.67:8080/handpower-manager/upload/image/20160512/1463021729189_9915.png\",\n"
            + "\n"
            + "            \"totalCount\": 222,\n"
            + "\n"
            + "            \"drawCount\": 1,\n"
            + "\n"
            + "            \"completeStatus\": 0,\n"
            + "\n"
            + "            \"drawAmount\": 18,\n"
            + "\n"
            + "            \"usedTime\": 445668000\n"
            + "\n"
            + "        },\n"
            + "\n"
            + "        \"list\": [\n"
            + "\n"
            + "            {\n"
            + "\n"
            + "                \"headImg\": \"http://192.168.10.77:10180/image/upload/20151213/1449993239378_3500.jpg\",\n"
            + "\n"
            + "                \"mobilePhone\": \"130****0000\",\n"
            + "\n"
            + "                \"createTime\": \"2016-05-17 14:28:09\",\n"
            + "\n"
            + "                \"amount\": 18\n"
            + "\n"
            + "            }\n"
            + "\n"
            + "        ]\n"
            + "\n"
            + "    },\n"
            + "\n"
            + "    \"msg\": \"成功\"\n"
            + "\n"
            + "}";
    
    
    
}
