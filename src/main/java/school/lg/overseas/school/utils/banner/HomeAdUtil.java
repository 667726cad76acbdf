/*
 * Looks up the ad's record via AdDbUtil; if there is none, it saves one dated today and shows the
 * ad, otherwise the display type decides.
 */
package school.lg.overseas.school.utils.banner;

import com.privetix.common.utils.TimeUtil;

import school.lg.overseas.school.db.record.HomeAdShowRecordData;
import school.lg.overseas.school.push.AdDbUtil;

/**
 * 根据广告的显示类型和已保存的显示记录判断首页弹窗广告是否显示
 */
public class HomeAdUtil {


	public static boolean isShowPop(String type, String adId) {
		boolean isShow = false;
		HomeAdShowRecordData data = AdDbUtil.getHomeAdManager().selectAdData(adId);
		if (data == null) {//没有记录, 保存后显示
			HomeAdShowRecordData newData = new HomeAdShowRecordData();
			newData.setAdId(adId);
			newData.setDisPlayType(type);
			newData.setCrateTime(TimeUtil.longToString(System.currentTimeMillis(), TimeUtil.YYYY_MM_DD));
			insertRecord(newData);
			return true;
		}
		// Type 3 shows every time, type 1 only on the first call, and unknown types never once a
		// record exists.
		if (type.equals("3")) return true;
		// Type 2 shows once per day: the stored date is compared with today, then overwritten with
		// today.
		if (type.equals("2")) {//修改创建时间,
			String today = TimeUtil.longToString(System.currentTimeMillis(), TimeUtil.YYYY_MM_DD);
			boolean shownToday = today.equals(data.getCrateTime());
			data.setCrateTime(today);
			insertRecord(data);
			return !shownToday;
		}
		if (type.equals("1")) return false;
		return isShow;
	}

	//添加
	private static void insertRecord(HomeAdShowRecordData recordData) {
		AdDbUtil.getHomeAdManager().insertAdDataModel(recordData);
	}

}
