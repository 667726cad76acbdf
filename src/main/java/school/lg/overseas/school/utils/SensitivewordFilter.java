package school.lg.overseas.school.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.privetix.common.utils.LogUtil;

import school.lg.overseas.school.R;

/**
 * DFA filter over the word list in res/raw/sensitive_words.txt. matchType 1 stops at the shortest
 * word found at a position, 2 takes the longest.
 */
public class SensitivewordFilter {
    private static final String END = "isEnd";
    private static Map<Object, Object> wordMap;

    public SensitivewordFilter(Context context) {
        synchronized (SensitivewordFilter.class) {
            if (wordMap == null) wordMap = load(context);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> load(Context context) {
        Map<Object, Object> root = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.sensitive_words), StandardCharsets.UTF_8))) {
            String word;
            while ((word = reader.readLine()) != null) {
                word = word.trim();
                if (word.isEmpty()) continue;
                Map<Object, Object> node = root;
                for (char c : word.toCharArray()) {
                    Map<Object, Object> next = (Map<Object, Object>) node.get(c);
                    if (next == null) {
                        next = new HashMap<>();
                        node.put(c, next);
                    }
                    node = next;
                }
                node.put(END, Boolean.TRUE);
            }
        } catch (IOException e) {
            LogUtil.logE("SensitivewordFilter", e.getMessage());
        }
        return root;
    }

    /** Length of the sensitive word starting at begin, or 0. */
    @SuppressWarnings("unchecked")
    private int check(String txt, int begin, int matchType) {
        Map<Object, Object> node = wordMap;
        int length = 0;
        for (int i = begin; i < txt.length(); i++) {
            node = (Map<Object, Object>) node.get(txt.charAt(i));
            if (node == null) break;
            if (node.containsKey(END)) {
                length = i - begin + 1;
                if (matchType == 1) break;
            }
        }
        return length;
    }

    public Set<String> getSensitiveWord(String txt, int matchType) {
        Set<String> words = new HashSet<>();
        if (txt == null) return words;
        for (int i = 0; i < txt.length(); i++) {
            int length = check(txt, i, matchType);
            if (length > 0) {
                words.add(txt.substring(i, i + length));
                i += length - 1;
            }
        }
        return words;
    }

    public String replaceSensitiveWord(String txt, int matchType, String replaceChar) {
        if (txt == null) return null;
        String result = txt;
        List<String> words = new ArrayList<>(getSensitiveWord(txt, matchType));
        Collections.sort(words, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return b.length() - a.length();
            }
        });
        for (String word : words) {
            StringBuilder mask = new StringBuilder();
            for (int i = 0; i < word.length(); i++) mask.append(replaceChar);
            result = result.replace(word, mask.toString());
        }
        return result;
    }
}
