/*
 * A started (unbound) service that keeps local copies of advertisement images in step with the
 * server's ad list. onStartCommand requests the list; on success updateCacheAds merges it with the
 * stored records, and on failure checkAndDownloadCacheAd falls back to the stored records. Either
 * path runs analyzeLocalCache on each ad's large and small picture, which reuses a matching local
 * file or starts an asynchronous download. downloadUrl holds the URLs still downloading, and the
 * service stops itself once that list is empty.
 */
package net.zalneno.debugcode.frame.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.entity.Advertise;
import net.zalneno.debugcode.frame.entity.AdvertiseBack;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.cache.DataCache;
import net.zalneno.debugcode.frame.util.request.DownloadUtil;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

import org.litepal.crud.DataSupport;

public class DownloadService extends Service {
	
	private static final int LARGE_PIC = 1;
	private static final int SMALL_PIC = 2;
	
	/**
	 * Pending downloads. Each started download adds its URL once and its callback removes it once,
	 * so duplicate URLs still balance.
	 */
	private List<String> downloadUrl;
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service only runs through start requests.
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		// The list is created lazily and kept across repeated start commands, so downloads from an
		// earlier start still count as pending.
		if (downloadUrl == null) {
			downloadUrl = new ArrayList<>();
		}
		
		SobAPI.getAdList(new NormalResultCallback<AdvertiseBack, SobResultEntity<AdvertiseBack>>() {
			
			@Override
			public void reqBackSuccess(AdvertiseBack resultEntity) {
				updateCacheAds(resultEntity.getList());
			}
			
			@Override
			public void backFailure(String tipMsg) {
				checkAndDownloadCacheAd();
			}
		});
		
		return super.onStartCommand(intent, flags, startId);
	}
	
	private void checkAndDownloadCacheAd() {
		List<Advertise> cacheAds = DataSupport.findAll(Advertise.class);
		if (cacheAds != null && cacheAds.size() != 0) {
			for (Advertise ad : cacheAds) {
				analyzeLocalCache(ad, LARGE_PIC);
				analyzeLocalCache(ad, SMALL_PIC);
			}
		}
		
		// Stops at once when every file was already present, because no download callback will
		// ever call stopSelf.
		if (downloadUrl.size() == 0)
			stopSelf();
	}
	
	public void updateCacheAds(List<Advertise> newestAds) {
		// The stored records are read before deleteAll so their local paths and lengths can be
		// copied onto the new ads, and the table then holds only the newest list.
		List<Advertise> cacheAds = DataSupport.findAll(Advertise.class);
		DataSupport.deleteAll(Advertise.class);
		
		for (Advertise newAd : newestAds) {
			if (cacheAds != null && cacheAds.size() != 0) {
				for (Advertise cacheAd : cacheAds) {
					if (newAd.getAdid() == cacheAd.getAdid()) {
						
						// A local file is carried over only when the remote URL is unchanged; a
						// changed URL leaves the local fields unset, so the picture is downloaded
						// again.
						if (newAd.getLargepic().equals(cacheAd.getLargepic())) {
							newAd.setLocalFull(cacheAd.getLocalFull());
							newAd.setLocalFullFileLength(cacheAd
									.getLocalFullFileLength());
						}
						
						if (newAd.getSmallpic().equals(cacheAd.getSmallpic())) {
							newAd.setLocalSmall(cacheAd.getLocalSmall());
							newAd.setLocalSmallFileLength(cacheAd
									.getLocalSmallFileLength());
						}
						
						newAd.setTimestamp(cacheAd.getTimestamp());
						// Removing the matched record stops it from matching a second new ad; the
						// break leaves the loop before the iterator is used again.
						cacheAds.remove(cacheAd);
						break;
					}
				}
			}
			
			newAd.save();
			
			analyzeLocalCache(newAd, LARGE_PIC);
			analyzeLocalCache(newAd, SMALL_PIC);
			
		}
		
		if (downloadUrl.size() == 0)
			stopSelf();
	}
	
	private void analyzeLocalCache(Advertise ad, int spec) {
		
		String picPath = spec == LARGE_PIC ? ad.getLargepic() : ad.getSmallpic();
		
		long picLength = spec == LARGE_PIC ? ad
				.getLocalFullFileLength() : ad.getLocalSmallFileLength();
		
		// The file name is the text after the last slash, e.g. ".../img/banner.jpg" becomes "<ad
		// cache dir>/banner.jpg".
		String localPicPath = DataCache.getAdCacheDir(this)
				+ "/"
				+ picPath.substring(picPath.lastIndexOf("/") + 1,
				picPath.length());
		File localPicFile = new File(localPicPath);
		boolean localPicExists = localPicFile.exists();
		// A file is reused only if it exists, is not empty and its size equals the recorded
		// download length; otherwise it is downloaded again.
		if (!localPicExists || localPicFile.length() == 0 || localPicFile.length() != picLength) {
			downloadAd(ad, spec);
		} else {
			if (spec == LARGE_PIC) {
				ad.setLocalFull(localPicPath);
			} else {
				ad.setLocalSmall(localPicPath);
			}
			ad.save();
		}
	}
	
	private void downloadAd(Advertise ad, int spec) {
		
		String picPath = spec == LARGE_PIC ? ad.getLargepic() : ad.getSmallpic();
		
		// Blank or non-http URLs are skipped and never added to the pending list.
		if (Util.isEmpty(picPath) || !picPath.startsWith("http")) {
			return;
		}
		
		downloadUrl.add(picPath);
		
		// A local copy of the URL for the callback, so the same string is removed from the pending
		// list whether the download succeeds or fails.
		final String s = picPath;
		
		DownloadUtil.getInstance()._downloadAsyn(picPath,
				DataCache.getAdCacheDir(DownloadService.this),
				new DownloadUtil.ResultBack() {
					
					@Override
					public void success(String fileLocalPath, long contentLength) {
						if (spec == LARGE_PIC) {
							ad.setLocalFullFileLength(contentLength);
							ad.setLocalFull(fileLocalPath);
						} else {
							ad.setLocalSmall(fileLocalPath);
							ad.setLocalSmallFileLength(contentLength);
						}
						ad.save();
						
						checkPicLoadFinish(s);
					}
					
					@Override
					public void fault(Request request, Exception e) {
						// A failed download leaves the ad's local fields unchanged but still
						// counts as finished.
						checkPicLoadFinish(s);
					}
				});
	}
	
	private void checkPicLoadFinish(String picPath) {
		downloadUrl.remove(picPath);
		if (downloadUrl.size() == 0) {
			stopSelf();
		}
	}
	
}
