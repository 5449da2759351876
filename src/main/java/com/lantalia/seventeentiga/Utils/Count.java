/*
 * Holds two mutable static pairs of counters and intervals, shared program-wide.
 */
package com.lantalia.seventeentiga.Utils;

public class Count {
    public static int counter_inter = 0;
    public static int interval_inter = 5;

    public static int counter_back = 0;
    public static int interval_back = 2;
}
