/*
 * Configures a youth Banner to show a list of images in a rounded, auto-looping carousel, and
 * forwards taps and page selections as positions to an optional OnBannerClick. Construction does
 * all the setup and starts playback.
 */
package school.lg.overseas.school.utils.banner;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import school.lg.overseas.school.ui.service.adapter.ImageAdapter;

public class BannerHelper {
	public interface OnBannerClick {
		void setBannerClick(int position);

		void setBannerSelected(int position);
	}

	private Banner banner;
	private List<?> list;

	public BannerHelper(Banner banner, List<?> list, OnBannerClick onBannerClick) {
		this.banner = banner;
		this.list = list;
		this.onBannerClick = onBannerClick;
		init(banner, list, onBannerClick);
	}

	/**
	 * Without a callback, taps and page changes are ignored.
	 */
	public BannerHelper(Banner banner, List<?> list) {
		this.banner = banner;
		this.list = list;
		init(banner, list, null);
	}

	private OnBannerClick onBannerClick;

	private void init(Banner banner, List<?> list, OnBannerClick onBannerClick) {
		// The raw cast passes the list unchecked, so its elements must be what ImageAdapter
		// expects.
		banner.setAdapter(new ImageAdapter((List) list));
		banner.setLoopTime(3500);//时间
		banner.setBannerRound(8.0F);//圆角
		banner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(Object data, int position) {
				// The listeners use the constructor argument, so assigning the field later has no
				// effect.
				if (onBannerClick != null) onBannerClick.setBannerClick(position);
			}
		});
		banner.addOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				if (onBannerClick != null) onBannerClick.setBannerSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		banner.start();

	}

}
