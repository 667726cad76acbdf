// Stand-in for the Gensee live SDK PayInfo: only named as a callback parameter type.
package com.gensee.entity;

public class PayInfo {
}
