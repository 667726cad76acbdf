/*
 * Holds one video page's payload as four groups: a main video list, audio items nested inside
 * AudioBean, apply-stage videos of VideoBaseBean type, and analysis videos. Only getters and
 * setters; each list is stored and returned as given, with no copying or null checks.
 */
package school.lg.overseas.school.bean.video;

import java.util.List;

import school.lg.overseas.school.bean.newhome.HomeVideoBean;

public class ClassVideoBean {

    private List<HomeVideoBean> list;
    private AudioBean audio;
    private List<VideoBaseBean> applyVideo;
    private List<HomeVideoBean> videoAnalysis;

    public List<HomeVideoBean> getList() {
        return list;
    }

    public void setList(List<HomeVideoBean> list) {
        this.list = list;
    }

    public AudioBean getAudio() {
        return audio;
    }

    public void setAudio(AudioBean audio) {
        this.audio = audio;
    }

    public List<VideoBaseBean> getApplyVideo() {
        return applyVideo;
    }

    public void setApplyVideo(List<VideoBaseBean> applyVideo) {
        this.applyVideo = applyVideo;
    }

    public List<HomeVideoBean> getVideoAnalysis() {
        return videoAnalysis;
    }

    public void setVideoAnalysis(List<HomeVideoBean> videoAnalysis) {
        this.videoAnalysis = videoAnalysis;
    }

    /**
     * Wraps the audio items in a data list, so reaching them takes getAudio().getData(), and
     * getAudio() stays null until setAudio runs.
     */
    public static class AudioBean {
        private List<HomeVideoBean> data;

        public List<HomeVideoBean> getData() {
            return data;
        }

        public void setData(List<HomeVideoBean> data) {
            this.data = data;
        }
    }
}
