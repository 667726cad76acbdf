/*
 * Turns a tapped banner's BannerBean into navigation: the numeric questionType picks the target,
 * and the bean's other fields, mostly expandId, supply the arguments for the opened screen or the
 * launched WeChat mini program. Types not handled below, including 10, fall through and do
 * nothing.
 */
package school.lg.overseas.school.utils.banner;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.lgwvideo.vod.LgwVodPlayActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import school.lg.overseas.school.bean.banner.BannerBean;
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity;
import school.lg.overseas.school.ui.found.activite.ActivitiesDetailActivity;
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity;
import school.lg.overseas.school.ui.home.NewHomeFragmentActivity;
import school.lg.overseas.school.ui.home.activity.SmartDayReportActivity;
import school.lg.overseas.school.ui.home.rank.RankingSubitemActivity;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.ui.schoollib.SchoolDetailsActivity;
import school.lg.overseas.school.utils.ConstantBySean;

public class BannerClickHelp {
	public static void jump(Context context, BannerBean data) {
		// A null or empty questionType does nothing; a non-numeric one throws
		// NumberFormatException from parseInt.
		if (!TextUtils.isEmpty(data.getQuestionType())) {
			switch (Integer.parseInt(data.getQuestionType())) {
				case 1:
					// This branch reads nothing from the banner: the app id and the mini program
					// id are fixed.
					IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
					WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
					req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
					req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
					msgApi.sendReq(req);
					break;
				case 3:
					AbroadInformationDetailActivity.start(context, data.getExpandId());
					break;
				case 2: //跳转到连接
					// Links to the Baidu Qiao chat host are swapped for the fixed SHANG_QIAO
					// address; any other answer URL opens as-is with the title 活动.
					if (data.getAnswer().contains("http://p.qiao.baidu.com")) {
						OnlineActivity.start(context, ConstantBySean.SHANG_QIAO);
					} else {
						OnlineActivity.start(context, data.getAnswer(), "活动");
					}
					break;
				case 4: //案例
					CaseDetailActivity.Companion.start(context, data.getExpandId());
					break;
				case 5://学校
					SchoolDetailsActivity.Companion.show(context, data.getExpandId());
					break;
				case 6://视频
					// Only sdkType 3 opens the VOD player with the current user's uid; other
					// values do nothing, and a non-numeric sdkType throws.
					int sdkType = Integer.parseInt(data.getSdkType());
					if (sdkType == 3)
						LgwVodPlayActivity.show(context, data.getSdk(), UserSource.getUser().getUid());
					break;
				case 7://留学榜分类列表
					RankingSubitemActivity.start(context, data.getExpandId(), data.getName());
					break;
				case 8: //跳转测评
					NewHomeFragmentActivity.start(context, 4, "测评");
					break;
				case 9://活动详情页
					ActivitiesDetailActivity.start(context, data.getExpandId());
					break;
				case 11://智能成长日报
					SmartDayReportActivity.Companion.show(context);
					break;
				default:
					break;
			}
		}

	}
}
