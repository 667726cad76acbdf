// Stand-in for the Gensee live SDK RewardResult: only named as a callback parameter type.
package com.gensee.entity;

public class RewardResult {
}
