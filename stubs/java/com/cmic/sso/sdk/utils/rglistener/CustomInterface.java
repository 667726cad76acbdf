// Stand-in for the China Mobile SSO CustomInterface: a tap on a view added to the carrier sign-in screen.
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
