/*
 * Assigns each name a distinct int from 0 to 20, numbered in alphabetical order of the names with
 * _all first. The class holds only these static constants and no state.
 */
package mk.mcc.android;

public class BR {
    /**
     * _all sorts ahead of the lowercase names, so every other name is numbered in turn from 1.
     */
    public static final int _all = 0;

    public static final int attachmentsViewModel = 1;

    public static final int chat = 2;

    public static final int chatViewModel = 3;

    public static final int closeViewModel = 4;

    public static final int date = 5;

    public static final int detailsViewModel = 6;

    public static final int filterViewModel = 7;

    public static final int historyViewModel = 8;

    public static final int incident = 9;

    public static final int incidentAttachmentsViewModel = 10;

    public static final int incidentTask = 11;

    public static final int incidentViewModel = 12;

    public static final int isLoading = 13;

    public static final int listener = 14;

    public static final int loginViewModel = 15;

    public static final int mainActivityViewModel = 16;

    public static final int notification = 17;

    public static final int notificationViewModel = 18;

    public static final int task = 19;

    public static final int tasksViewModel = 20;
}
