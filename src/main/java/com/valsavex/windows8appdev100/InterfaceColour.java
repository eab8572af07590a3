/*
 * Supplies the two fixed RGB text colours that the screens apply to their labels.
 */
package com.valsavex.windows8appdev100;

import android.graphics.Color;

public class InterfaceColour {
    public static int GetPrimaryColour()
    {
        return Color.rgb(108, 109, 111);
    }

    public static int GetSecondaryColour()
    {
        return Color.rgb(238, 89, 46);
    }
}
