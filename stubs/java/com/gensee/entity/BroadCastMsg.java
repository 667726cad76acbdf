// Stand-in for the Gensee live SDK BroadCastMsg: only named as a callback parameter type.
package com.gensee.entity;

public class BroadCastMsg {
}
