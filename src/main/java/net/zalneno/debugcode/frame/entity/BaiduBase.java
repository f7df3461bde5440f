/*
 * Shares rank and pinyi between BaiduCity (rank 1) and BaiduArea (rank 2).
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 基础数据
 */

public class BaiduBase {
    public int rank;
    public String pinyi;
}
