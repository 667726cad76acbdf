package com.privetix.lgwvideo.api;

import school.lg.overseas.school.bean.ResultBean;

// Response envelope of the video host; the same shape (code, message, data) as the app's ResultBean.
public class VideoBaseResult<T> extends ResultBean<T> {
}
