/*
 * Comment on a news item, stored with LitePal: account, text, creation time string and head image,
 * each with a getter and setter. As a DataSupport subclass it inherits LitePal's save and query
 * methods. No check is made on any value set.
 */
package net.zalneno.debugcode.frame.entity;

import org.litepal.crud.DataSupport;

/**
 * 资讯评论
 * 
 */
@SuppressWarnings("unused")
public class NewsComment extends DataSupport {
	private String accountNo;
	private String commentText;
	private String createtime;
	private String headImg;

	public String getAccountNo() {
		return accountNo;
	}

	public String getCommentText() {
		return commentText;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String url) {
		headImg = url;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
}
