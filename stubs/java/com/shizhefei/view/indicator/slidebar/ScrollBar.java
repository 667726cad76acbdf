// Stand-in for ViewPagerIndicator ScrollBar: the mark drawn under or behind the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {
    enum Gravity {
        CENTENT_BACKGROUND
    }

    View getSlideView();

    Gravity getGravity();
}
