/*
 * Declares an empty class with no members.
 */
package school.lg.overseas.school.ui.login;

public class ceshi {
}
