package net.zalneno.debugcode.frame.entity;

/**
 * Has no getters or setters, so these private fields are reachable only through reflection.
 */
public class NewsScore {
	private String msg;// String M 消息，成功为success，余为错误信息
	private int data;// Int O 用户双币总数（成功返回）
	private int code; // Int M 0代表成功，其余为错误代码
}
