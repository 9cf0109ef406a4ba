/*
 * Holds the data-source switch: select defaults to A ("1"), which selects InterfaceRequestImpl.
 */
package com.brilaria.rrenji.zothertest;

public class constonts {
    public static String A = "1";
    public static String B = "2";

    //选中哪个数据源
    public static String select = A;
}
