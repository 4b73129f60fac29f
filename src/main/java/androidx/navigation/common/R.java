package androidx.navigation.common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int action = 0x7f040002;
        public static final int argType = 0x7f04003d;
        public static final int destination = 0x7f040155;
        public static final int enterAnim = 0x7f040192;
        public static final int exitAnim = 0x7f04019c;
        public static final int launchSingleTop = 0x7f04024b;
        public static final int mimeType = 0x7f0402df;
        public static final int nullable = 0x7f040315;
        public static final int popEnterAnim = 0x7f040342;
        public static final int popExitAnim = 0x7f040343;
        public static final int popUpTo = 0x7f040344;
        public static final int popUpToInclusive = 0x7f040345;
        public static final int popUpToSaveState = 0x7f040346;
        public static final int restoreState = 0x7f040371;
        public static final int route = 0x7f040377;
        public static final int startDestination = 0x7f0403b7;
        public static final int uri = 0x7f040487;

        private attr() {
        } // class attr
    }

    public static final class styleable {
        public static final int NavAction_android_id = 0;
        public static final int NavAction_destination = 1;
        public static final int NavAction_enterAnim = 2;
        public static final int NavAction_exitAnim = 3;
        public static final int NavAction_launchSingleTop = 4;
        public static final int NavAction_popEnterAnim = 5;
        public static final int NavAction_popExitAnim = 6;
        public static final int NavAction_popUpTo = 7;
        public static final int NavAction_popUpToInclusive = 8;
        public static final int NavAction_popUpToSaveState = 9;
        public static final int NavAction_restoreState = 10;
        public static final int[] NavAction = {
                0x010100d0, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim,
                R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo,
                R.attr.popUpToInclusive, R.attr.popUpToSaveState, R.attr.restoreState};
        public static final int NavArgument_android_defaultValue = 1;
        public static final int NavArgument_android_name = 0;
        public static final int NavArgument_argType = 2;
        public static final int NavArgument_nullable = 3;
        public static final int[] NavArgument = {
                0x01010003, 0x010101ed, R.attr.argType, R.attr.nullable};
        public static final int NavDeepLink_action = 1;
        public static final int NavDeepLink_android_autoVerify = 0;
        public static final int NavDeepLink_mimeType = 2;
        public static final int NavDeepLink_uri = 3;
        public static final int[] NavDeepLink = {
                0x010104ee, R.attr.action, R.attr.mimeType, R.attr.uri};
        public static final int NavGraphNavigator_startDestination = 0;
        public static final int[] NavGraphNavigator = {
                R.attr.startDestination};
        public static final int Navigator_android_id = 1;
        public static final int Navigator_android_label = 0;
        public static final int Navigator_route = 2;
        public static final int[] Navigator = {
                0x01010001, 0x010100d0, R.attr.route};

        private styleable() {
        } // class styleable
    }
}
