// Stand-in for the Gensee live SDK UserInfo: only named as a callback parameter type.
package com.gensee.routine;

public class UserInfo {
}
