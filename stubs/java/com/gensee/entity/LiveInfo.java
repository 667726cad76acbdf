// Stand-in for the Gensee live SDK LiveInfo: only named as a callback parameter type.
package com.gensee.entity;

public class LiveInfo {
}
