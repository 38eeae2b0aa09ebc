// Stand-in for Xiaomi's HyDJ game SDK (not the SDK): the callback of HyDJ.init.
package com.xiaomi.hy.dj;

public interface InitCallback {
    void onInitCompleted();

    void onInitFail(String s);
}
