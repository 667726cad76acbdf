/*
 * Holds the app's custom JPush message permission name as a string constant.
 */
package school.lg.overseas.school;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "school.lg.overseas.school.permission.JPUSH_MESSAGE";
  }
}
