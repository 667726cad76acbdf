// Stand-in for the Gensee live SDK ServiceType: the kind of Gensee service to join.
package com.gensee.common;

public enum ServiceType {
    TRAINING
}
