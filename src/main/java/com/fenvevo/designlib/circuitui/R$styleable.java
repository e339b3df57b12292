/*
 * Holds sixteen int arrays, one per component name, each created once in the static initializer;
 * every array lists its values in ascending order, and several arrays share values, as noted
 * below.
 */
package com.fenvevo.designlib.circuitui;

public abstract class R$styleable {
    public static final int[] SumUpBadge;
    public static final int[] SumUpBodyText;
    public static final int[] SumUpButton;
    public static final int[] SumUpCompactText;
    public static final int[] SumUpContextualNavigation;
    public static final int[] SumUpDisplayText;
    public static final int[] SumUpHeaderBar;
    public static final int[] SumUpHeadlineText;
    public static final int[] SumUpImageButton;
    public static final int[] SumUpIndeterminate;
    public static final int[] SumUpNotificationToast;
    public static final int[] SumUpSearchBar;
    public static final int[] SumUpStatusLine;
    public static final int[] SumUpStatusPill;
    public static final int[] SumUpTextField;
    public static final int[] SumUpTierIndicator;

    static {
        // SumUpBadge, SumUpIndeterminate and SumUpSearchBar each hold a single value.
        SumUpBadge = new int[]{2130970198};
        // SumUpBodyText, SumUpCompactText and SumUpDisplayText have nineteen values each and
        // SumUpHeadlineText has eighteen; all four begin with the same fourteen values and end
        // with the same two, and differ only in between.
        SumUpBodyText = new int[]{16842904, 16842927, 16843039, 16843040, 16843071, 16843072, 16843087, 16843091, 16843093, 16843094, 16843097, 16843099, 16843101, 16843660, 2130968775, 2130968776, 2130969305, 2130970393, 2130970457};
        // All four of SumUpImageButton's values also appear in SumUpButton's seven, in the same
        // relative order.
        SumUpButton = new int[]{16842766, 16843087, 2130970204, 2130970205, 2130970207, 2130970226, 2130970236};
        SumUpCompactText = new int[]{16842904, 16842927, 16843039, 16843040, 16843071, 16843072, 16843087, 16843091, 16843093, 16843094, 16843097, 16843099, 16843101, 16843660, 2130969147, 2130969148, 2130969305, 2130970393, 2130970457};
        SumUpContextualNavigation = new int[]{2130970245, 2130970246, 2130970321, 2130970322};
        SumUpDisplayText = new int[]{16842904, 16842927, 16843039, 16843040, 16843071, 16843072, 16843087, 16843091, 16843093, 16843094, 16843097, 16843099, 16843101, 16843660, 2130969260, 2130969261, 2130969305, 2130970393, 2130970457};
        // SumUpHeaderBar holds nine consecutive values, and SumUpTextField below holds fourteen
        // consecutive values.
        SumUpHeaderBar = new int[]{2130970255, 2130970256, 2130970257, 2130970258, 2130970259, 2130970260, 2130970261, 2130970262, 2130970263};
        SumUpHeadlineText = new int[]{16842904, 16842927, 16843039, 16843040, 16843071, 16843072, 16843087, 16843091, 16843093, 16843094, 16843097, 16843099, 16843101, 16843660, 2130969305, 2130969477, 2130970393, 2130970457};
        SumUpImageButton = new int[]{16842766, 2130970205, 2130970226, 2130970236};
        SumUpIndeterminate = new int[]{2130970272};
        SumUpNotificationToast = new int[]{2130970248, 2130970290, 2130970291, 2130970292, 2130970344};
        SumUpSearchBar = new int[]{2130970264};
        // SumUpStatusLine and SumUpStatusPill end with the same value, and SumUpStatusPill's first
        // value also appears in SumUpButton and in the text arrays.
        SumUpStatusLine = new int[]{2130970315, 2130970316, 2130970319};
        SumUpStatusPill = new int[]{16843087, 2130970319};
        SumUpTextField = new int[]{2130970330, 2130970331, 2130970332, 2130970333, 2130970334, 2130970335, 2130970336, 2130970337, 2130970338, 2130970339, 2130970340, 2130970341, 2130970342, 2130970343};
        // SumUpTierIndicator's first value also appears in all four text arrays.
        SumUpTierIndicator = new int[]{16842927, 2130970506, 2130970507};
    }

}
