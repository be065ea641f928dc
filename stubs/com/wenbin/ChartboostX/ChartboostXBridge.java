// Stands in for the ChartboostX bridge between the C++ side and Chartboost's ads, which are not
// rebuilt: it keeps the activity that its ads would show on.
package com.wenbin.ChartboostX;

import android.app.Activity;

public class ChartboostXBridge {
    public static Activity activity;

    public static void initChartboostXBridge(Activity activity) {
        ChartboostXBridge.activity = activity;
    }
}
