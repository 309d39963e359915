/*
 * Holds int arrays and int positions as shared constants. The first group is literal values
 * written out in the class. The second group points at the generated R.styleable arrays and
 * indexes. Nothing here is computed: every field is set once when the class loads. Each literal
 * array keeps its values in ascending order, so both content and position order are part of the
 * data. Every reader gets the same array object, so a write to an element is seen by all of them.
 */
package code;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class StyleableIds {
    /**
     * One of five zero-length arrays in this class; each is a separate object, so comparing two of
     * them by reference gives false even though their contents match.
     */
    public static final int[] emptyIdsPrimary = {};
    /**
     * pairIdsB and pairIdsO share their second value 2130969303 and differ only in the first, so
     * position 1 holds the same number in both.
     */
    public static final int[] pairIdsB = { 2130969264, 2130969303 };
    /**
     * Values recur across arrays: 2130969952 sits in this one and in many others such as pairIdsI,
     * singleIdX and pairIdsS. Adding a value into the middle of any array shifts the position of
     * every later value in it.
     */
    public static final int[] quadIdsC = { 2130969428, 2130969613, 2130969701, 2130969952 };
    public static final int[] quintIdsD = { 2130968877, 2130969231, 2130969239, 2130969858, 2130969952 };
    /**
     * Sixteen consecutive values, each one more than the one before, running from 2130968648 to
     * 2130968663; the count in the name matches the length.
     */
    public static final int[] sixteenIdsE = { 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654,
            2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663 };
    public static final int[] emptyIdsSecondary = {};
    public static final int[] sixIdsG = { 2130969793, 2130969952, 2130970017, 2130970018, 2130970021, 2130970022 };
    public static final int[] fiveIdsH = { 2130969231, 2130969641, 2130969644, 2130969952, 2130970016 };
    public static final int[] pairIdsI = { 2130969231, 2130969952 };
    public static final int[] pairIdsJ = { 2130969802, 2130969952 };
    public static final int[] tripleIdsK = { 2130969231, 2130969802, 2130969952 };
    public static final int[] tripleIdsL = { 2130968748, 2130969126, 2130969231 };
    public static final int[] quadIdsM = { 2130969231, 2130969303, 2130969858, 2130969952 };
    public static final int[] quadIdsN = { 2130969229, 2130969269, 2130969499, 2130969948 };
    public static final int[] fiveIdsO = { 2130969231, 2130969952, 2130970016, 2130970019, 2130970020 };
    public static final int[] pairIdsP = { 2130968768, 2130968769 };
    public static final int[] eightIdsQ = { 2130968994, 2130969231, 2130969641, 2130969771, 2130969776, 2130969782, 2130969788,
            2130969858 };
    /**
     * Seventeen consecutive values from 2130969406 through 2130969422, so the last element equals
     * the first plus 16.
     */
    public static final int[] seventeenIdsR = { 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412,
            2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421,
            2130969422 };
    /**
     * Nineteen values: one low value, then sixteen consecutive ones from 2130968770 to 2130968785,
     * then two that also appear in other arrays, still in ascending order.
     */
    public static final int[] nineteenIdsS = { 2130968711, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775,
            2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784,
            2130968785, 2130969231, 2130969858 };
    public static final int[] emptyIdsTertiary = {};
    public static final int[] singleIdU = { 2130969603 };
    public static final int[] quadIdsV = { 2130968599, 2130968877, 2130969231, 2130969303 };
    public static final int[] sixIdsW = { 2130969243, 2130969252, 2130969253, 2130969389, 2130969858, 2130969920 };
    public static final int[] singleIdX = { 2130969952 };
    public static final int[] quadIdsY = { 2130969089, 2130969234, 2130969703, 2130970015 };
    public static final int[] pairIdsZ = { 2130969858, 2130969952 };
    public static final int[] nineIdsA = { 2130968849, 2130969038, 2130969243, 2130969641, 2130969776, 2130969780, 2130969781,
            2130969787, 2130969952 };
    public static final int[] tripleIdsB = { 2130968994, 2130969231, 2130969858 };
    /**
     * singleIdC and singleIdN both hold only 2130969858 but are distinct objects, so a change to
     * one is not seen through the other.
     */
    public static final int[] singleIdC = { 2130969858 };
    public static final int[] sevenIdsD = { 2130968597, 2130968599, 2130968877, 2130969231, 2130969700, 2130969858, 2130969952 };
    public static final int[] tripleIdsE = { 2130969243, 2130969902, 2130970006 };
    public static final int[] singleIdF = { 2130968579 };
    public static final int[] eightIdsG = { 2130968749, 2130969038, 2130969243, 2130969783, 2130969784, 2130969785, 2130969786,
            2130969952 };
    public static final int[] eightIdsH = { 2130968757, 2130968765, 2130969038, 2130969243, 2130969641, 2130969952, 2130970014,
            2130970035 };
    public static final int[] tripleIdsI = { 2130969038, 2130969264, 2130969952 };
    public static final int[] emptyIdsQuaternary = {};
    public static final int[] fiveIdsK = { 2130968621, 2130968747, 2130969038, 2130969243, 2130969952 };
    public static final int[] singleIdL = { 2130969653 };
    public static final int[] emptyIdsQuinary = {};
    public static final int[] singleIdN = { 2130969858 };
    public static final int[] pairIdsO = { 2130969231, 2130969303 };
    public static final int[] fiveIdsP = { 2130969231, 2130969239, 2130969952, 2130970016, 2130970023 };
    public static final int[] tripleIdsQ = { 2130969220, 2130969427, 2130969492 };
    public static final int[] pairIdsR = { 2130969952, 2130970010 };
    public static final int[] pairIdsS = { 2130969263, 2130969952 };
    public static final int[] tripleIdsT = { 2130968994, 2130969771, 2130969782 };
    public static final int[] pairIdsU = { 2130969110, 2130970007 };

    /*
     * Attribute arrays declared in res/values/attrs.xml, under the names the custom views pass to
     * obtainStyledAttributes, and the positions that some of them read by name.
     */
    public static final int[] batteryCardHeaderSwitchView = R.styleable.BatteryCardHeaderSwitchView;
    /**
     * Each int[] field here is the same array object as its R.styleable counterpart, read when
     * this class initializes. Some field names differ in case from the R names; for example
     * UNLOCK_VIEW aliases R.styleable.UnlockView.
     */
    public static final int[] batteryInfoParameterView = R.styleable.BatteryInfoParameterView;
    public static final int[] batteryPowerModeParameterView = R.styleable.BatteryPowerModeParameterView;
    public static final int[] batteryPowerModeSwitchingView = R.styleable.BatteryPowerModeSwitchingView;
    public static final int[] batteryPowerModeView = R.styleable.BatteryPowerModeView;
    public static final int[] BatteryRecommendationItemPointView = R.styleable.BatteryRecommendationItemPointView;
    public static final int[] BatteryRecommendationItemView = R.styleable.BatteryRecommendationItemView;
    public static final int[] BatteryScheduleTimeView = R.styleable.BatteryScheduleTimeView;
    public static final int[] BatteryStatusParameterView = R.styleable.BatteryStatusParameterView;
    public static final int[] dummyWithImageView = R.styleable.DummyWithImageView;
    public static final int[] hideableInfoPanelView = R.styleable.HideableInfoPanelView;
    public static final int[] infoPanelView = R.styleable.InfoPanelView;
    public static final int[] labeledInfoItemView = R.styleable.LabeledInfoItemView;
    public static final int[] simpleAppBarView = R.styleable.SimpleAppBarView;
    public static final int[] detailsDialogActionItemView = R.styleable.DetailsDialogActionItemView;
    public static final int[] expandableBottomSheetDialogLayout = R.styleable.ExpandableBottomSheetDialogLayout;
    public static final int[] ratingView = R.styleable.RatingView;
    public static final int[] BindingIconStyleable = R.styleable.BindingIconStyleable;
    public static final int[] UNLOCK_VIEW = R.styleable.UnlockView;
    public static final int[] moreItemCardView = R.styleable.MoreItemCardView;
    public static final int[] AdvancedOptimizationSwitchView = R.styleable.AdvancedOptimizationSwitchView;
    public static final int[] OptimizationFinishedView = R.styleable.OptimizationFinishedView;
    public static final int[] accelerationStatusView = R.styleable.AccelerationStatusView;
    public static final int[] almostFinishedStatusView = R.styleable.AlmostFinishedStatusView;
    public static final int[] cleaningStatusView = R.styleable.CleaningStatusView;
    public static final int[] scanningStatusView = R.styleable.ScanningStatusView;
    public static final int[] CircularLoadingView = R.styleable.CircularLoadingView;
    public static final int[] ProtectionCardView = R.styleable.ProtectionCardView;
    public static final int[] RecommendedActionView = R.styleable.RecommendedActionView;
    public static final int[] antivirusSettingsInfoItemView = R.styleable.AntivirusSettingsInfoItemView;
    public static final int[] notificationSettingsBoolItemView = R.styleable.NotificationSettingsBoolItemView;
    public static final int[] settingsItemView = R.styleable.SettingsItemView;
    /**
     * These ints are positions into settingsItemView, not values from it. An entry read at
     * settingsItemView_title from a TypedArray obtained with that array gives the title attribute.
     * Their numbers come from R, so they follow that array's order without being edited here.
     */
    public static final int settingsItemView_title = R.styleable.SettingsItemView_title;
    public static final int settingsItemView_value = R.styleable.SettingsItemView_value;
    public static final int settingsItemView_iconSrc = R.styleable.SettingsItemView_iconSrc;
    public static final int settingsItemView_iconTint = R.styleable.SettingsItemView_iconTint;
    public static final int settingsItemView_valueTextSize = R.styleable.SettingsItemView_valueTextSize;
    /**
     * Positions into notificationSettingsBoolItemView. They only select the intended entry in a
     * TypedArray built from that same array, since the same number in another array picks a
     * different attribute.
     */
    public static final int notificationSettingsBoolItemView_title = R.styleable.NotificationSettingsBoolItemView_title;
    public static final int notificationSettingsBoolItemView_description = R.styleable.NotificationSettingsBoolItemView_description;
    public static final int notificationSettingsBoolItemView_stateChecked = R.styleable.NotificationSettingsBoolItemView_stateChecked;
    /**
     * Five positions into antivirusSettingsInfoItemView, one for each name suffix: title, text,
     * icon source, icon tint and title colors.
     */
    public static final int antivirusSettingsInfoItemView_title = R.styleable.AntivirusSettingsInfoItemView_title;
    public static final int antivirusSettingsInfoItemView_text = R.styleable.AntivirusSettingsInfoItemView_text;
    public static final int antivirusSettingsInfoItemView_iconSrc = R.styleable.AntivirusSettingsInfoItemView_iconSrc;
    public static final int antivirusSettingsInfoItemView_iconTint = R.styleable.AntivirusSettingsInfoItemView_iconTint;
    public static final int antivirusSettingsInfoItemView_titleColors = R.styleable.AntivirusSettingsInfoItemView_titleColors;
    /**
     * The array fields from here on have no position constants in this class.
     */
    public static final int[] setLockStageView = R.styleable.SetLockStageView;
    public static final int[] batteryCardSliderView = R.styleable.BatteryCardSliderView;
    public static final int[] homeCleanCardView = R.styleable.HomeCleanCardView;
    public static final int[] moreFilePcCardView = R.styleable.MoreFilePcCardView;
    public static final int[] threatStatusView = R.styleable.ThreatStatusView;
    public static final int[] circleActionView = R.styleable.CircleActionView;
}
