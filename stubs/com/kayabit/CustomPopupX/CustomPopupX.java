// Stands in for the CustomPopupX pop-up helper of the C++ side, which is not served: it keeps the
// activity that its pop-ups would show on.
package com.kayabit.CustomPopupX;

import android.app.Activity;

public class CustomPopupX {
    public static Activity activity;

    public static void initCustomPopupX(Activity activity) {
        CustomPopupX.activity = activity;
    }
}
