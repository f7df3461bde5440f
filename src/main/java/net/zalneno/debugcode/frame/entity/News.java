/*
 * News item for lists and detail pages. The ItemModel base makes it LitePal-storable and
 * Serializable. Each field has a getter and a setter, so items can be built by hand or filled from
 * input.
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 资讯
 * 
 */
@SuppressWarnings("unused")
public class News extends ItemModel {
	/** 时间 */
	private String times;
	/** 新闻id */
	private int newsContentId;
	/** 评论总数量 */
	private int commentTotal;
	/** 阅读总数量 */
	private int readTotal;
	/** 图片地址 */
	private String newsImage;
	/** 新闻标题 */
	private String newsName;
	/** 新闻类别 */
	private int newsTypeId;
	/** 内容URL地址 */
	private String contentText;
	/** 作者 */
	private String author;
	/** 是否置顶 */
	private int topnews;
	/** 小图地址 */
	private String smallimage;
	/**摘要*/
	private String descript;


	public String getTimes() {
		return times;
	}

	public int getCommentTotal() {
		return commentTotal;
	}

	public int getNewsContentId() {
		return newsContentId;
	}

	public String getNewsImage() {
		return newsImage;
	}

	public String getNewsName() {
		return newsName;
	}

	public int getNewsTypeId() {
		return newsTypeId;
	}

	public int getReadTotal() {
		return readTotal;
	}

	public String getContentText() {
		return contentText;
	}

	public String getAuthor() {
		return author;
	}
	
	public void setNewsContentId(int newsContentId){
		this.newsContentId = newsContentId;
	}
	public void setCommentTotal(int commentTotal){
		this.commentTotal = commentTotal;
	}
	public void setReadTotal(int readTotal){
		this.readTotal = readTotal;
	}
	public void setNewsImage(String newsImage){
		this.newsImage = newsImage;
	}
	public void setNewsName(String newsName){
		this.newsName = newsName;
	}
	/**
	 * Setters store values without checks, so any int is accepted as a type id.
	 */
	public void setNewsTypeId(int type){
		this.newsTypeId = type;
	}
	public void setTimes(String times){
		this.times = times;
	}
	public void setContentText(String text){
		contentText = text;
	}
	public void setAuthor(String author){
		this.author = author;
	}

	/**
	 * The pin flag is a plain int; no constant or check here limits its values.
	 */
	public int getTopnews() {
		return topnews;
	}

	public void setTopnews(int topnews) {
		this.topnews = topnews;
	}

	public String getSmallimage() {
		return smallimage;
	}

	public void setSmallimage(String smallimage) {
		this.smallimage = smallimage;
	}

	public String getDescript() {
		return descript;
	}

	public void setDescript(String descript) {
		this.descript = descript;
	}

	@Override
	public String toString() {
		// Prints seven fields and leaves out contentText, author, topnews, smallimage and
		// descript. times appears under the label autditTime, so log output names it differently
		// from the field.
		return "News{" +
				"autditTime='" + times + '\'' +
				", newsContentId=" + newsContentId +
				", commentTotal=" + commentTotal +
				", readTotal=" + readTotal +
				", newsImage='" + newsImage + '\'' +
				", newsName='" + newsName + '\'' +
				", newsTypeId=" + newsTypeId +
				'}';
	}
}
