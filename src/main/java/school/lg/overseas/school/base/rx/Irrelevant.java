/*
 * Returns a new empty marker object on each instance() call.
 */
package school.lg.overseas.school.base.rx;

/**
 * 表示不相干的类
 */
public class Irrelevant {
    public static Irrelevant instance() {
        return new Irrelevant();
    }
}
