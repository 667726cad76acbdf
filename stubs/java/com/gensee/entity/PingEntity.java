// Stand-in for the Gensee live SDK PingEntity: only named as a callback parameter type.
package com.gensee.entity;

public class PingEntity {
}
