/*
 * Receives either a Baidu location fix or an integer error code.
 */
package net.zalneno.debugcode.frame.util.baidu;

import com.baidu.location.BDLocation;

public interface BaiduLocationCallBack {
	public void baiduFailure(int errorCode);
	public void baiduSuccess(BDLocation location);
}
