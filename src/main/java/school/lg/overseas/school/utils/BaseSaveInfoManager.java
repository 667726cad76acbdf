package school.lg.overseas.school.utils;

/**
 * Keeps fetched base data (the question tags) in the app's preferences.
 */
public class BaseSaveInfoManager {

    private static final String QUESTION_TAG = "question_tag";

    public static void setQuestionTag(String json) {
        SharedPreferencesUtils.getInstance().setEditor(QUESTION_TAG, json);
    }
}
