// Stand-in for Genius kit-handler Action: a piece of work to run.
package net.qiujuer.genius.kit.handler.runable;

public interface Action {
    void call();
}
