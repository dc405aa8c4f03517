package com.calvetec.browser;

/**
 * The ids of the layouts' binding variables, as data binding generates them.
 */
public class BR {
    public static final int activity = 1;
    public static final int handler = 2;
    public static final int item = 3;
    public static final int listener = 4;
    public static final int menu = 5;
    public static final int selected = 6;
}
