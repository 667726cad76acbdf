package school.lg.overseas.school.bean.course;

// The play address of a course video; the same bean as the video module's VideoPathData.
public class VideoPathData extends com.privetix.lgwvideo.bean.VideoPathData {
}
